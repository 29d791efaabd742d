package com.telnerel.peiyou.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat: either a link to the app's page of a course, package, FM item … (the type and
 * id choose the page), or a picture. show opens the board where the user picks friends, moments or
 * favourites.
 */
public class ShareUtils {

    /**
     * The shared page; the page reads the type and id after the "#".
     */
    private static final String SHARE_URL = "https://www.edu-app.example/#/share_h5?type=";

    private static final String[] TARGETS = {"微信好友", "微信朋友圈", "微信收藏"};
    private static final int[] SCENES = {SendMessageToWX.Req.WXSceneSession,
            SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneFavorite};

    /**
     * WeChat allows at most 32 KB for a thumbnail.
     */
    private static final int THUMB_SIZE = 120;

    private final ShareBuilder builder;

    private ShareUtils(ShareBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        new AlertDialog.Builder(builder.activity)
                .setTitle("分享到")
                .setItems(TARGETS, (dialog, which) -> share(SCENES[which]))
                .show();
    }

    private void share(int scene) {
        Activity activity = builder.activity;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, UrlUtils.APP_ID, true);
        api.registerApp(UrlUtils.APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage message;
        Bitmap thumb;
        if (builder.bitmap != null) {
            message = new WXMediaMessage(new WXImageObject(builder.bitmap));
            thumb = builder.bitmap;
        } else {
            message = new WXMediaMessage(new WXWebpageObject(SHARE_URL + builder.type + "&id=" + builder.id));
            message.title = builder.title;
            message.description = builder.description;
            thumb = BitmapFactory.decodeResource(activity.getResources(), builder.resId);
        }
        if (thumb != null) {
            message.thumbData = toThumbData(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        if (!api.sendReq(req)) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static byte[] toThumbData(Bitmap bitmap) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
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
