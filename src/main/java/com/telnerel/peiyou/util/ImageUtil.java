package com.telnerel.peiyou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.common.util.SystemUtil;

public class ImageUtil {

    /**
     * The whole content of the view, also the part scrolled out of sight.
     */
    public static Bitmap scrollViewScreenShot(View view) {
        return ScreenshotUtil.convertViewToBitmap(view);
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        SystemUtil.saveImageToGallery(context, bitmap);
    }
}
