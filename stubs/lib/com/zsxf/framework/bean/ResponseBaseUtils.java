// Stand-in for the maker's response helper (com.zsxf.framework).
package com.zsxf.framework.bean;

import com.google.gson.Gson;

public class ResponseBaseUtils {
    public static String getRealResponse(String response) {
        return response;
    }

    public static boolean isSuccess(String response) {
        try {
            RespCommon resp = new Gson().fromJson(response, RespCommon.class);
            return resp != null && "0".equals(resp.getCode());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
