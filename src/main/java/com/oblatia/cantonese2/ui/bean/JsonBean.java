/*
 * Holds a name and a content string, readable through getters; it has no setters or constructor.
 */
package com.oblatia.cantonese2.ui.bean;

public class JsonBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
