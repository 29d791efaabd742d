/*
 * Stand-in for DKPlayer's IControlComponent (com.dueeeke.videoplayer.controller): a view that a video controller
 * shows over the player and keeps informed of the play state and the player (screen) state.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {

    /** Called when the component is added to a controller. */
    void attach(BaseVideoController controller);

    View getView();

    /** One of VideoView's STATE_ values. */
    void onPlayStateChanged(int playState);

    /** One of VideoView's PLAYER_ values. */
    void onPlayerStateChanged(int playerState);
}
