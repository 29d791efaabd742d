/*
 * Holds one item's data as plain mutable fields, each read and written only through its own getter
 * and setter, with no checks or conversion. It implements Serializable, so an instance can go
 * through Java serialization whole. The default serial version is computed from the class shape,
 * so renaming, adding or retyping a field changes it.
 */
package com.telnerel.peiyou.model.bean.lizhi;

import java.io.Serializable;

public class LiZhiBean implements Serializable{

    /**
     * Unset int fields read as 0 and unset String fields as null, so a caller cannot tell an
     * absent count from a zero one.
     */
    private int id;
    private String name;
    private String introduce;
    private String img;
    private String lzImg;
    private int collectNumJ;
    private int playNumJ;
    private int commentNum;
    private int praiseCount;
    private int great;
    private int collect;

    /**
     * lzImg and img are separate fields; setting one leaves the other unchanged.
     */
    public String getLzImg() {
        return lzImg;
    }

    public void setLzImg(String lzImg) {
        this.lzImg = lzImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCollectNumJ() {
        return collectNumJ;
    }

    public void setCollectNumJ(int collectNumJ) {
        this.collectNumJ = collectNumJ;
    }

    public int getPlayNumJ() {
        return playNumJ;
    }

    public void setPlayNumJ(int playNumJ) {
        this.playNumJ = playNumJ;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getGreat() {
        return great;
    }

    public void setGreat(int great) {
        this.great = great;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
