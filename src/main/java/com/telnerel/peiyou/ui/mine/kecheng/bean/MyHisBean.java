/*
 * Holds one study-record entry: an id, a name, a creation time, an image and a type, all kept as
 * text.
 */
package com.telnerel.peiyou.ui.mine.kecheng.bean;

/**
 * 学习记录
 */
public class MyHisBean {
    private String id;
    private String name;
    private String createTime;
    private String img;
    /**
     * type is a String, so callers compare it as text.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
