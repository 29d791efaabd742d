/*
 * Carries two package-private ints set by the constructor and read through getters, with no
 * setters.
 */
package com.telnerel.peiyou.model.event;

public class PlayerEvent {
    int type;

    public int getModeType() {
        return modeType;
    }

    int modeType;

    public PlayerEvent(int type , int modeType) {
        this.type = type;
        this.modeType=modeType;
    }

    public int getType() {
        return type;
    }
}
