/*
 * A package that contains a course, filled reflectively because nothing here sets its fields.
 * price and priceOld stay as text, so comparing or adding them needs parsing first.
 */
package com.telnerel.peiyou.model.bean.classDetail;

import java.io.Serializable;

/**
 * 课程所在的套餐
 */
public class CurriculumPackage implements Serializable {
    private int id;
    private String img;
    private String name;
    private String price;
    private String priceOld;
    /**
     * The subjects of the package as the server sends them (comma-separated text).
     */
    private Object subject;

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

    public String getPriceOld() {
        return priceOld;
    }

    /**
     * Returns Object, so callers must check the runtime type before using it as text.
     */
    public Object getSubject() {
        return subject;
    }
}
