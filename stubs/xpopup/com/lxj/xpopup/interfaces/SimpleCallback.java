/*
 * Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces), which no registry here serves: an
 * XPopupCallback whose callers override only what they need.
 */
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
