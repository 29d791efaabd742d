/*
 * Stand-in for DKPlayer's ErrorView (com.dueeeke.videocontroller.component): shown when the video can't be
 * played, with a button that tries again.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends LinearLayout implements IControlComponent {

    private BaseVideoController controller;

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
        TextView message = new TextView(context);
        message.setText("视频播放异常");
        message.setTextColor(Color.WHITE);
        addView(message);
        TextView retry = new TextView(context);
        retry.setText("点此重试");
        retry.setTextColor(Color.WHITE);
        retry.setOnClickListener(v -> {
            if (controller != null && controller.getVideoView() != null) {
                controller.getVideoView().replay(false);
            }
        });
        addView(retry);
    }

    @Override
    public void attach(BaseVideoController controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
