/*
 * Plain holder pairing a grade's id and name with its list of subjects, read and written only
 * through getters and setters.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import java.util.List;

/**
 * A grade with the subjects that have questions.
 */
public class QuestSortBean {
    private String gradeId;
    private String gradeName;
    /**
     * Null until set, so code iterating it must handle null as well as an empty list.
     */
    private List<QuestSubjectBean> subjects;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<QuestSubjectBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<QuestSubjectBean> subjects) {
        this.subjects = subjects;
    }
}
