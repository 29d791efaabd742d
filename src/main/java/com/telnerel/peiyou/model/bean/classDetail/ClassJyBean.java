/*
 * Read-only name and textbook pair. It has no setters, so only reflection, such as a JSON parser,
 * fills it.
 */
package com.telnerel.peiyou.model.bean.classDetail;

import java.io.Serializable;

/**
 * 课程教材
 */
public class ClassJyBean implements Serializable {
    private String name;
    private String textbook;

    public String getName() {
        return name;
    }

    public String getTextbook() {
        return textbook;
    }
}
