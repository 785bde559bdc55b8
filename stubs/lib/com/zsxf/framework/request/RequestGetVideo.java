// Stand-in for the maker's lesson list request (com.zsxf.framework).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {
    public static void getData(ReqVideoBean req, StringCallback callback) {
        HttpHelper.post("/video/list", req, callback);
    }
}
