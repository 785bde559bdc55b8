// Stand-in for the maker's product request (com.zsxf.framework).
package com.zsxf.framework.bean.req;

public class ReqRechageBean {
    private String useType;
    private String filterCode;
    private String productCode;
    private String appId;

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
