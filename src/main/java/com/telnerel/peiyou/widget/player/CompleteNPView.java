/*
 * Works as a component of a BaseVideoController. attach hands it the controller, which the replay
 * button later uses to reach the VideoView. onPlayStateChanged shows the overlay only in the
 * playback-completed state and hides it in every other. Previous and next go straight to the
 * INextPrevious passed in, so they do not depend on attach.
 */
package com.telnerel.peiyou.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.telnerel.peiyou.R;

/**
 * The overlay shown when a lesson video has played to its end: 上一节, 重新播放 and 下一节.
 * Replay starts the same video again; the other two are left to the INextPrevious given.
 */
public class CompleteNPView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; replay checks it and its VideoView and does nothing if either is
     * missing.
     */
    private BaseVideoController controller;

    public CompleteNPView(Context context, INextPrevious nextPrevious) {
        super(context);
        setVisibility(GONE);
        // ARGB 0xCC000000 is black at about 80% opacity, so the finished video stays faintly
        // visible behind the buttons.
        setBackgroundColor(0xCC000000);
        // Taps on the overlay stay here instead of reaching the player under it.
        setClickable(true);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        button(buttons, "上一节").setOnClickListener(v -> nextPrevious.onPrevious());
        button(buttons, "重新播放").setOnClickListener(v -> {
            if (controller != null && controller.getVideoView() != null) {
                controller.getVideoView().replay(true);
            }
        });
        button(buttons, "下一节").setOnClickListener(v -> nextPrevious.onNext());
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Adds a white, centred, wrap-content label with margin_medium padding on every side to the
     * row. It returns the label so the caller can set its click action; labels appear in call
     * order.
     */
    private static TextView button(LinearLayout row, String label) {
        TextView button = new TextView(row.getContext());
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int pad = row.getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        button.setPadding(pad, pad, pad, pad);
        row.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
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
        // Any state other than completed hides it, so a later state change away from completed
        // removes the overlay again.
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
