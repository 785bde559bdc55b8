/*
 * One row of the STUDY_RECORD table, mapped column by column by StudyRecordDao. It holds only
 * values, with getters and setters and no logic.
 */
package com.oblatia.cantonese2.entity;

/**
 * 学习记录（level: "INDEX" 课程 | "CHILD" 课程下的视频）
 */
public class StudyRecord {
    /**
     * Null before insert; StudyRecordDao fills in the generated row id afterwards.
     */
    private Long id;
    private String videoId;
    private String categoryId;
    private String categoryTitle;
    private String title;
    private String coverImage;
    private String level;
    /**
     * A primitive, so it is never null: it is always bound and its column is NOT NULL, unlike the
     * text fields, which may be null.
     */
    private int total;

    /**
     * The arguments come in the table's column order, 0 to 7, which StudyRecordDao.readEntity
     * passes positionally. Swapping two String parameters would still compile but would put each
     * value in the wrong field.
     */
    public StudyRecord(Long id, String videoId, String categoryId, String categoryTitle,
                       String title, String coverImage, String level, int total) {
        this.id = id;
        this.videoId = videoId;
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.title = title;
        this.coverImage = coverImage;
        this.level = level;
        this.total = total;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
