package com.telnerel.peiyou.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares through U-Share to WeChat: either a link to the app's page of a course, package, FM item
 * … (the type and id choose the page) with its title, text and picture, or a picture. show opens
 * the board where the user picks friends, moments or favourites.
 */
public class ShareUtils {

    /**
     * The shared page; the page reads the type and id after the "#".
     */
    private static final String SHARE_URL = "https://www.edu-app.example/#/share_h5?type=";

    private static final String[] TARGETS = {"微信好友", "微信朋友圈", "微信收藏"};
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN_FAVORITE};

    private final ShareBuilder builder;

    private ShareUtils(ShareBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        new AlertDialog.Builder(builder.activity)
                .setTitle("分享到")
                .setItems(TARGETS, (dialog, which) -> share(PLATFORMS[which]))
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        Activity activity = builder.activity;
        ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "分享失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        if (builder.bitmap != null) {
            action.withMedia(new UMImage(activity, builder.bitmap));
        } else {
            action.withTitle(builder.title)
                    .withText(builder.description)
                    .withTargetUrl(SHARE_URL + builder.type + "&id=" + builder.id)
                    .withMedia(new UMImage(activity, builder.resId));
        }
        action.share();
    }

    public static class ShareBuilder {
        private String id;
        private int type;
        private int resId;
        private String title;
        private String description;
        private Activity activity;
        private Bitmap bitmap;

        public ShareBuilder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Which page is shared: 0 course, 1 package, 2 motivational video, 3 FM item, 4 training
         * camp, 5 and 6 recorded courses, 9 career planning, -1 the app itself.
         */
        public ShareBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Picture shown with the link.
         */
        public ShareBuilder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Shares the link made from type and id.
         */
        public ShareBuilder setShareWebAction(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Shares the picture itself.
         */
        public ShareBuilder setShareImgAction(Activity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
            return this;
        }

        public ShareUtils build() {
            return new ShareUtils(this);
        }
    }
}
