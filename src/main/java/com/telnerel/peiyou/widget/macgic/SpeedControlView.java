/*
 * A video controller component: the controller hands itself over in attach, and play/pause, full
 * screen and the speed read in setSpeedData reach the VideoView only through it, so before attach
 * those do nothing or assume 1x. onPlayStateChanged shows the whole bar only while a video plays
 * or is paused and closes the choice panel otherwise, and onPlayerStateChanged relabels the full
 * screen button. The speed and definition buttons share one side panel that showChoices rebuilds
 * from the matching map on each tap, and each button's own text serves as the record of the
 * current choice.
 */
package com.telnerel.peiyou.widget.macgic;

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

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bottom bar of the course player, shown while a video plays or is paused: play/pause, then
 * 选集 (id tv_select, tells the OnSelectListener), the speed (id tv_speed) and the definition, and
 * full screen. The speed and the definition each open a list of their choices on the right; picking
 * one tells the OnSpeedSwitchListener the speed, or the OnRateSwitchListener the address of that
 * definition. The first definition given is the one playing at first.
 */
public class SpeedControlView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach; videoView() then returns null and the play and full screen buttons do
     * nothing.
     */
    private BaseVideoController controller;
    private final LinearLayout bar;
    private final TextView playButton;
    private final TextView selectButton;
    private final TextView speedButton;
    private final TextView rateButton;
    private final TextView fullButton;
    private final LinearLayout choices;
    /**
     * LinkedHashMap keeps insertion order, which is the order the choices are listed and, for
     * rateData, decides which definition is taken as the first.
     */
    private LinkedHashMap<String, Float> speedData = new LinkedHashMap<>();
    private LinkedHashMap<String, String> rateData = new LinkedHashMap<>();
    private OnRateSwitchListener onRateSwitchListener;
    private OnSpeedSwitchListener onSpeedSwitchListener;
    private OnSelectListener onSelectListener;

    public SpeedControlView(Context context) {
        super(context);
        setVisibility(GONE);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        playButton = barButton("播放");
        View space = new View(context);
        // A weight-1 spacer pushes the buttons after it to the right edge and leaves play on the
        // left.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        selectButton = barButton("选集");
        selectButton.setId(R.id.tv_select);
        speedButton = barButton("倍速");
        speedButton.setId(R.id.tv_speed);
        rateButton = barButton("清晰度");
        // Stays hidden until setRateData is given a non-empty map.
        rateButton.setVisibility(GONE);
        fullButton = barButton("全屏");
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        choices.setGravity(Gravity.CENTER);
        choices.setBackgroundColor(0xCC000000);
        choices.setVisibility(GONE);
        addView(choices, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        playButton.setOnClickListener(v -> {
            VideoView videoView = videoView();
            if (videoView == null) {
                return;
            }
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        fullButton.setOnClickListener(v -> {
            VideoView videoView = videoView();
            if (videoView == null) {
                return;
            }
            if (videoView.isFullScreen()) {
                videoView.stopFullScreen();
            } else {
                videoView.startFullScreen();
            }
        });
        selectButton.setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect();
            }
        });
        // The cast matches speedData's Float values; OnChoice takes an untyped value so one
        // showChoices serves both maps.
        speedButton.setOnClickListener(v -> showChoices(speedData, speedButton, (label, value) -> {
            if (onSpeedSwitchListener != null) {
                onSpeedSwitchListener.onSpeedChange((Float) value);
            }
        }));
        rateButton.setOnClickListener(v -> showChoices(rateData, rateButton, (label, value) -> {
            if (onRateSwitchListener != null) {
                onRateSwitchListener.onRateChange((String) value);
            }
        }));
    }

    private TextView barButton(String label) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTextColor(Color.WHITE);
        int pad = getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        button.setPadding(pad, pad, pad, pad);
        bar.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    private VideoView videoView() {
        return controller == null ? null : controller.getVideoView();
    }

    private interface OnChoice {
        void onChoice(String label, Object value);
    }

    /**
     * The entry whose label equals the button's text is drawn in the accent colour as current;
     * tapping it only closes the panel, while tapping another sets the button text first and then
     * reports the choice.
     */
    private void showChoices(Map<String, ?> data, TextView button, OnChoice onChoice) {
        choices.removeAllViews();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            TextView item = new TextView(getContext());
            item.setText(entry.getKey());
            // contentEquals because getText returns a CharSequence, not necessarily a String.
            boolean current = entry.getKey().contentEquals(button.getText());
            item.setTextColor(current ? getResources().getColor(R.color.colorAccent) : Color.WHITE);
            int pad = getResources().getDimensionPixelOffset(R.dimen.margin_normal);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(v -> {
                choices.setVisibility(GONE);
                if (!current) {
                    button.setText(entry.getKey());
                    onChoice.onChoice(entry.getKey(), entry.getValue());
                }
            });
            choices.addView(item);
        }
        // Toggles, so a tap on either button while the panel is open closes it, even though its
        // content was just rebuilt for that button.
        choices.setVisibility(choices.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** The speeds offered, label to speed, in the order shown; the one at 1x is shown as current. */
    public void setSpeedData(LinkedHashMap<String, Float> speedData) {
        // Compares float values exactly, so a label shows as current only when its value equals
        // the player's speed, with 1f assumed when no player is attached; if none matches the
        // button keeps its old text, and if several match the last one wins.
        this.speedData = speedData;
        VideoView videoView = videoView();
        float speed = videoView != null ? videoView.getSpeed() : 1f;
        for (Map.Entry<String, Float> entry : speedData.entrySet()) {
            if (entry.getValue() == speed) {
                speedButton.setText(entry.getKey());
            }
        }
    }

    /** The definitions offered, label to address; the first is the one playing. */
    public void setRateData(LinkedHashMap<String, String> rateData) {
        this.rateData = rateData;
        // No definitions hides the button, so an empty panel can never be opened.
        rateButton.setVisibility(rateData.isEmpty() ? GONE : VISIBLE);
        if (!rateData.isEmpty()) {
            // The first key in insertion order becomes the current definition.
            rateButton.setText(rateData.keySet().iterator().next());
        }
    }

    public void setOnRateSwitchListener(OnRateSwitchListener onRateSwitchListener) {
        this.onRateSwitchListener = onRateSwitchListener;
    }

    public void setOnSpeedSwitchListener(OnSpeedSwitchListener onSpeedSwitchListener) {
        this.onSpeedSwitchListener = onSpeedSwitchListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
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
        // Any other state hides the bar and closes an open choice panel.
        boolean shown = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
        setVisibility(shown ? VISIBLE : GONE);
        if (!shown) {
            choices.setVisibility(GONE);
        }
        // Paused and every state other than playing show 播放.
        playButton.setText(playState == VideoView.STATE_PLAYING ? "暂停" : "播放");
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullButton.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    public interface OnRateSwitchListener {
        void onRateChange(String url);
    }

    public interface OnSpeedSwitchListener {
        void onSpeedChange(float speed);
    }

    public interface OnSelectListener {
        void onSelect();
    }
}
