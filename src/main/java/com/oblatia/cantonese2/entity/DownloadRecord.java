/*
 * One row of the DOWNLOAD_RECORD table, as read and written by DownloadRecordDao through plain
 * getters and setters.
 */
package com.oblatia.cantonese2.entity;

public class DownloadRecord {
    /**
     * Null until the row is inserted; the DAO then writes the new row id back here.
     */
    private Long id;
    private String imageUrl;
    private String title;
    private String contents;
    private String type;

    /**
     * Parameter order follows the column order that DownloadRecordDao.readEntity passes
     * positionally.
     */
    public DownloadRecord(Long id, String imageUrl, String title, String contents, String type) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.contents = contents;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
