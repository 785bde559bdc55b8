/*
 * Callback pair for asynchronous results: a typed value on success, a message string otherwise.
 */
package com.oblatia.cantonese2.base;

public interface BaseListener<T> {
    void success(T data);
    void error(String message);
}
