/*
 * Stand-in for UpdateAppUtils' UpdateAppManager (com.vector.update_app): asks the app's HttpManager for the
 * version JSON at the update URL, lets the UpdateCallback parse it and says whether there is a new version; the
 * update dialog downloads the APK through the HttpManager into the target path and hands it to the installer.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final String targetPath;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        targetPath = builder.targetPath;
    }

    public void checkNewApp(final UpdateCallback callback) {
        Map<String, String> params = new HashMap<>();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        httpManager.asyncGet(updateUrl, params, answer);
    }

    /** Shows the version found by checkNewApp, with a button that downloads it. */
    public void showDialogFragment() {
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        // The stub shows a plain AlertDialog, while the library shows its own update
        // DialogFragment.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", (d, which) -> download());
        if (!updateApp.isConstraint()) {
            dialog.setNegativeButton("暂不升级", null);
        }
        dialog.show();
    }

    private void download() {
        String url = updateApp.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
        // The stub downloads straight through the app's HttpManager and reports only by toasts,
        // while the library runs the download in its own service with progress.
        httpManager.download(url, targetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onResponse(File file) {
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (install.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(install);
                } else {
                    Toast.makeText(activity, "已下载到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static class Builder {

        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Kept for the callers, which both ask for GET; the check is always a GET here. */
        public Builder setPost(boolean post) {
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
