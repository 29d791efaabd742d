/*
 * A Player.Listener funnels every player event into updateAll, which relabels play/pause, enables
 * previous and next, and then refreshes the progress row. updateProgress reposts itself once a
 * second only while the player is playing and the view is visible and attached, so the clock stops
 * by itself when any of those ends and show, attach or a player event starts it again. Hiding
 * works through one posted hideAction that hideAfterTimeout cancels before reposting, so at most
 * one hide is pending. The dragging flag, set between the seek bar's start and stop of tracking,
 * keeps these refreshes from overwriting the position the user is dragging to.
 */
package com.telnerel.peiyou.widget.macgic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.event.PlayerEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * The controls of the FM player, over an ExoPlayer: a seek bar between the played time and the
 * length, and under it the play-mode button, previous, play/pause, next and the play list.
 * The play-mode button cycles 顺序播放 (0), 列表循环 (1), 随机播放 (2), 单曲循环 (3) and posts
 * PlayerEvent(0, mode), which the player screen applies to the player; the list button posts
 * PlayerEvent(1, mode), which opens the play queue.
 * The controls hide themselves after setShowTimeoutMs of no touch; a timeout of 0 or less keeps
 * them until hide() is called.
 */
public class PlayerView extends LinearLayout {

    /**
     * The index in this array is the mode number posted in PlayerEvent, so reordering the entries
     * changes the number sent for each label.
     */
    private static final String[] MODES = {"顺序播放", "列表循环", "随机播放", "单曲循环"};
    private static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    private final TextView position;
    private final TextView duration;
    private final SeekBar seekBar;
    private final TextView modeButton;
    private final TextView prevButton;
    private final TextView playButton;
    private final TextView nextButton;
    private Player player;
    private int modeType;
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    /**
     * True while a finger is on the seek bar; updateProgress then leaves the position text and
     * thumb alone so the drag preview is not overwritten every second.
     */
    private boolean dragging;

    /**
     * Any batch of player changes simply redraws everything through updateAll rather than reacting
     * to single events.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            updateAll();
        }
    };

    /**
     * Kept as one instance so removeCallbacks can find and cancel exactly the Runnable that was
     * posted; a fresh lambda per post could not be removed.
     */
    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        setPadding(pad, pad, pad, pad);

        LinearLayout progressRow = new LinearLayout(context);
        progressRow.setGravity(Gravity.CENTER_VERTICAL);
        position = timeText(context);
        duration = timeText(context);
        seekBar = new SeekBar(context);
        // The seek bar counts in thousandths of the duration: progress p stands for p * duration /
        // 1000 ms, so 250 on a 200000 ms track is 50000 ms (00:50).
        seekBar.setMax(1000);
        progressRow.addView(position);
        progressRow.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        progressRow.addView(duration);
        addView(progressRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        // Starts on MODES[0] to match modeType's initial 0.
        modeButton = button(buttons, MODES[0]);
        prevButton = button(buttons, "上一首");
        playButton = button(buttons, "播放");
        nextButton = button(buttons, "下一首");
        TextView listButton = button(buttons, "播放列表");
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        modeButton.setOnClickListener(v -> {
            // Cycles 0, 1, 2, 3 and wraps back to 0 through the modulo.
            modeType = (modeType + 1) % MODES.length;
            modeButton.setText(MODES[modeType]);
            EventBus.getDefault().post(new PlayerEvent(0, modeType));
        });
        listButton.setOnClickListener(v -> EventBus.getDefault().post(new PlayerEvent(1, modeType)));
        prevButton.setOnClickListener(v -> {
            if (player != null && player.hasPrevious()) {
                player.previous();
            }
        });
        nextButton.setOnClickListener(v -> {
            if (player != null && player.hasNext()) {
                player.next();
            }
        });
        playButton.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            // An ended item still has playWhenReady set, so it counts as stopped here; pressing
            // play then rewinds the current window to 0 first, as play alone leaves an ended item
            // at its end.
            if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
                player.pause();
            } else {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(player.getCurrentWindowIndex(), 0);
                }
                player.play();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // During a drag only the label previews the target time; the player is not
                    // moved until the finger lifts in onStopTrackingTouch.
                    position.setText(formatTime(progress * durationMs() / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                // No auto-hide while dragging; onStopTrackingTouch restarts the countdown.
                removeCallbacks(hideAction);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (player != null) {
                    player.seekTo(bar.getProgress() * durationMs() / 1000);
                }
                hideAfterTimeout();
            }
        });
        // Gives the controls their no-player state (播放, 00:00, previous and next disabled) before
        // any player is set.
        updateAll();
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setText(formatTime(0));
        text.setTextColor(context.getResources().getColor(R.color.white));
        return text;
    }

    private static TextView button(LinearLayout row, String label) {
        TextView button = new TextView(row.getContext());
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(row.getResources().getColor(R.color.white));
        int pad = row.getResources().getDimensionPixelOffset(R.dimen.margin_small);
        button.setPadding(0, pad, 0, pad);
        row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Controls this player from now on; null lets go of the current one. */
    public void setPlayer(Player player) {
        // Setting the same player again does nothing, which keeps its listener from being added
        // twice.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updateAll();
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        // A new timeout takes effect at once for shown controls, replacing the pending hide.
        if (isVisible()) {
            hideAfterTimeout();
        }
    }

    public void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
            updateAll();
        }
        hideAfterTimeout();
    }

    public void hide() {
        if (isVisible()) {
            setVisibility(GONE);
            // Hidden controls stop the refresh loop; show calls updateAll, which restarts it.
            removeCallbacks(updateProgress);
            removeCallbacks(hideAction);
        }
    }

    private boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch on the controls restarts the hide countdown.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideAction);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            hideAfterTimeout();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideAfterTimeout() {
        removeCallbacks(hideAction);
        // A timeout of 0 or less posts nothing, so the controls stay; while detached nothing is
        // posted either, and onAttachedToWindow schedules the hide instead.
        if (showTimeoutMs > 0 && isAttachedToWindow()) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isVisible()) {
            hideAfterTimeout();
        }
        updateAll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both posted loops so neither runs while the view is off the window.
        removeCallbacks(updateProgress);
        removeCallbacks(hideAction);
    }

    private void updateAll() {
        // Same playing rule as the play button's click, so the label matches what a click will do.
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED;
        playButton.setText(playing ? "暂停" : "播放");
        prevButton.setEnabled(player != null && player.hasPrevious());
        nextButton.setEnabled(player != null && player.hasNext());
        updateProgress();
    }

    private long durationMs() {
        if (player == null) {
            return 0;
        }
        long d = player.getDuration();
        // C.TIME_UNSET, a length not yet known, counts as 0, giving 00:00 and a seek bar at 0.
        return d == C.TIME_UNSET ? 0 : d;
    }

    private void updateProgress() {
        removeCallbacks(updateProgress);
        long total = durationMs();
        long now = player == null ? 0 : player.getCurrentPosition();
        duration.setText(formatTime(total));
        if (!dragging) {
            position.setText(formatTime(now));
            // now * 1000 / total: 50000 ms of 200000 ms gives progress 250; a zero total gives 0
            // instead of dividing by zero.
            seekBar.setProgress(total > 0 ? (int) (now * 1000 / total) : 0);
        }
        // Reposts only while playing, visible and attached; otherwise the loop ends here.
        if (player != null && player.isPlaying() && isVisible() && isAttachedToWindow()) {
            postDelayed(updateProgress, 1000);
        }
    }

    private static String formatTime(long ms) {
        // Negative times clamp to 0, and minutes are not folded into hours, so 3725000 ms gives
        // 62:05.
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
