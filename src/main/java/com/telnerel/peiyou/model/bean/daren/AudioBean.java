/*
 * Holds one audio count, which reads 0 until setAudioCount is called.
 */
package com.telnerel.peiyou.model.bean.daren;

import java.io.Serializable;

public class AudioBean implements Serializable {

    private int audioCount;

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }
}
