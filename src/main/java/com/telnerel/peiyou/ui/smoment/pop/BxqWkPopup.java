/*
 * Bottom sheet with two choices that reports code 0 or 1 to IBxqBjClick and then dismisses itself.
 * Each choice has a text view and an icon bound to the same code, and cancel only dismisses.
 * Listeners are attached in onShow on the views of dialog_bxq_wk.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.util.IBxqBjClick;

public class BxqWkPopup extends BottomPopupView {
    /**
     * Set only by the two-argument constructor; with the other one it stays null, and a choice tap
     * would throw.
     */
    private IBxqBjClick iBxqBjClick;

    public BxqWkPopup(Context context) {
        super(context);
    }

    public BxqWkPopup(Context context, IBxqBjClick iBxqBjClick) {
        super(context);
        this.iBxqBjClick = iBxqBjClick;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        // Rebinding on each show replaces earlier listeners rather than adding to them.
        super.onShow();
        findViewById(R.id.tv_zb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(0);
                dismiss();
            }
        });

        findViewById(R.id.iv_zb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(0);
                dismiss();
            }
        });

        findViewById(R.id.tv_lb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(1);
                dismiss();

            }
        });

        findViewById(R.id.iv_lb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBxqBjClick.onClickItem(1);
                dismiss();

            }
        });


        // No code is reported here, so the caller gets no callback on cancel.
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
        return R.layout.dialog_bxq_wk;
    }
}
