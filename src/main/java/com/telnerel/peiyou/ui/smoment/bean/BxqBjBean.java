/*
 * Read-only holder of one class, filled by the Gson callback of the class list request, which sets
 * the fields directly since there are no setters. Counts and flags are all strings, so readers
 * must parse them and handle null or non-numeric values.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * 班级 (a class in the class circle) as the class list shows it.
 */
public class BxqBjBean {
    private String id;
    private String name;
    private String img;
    private String gradeId;
    private String gradeName;
    private String userNum;
    private String classUserNum;
    /**
     * Unhandled join requests.
     */
    private String applyNum;
    private String issueNum;
    private String notSubmitNum;
    /**
     * "1" when the user created the class.
     */
    private String isCreator;
    private String serialNumber;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getClassUserNum() {
        return classUserNum;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public String getNotSubmitNum() {
        return notSubmitNum;
    }

    public String getIsCreator() {
        return isCreator;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStatus() {
        return status;
    }
}
