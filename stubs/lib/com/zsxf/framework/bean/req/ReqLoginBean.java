// Stand-in for the maker's sign-in request (com.zsxf.framework).
package com.zsxf.framework.bean.req;

public class ReqLoginBean {
    private String appId;
    private String userName;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
