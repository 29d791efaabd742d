/*
 * Shows a centered popup built from the dialog_fufei layout, never taller than 85% of the window.
 * Its close control dismisses it. Its start control loads a bundled mipmap image as a bitmap
 * through Glide, saves it to the device gallery, reports the result in a toast and then dismisses.
 */
package com.telnerel.peiyou.ui.home.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.SystemUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;

public class ShouFeiPopup extends CenterPopupView {

    public ShouFeiPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Click listeners are wired in onShow rather than onCreate, so they are set again on every
        // show; each setOnClickListener call replaces the previous listener instead of adding
        // another.
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将客服二维码图片保存到相册
                Glide.with(getContext())
                        .asBitmap()
                        .load(R.mipmap.img_kf)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Only a return value of SAVE_OK counts as saved; any other value shows
                                // the failure toast. The popup closes in both cases, but only once
                                // the bitmap has loaded.
                                if (SystemUtil.saveImageToGallery(getContext(), resource) == SystemUtil.SAVE_OK) {
                                    RxToast.success("保存成功，可在相册里查看");
                                } else {
                                    RxToast.error("保存失败！");
                                }
                                dismiss();
                            }
                        });

            }
        });


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected int getMaxHeight() {
        // The cast truncates toward zero: a 1999 pixel window gives 1699.15, which becomes a cap
        // of 1699 pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        // The popup base class inflates this layout, so it must contain the iv_close and btn_start
        // views that onShow looks up.
        return R.layout.dialog_fufei;
    }
}
