/*
 * Plain Serializable data holder for one published item: identifiers, display text, a deadline,
 * several counts and two flags, all stored as String. It has only getters and setters, with no
 * parsing or checks. Any field never set reads as null, and callers must turn the count and flag
 * text into numbers or booleans themselves.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable, any field added later must be serializable too; the current
 * String fields are.
 */
public class BxqFbBean implements Serializable {
    private String classId;
    private String issueId;
    private String subjectId;
    private String className;
    private String subjectImg;
    private String title;
    /**
     * Kept as raw text; nothing here parses or compares it as a date.
     */
    private String deadline;
    /**
     * A flag held as text; its accepted values are set by whoever reads it, not by this class.
     */
    private String isOff;
    /**
     * Counts such as this one arrive as String, so Integer.parseInt on a null or empty value
     * throws.
     */
    private String submitUserNum;
    private String notSubmitUserNum;
    private String objectiveItemNum;
    private String correctNum;
    private String remarkNum;
    /**
     * Also a text flag, read and written through the same plain accessor pair as the other fields.
     */
    private String isIssueTeacher;

    public String getIsIssueTeacher() {
        return isIssueTeacher;
    }

    public void setIsIssueTeacher(String isIssueTeacher) {
        this.isIssueTeacher = isIssueTeacher;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getSubjectId() {
        return subjectId;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public String getObjectiveItemNum() {
        return objectiveItemNum;
    }

    public void setObjectiveItemNum(String objectiveItemNum) {
        this.objectiveItemNum = objectiveItemNum;
    }

    public String getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(String correctNum) {
        this.correctNum = correctNum;
    }

    public String getRemarkNum() {
        return remarkNum;
    }

    public void setRemarkNum(String remarkNum) {
        this.remarkNum = remarkNum;
    }
}
