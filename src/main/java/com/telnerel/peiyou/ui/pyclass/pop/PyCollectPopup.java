/*
 * A partial-shadow popup that shows one of two layouts and reports whether the user chose its
 * collect action. The constructor's type picks the layout in onCreate. onShow resets the result
 * flag and wires the two click targets, and the caller reads isRefresh after the popup closes. If
 * the user does nothing, the popup dismisses itself after five seconds and the flag stays false.
 */
package com.telnerel.peiyou.ui.pyclass.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnerel.peiyou.R;

@SuppressLint("ViewConstructor")
public class PyCollectPopup extends PartShadowPopupView {
    /**
     * Result flag: false from each show until tv_collect is tapped, and closing by the image, by
     * timeout or in any other way keeps it false.
     */
    private boolean refresh;
    /**
     * 0 selects the image layout and any other value selects the text layout; the one-argument
     * constructor leaves it at 0.
     */
    private int type;

    public PyCollectPopup(@NonNull Context context) {
        super(context);
    }

    public PyCollectPopup(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /*************************************************
     * 类名：PyCollectPopup
     * 类作用描述  PartShadowPopupView可设置大小高度的 弹窗 同时 弹窗的 高度 需要手动设置  onCreate()
     *************************************************/
    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_img = findViewById(R.id.iv_img);
        LinearLayoutCompat ll_text = findViewById(R.id.ll_text);
        if (type == 0) {
            iv_img.setVisibility(View.VISIBLE);
            ll_text.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.GONE);
            ll_text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show, so a result from an earlier showing of the same instance is not
        // reported again.
        refresh = false;

        // Listeners are set on each show and replace the previous ones rather than stacking; the
        // image is wired even when type hides it.
        findViewById(R.id.iv_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_collect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                dismiss();
            }
        });
        // Schedules an automatic dismiss 5000 ms after the popup appears.
        delayDismiss(5000);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_py_collect;
    }

    /*************************************************
     * 方法名：                  getMaxHeight
     * 方法作用描述  设置弹出框的高度
     *************************************************/
    @Override
    protected int getMaxHeight() {
        // Caps height at 85% of the window height; for example, a 2000 px window gives (int)(2000
        // * 0.85) = 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

}
