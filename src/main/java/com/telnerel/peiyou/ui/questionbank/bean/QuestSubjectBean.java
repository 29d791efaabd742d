/*
 * Plain holder for one subject within a grade: grade and subject ids, the subject name, a sort id
 * and an image, filled through setters. Only the grade id, subject id, subject name and image can
 * be read back; grade name and sort id have setters alone.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

public class QuestSubjectBean {
    private String gradeId;
    private String gradeName;
    private String subjectId;
    private String subjectName;
    private String sortId;
    private String img;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
