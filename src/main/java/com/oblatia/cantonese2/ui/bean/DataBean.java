/*
 * Holds one entry's image URL, title, description, category, link and view type, all set in the
 * constructor. Only link is private and read through getLink; the other fields are public and can
 * be changed directly.
 */
package com.oblatia.cantonese2.ui.bean;

/**
 * 轮播图数据
 */
public class DataBean {
    public String imageUrl;
    public String title;
    public String describe;
    public String classification;
    private String link;
    public int viewType;

    public DataBean(String imageUrl, String title, String describe, String classification, String link, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.describe = describe;
        this.classification = classification;
        this.link = link;
        this.viewType = viewType;
    }

    public String getLink() {
        return link;
    }
}
