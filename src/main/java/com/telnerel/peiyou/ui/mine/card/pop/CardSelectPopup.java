/*
 * Drop-down filter for the card list: each of four options records a type code and a refresh flag,
 * then closes the popup. The caller reads getType and isRefresh after the popup closes. onShow
 * resets both fields to 0 and false, so closing without picking an option leaves refresh false and
 * lets the caller skip a reload.
 */
package com.telnerel.peiyou.ui.mine.card.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnerel.peiyou.R;

public class CardSelectPopup extends PartShadowPopupView {
    private int type; //0已过期 1待续费 2生效中 3全部

    /**
     * True only when an option was tapped during the current showing; it stays false if the popup
     * is closed any other way.
     */
    private boolean refresh;

    public CardSelectPopup(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show so a choice from an earlier showing is not read back.
        type = 0;
        refresh = false;
        // Listeners are set again on each show; every option sets refresh before dismiss, so the
        // flag is ready when the caller reads it.
        findViewById(R.id.tv_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 3;
                dismiss();
            }
        });
        findViewById(R.id.tv_dxf).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 1;
                dismiss();
            }
        });

        findViewById(R.id.tv_sxz).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 2;
                dismiss();
            }
        });

        findViewById(R.id.tv_ygq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 0;
                dismiss();
            }
        });
    }

    public int getType() {
        return type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; for example, a 2000 px window gives 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_card_type;
    }
}
