/*
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib), which no registry here serves
 * in the version the app calls: the options of one pick, started with forResult through Android's own picker
 * (ACTION_GET_CONTENT for images, offered together with the camera when isCamera) or camera (ACTION_IMAGE_CAPTURE).
 * Options that only style the library's own picking screens (theme, span count, previews, Glide size) have no
 * counterpart in the system picker and change nothing.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Fragment fragment;
    private final boolean camera;
    private boolean offerCamera = true;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    boolean compress;
    int minimumCompressSize = 100;
    String imageFormat = ".jpg";
    final List<LocalMedia> selected = new ArrayList<>();
    Context context;

    PictureSelectionModel(Fragment fragment, boolean camera) {
        this.fragment = fragment;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        // The system picker returns whatever the user chose; a cancel returns no result at all.
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.offerCamera = isCamera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Files up to this size (KB) are used as they are; larger ones are scaled down and re-encoded. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /** Compression runs when the result is read, on the caller's thread, either way. */
    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    /** The file suffix of a photo taken with the camera. */
    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    /** Media chosen before: they stay in the result, ahead of the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selected.clear();
        if (selectionMedia != null) {
            selected.addAll(selectionMedia);
        }
        return this;
    }

    public void forResult(int requestCode) {
        context = fragment.requireContext().getApplicationContext();
        PictureSelector.sLastRequest = this;
        fragment.startActivityForResult(intent(), requestCode);
    }

    private Intent intent() {
        // No output file is given, so the camera returns the photo in the result's "data" extra.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera) {
            return capture;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (!offerCamera) {
            return pick;
        }
        Intent chooser = Intent.createChooser(pick, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        return chooser;
    }
}
