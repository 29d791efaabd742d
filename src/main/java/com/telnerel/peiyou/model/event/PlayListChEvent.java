/*
 * Carries two ints and a String, all set by the constructor and exposed only through getters;
 * curUrl is null if null is passed.
 */
package com.telnerel.peiyou.model.event;

public class PlayListChEvent {
    private int position;
    private int type;

    public String getCurUrl() {
        return curUrl;
    }

    private String curUrl;

    public PlayListChEvent(int position,int type,String curUrl) {
        this.position = position;
        this.type=type;
        this.curUrl=curUrl;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
