/*
 * Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer.player). No decoder or renderer runs here, so it is a
 * player that keeps state: it takes a URL, goes through the play states on start/pause/resume/replay/release and
 * the normal/full-screen player states, and reports each change to its listener and its controller's components.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    /**
     * Nothing in this stub sets STATE_PLAYBACK_COMPLETED, since no video runs to its end. The
     * library reaches it when playback finishes.
     */
    public static final int STATE_PLAYBACK_COMPLETED = 4;

    public static final int PLAYER_NORMAL = 0;
    public static final int PLAYER_FULL_SCREEN = 1;

    private String url;
    private float speed = 1f;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private BaseVideoController controller;
    private OnStateChangeListener listener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() != null) {
                ((android.view.ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    /** Starts the URL set; a paused video resumes. Without a URL the player goes to STATE_ERROR. */
    public void start() {
        if (playState == STATE_PAUSED) {
            resume();
        } else if (playState != STATE_PLAYING && playState != STATE_PREPARING) {
            open();
        }
    }

    private void open() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        // Preparing and playing are reported back to back in one call. There is no prepared or
        // buffering step between them, as there is in the library.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Plays the URL set from the start; no position is kept here, so resetPosition changes nothing. */
    public void replay(boolean resetPosition) {
        open();
    }

    public void release() {
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public void setSpeed(float speed) {
        // The speed is only stored, unlike the library, which passes it on to its player.
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void startFullScreen() {
        if (playerState != PLAYER_FULL_SCREEN) {
            // Only the state changes here. The library also moves the player into the activity's
            // window and hides the system bars.
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (playerState == PLAYER_FULL_SCREEN) {
            setPlayerState(PLAYER_NORMAL);
        }
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    /** Back leaves full screen; it is handled (true) only then. */
    public boolean onBackPressed() {
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayerState() {
        return playerState;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        if (listener != null) {
            listener.onPlayerStateChanged(state);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
