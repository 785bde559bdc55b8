/*
 * Holds a code and a message string, set once in the constructor and read only through the
 * getters.
 */
package com.oblatia.cantonese2.view;

public class MessageEvent {
    private String code;
    private String message;

    public MessageEvent(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
