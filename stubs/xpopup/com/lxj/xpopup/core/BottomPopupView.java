/*
 * Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core), which no registry here serves: a popup whose
 * content spans the window width at its bottom edge.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupContainerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
    }
}
