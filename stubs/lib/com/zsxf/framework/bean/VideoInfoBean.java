// Stand-in for the maker's lesson bean (com.zsxf.framework).
package com.zsxf.framework.bean;

public class VideoInfoBean {
    private String videoId;
    private String title;
    private String upVote;
    private String author;
    private String sourceLink;
    private String link;
    private String coverImage;
    private String duration;
    private String categoryId;
    private String keywords;
    private String avatar;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpVote() {
        return upVote;
    }

    public String getAuthor() {
        return author;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getLink() {
        return link;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getAvatar() {
        return avatar;
    }
}
