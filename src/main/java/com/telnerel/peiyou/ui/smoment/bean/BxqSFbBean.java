/*
 * Mutable holder for one posted assignment: ids of the post, subject and class, its title,
 * content, deadline and teacher, an off flag, a submitted flag, and the counts of who has and has
 * not handed it in. Every value is a string, so callers must parse counts and flags and handle
 * null; subjectId can be set but not read.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * An assignment posted to a class, with how many have handed it in.
 */
public class BxqSFbBean {
    private String issueId;
    private String subjectId;
    private String subjectImg;
    private String title;
    /**
     * String flag; its values are not checked here.
     */
    private String isOff;
    /**
     * Kept as the received string; nothing here parses it as a date.
     */
    private String deadline;
    private String teacherName;
    /**
     * Both counts are strings; arithmetic needs parsing, and null or non-numeric values are not
     * guarded against here.
     */
    private String submitUserNum;
    private String notSubmitUserNum;
    private String isSubmit;
    private String content;
    private String classId;

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsOff() {
        return isOff;
    }

    public void setIsOff(String isOff) {
        this.isOff = isOff;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSubmitUserNum() {
        return submitUserNum;
    }

    public void setSubmitUserNum(String submitUserNum) {
        this.submitUserNum = submitUserNum;
    }

    public String getNotSubmitUserNum() {
        return notSubmitUserNum;
    }

    public void setNotSubmitUserNum(String notSubmitUserNum) {
        this.notSubmitUserNum = notSubmitUserNum;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
