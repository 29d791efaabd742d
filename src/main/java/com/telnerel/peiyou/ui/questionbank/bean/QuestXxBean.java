/*
 * One option row: its option label and value, a selection flag and a parent index, plus the
 * correct value, the user's answer and a correctness string used to mark it. It is Serializable,
 * so every field must stay serializable; all are strings, an int and a boolean.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * An option of a question; trueValue, userResult and isCorrect are copied from the question to mark it.
 */
public class QuestXxBean implements Serializable, MultiItemEntity {
    private String option;
    private String value;
    /**
     * Defaults false; setSelect changes only this option, so keeping a single option selected
     * within a question is up to the caller.
     */
    private boolean select;
    private int parentIndex;
    private String trueValue;
    private String userResult;
    /**
     * Set through setIsCorrect but has no getter in this class.
     */
    private String isCorrect;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public String getTrueValue() {
        return trueValue;
    }

    public void setTrueValue(String trueValue) {
        this.trueValue = trueValue;
    }

    public String getUserResult() {
        return userResult;
    }

    public void setUserResult(String userResult) {
        this.userResult = userResult;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    @Override
    public int getItemType() {
        // Fixed view type for the multi-item adapter.
        return 29;
    }
}
