package com.telnerel.peiyou.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pictures of views, for saving and sharing. Each picture has a white background.
 */
public class ScreenshotUtil {

    /**
     * The view as it is shown now, at its current size.
     */
    public static Bitmap getBitmapByView(Activity activity, View view) {
        return draw(view, view.getWidth(), view.getHeight());
    }

    /**
     * The whole content of a scrolling view, also the part scrolled out of sight: as tall as its
     * children reach.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int height = view.getHeight();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                height = Math.max(height, group.getChildAt(i).getBottom() + group.getPaddingBottom());
            }
        }
        return draw(view, view.getWidth(), height);
    }

    /**
     * One picture of the two, the second below the first.
     */
    public static Bitmap toConformBitmap(Bitmap top, Bitmap bottom) {
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return bitmap;
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
