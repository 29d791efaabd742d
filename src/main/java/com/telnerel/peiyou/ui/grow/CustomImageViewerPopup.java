/*
 * Shows a bitmap in a centered XPopup with Save and Share actions. The listeners and the image are
 * set up in onShow, which also clears the share flag each time the popup appears. Save asks for
 * storage permission, writes the bitmap to the gallery through SystemUtil, shows a toast for the
 * result and dismisses after 500 ms. Share only sets the flag and dismisses, so code holding the
 * popup reads isShare after it closes to tell a share from a plain close.
 */
package com.telnerel.peiyou.ui.grow;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.common.util.SystemUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPermission;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;

public class CustomImageViewerPopup extends CenterPopupView {
    /**
     * Stays null when the popup is built with the context-only constructor; both the image load
     * and the save use this field.
     */
    private Bitmap bitmap;
    private boolean isShare;

    public CustomImageViewerPopup(@NonNull Context context) {
        super(context);
    }

    public CustomImageViewerPopup(@NonNull Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show so a Share tap from an earlier showing does not carry over.
        isShare = false;
        findViewById(R.id.tv_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                XPermission.create(getContext(), Manifest.permission_group.STORAGE).callback(new XPermission.SimpleCallback() {
                    @Override
                    public void onGranted() {


                        // SAVE_OK means the image was saved
                        if (SystemUtil.saveImageToGallery(getContext(), bitmap) == SystemUtil.SAVE_OK) {
                            RxToast.success("保存成功，可在相册里查看");
                        } else {
                            RxToast.error("保存失败！");
                        }
                        // Runs after both success and failure; on denial the popup stays open with
                        // only a toast.
                        delayDismiss(500);
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getContext(), "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
                    }
                }).request();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before dismiss() so the flag already reads true when the popup is closing.
                isShare = true;
                dismiss();
            }
        });
        ImageView iv = findViewById(R.id.iv_share);
        // The image view is filled on each show, from the same bitmap held since construction.
        Glide.with(getContext()).asBitmap().load(bitmap).into(iv);
    }

    /**
     * True only when the latest showing ended through the share button.
     */
    public boolean isShare() {
        return isShare;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_image_viewer_popup;
    }
}
