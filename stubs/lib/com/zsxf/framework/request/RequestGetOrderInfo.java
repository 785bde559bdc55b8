// Stand-in for the maker's order request (com.zsxf.framework).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {
    public static void getData(ReqOrderBean req, StringCallback callback) {
        HttpHelper.post("/order/create", req, callback);
    }
}
