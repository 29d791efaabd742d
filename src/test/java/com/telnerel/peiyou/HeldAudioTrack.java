package com.telnerel.peiyou;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * The audio output of the FM tests. Robolectric's AudioTrack takes all that is written and counts it as played at once,
 * so an FM item would run out in no time and the player move on by itself. Here the track holds a second of sound and
 * plays none of it: an item keeps playing until the user moves on.
 */
@Implements(AudioTrack.class)
public class HeldAudioTrack extends ShadowAudioTrack {

    private static final int HELD_BYTES = 16000;
    private int held;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return 0;
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer buffer, int offset, int size, int format, boolean blocking) {
        int written = super.native_write_native_bytes(buffer, offset, Math.min(size, HELD_BYTES - held), format, blocking);
        held += Math.max(0, written);
        return written;
    }

    @Implementation
    @Override
    protected void flush() {
        held = 0;
        super.flush();
    }
}
