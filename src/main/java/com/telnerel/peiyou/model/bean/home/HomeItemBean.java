package com.telnerel.peiyou.model.bean.home;

/**
 * 收藏的课程
 */
public class HomeItemBean {
    private int id;
    private String name;
    private String courseName;
    private String img;
    private String jcversion;
    private String label;
    private String curriculumStart;
    private int purchaseJ;
    private double price;
    private String ustype;
    private String collect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImg() {
        return img;
    }

    public String getJcversion() {
        return jcversion;
    }

    public String getLabel() {
        return label;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public int getPurchaseJ() {
        return purchaseJ;
    }

    public double getPrice() {
        return price;
    }

    public String getUstype() {
        return ustype;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
