/*
 * Stand-in for U-Share's ShareAction (com.umeng.socialize), whose share service can't be had here: share() hands
 * the title, text, link and image to the platform's app with a plain send intent when that app is installed, and
 * reports onStart, then onResult, or onError when the app is absent (as it always is under Robolectric).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (!isInstalled(platform.getAppPackage())) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException("微信未安装"));
            }
            return;
        }
        StringBuilder content = new StringBuilder();
        for (String part : new String[]{title, text, targetUrl}) {
            if (!TextUtils.isEmpty(part)) {
                content.append(content.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(platform.getAppPackage())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content.toString());
        if (media != null && media.asBitmap() != null) {
            String image = MediaStore.Images.Media.insertImage(activity.getContentResolver(), media.asBitmap(), title, text);
            if (image != null) {
                intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
            }
        }
        // The stub reports onResult as soon as the send intent has started, before anything has
        // been shared, whereas U-Share reports the result once WeChat hands the outcome back.
        activity.startActivity(intent);
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private boolean isInstalled(String appPackage) {
        try {
            activity.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
