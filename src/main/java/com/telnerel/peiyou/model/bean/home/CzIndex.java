/*
 * One growth course card as parsed from the server, read-only because no field has a setter. The
 * prices are doubles, while currCount, collect and uctype stay as text.
 */
package com.telnerel.peiyou.model.bean.home;

/**
 * 成长课程
 */
public class CzIndex {
    private int id;
    private String name;
    private String subject;
    private String jcversion;
    private String collect;
    private String curriculumStart;
    private int purchaseJ;
    /**
     * price and priceOld are doubles, so values like 0.1 are not exact; format them for display
     * and avoid comparing them with ==.
     */
    private double price;
    private double priceOld;
    private String uctype;
    private String currCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getJcversion() {
        return jcversion;
    }

    public String getCollect() {
        return collect;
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

    public double getPriceOld() {
        return priceOld;
    }

    public String getUctype() {
        return uctype;
    }

    public String getCurrCount() {
        return currCount;
    }
}
