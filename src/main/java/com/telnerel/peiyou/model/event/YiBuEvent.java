/*
 * Wraps one String, fixed at construction and read through getExtra; it may be null.
 */
package com.telnerel.peiyou.model.event;

/**
 * 异步任务状态
 */

public class YiBuEvent {
    private String extra;

    public YiBuEvent(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
