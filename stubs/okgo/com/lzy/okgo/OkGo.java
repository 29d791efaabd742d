/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: the entry point the app calls. Requests are
 * sent by OkHttp 3 with the client set at start-up (or a default one); callbacks are delivered on the main thread.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /**
     * Cancels the queued and running requests that were given this tag, and drops their replies that wait for the
     * main thread; their callbacks are not called.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        delivery.removeCallbacksAndMessages(tag);
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
