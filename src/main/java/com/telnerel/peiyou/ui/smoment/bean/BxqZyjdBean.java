/*
 * Serializable holder of a class id with a submit count and an issue count, all stored as String;
 * nothing parses them, so callers convert the counts and handle null for unset fields.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;

public class BxqZyjdBean implements Serializable {
    private String classId;
    private String submitNum;
    private String issueNum;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    public String getSubmitNum() {
        return submitNum;
    }

    public void setSubmitNum(String submitNum) {
        this.submitNum = submitNum;
    }
}
