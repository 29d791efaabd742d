package com.telnerel.peiyou.widget.macgic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Loads the pictures of the XPopup image viewer with Glide: into the viewer's ImageView, and as a
 * file when the viewer saves one.
 */
public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    /** Blocks until the file is in Glide's cache; null when it cannot be had. */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
