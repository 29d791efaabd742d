/*
 * Stand-in for OkGo's Request (com.lzy.okgo.request.base): the URL, tag and headers of a request, and execute(),
 * which sends it with OkHttp and reports to the callback on the main thread. R is the concrete request type, so
 * the builder methods chain.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The OkHttp request for this one, with its headers. */
    protected okhttp3.Request.Builder newRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : headers.getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request. The callback's type is its own: a callback's conversion decides what the body becomes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <C> void execute(final Callback<C> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        callback.onStart((Request) this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            final Response<C> error = Response.error(null, e);
            delivery.post(() -> finish(callback, error, false));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Response<C> error = Response.error(null, e);
                deliver(delivery, call, () -> finish(callback, error, false));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<C> result;
                boolean success = false;
                try {
                    if (!raw.isSuccessful()) {
                        result = Response.error(raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                    } else {
                        result = Response.success(callback.convertResponse(raw), raw);
                        success = true;
                    }
                } catch (Throwable t) {
                    result = Response.error(raw, t);
                } finally {
                    raw.close();
                }
                final Response<C> response = result;
                final boolean ok = success;
                deliver(delivery, call, () -> finish(callback, response, ok));
            }
        });
    }

    /**
     * Runs the callback on the main thread unless the call was cancelled (cancelTag) before it got there; the
     * message carries the request's tag, so cancelTag also drops a reply that is still waiting to run.
     */
    private static void deliver(Handler delivery, Call call, Runnable finish) {
        delivery.postAtTime(() -> {
            if (!call.isCanceled()) {
                finish.run();
            }
        }, call.request().tag(), SystemClock.uptimeMillis());
    }

    private static <C> void finish(Callback<C> callback, Response<C> response, boolean success) {
        if (success) {
            callback.onSuccess(response);
        } else {
            callback.onError(response);
        }
        callback.onFinish();
    }
}
