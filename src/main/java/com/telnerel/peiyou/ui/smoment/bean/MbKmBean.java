/*
 * Subject field of a template, adding the subject id and its name to the common field data.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * The subject field (type 8); content holds the subject id.
 */
public class MbKmBean extends MbBaseBean {
    private String content;
    /**
     * Subject name for display, kept next to the id held in content.
     */
    private String kmName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKmName() {
        return kmName;
    }

    public void setKmName(String kmName) {
        this.kmName = kmName;
    }
}
