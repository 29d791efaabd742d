/*
 * Holds two lists of one element type T, notStarted and playback. Each stays null until its setter
 * runs, and each getter returns the stored list itself, not a copy.
 */
package com.telnerel.peiyou.model.bean;

import java.util.List;

public class ListDataResponse<T> {

    private List<T> notStarted;
    private List<T> playback;

    public List<T> getNotStarted() {
        return notStarted;
    }

    public void setNotStarted(List<T> notStarted) {
        this.notStarted = notStarted;
    }

    public List<T> getPlayback() {
        return playback;
    }

    public void setPlayback(List<T> playback) {
        this.playback = playback;
    }
}
