/*
 * Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): writes the body to destFileDir/destFileName
 * (the last part of the URL when no name is given), reporting downloadProgress on the main thread.
 */
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Streams the body to a file named from the URL's last path segment only, whereas OkGo's
 * FileCallback first reads the Content-Disposition header.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        // A null destFileDir throws here, while OkGo falls back to a default download folder.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        progress.filePath = file.getAbsolutePath();
        byte[] buffer = new byte[8192];
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                if (progress.totalSize > 0) {
                    int percent = (int) (progress.currentSize * 100 / progress.totalSize);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        report(progress, (float) progress.currentSize / progress.totalSize);
                    }
                }
            }
        }
        if (lastPercent != 100) {
            report(progress, 1f);
        }
        return file;
    }

    private void report(Progress progress, float fraction) {
        final Progress copy = new Progress();
        copy.fraction = fraction;
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.filePath = progress.filePath;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(copy));
    }
}
