package com.telnerel.peiyou.ui.xunlianying;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.common.util.SystemUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;

/**
 * The WeChat QR code of the training camp's group, to scan from WeChat or save to the gallery (the
 * callers ask for the storage permission before showing it).
 */
public class CustomEwmPopup extends CenterPopupView {

    public CustomEwmPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * @param type 0 训练营微信群. The app bundles a single code, which every type shows.
     */
    public CustomEwmPopup(@NonNull Context context, int type) {
        super(context);
    }

    @Override
    protected void onShow() {
        super.onShow();
        ((ImageView) findViewById(R.id.iv_ewm)).setImageResource(R.mipmap.img_kf);
        findViewById(R.id.tv_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_kf);
                // Only a return value of SAVE_OK counts as saved.
                if (SystemUtil.saveImageToGallery(getContext(), bitmap) == SystemUtil.SAVE_OK) {
                    RxToast.success("保存成功，可在相册里查看");
                } else {
                    RxToast.error("保存失败！");
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_ewm_popup;
    }
}
