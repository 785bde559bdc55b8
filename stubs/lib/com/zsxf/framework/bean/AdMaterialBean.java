// Stand-in for the maker's ad material bean (com.zsxf.framework).
package com.zsxf.framework.bean;

public class AdMaterialBean {
    private String link;
    private String duration;
    private String coverImage;
    private String title;
    private String views;
    private String materialDesc;

    public String getLink() {
        return link;
    }

    public String getDuration() {
        return duration;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }
}
