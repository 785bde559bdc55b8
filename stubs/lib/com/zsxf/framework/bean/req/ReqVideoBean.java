// Stand-in for the maker's lesson-list request (com.zsxf.framework).
package com.zsxf.framework.bean.req;

public class ReqVideoBean {
    private String categoryId;
    private String orderBy;
    private String appId;
    private String pageSize;
    private String pageIndex;
    private String videoType;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
