/*
 * Bottom popup on XPopup's BottomPopupView that inflates dialog_bxq_cz and turns its rows into
 * index callbacks on IBxqBjClick. The listeners are attached in onShow, once the layout is in
 * place. Each operation row dismisses the popup before calling back.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.util.IBxqBjClick;

/**
 * Bottom sheet of a class creator's operations, reported by index: 0 编辑班级, 1 班级封面, 2 解散班级.
 * Cancel only dismisses.
 */
public class BxqBjCaoZuoPopup extends BottomPopupView {
    private IBxqBjClick iBxqBjClick;

    /**
     * A popup built this way has no callback, and the operation rows call iBxqBjClick with no null
     * check, so the two-argument constructor is the one to use.
     */
    public BxqBjCaoZuoPopup(Context context) {
        super(context);
    }

    public BxqBjCaoZuoPopup(Context context, IBxqBjClick iBxqBjClick) {
        super(context);
        this.iBxqBjClick = iBxqBjClick;
    }

    /**
     * Runs on every show; setting a listener again only replaces the earlier one, so repeated
     * shows do not stack handlers.
     */
    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.tv_bj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes first, so whatever the callback opens is not covered by this
                // sheet.
                dismiss();
                iBxqBjClick.onClickItem(0);
            }
        });
        findViewById(R.id.tv_fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                iBxqBjClick.onClickItem(1);
            }
        });
        findViewById(R.id.tv_js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                iBxqBjClick.onClickItem(2);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bxq_cz;
    }
}
