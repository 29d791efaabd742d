package com.telnerel.peiyou.ui.pyclass.bean;

/**
 * A recent "who is studying what" line.
 */
public class ReadLesson {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
