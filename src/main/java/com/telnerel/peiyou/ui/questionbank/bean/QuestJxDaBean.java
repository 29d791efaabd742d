/*
 * Holds one answer row for a multi-type list: the given value, the true value, the user's result,
 * a correctness flag kept as a string and the index of its parent item. It always reports the
 * fixed type code 34.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class QuestJxDaBean implements Serializable, MultiItemEntity {
    private String value;
    private String trueValue;
    /**
     * isCorrect is a string, so a correctness test must compare text.
     */
    private String isCorrect;
    /**
     * parentIndex reads 0 until it is set, the same value as a real first index.
     */
    private int parentIndex;
    private String userResult;

    public String getUserResult() {
        return userResult;
    }

    public void setUserResult(String userResult) {
        this.userResult = userResult;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTrueValue() {
        return trueValue;
    }

    public void setTrueValue(String trueValue) {
        this.trueValue = trueValue;
    }

    @Override
    public int getItemType() {
        return 34;
    }
}
