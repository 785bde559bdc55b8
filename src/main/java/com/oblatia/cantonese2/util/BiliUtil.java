/*
 * Asks the app's own server for a video's play URL and returns it through BiliListener. getUrl
 * builds a GET to baseUrl plus "/bili/playurl" with both ids URL-encoded and sends it on a shared
 * OkHttpClient. It then calls success with the reply's "data" string, or error with a message.
 * Every failure path ends in error, including an exception thrown before sending. OkHttp runs the
 * callback on its own thread, not the UI thread.
 */
package com.oblatia.cantonese2.util;

import com.google.gson.JsonParser;
import com.zsxf.framework.request.ServerConfig;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 解析 bilibili 视频的播放地址（回调在子线程）
 */
public class BiliUtil {

    /**
     * One client for all calls, so connections and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface BiliListener {
        void success(String url);

        void error(String error);
    }

    public static void getUrl(String videoId, String sourceLink, BiliListener listener) {
        try {
            // Encoding keeps characters such as & or = inside sourceLink from breaking the query.
            // A null videoId or sourceLink throws here and is reported to error.
            String url = ServerConfig.baseUrl() + "/bili/playurl?videoId=" + URLEncoder.encode(videoId, "UTF-8")
                    + "&sourceLink=" + URLEncoder.encode(sourceLink, "UTF-8");
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.error(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the body even when reading or parsing fails.
                    try (ResponseBody body = response.body()) {
                        String resp = body.string();
                        if (ResponseUtils.isSuccess(resp)) {
                            // Throws if the reply is not an object or "data" is missing or not a
                            // string, and the catch below turns that into an error call.
                            listener.success(JsonParser.parseString(resp).getAsJsonObject().get("data").getAsString());
                        } else {
                            // The whole response text is passed as the error.
                            listener.error(resp);
                        }
                    } catch (Exception e) {
                        listener.error(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            listener.error(e.getMessage());
        }
    }
}
