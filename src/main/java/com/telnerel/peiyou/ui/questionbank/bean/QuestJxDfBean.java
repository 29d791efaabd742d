/*
 * Holds one self-scoring row for a multi-type list: an int value, the index it is tied to through
 * parentIndex, the id of a score record, and an enabled flag.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The self-scoring row of an analysis question; it stays enabled until the score is saved.
 */
public class QuestJxDfBean implements MultiItemEntity {
    private int value;
    private int parentIndex;
    private String scoreRecordId;
    /**
     * Starts true, so a new row accepts input until a caller sets it false.
     */
    private boolean enable = true;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public String getScoreRecordId() {
        return scoreRecordId;
    }

    public void setScoreRecordId(String scoreRecordId) {
        this.scoreRecordId = scoreRecordId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public int getItemType() {
        // Fixed view type by which the multi-item adapter picks this row's layout; it differs from
        // the values the other row beans here return.
        return 36;
    }
}
