/*
 * Stand-in for DKPlayer's BaseVideoController (com.dueeeke.videoplayer.controller): the layer over a VideoView
 * that holds the control components and passes them the player's states.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class BaseVideoController extends FrameLayout {

    /** The components; a private one is shown elsewhere, not inside this controller. */
    private final LinkedHashSet<IControlComponent> components = new LinkedHashSet<>();
    private VideoView videoView;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.add(component);
        component.attach(this);
        View view = component.getView();
        if (!isPrivate && view != null && view.getParent() != this) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (videoView != null) {
            component.onPlayerStateChanged(videoView.getPlayerState());
            component.onPlayStateChanged(videoView.getPlayState());
        }
    }

    /** Removes the view, and the component it belongs to, private or not. */
    @Override
    public void removeView(View view) {
        super.removeView(view);
        Iterator<IControlComponent> it = components.iterator();
        while (it.hasNext()) {
            if (it.next().getView() == view) {
                it.remove();
            }
        }
    }

    /** Called by VideoView.setVideoController. */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        setPlayerState(videoView.getPlayerState());
        setPlayState(videoView.getPlayState());
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** Whether the screen turns with the device in full screen; there is no orientation sensor here. */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    /** This controller has no lock button, so it is never locked. */
    public boolean isLocked() {
        return false;
    }
}
