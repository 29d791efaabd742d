/*
 * Holds one course category as read-only text: its id, name, image and icon image.
 */
package com.telnerel.peiyou.ui.classes.bean;

/**
 * 课程分类
 */
public class ClassTypeBean {
    private String id;
    private String name;
    private String imgUrl;
    private String imgUrlIcon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlIcon() {
        return imgUrlIcon;
    }
}
