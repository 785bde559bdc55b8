// Stand-in for the maker's purchased-function bean (com.zsxf.framework).
package com.zsxf.framework.bean;

public class UserFuctionBean {
    private String productCode;

    public String getProductCode() {
        return productCode;
    }
}
