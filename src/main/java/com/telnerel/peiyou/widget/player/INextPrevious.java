package com.telnerel.peiyou.widget.player;

/**
 * What the end-of-video overlay's buttons do: play the next lesson or the one before.
 */
public interface INextPrevious {

    void onNext();

    void onPrevious();
}
