// Stand-in for the maker's user info and log-off requests (com.zsxf.framework).
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {
    public static void getUserInfo(ReqUser req, StringCallback callback) {
        HttpHelper.post("/user/info", req, callback);
    }

    public static void userLogOff(ReqUser req, StringCallback callback) {
        HttpHelper.post("/user/logoff", req, callback);
    }
}
