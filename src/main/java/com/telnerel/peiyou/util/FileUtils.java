package com.telnerel.peiyou.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The app's folder for downloaded files (PDFs, attachments, updates), created if missing:
     * Download in the app's external files, or in its internal files when no external storage is
     * mounted.
     */
    public static String getDownloadFileDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
