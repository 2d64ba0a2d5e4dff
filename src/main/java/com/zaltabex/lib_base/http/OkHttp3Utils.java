package com.zaltabex.lib_base.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp wrapper shared by every request. Calls are asynchronous and their outcome is handed to
 * the ResultListener on the main thread, since the listeners set LiveData values.
 */
public class OkHttp3Utils {

    private static OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whichever thread
     * OkHttp answers on.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the shared client. It must run before the first request, which BaseApplication does
     * in onCreate.
     */
    public static void initEvent() {
        // One client is reused for all calls. Calling this again replaces it.
        mOkHttpClient = new OkHttpClient.Builder().build();
    }

    /**
     * 表单POST请求
     */
    public static void sendPostRequest(String url, Map<String, String> params, ResultListener listener) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null value would make FormBody throw, so it is sent as an empty string.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        enqueue(request, listener);
    }

    /**
     * GET请求
     */
    public static void sendGetRequest(String url, ResultListener listener) {
        Request request = new Request.Builder().url(url).get().build();
        enqueue(request, listener);
    }

    /**
     * 上传文件，文件放在表单字段 "file" 中
     */
    public static void upLoadFile(String path, String url, ResultListener listener) {
        // The file is sent under its own name as application/octet-stream, whatever its actual
        // type.
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        enqueue(request, listener);
    }

    /**
     * A network failure or a non-2xx status goes to onFailure, anything else hands the body text
     * to onSuccess. The body is read on the OkHttp thread and only the callback is posted.
     */
    private static void enqueue(Request request, ResultListener listener) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.e("请求失败 " + request.url() + " " + e);
                // The message is taken before posting and may be null.
                String message = e.getMessage();
                mHandler.post(() -> listener.onFailure(message));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // For example "404 Not Found". The body of an error response is not read.
                        String message = response.code() + " " + response.message();
                        mHandler.post(() -> listener.onFailure(message));
                        return;
                    }
                    // string() reads the whole body into memory and consumes it, so it can be read
                    // only once.
                    String body = response.body().string();
                    mHandler.post(() -> listener.onSuccess(body));
                } catch (IOException e) {
                    String message = e.getMessage();
                    mHandler.post(() -> listener.onFailure(message));
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return for error statuses.
                    response.close();
                }
            }
        });
    }
}
