/*
 * Opens a file in another installed app by its MIME type. The type is guessed from the extension,
 * and the file is shared through the app's FileProvider.
 */
package com.telnerel.peiyou.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in whichever installed app views its type.
 */
public class OpenFileUtil {

    public static void openFileByPath(Context context, String path) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mimeType = null;
        if (dot >= 0) {
            // The extension after the last dot, lower-cased: "Report.PDF" looks up "pdf" and gets
            // application/pdf.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        if (mimeType == null) {
            mimeType = "*/*";
        }
        // Other apps get the file through the app's FileProvider (see AndroidManifest.xml).
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // NEW_TASK lets a non-Activity context start the viewer. The grant lets the viewer read
        // the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the type: a toast is shown instead of a crash.
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
