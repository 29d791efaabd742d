/*
 * Carries an int type and an optional nested TickBean wrapping a single int; both are read-only
 * after construction.
 */
package com.telnerel.peiyou.model.event;

public class EventTimeBean {
    private int type;
    private TickBean bean;

    /**
     * This constructor leaves bean null, so getBean returns null for events built this way.
     */
    public EventTimeBean(int type) {
        this.type = type;
    }

    public EventTimeBean(int type, TickBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public TickBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }

    public static class TickBean {
        int millisUntilFinished;

        public TickBean(int millisUntilFinished) {
            this.millisUntilFinished = millisUntilFinished;
        }

        public int getMillisUntilFinished() {
            return millisUntilFinished;
        }
    }
}
