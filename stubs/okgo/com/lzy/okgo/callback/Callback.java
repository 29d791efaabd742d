/*
 * Stand-in for OkGo's Callback (com.lzy.okgo.callback): what a request reports to. convertResponse runs on
 * OkHttp's thread; the other methods are called on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** The body was received and converted. */
    void onSuccess(Response<T> response);

    /** The request failed: no connection, an HTTP status other than 2xx, or convertResponse threw. */
    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the raw OkHttp response into the body type; runs on OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
