package com.telnerel.peiyou.util;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * OkGo callback that hands the reply body over as text; callers parse the JSON themselves.
 */
public abstract class JsonCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } finally {
            response.close();
        }
    }
}
