package com.ralvaro.utils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP calls of the cloud part, on one shared client. Calls block, so they run off the main
 * thread.
 */
public class OkHttpHelper {
    private static final OkHttpHelper INSTANCE = new OkHttpHelper();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static OkHttpHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the map as a form and returns the response body as text, whatever the status code;
     * null when there is no body.
     */
    public String post(String url, Map<String, String> form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            return responseBody == null ? null : responseBody.string();
        }
    }
}
