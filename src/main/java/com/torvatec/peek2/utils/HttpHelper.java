/*
 * Sends blocking GET and url-encoded POST requests through one shared OkHttp client. Get and post
 * each build a request, copy any headers onto it with addHeaders and pass it to execute.
 * sendRequest and sendRequestByPost wrap them: they log an IOException, timeouts included, through
 * LogUtil and return null. So their callers get null both for a lost connection and for an error
 * status.
 */
package com.torvatec.peek2.utils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP calls for the camera CGI and the update server. Each returns the response body, or
 * null when the server answers with an error status.
 */
public class HttpHelper {

    /**
     * One client serves every call, so connections are pooled across requests. The 3-second
     * connect and read limits bound how long a call can block its thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build();

    public static String Get(String url, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        addHeaders(builder, headers);
        return execute(builder.build());
    }

    /**
     * GET that gives null instead of throwing.
     */
    public static String sendRequest(String url, Map<String, String> headers) {
        try {
            return Get(url, headers);
        } catch (IOException e) {
            LogUtil.error("GET " + url + " failed: " + e);
            return null;
        }
    }

    /**
     * POST of the form fields, url-encoded.
     */
    public static String post(String url, Map<String, String> form, Map<String, String> headers) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        if (form != null) {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(body.build());
        addHeaders(builder, headers);
        return execute(builder.build());
    }

    /**
     * POST that gives null instead of throwing.
     */
    public static String sendRequestByPost(String url, Map<String, String> headers, Map<String, String> form) {
        try {
            // Hands form and headers to post in post's order; this wrapper takes headers before
            // form.
            return post(url, form, headers);
        } catch (IOException e) {
            LogUtil.error("POST " + url + " failed: " + e);
            return null;
        }
    }

    /**
     * header replaces any value already set under the same name, so each map key yields one header
     * line.
     */
    private static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Runs on the caller's thread. The body is read fully into a string before try-with-resources
     * closes the response, and a non-2xx status gives null without an exception.
     */
    private static String execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.string() : null;
        }
    }
}
