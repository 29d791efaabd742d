/*
 * Stand-in for DKPlayer's CompleteView (com.dueeeke.videocontroller.component): shown when the video has played
 * to the end, with a button that plays it again.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends FrameLayout implements IControlComponent {

    private BaseVideoController controller;

    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
        TextView replay = new TextView(context);
        replay.setText("重新播放");
        replay.setTextColor(Color.WHITE);
        replay.setOnClickListener(v -> {
            if (controller != null && controller.getVideoView() != null) {
                controller.getVideoView().replay(true);
            }
        });
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }

    /**
     * The player state is ignored in this stub. The library's CompleteView uses it to show a
     * button in full screen that leaves full screen.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
