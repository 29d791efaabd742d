/*
 * Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view), which no registry here
 * serves: a picker shown in a dialog at the bottom of the screen.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BasePickerView {

    protected final Context context;
    private final Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Puts the picker's content into the dialog. */
    protected void setContentView(View content) {
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
