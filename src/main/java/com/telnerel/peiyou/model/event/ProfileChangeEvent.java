package com.telnerel.peiyou.model.event;

/**
 * One profile field edited in InfoBjFragment: the new text and which field it is.
 */
public class ProfileChangeEvent {
    private String text;
    private int type;

    public ProfileChangeEvent(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
