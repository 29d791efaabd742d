/*
 * Holds one recorded course for a multi-type list as read-only text: id, name, image, label, price
 * and user type. Every instance reports the same view type, so one card layout shows them all.
 */
package com.telnerel.peiyou.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.ui.home.bean.HomeType;

/**
 * 录播课程
 */
public class ClassLbIndex implements MultiItemEntity {
    private String id;
    private String name;
    /**
     * The image field is read through getImgUrlPC, and nothing here selects it over any other
     * image.
     */
    private String imgUrlPC;
    private String label;
    private String price;
    private String ustype;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrlPC() {
        return imgUrlPC;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public String getUstype() {
        return ustype;
    }

    /**
     * Type 9, the recorded-course card of ClassesAdapter.
     */
    @Override
    public int getItemType() {
        return HomeType.H_ITEM_8;
    }
}
