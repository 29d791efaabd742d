/*
 * Stand-in for RxTool's RxFileTool (com.tamsiree.rxkit), which no registry here serves: the file path behind a
 * Uri. A file Uri gives its path; a content Uri gives the file the provider names, else its content is copied
 * under its display name into the app's cache and that copy's path is returned.
 */
package com.tamsiree.rxkit;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFileTool {

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String data = column(resolver, uri, MediaStore.MediaColumns.DATA);
        if (data != null && new File(data).canRead()) {
            return data;
        }
        String name = column(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File copy = new File(context.getCacheDir(), new File(name == null ? "file" : name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return copy.getPath();
    }

    private static String column(ContentResolver resolver, Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // the provider does not serve this column
        }
        return null;
    }
}
