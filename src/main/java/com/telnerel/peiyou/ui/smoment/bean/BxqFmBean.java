/*
 * Read-only id, name and image of one picture choice, with no setters or checks.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * A cover picture or a template.
 */
public class BxqFmBean {
    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
