/*
 * Stand-in for DKPlayer's StandardVideoController (com.dueeeke.videocontroller): the controller the app builds;
 * what it shows comes from the components added to it.
 */
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }
}
