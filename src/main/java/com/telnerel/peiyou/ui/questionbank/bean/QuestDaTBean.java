package com.telnerel.peiyou.ui.questionbank.bean;

/**
 * The "my answer" title row (type 35, see QuestTBean); type tells in which list it stands.
 */
public class QuestDaTBean extends QuestTBean {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
