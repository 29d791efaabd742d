/*
 * Holds a sort direction and three boolean criteria flags, with plain accessors and no ordering
 * logic.
 */
package com.telnerel.peiyou.model.bean.classes;

import java.io.Serializable;

public class ClassSort implements Serializable {
    private int type;// 0为正序  1为逆序
    /**
     * Each flag is independent, so nothing here stops two or all three from being true at once.
     * All three start false.
     */
    private boolean kkTime;
    private boolean bmCount;// 报名人数
    private boolean zbPrice;// 总报价

    /**
     * type 0为正序  1为逆序
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isKkTime() {
        return kkTime;
    }

    public void setKkTime(boolean kkTime) {
        this.kkTime = kkTime;
    }

    public boolean isBmCount() {
        return bmCount;
    }

    public void setBmCount(boolean bmCount) {
        this.bmCount = bmCount;
    }

    public boolean isZbPrice() {
        return zbPrice;
    }

    public void setZbPrice(boolean zbPrice) {
        this.zbPrice = zbPrice;
    }
}
