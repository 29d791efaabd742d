/*
 * Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core), which no registry here serves: a popup whose
 * content sits in the middle of the screen, at most 86% of the window wide unless the builder sets maxWidth.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f) : popupInfo.maxWidth;
    }
}
