package com.telnerel.peiyou.ui.smoment.bean;

/**
 * The timed-release field (type 6); content holds the time.
 */
public class MbDsBean extends MbBaseBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
