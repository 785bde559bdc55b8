// Stand-in for the maker's web page screen (com.zsxf.framework): shows the page the server's config gives for a key.
package com.zsxf.framework.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.request.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows a titled WebView, posts the intent's appId and configKey to /config/get, and loads the
 * returned data string, otherwise toasts a failure.
 */
public class BaseWebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(PayWebBaseActivity.page(this, getIntent().getStringExtra("title"), webView));
        Map<String, String> req = new HashMap<>();
        req.put("appId", getIntent().getStringExtra("appId"));
        req.put("configKey", getIntent().getStringExtra("configKey"));
        HttpHelper.post("/config/get", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(BaseWebViewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (ResponseBaseUtils.isSuccess(response)) {
                    webView.loadUrl(JsonParser.parseString(response).getAsJsonObject().get("data").getAsString());
                } else {
                    onError(null, null, id);
                }
            }
        });
    }
}
