/*
 * Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib), which no registry here serves in the
 * version the app calls: the media type to pick and the file suffix of a saved photo.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final String PNG = ".png";

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
