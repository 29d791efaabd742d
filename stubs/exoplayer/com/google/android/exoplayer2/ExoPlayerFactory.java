/*
 * Stand-in for ExoPlayerFactory (com.google.android.exoplayer2), which the served ExoPlayer 2.14.2 no longer has:
 * builds a SimpleExoPlayer of that release with the given renderers, track selector and load control.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
    }
}
