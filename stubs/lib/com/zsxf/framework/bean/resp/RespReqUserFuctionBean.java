// Stand-in for the maker's purchased-function response (com.zsxf.framework).
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.UserFuctionBean;

public class RespReqUserFuctionBean {
    private UserFuctionBean data;

    public UserFuctionBean getData() {
        return data;
    }
}
