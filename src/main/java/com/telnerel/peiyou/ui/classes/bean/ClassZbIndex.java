/*
 * Holds one live course for a multi-type list: its id, course name, image, start time, price,
 * purchase count and user type. Every instance reports the same view type.
 */
package com.telnerel.peiyou.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.ui.home.bean.HomeType;

/**
 * 直播课程
 */
public class ClassZbIndex implements MultiItemEntity {
    private int id;
    private String courseName;
    private String currImg;
    private String curriculumStart;
    /**
     * price is a double, and purchaseJ is an int that reads 0 when absent.
     */
    private double price;
    private int purchaseJ;
    private String ustype;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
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

    /**
     * Type 8, the live-course card of ClassesAdapter.
     */
    @Override
    public int getItemType() {
        return HomeType.H_ITEM_7;
    }
}
