/*
 * Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup.impl), which no registry here serves: a small white
 * menu placed at the builder's atView (under it, or over it when the view is in the lower half of the window),
 * rows built in code with an optional icon; a tap reports the row to the OnSelectListener and (unless the builder
 * turned autoDismiss off) closes the menu.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Places the menu with margins taken from atView's window location. When the view's middle lies
 * below half the window height, the menu is anchored to the bottom with bottomMargin =
 * windowHeight − view top (a 2000-pixel window and a view top of 1500 give 500). Otherwise it is
 * anchored to the top at the view's bottom minus popupLayerTop(), and with no atView it is
 * centred. Rows follow data in order and get a left icon only where iconIds has a nonzero id at
 * that index.
 */
public class AttachListPopupView extends BasePopupView {

    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected FrameLayout.LayoutParams popupContainerLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        if (popupInfo.atView == null) {
            params.gravity = Gravity.CENTER;
            return params;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationInWindow(location);
        int windowHeight = XPopupUtils.getWindowHeight(getContext());
        int layerTop = popupLayerTop();
        params.leftMargin = location[0];
        if (location[1] + popupInfo.atView.getHeight() / 2 > windowHeight / 2) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.bottomMargin = Math.max(0, windowHeight - location[1]);
        } else {
            params.topMargin = Math.max(0, location[1] + popupInfo.atView.getHeight() - layerTop);
        }
        return params;
    }

    @Override
    protected void initPopupContent() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        background.setStroke((int) density, 0xFFDDDDDD);
        menu.setBackground(background);
        int horizontal = (int) (16 * density);
        int vertical = (int) (10 * density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(data[i]);
            row.setTextSize(15);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(horizontal, vertical, horizontal, vertical);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(vertical);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) {
                    dismiss();
                }
            });
            menu.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        popupContainer.addView(menu);
    }
}
