/*
 * Holds one content item of a home section, and every field except the two counts is text.
 * itemType is set from outside and returned by getItemType, so the list chooses the card layout
 * from that value, not from the content fields. The subject and outline counts arrive as strings
 * and are stored as ints through toInt.
 */
package com.telnerel.peiyou.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A content item of a home section; its item type picks the card layout.
 */
public class ItemBean implements Serializable, MultiItemEntity {
    private String contentStyleId;
    private String contentId;
    private String type;
    private String name;
    private String img;
    private String imgGIF;
    private String label;
    private String title;
    private String outlineId;
    private String purchase;
    private String price;
    private String ustype;
    /**
     * subjectNum and outlineNum are ints, but their only setters take a String, so every value
     * passes through toInt first.
     */
    private int subjectNum;
    private int outlineNum;
    private String curriculumStart;
    private String listenNum;
    /**
     * itemType defaults to 0, and getItemType returns 0 until setItemType runs.
     */
    private int itemType;

    public void setContentStyleId(String contentStyleId) {
        this.contentStyleId = contentStyleId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public void setImgGIF(String imgGIF) {
        this.imgGIF = imgGIF;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }

    public int getSubjectNum() {
        return subjectNum;
    }

    public int getOutlineNum() {
        return outlineNum;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }

    public String getListenNum() {
        return listenNum;
    }

    public void setListenNum(String listenNum) {
        this.listenNum = listenNum;
    }

    /**
     * The caller chooses the layout; nothing here checks that the value is a known type.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The counts arrive as text; a missing one counts 0.
     */
    public void setSubjectNum(String subjectNum) {
        this.subjectNum = toInt(subjectNum);
    }

    /**
     * Works like setSubjectNum: "7" stores 7, and null or "" stores 0.
     */
    public void setOutlineNum(String outlineNum) {
        this.outlineNum = toInt(outlineNum);
    }

    /**
     * null and "" give 0; anything else goes to Integer.parseInt, so "12" gives 12, while " 12" or
     * "3.5" throws NumberFormatException and the field keeps its old value.
     */
    private static int toInt(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
