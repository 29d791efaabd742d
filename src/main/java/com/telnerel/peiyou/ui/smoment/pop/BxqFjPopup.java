/*
 * Bottom sheet that offers three attachment sources, reports the chosen one to IBxqBjClick as code
 * 0, 1 or 2, then dismisses itself. Each source has a text view and an icon that report the same
 * code. A cancel view dismisses without any callback. Listeners are attached in onShow, when the
 * views of dialog_bxq_fj can be found.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.util.IBxqBjClick;

public class BxqFjPopup extends BottomPopupView {
    /**
     * Null when the one-argument constructor is used; the source handlers call it without a check,
     * so normal use needs the two-argument constructor.
     */
    private IBxqBjClick iBxqBjClick;

    public BxqFjPopup(Context context) {
        super(context);
    }

    public BxqFjPopup(Context context, IBxqBjClick iBxqBjClick) {
        super(context);
        this.iBxqBjClick = iBxqBjClick;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        // Runs on every show; setOnClickListener replaces any earlier listener, so showing the
        // sheet again does not stack handlers.
        super.onShow();
        findViewById(R.id.tv_pz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(0);
                // The callback runs before dismiss, so it is invoked while the sheet is still
                // showing.
                dismiss();
            }
        });

        findViewById(R.id.iv_pz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(0);
                dismiss();
            }
        });

        /**
         * type  0：拍照 1：相册  2：文件
         */
        findViewById(R.id.tv_xc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(1);
                dismiss();

            }
        });

        findViewById(R.id.iv_xc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(1);
                dismiss();

            }
        });

        /**
         * 文件选择
         */
        findViewById(R.id.tv_wj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(2);
                dismiss();

            }
        });

        findViewById(R.id.iv_wj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(2);
                dismiss();

            }
        });

        // Cancel reports no code, so the caller gets no callback when the choice is abandoned.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bxq_fj;
    }
}
