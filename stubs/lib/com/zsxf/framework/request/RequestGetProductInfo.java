// Stand-in for the maker's product list request (com.zsxf.framework).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {
    public static void getData(ReqRechageBean req, StringCallback callback) {
        HttpHelper.post("/product/list", req, callback);
    }
}
