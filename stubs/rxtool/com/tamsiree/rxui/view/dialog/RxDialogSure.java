/*
 * Stand-in for RxTool's RxDialogSure (com.tamsiree.rxui.view.dialog), which no registry here serves: an Android
 * dialog with a logo, a title, a text and one button, built in code; the getters return those views.
 */
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSure extends RxDialog {

    private final ImageView logoView;
    private final TextView contentView;
    private final TextView sureView;

    public RxDialogSure(Context context) {
        super(context);
        logoView = new ImageView(context);
        GradientDrawable logo = new GradientDrawable();
        logo.setShape(GradientDrawable.OVAL);
        logo.setColor(0xFF1E88E5);
        logoView.setImageDrawable(logo);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(dp(48), dp(48));
        logoParams.bottomMargin = dp(8);
        card.addView(logoView, logoParams);
        card.addView(titleView);
        contentView = text(15, 0xFF555555);
        card.addView(contentView, wideParams(20));
        card.addView(line(false));
        sureView = button("确定");
        card.addView(sureView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }
}
