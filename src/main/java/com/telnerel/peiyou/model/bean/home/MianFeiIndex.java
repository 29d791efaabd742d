/*
 * One free course card, read-only after reflective parsing because it has no setters. price is a
 * double and purchaseJ an int, and both are zero when the response omits them; the other fields
 * stay as text.
 */
package com.telnerel.peiyou.model.bean.home;

/**
 * 免费课程
 */
public class MianFeiIndex {
    private int id;
    private String name;
    private String currImg;
    private String curriculumStart;
    private double price;
    private int purchaseJ;
    private String ustype;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurrImg() {
        return currImg;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public double getPrice() {
        return price;
    }

    public int getPurchaseJ() {
        return purchaseJ;
    }

    public String getUstype() {
        return ustype;
    }
}
