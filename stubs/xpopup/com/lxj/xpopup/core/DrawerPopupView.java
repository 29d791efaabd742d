/*
 * Stand-in for XPopup's DrawerPopupView (com.lxj.xpopup.core), which no registry here serves: a popup whose
 * content runs the full height along the left edge, or the right one when the builder asks for
 * PopupPosition.Right.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupContainerLayoutParams() {
        int side = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                side | Gravity.TOP);
    }
}
