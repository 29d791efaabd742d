/*
 * Stand-in for DKPlayer's PrepareView (com.dueeeke.videocontroller.component): the cover shown before playing, a
 * thumbnail (id "thumb") under a start button (id "start_play"), both built in code with the app's ids. It hides
 * once the video plays and comes back when the player is idle again.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends FrameLayout implements IControlComponent {

    private final ImageView startPlay;
    private BaseVideoController controller;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView thumb = new ImageView(context);
        thumb.setId(appId(context, "thumb"));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startPlay = new ImageView(context);
        startPlay.setId(appId(context, "start_play"));
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    static int appId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** A tap on the cover starts the video of the controller this view is added to. */
    public void setClickStart() {
        setOnClickListener(v -> {
            if (controller != null && controller.getVideoView() != null) {
                controller.getVideoView().start();
            }
        });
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
        if (playState == VideoView.STATE_IDLE) {
            setVisibility(VISIBLE);
            startPlay.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_PREPARING) {
            startPlay.setVisibility(GONE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
