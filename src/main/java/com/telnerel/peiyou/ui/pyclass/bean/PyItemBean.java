/*
 * A serializable holder for one list item's text fields, filled and read through plain getters and
 * setters with no logic between them. Every field is a String, so nothing is parsed, checked or
 * defaulted here. A field that is never set stays null, and any text passes through unchanged.
 * Implementing Serializable lets whole instances move through Java serialization, such as Bundle
 * or Intent extras.
 */
package com.telnerel.peiyou.ui.pyclass.bean;

import java.io.Serializable;

public class PyItemBean implements Serializable {
    private String ustype;
    private String id;
    private String name;
    private String imgUrl;
    private String label;
    /**
     * Kept as text like every other field, so a caller that needs a number must parse it and
     * handle null or malformed values itself.
     */
    private String price;
    private String purchase;
    private String collectNum;
    /**
     * The fields are independent of each other: each setter writes only its own field, and no
     * getter derives a value from another.
     */
    private String schedule;
    private String playNum;
    private String lastPlay;
    private String totalPlay;
    private String alreadyPlay;
    /**
     * Stored separately from imgUrl, and the two are set and read independently, so filling one
     * leaves the other null.
     */
    private String imgUrlPC;
    private String teacherName;

    /**
     * Declared apart from the other fields but handled the same way, as a plain String with no
     * format check.
     */
    private String overTime;

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getImgUrlPC() {
        return imgUrlPC;
    }

    public void setImgUrlPC(String imgUrlPC) {
        this.imgUrlPC = imgUrlPC;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getLastPlay() {
        return lastPlay;
    }

    public void setLastPlay(String lastPlay) {
        this.lastPlay = lastPlay;
    }

    public String getTotalPlay() {
        return totalPlay;
    }

    public void setTotalPlay(String totalPlay) {
        this.totalPlay = totalPlay;
    }

    public String getAlreadyPlay() {
        return alreadyPlay;
    }

    public void setAlreadyPlay(String alreadyPlay) {
        this.alreadyPlay = alreadyPlay;
    }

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }
}
