/*
 * Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib), which no registry here serves in the
 * version the app calls: one picked image, as a local file, and its compressed copy when compression was asked.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }
}
