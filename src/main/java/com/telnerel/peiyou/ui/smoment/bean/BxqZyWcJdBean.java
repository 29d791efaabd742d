/*
 * Per-subject row with subject id and name, a theme color string and the number not yet submitted,
 * all kept as strings.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * Hand-in progress of the assignments of one subject.
 */
public class BxqZyWcJdBean {
    private String subjectId;
    private String subjectName;
    /**
     * Stays a string; turning it into a color value, and handling a malformed one, is left to the
     * reader.
     */
    private String themeColors;
    /**
     * A count stored as a string; it must be parsed before it is compared with zero.
     */
    private String notSubmitNum;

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

    public String getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(String themeColors) {
        this.themeColors = themeColors;
    }

    public String getNotSubmitNum() {
        return notSubmitNum;
    }

    public void setNotSubmitNum(String notSubmitNum) {
        this.notSubmitNum = notSubmitNum;
    }
}
