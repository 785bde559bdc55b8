// Stand-in for the maker's purchased-function request (com.zsxf.framework).
package com.zsxf.framework.bean.req;

public class ReqUserFuction {
    private String appId;
    private String productCode;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
