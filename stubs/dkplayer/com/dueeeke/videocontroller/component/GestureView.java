/*
 * Stand-in for DKPlayer's GestureView (com.dueeeke.videocontroller.component): the layer that in the library turns
 * swipes into seek, volume and brightness changes. Those are device controls, not rebuilt here: it is an empty,
 * transparent layer.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class GestureView extends FrameLayout implements IControlComponent {

    public GestureView(Context context) {
        super(context);
    }

    @Override
    public void attach(BaseVideoController controller) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
