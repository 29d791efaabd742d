/*
 * Carries an int index, two booleans and an int count, all set in the constructor and read through
 * getters; there are no setters.
 */
package com.telnerel.peiyou.model.event;

public class LiZhiEvent {
    /**
     * The fields are package-private, so classes in this package can change them directly.
     */
    int index;
    boolean isZan;
    boolean isCollect;
    int commonCount;

    public LiZhiEvent(int index, boolean isZan, boolean isCollect, int commonCount) {
        this.index = index;
        this.isZan = isZan;
        this.isCollect = isCollect;
        this.commonCount = commonCount;
    }

    public int getCommonCount() {
        return commonCount;
    }

    public int getIndex() {
        return index;
    }

    public boolean isZan() {
        return isZan;
    }

    public boolean isCollect() {
        return isCollect;
    }

}
