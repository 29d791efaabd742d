/*
 * Immutable record of a subject's id, name and study duration. All three are kept as strings
 * exactly as the constructor received them, and with no setters they are fixed once built.
 */
package com.telnerel.peiyou.ui.mine.xqtj.bean;

/**
 * A subject with its study time.
 */
public class XqKmBean {
    private String id;
    private String name;
    private String duration;

    public XqKmBean(String id, String name, String duration) {
        this.id = id;
        this.name = name;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }
}
