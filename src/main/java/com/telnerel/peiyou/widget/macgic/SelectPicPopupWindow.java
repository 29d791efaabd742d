package com.telnerel.peiyou.widget.macgic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnerel.peiyou.R;

/**
 * The bottom sheet that asks where a picture comes from: "拍照" (id item_popupwindows_camera) and
 * "从相册选择" (id item_popupwindows_Photo) go to the caller's listener, which tells them apart by
 * id; "取消" and a tap outside close the sheet.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(context.getResources().getColor(R.color.white));
        sheet.addView(item(context, R.id.item_popupwindows_camera, "拍照", itemsOnClick));
        sheet.addView(item(context, R.id.item_popupwindows_Photo, "从相册选择", itemsOnClick));
        View gap = new View(context);
        gap.setBackgroundColor(context.getResources().getColor(R.color.gray));
        sheet.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelOffset(R.dimen.margin_small)));
        sheet.addView(item(context, View.NO_ID, "取消", v -> dismiss()));
        setContentView(sheet);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for taps outside to close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView item(Activity context, int id, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(context.getResources().getColor(R.color.base_222222));
        item.setTextSize(16);
        int pad = context.getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(listener);
        return item;
    }
}
