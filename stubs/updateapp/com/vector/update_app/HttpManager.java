/*
 * Stand-in for UpdateAppUtils' HttpManager (com.vector.update_app): the app's own HTTP access, through which the
 * update manager fetches the version JSON and downloads the APK.
 */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /** Downloads url into path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onResponse(File file);

        void onError(String error);
    }
}
