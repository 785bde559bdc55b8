// Stand-in for the maker's category list request (com.zsxf.framework).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqCategoryBean;

public class RequestGetCategory {
    public static void getData(ReqCategoryBean req, StringCallback callback) {
        HttpHelper.post("/category/list", req, callback);
    }
}
