/*
 * Stand-in for RxTool's RxDialogSureCancel (com.tamsiree.rxui.view.dialog), which no registry here serves: an
 * Android dialog with a title, a text and two buttons side by side, built in code; the getters return those views.
 */
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.widget.TextView;

public class RxDialogSureCancel extends RxDialog {

    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        card.addView(titleView);
        contentView = text(15, 0xFF555555);
        card.addView(contentView, wideParams(20));
        sureView = button("确定");
        cancelView = button("取消");
        addButtonRow(sureView, line(true), cancelView);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
