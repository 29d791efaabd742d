/*
 * Read-only course category with id, name and image URL strings, filled only by reflective mapping
 * since it has no setters.
 */
package com.telnerel.peiyou.ui.pyclass.bean;

/**
 * 录播课程分类
 */
public class PyTypeBean {
    private String id;
    private String name;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
