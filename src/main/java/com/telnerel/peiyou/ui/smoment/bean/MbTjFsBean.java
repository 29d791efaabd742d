/*
 * Hand-in mode field of a template, adding one content string to the common field data of
 * MbBaseBean.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * The hand-in mode field (type 10).
 */
public class MbTjFsBean extends MbBaseBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
