/*
 * Sends text request bodies to the GM server over one shared OkHttp client and hands the outcome
 * back on the main thread. postDataAsync enqueues the call, and OkHttp's callback thread reads the
 * status and the whole body. It then posts a Runnable to MAIN, so ResultCallback methods may touch
 * views. ImageFactory uses the same client and handler.
 */
package com.caldavel.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpFactory {
    /**
     * Package-private so ImageFactory reuses this client with its connection pool and threads.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");

    public interface ResultCallback<T> {
        void onError(Request request, Exception e);

        void onResponse(T response);
    }

    /**
     * Posts the (encrypted) body to url. The callback runs on the main thread.
     */
    public static void postDataAsync(String url, String body, final ResultCallback<String> callback) {
        final Request request = new Request.Builder().url(url).post(RequestBody.create(body, TEXT)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                // Read here, off the main thread, so only the finished string crosses to MAIN.
                final String text = response.body().string();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 counts as success. A 404 reaches onError as an
                        // IOException with the message "HTTP 404", and so does a 201.
                        if (status == 200) {
                            callback.onResponse(text);
                        } else {
                            callback.onError(request, new IOException("HTTP " + status));
                        }
                    }
                });
            }
        });
    }
}
