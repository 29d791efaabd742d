/*
 * Plain holder for the teacher line, with name, image and time as strings. It does not extend
 * MbBaseBean, so it has no type, key or required flag.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * The teacher line at the top of an assignment.
 */
public class MbTeaBean {
    private String name;
    private String img;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
