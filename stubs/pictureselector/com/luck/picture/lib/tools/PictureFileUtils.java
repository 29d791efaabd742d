/*
 * Stand-in for PictureSelector 2.x's PictureFileUtils (com.luck.picture.lib), which no registry here serves in
 * the version the app calls: the folder where picked and compressed images are kept, and its clean-up.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private static final String CACHE_DIR = "picture_selector";

    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
