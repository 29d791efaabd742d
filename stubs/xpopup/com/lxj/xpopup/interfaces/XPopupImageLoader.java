/*
 * Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces), which no registry here serves: how the
 * image viewer loads each picture (the app implements it).
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
