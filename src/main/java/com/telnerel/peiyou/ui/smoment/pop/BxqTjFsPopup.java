/*
 * Bottom popup on XPopup's BottomPopupView that shows dialog_bxq_tjfs, with a no row and a yes
 * row. It reports the choice through IBxqBjClick and keeps the same dismiss-then-callback order as
 * the class operations sheet.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.util.IBxqBjClick;

/**
 * Bottom sheet for a post's submit method. The index is stored as the field's content, so 0 is
 * 不需要提交图片 and 1 is 需要提交图片. Cancel only dismisses.
 */
public class BxqTjFsPopup extends BottomPopupView {
    private IBxqBjClick iBxqBjClick;

    /**
     * Without a callback, the yes and no rows would call a null iBxqBjClick; the other constructor
     * supplies it.
     */
    public BxqTjFsPopup(Context context) {
        super(context);
    }

    public BxqTjFsPopup(Context context, IBxqBjClick iBxqBjClick) {
        super(context);
        this.iBxqBjClick = iBxqBjClick;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // tv_no maps to 0 and tv_yes to 1. The index itself becomes the stored value, so swapping
        // these two would change what gets saved.
        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                iBxqBjClick.onClickItem(0);
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                iBxqBjClick.onClickItem(1);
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
        return R.layout.dialog_bxq_tjfs;
    }
}
