/*
 * Single callback that the popups use to report a submitted or chosen result.
 */
package com.telnerel.peiyou.ui.xunlianying;

public interface OnSubmitClick {
    void onSubSuccess(String text,String filePath);
}
