/*
 * One scheduled live lesson with id, name, start time and type. All are kept as server text, with
 * no parsing and no setters, so the bean stays as delivered.
 */
package com.telnerel.peiyou.model.bean.classes;

/**
 * A live lesson on the user's schedule.
 */
public class ClassesDataBean {
    private String id;
    private String courseName;
    private String curriculumStart;
    private String type;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public String getType() {
        return type;
    }
}
