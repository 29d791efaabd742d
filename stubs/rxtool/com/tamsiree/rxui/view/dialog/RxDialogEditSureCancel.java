/*
 * Stand-in for RxTool's RxDialogEditSureCancel (com.tamsiree.rxui.view.dialog), which no registry here serves: an
 * Android dialog with a title, a text field and two buttons side by side, built in code; the getters return those
 * views. The divider between the buttons carries the app's id "textView10" (looked up by name), which callers
 * find to hide it along with a button.
 */
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class RxDialogEditSureCancel extends RxDialog {

    private final EditText editText;
    private final TextView sureView;
    private final TextView cancelView;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        card.addView(titleView);
        editText = new EditText(context);
        editText.setTextSize(15);
        card.addView(editText, wideParams(20));
        sureView = button("确定");
        cancelView = button("取消");
        View divider = line(true);
        int dividerId = context.getResources().getIdentifier("textView10", "id", context.getPackageName());
        if (dividerId != 0) {
            divider.setId(dividerId);
        }
        addButtonRow(sureView, divider, cancelView);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
