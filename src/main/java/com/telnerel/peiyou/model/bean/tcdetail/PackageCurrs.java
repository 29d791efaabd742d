/*
 * Holds one course of a package as read-only values, an int id plus image, name, price and class
 * count kept as text; it has no setters, so no code here changes a field.
 */
package com.telnerel.peiyou.model.bean.tcdetail;

import java.io.Serializable;

/**
 * A course of a package.
 */
public class PackageCurrs implements Serializable {
    private int id;
    private String img;
    private String name;
    private String price;
    private String classNum;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getClassNum() {
        return classNum;
    }
}
