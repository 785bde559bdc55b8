// Stand-in for the maker's HTTP layer (com.zsxf.framework): POSTs a bean as JSON, answers on the main looper.
package com.zsxf.framework.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = newClient();

    private static OkHttpClient newClient() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1); // requests reach the server in the order they are made
        return new OkHttpClient.Builder().dispatcher(dispatcher).build();
    }

    public static void post(String path, Object body, StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String base = ServerConfig.baseUrl();
        if (base == null) {
            main.post(() -> callback.onError(null, new IOException("app.server.url is not set"), 0));
            return;
        }
        Request request = new Request.Builder().url(base + path)
                .post(RequestBody.create(new Gson().toJson(body), JSON)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (response.isSuccessful()) {
                    main.post(() -> callback.onResponse(text, 0));
                } else {
                    main.post(() -> callback.onError(call, new IOException("HTTP " + response.code()), 0));
                }
            }
        });
    }
}
