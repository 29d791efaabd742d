/*
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core), which no registry here serves: the options an
 * XPopup.Builder collects for the popup it makes.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isRequestFocus = true;
    public Boolean isMoveUpToKeyboard = true;
    public int maxWidth;
    public int maxHeight;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
