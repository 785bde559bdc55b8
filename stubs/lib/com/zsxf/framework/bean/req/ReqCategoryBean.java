// Stand-in for the maker's category-list request (com.zsxf.framework).
package com.zsxf.framework.bean.req;

public class ReqCategoryBean {
    private String appId;
    private String code;
    private String pageSize;
    private String pageIndex;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
