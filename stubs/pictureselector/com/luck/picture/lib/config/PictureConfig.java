/*
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib), which no registry here serves in the
 * version the app calls: selection modes and the usual request code.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
