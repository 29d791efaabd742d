/*
 * One chapter row of a course outline, read-only after parsing because no field has a setter.
 * startTime and length stay as the server's text, and nothing here parses them into times or
 * numbers.
 */
package com.telnerel.peiyou.model.bean.classDetail;

import java.io.Serializable;

/**
 * 课程章节
 */
public class ClassMuluBean implements Serializable {
    private int id;
    private String name;
    private String type;
    private String startTime;
    private String length;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLength() {
        return length;
    }
}
