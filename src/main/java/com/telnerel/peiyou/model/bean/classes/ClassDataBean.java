/*
 * Read-only record of one owned course as the server sends it. Every field, counts and dates
 * included, is kept as a String. There are no setters and no constructor besides the default, so
 * fields are set only by reflection.
 */
package com.telnerel.peiyou.model.bean.classes;

/**
 * A course the user owns (bought or through a study card).
 */
public class ClassDataBean {
    private String id;
    private String courseName;
    private String img;
    private String teacherImg;
    private String teacherName;
    private String jcversion;
    private String label;
    private String curriculumStart;
    private String overTime;
    /**
     * totalPlay and alreadyPlay are text, so a progress figure needs both parsed. Either stays
     * null when the response omits it.
     */
    private String totalPlay;
    private String alreadyPlay;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImg() {
        return img;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getJcversion() {
        return jcversion;
    }

    public String getLabel() {
        return label;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getTotalPlay() {
        return totalPlay;
    }

    public String getAlreadyPlay() {
        return alreadyPlay;
    }
}
