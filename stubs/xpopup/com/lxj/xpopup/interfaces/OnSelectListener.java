/*
 * Stand-in for XPopup's OnSelectListener (com.lxj.xpopup.interfaces), which no registry here serves: the row
 * picked in a list popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
