/*
 * Read-only teacher profile: name, image, introduction and a list of PyItemBean courses. The
 * fields are private without setters, so only reflective mapping fills them, and any of them is
 * null when missing.
 */
package com.telnerel.peiyou.ui.pyclass.bean;

import java.util.List;

/**
 * 教师介绍 with the teacher's recorded courses.
 */
public class TeacherBean {
    private String teacherName;
    private String teacherImg;
    private String introduce;
    private List<PyItemBean> lbCurriculums;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<PyItemBean> getLbCurriculums() {
        return lbCurriculums;
    }
}
