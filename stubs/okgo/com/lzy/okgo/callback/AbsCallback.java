/*
 * Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback): a Callback with empty start/finish/progress steps and
 * an onError that logs; subclasses give onSuccess and convertResponse.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed: code " + response.code(), response.getException());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
