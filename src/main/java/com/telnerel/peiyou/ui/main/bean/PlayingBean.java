/*
 * Holds one live lesson that is on now: its course id, name and start time as text, plus a count.
 */
package com.telnerel.peiyou.ui.main.bean;

/**
 * A live lesson that is on now.
 */
public class PlayingBean {
    private String currId;
    private String name;
    private String startTime;
    private int allCount;

    public String getCurrId() {
        return currId;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getAllCount() {
        return allCount;
    }

    /**
     * allCount is the only field with a setter, so code can update the count while the rest stay
     * as filled.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
