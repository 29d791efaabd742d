/*
 * Connects the update library's HttpManager to OkGo: asyncGet puts every param into the query of
 * the URL and hands back the body text, while download saves the package as path plus fileName and
 * hands back the File. Both pass any failure on as one line of text built by errorText.
 */
package com.telnerel.peiyou.util;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The network part of the app-update check, done with OkGo: the version query and the download of
 * the new package.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // A malformed url makes HttpUrl.get throw here, before any request; addQueryParameter
        // encodes values, so {"v": "1 2"} becomes "?v=1%202".
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        OkGo.<String>get(builder.build().toString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // JsonCallback's own error handling runs first; then the update library is told.
                super.onError(response);
                callBack.onError(errorText(response));
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callback.onError(errorText(response));
            }
        });
    }

    private static String errorText(Response<?> response) {
        Throwable exception = response.getException();
        // The exception's message wins; String.valueOf turns a null message into the text "null"
        // rather than passing null on.
        return exception != null ? String.valueOf(exception.getMessage()) : response.message();
    }
}
