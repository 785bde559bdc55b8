// Stand-in for the maker's ad list request (com.zsxf.framework).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

public class RequestGetAdList {
    public static void getData(ReqGetAdListBean req, StringCallback callback) {
        HttpHelper.post("/ad/list", req, callback);
    }
}
