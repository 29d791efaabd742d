/*
 * Read-only holder for a paid feature, with getters only: a list of price options, the
 * free-or-paid type, a usability flag, an expiry time and a month range, all strings except the
 * price list.
 */
package com.telnerel.peiyou.ui.sygh.bean;

import java.util.List;

/**
 * A paid feature: its prices and whether the user may use it.
 */
public class SfxmBean {
    private List<SyghPriceBean> chargePrices;
    /**
     * "0" free, "1" paid.
     */
    private String type;
    /**
     * Usability flag kept as a string; this class does not interpret its values.
     */
    private String isUsable;
    private String overTime;
    private String startMonth;
    private String endMonth;

    public List<SyghPriceBean> getChargePrices() {
        return chargePrices;
    }

    public String getType() {
        return type;
    }

    public String getIsUsable() {
        return isUsable;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public String getEndMonth() {
        return endMonth;
    }
}
