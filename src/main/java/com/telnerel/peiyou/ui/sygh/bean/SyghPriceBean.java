package com.telnerel.peiyou.ui.sygh.bean;

/**
 * A price of a paid feature for a use time.
 */
public class SyghPriceBean {
    private String id;
    private String price;
    private String useTime;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getUseTime() {
        return useTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
