// Stand-in for the maker's purchased-function list response (com.zsxf.framework).
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.UserFuctionBean;

import java.util.List;

public class RespReqUserFuctionListBean {
    private List<UserFuctionBean> rows;

    public List<UserFuctionBean> getRows() {
        return rows;
    }
}
