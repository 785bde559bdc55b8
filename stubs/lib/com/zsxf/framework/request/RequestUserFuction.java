// Stand-in for the maker's purchased-function requests (com.zsxf.framework).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUserFuction;

/**
 * Posts single and list function lookups through HttpHelper.
 */
public class RequestUserFuction {
    public static void getUserFunction(ReqUserFuction req, StringCallback callback) {
        HttpHelper.post("/user/function", req, callback);
    }

    public static void getUserFunctionList(ReqUserFuction req, StringCallback callback) {
        HttpHelper.post("/user/functions", req, callback);
    }
}
