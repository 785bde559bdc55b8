/*
 * An empty type with no fields or methods of its own.
 */
package com.oblatia.cantonese2.entity;

public class CommentBean {
}
