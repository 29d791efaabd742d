/*
 * Serializable holder for one item's details, with plain getters and setters that store and return
 * values unchanged. Most numeric-looking values, such as price, outlineNum, purchaseJ and
 * collectNumJ, are kept as Strings. Callers must parse them and handle null or non-numeric text
 * themselves. Only id and gradeId are ints, and both default to 0.
 */
package com.telnerel.peiyou.model.bean.tcdetail;

import java.io.Serializable;
import java.util.List;

public class TcDetailBean implements Serializable{

    private int id;
    private String name;
    private int gradeId;
    private String img;
    private String curriculumStart;
    private String introduceImg;
    private String teacherIntroduce;

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    /**
     * regionType and outlineNum are declared after their accessors; declaration order does not
     * change access, so they behave like the other fields.
     */
    private String regionType;

    public String getOutlineNum() {
        return outlineNum;
    }

    public void setOutlineNum(String outlineNum) {
        this.outlineNum = outlineNum;
    }

    private String outlineNum;
    private String price;
    private String purchaseJ;
    private String collectNumJ;
    private String collect;
    private String ustype;
    private String jcversion;
    /**
     * packageCurrs stays null until setPackageCurrs is called. The setter keeps the given list
     * reference itself, so later changes to that list show through the getter.
     */
    private List<PackageCurrs> packageCurrs;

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

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntroduceImg() {
        return introduceImg;
    }

    public void setIntroduceImg(String introduceImg) {
        this.introduceImg = introduceImg;
    }

    /**
     * getTeacherImg and setTeacherImg read and write the teacherIntroduce field; the class
     * declares no separate teacher image field.
     */
    public String getTeacherImg() {
        return teacherIntroduce;
    }

    public void setTeacherImg(String teacherIntroduce) {
        this.teacherIntroduce = teacherIntroduce;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPurchaseJ() {
        return purchaseJ;
    }

    public void setPurchaseJ(String purchaseJ) {
        this.purchaseJ = purchaseJ;
    }

    public String getCollectNumJ() {
        return collectNumJ;
    }

    public void setCollectNumJ(String collectNumJ) {
        this.collectNumJ = collectNumJ;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    /**
     * getUctype and setUctype read and write the ustype field.
     */
    public String getUctype() {
        return ustype;
    }

    public void setUctype(String ustype) {
        this.ustype = ustype;
    }

    public List<PackageCurrs> getPackageCurrs() {
        return packageCurrs;
    }

    public void setPackageCurrs(List<PackageCurrs> packageCurrs) {
        this.packageCurrs = packageCurrs;
    }

    /**
     * jcversion is a free-form String with no format check.
     */
    public String getJcversion() {
        return jcversion;
    }

    public void setJcversion(String jcversion) {
        this.jcversion = jcversion;
    }
}
