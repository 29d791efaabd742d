package com.telnerel.peiyou.ui.questionbank.bean;

/**
 * Posted when a self-given score of an analysis question has been saved.
 */
public class DfEvent {
    /**
     * Position of the question in the list.
     */
    private int parentIndex;
    /**
     * The score, 1 to 10.
     */
    private int value;

    public DfEvent(int parentIndex, int value) {
        this.parentIndex = parentIndex;
        this.value = value;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public int getValue() {
        return value;
    }
}
