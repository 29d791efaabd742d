/*
 * Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl), which no registry here serves: a popup that
 * drops down from under the builder's atView, spanning the window width; only the part of the screen below that
 * view is shaded, and what is above it stays usable.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupContainerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP);
    }

    @Override
    protected int popupLayerTop() {
        if (popupInfo.atView == null) {
            return super.popupLayerTop();
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationInWindow(location);
        return location[1] + popupInfo.atView.getHeight();
    }
}
