/*
 * Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup.interfaces), which no registry here serves: told
 * when the image viewer moves to another picture, so the caller can hand it that picture's view.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
