package com.telnerel.peiyou.util;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback that parses the JSON reply with Gson into T, the type argument written at
 * {@code new GsonCallback<T>() {...}}; so the field names of the beans are the JSON keys.
 */
public abstract class GsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return new Gson().fromJson(body.charStream(), type);
        } finally {
            response.close();
        }
    }
}
