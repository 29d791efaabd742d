/*
 * Stand-in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces), which no registry here serves: a popup's life
 * (built once, then each show and dismiss).
 */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void onShow();

    void onDismiss();
}
