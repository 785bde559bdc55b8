/*
 * One row of the VIDEO_BEAN table, mapped by VideoBeanDao: nine fields with getters and setters
 * and no logic.
 */
package com.oblatia.cantonese2.entity;

/**
 * 收藏 / 历史记录（type: "collect" | "history"）
 */
public class VideoBean {
    /**
     * Null until insert, when the DAO writes back the new row id.
     */
    private Long id;
    private String videoId;
    private String title;
    private String coverImage;
    private String link;
    private String author;
    private String sourceLink;
    private String categoryId;
    private String type;

    /**
     * The parameters follow the column order 0 to 8 that VideoBeanDao.readEntity fills
     * positionally. Eight of them are Strings, so a reordering here would still compile but would
     * store each value in the wrong field unless readEntity changed too.
     */
    public VideoBean(Long id, String videoId, String title, String coverImage, String link,
                     String author, String sourceLink, String categoryId, String type) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.coverImage = coverImage;
        this.link = link;
        this.author = author;
        this.sourceLink = sourceLink;
        this.categoryId = categoryId;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    /**
     * Stored as given; no check limits it to the values named above.
     */
    public void setType(String type) {
        this.type = type;
    }
}
