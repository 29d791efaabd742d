/*
 * Part of the stand-in for RxTool's dialogs (com.tamsiree.rxui.view.dialog), which no registry here serves: a
 * title-less Android Dialog showing a white rounded card 80% of the screen wide, and the views the dialogs build
 * in code (title, texts, buttons, dividers).
 */
package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class RxDialog extends Dialog {

    final LinearLayout card;
    final TextView titleView;
    private final float density;

    RxDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        density = context.getResources().getDisplayMetrics().density;
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        card.setBackground(background);
        card.setPadding(0, dp(16), 0, 0);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(16), 0, dp(16), dp(8));
        titleView.setVisibility(View.GONE);

        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        setContentView(card, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the text in the dialog's own title view. */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    final int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    final TextView text(float size, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    final TextView button(String label) {
        TextView view = text(16, 0xFF1E88E5);
        view.setText(label);
        view.setPadding(0, dp(14), 0, dp(14));
        view.setClickable(true);
        return view;
    }

    final View line(boolean vertical) {
        View view = new View(getContext());
        view.setBackgroundColor(0xFFE0E0E0);
        view.setLayoutParams(vertical ? new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
        return view;
    }

    /** A row of two buttons split by a divider, under a line. */
    final void addButtonRow(TextView left, View divider, TextView right) {
        card.addView(line(false));
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(divider);
        row.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        card.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    final LinearLayout.LayoutParams wideParams(int marginDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(marginDp), dp(4), dp(marginDp), dp(16));
        return params;
    }
}
