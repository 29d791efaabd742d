package com.telnerel.peiyou.model.event;

/**
 * Asks the main screen to switch to the bottom tab at position.
 */
public class TabSelectedEvent {
    private int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
