/*
 * Holds one featured course package for a list that mixes item types. The fields are read-only,
 * and the class is Serializable so a package can be passed as one object.
 */
package com.telnerel.peiyou.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.ui.home.bean.HomeType;

import java.io.Serializable;

/**
 * 精选课程包
 */
public class ClassTcIndex implements Serializable, MultiItemEntity {
    private int id;
    private String name;
    private String img;
    /**
     * price is a double here, while ItemBean keeps its price as text, so formatting differs
     * between the two.
     */
    private double price;
    /**
     * purchaseJ is an int that defaults to 0 when absent.
     */
    private int purchaseJ;
    private String ustype;
    /**
     * curriculumStart is a String, so any date handling is left to the caller.
     */
    private String curriculumStart;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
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

    public String getCurriculumStart() {
        return curriculumStart;
    }

    /**
     * Type 23, the package card inside a horizontal list.
     */
    @Override
    public int getItemType() {
        return HomeType.C_ITEM_6_ITEM;
    }
}
