package com.telnerel.peiyou.model.event;

/**
 * Moves a question list (training camp, question bank) to the item at position.
 */
public class XLYItemEvent {
    private int position;
    private String name;

    public XLYItemEvent(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }
}
