// Stand-in for the maker's update checker (com.zsxf.framework): asks the server for the newest version, says it in a toast.
package com.zsxf.framework.util;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.HttpHelper;

import okhttp3.Call;

/**
 * Posts the ReqVersion to /app/version; on success toasts the server's msg if manual or
 * data.update is true; errors and failed answers stay silent.
 */
public class UpdateChecker {
    private final Activity activity;
    private final ReqVersion req;
    private final boolean manual;

    private UpdateChecker(Activity activity, ReqVersion req, boolean manual) {
        this.activity = activity;
        this.req = req;
        this.manual = manual;
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion req, boolean manual) {
        return new UpdateChecker(activity, req, manual);
    }

    public void checkForUpdates() {
        HttpHelper.post("/app/version", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (ResponseBaseUtils.isSuccess(response)) {
                    JsonObject resp = JsonParser.parseString(response).getAsJsonObject();
                    if (manual || resp.getAsJsonObject("data").get("update").getAsBoolean()) {
                        Toast.makeText(activity, resp.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
