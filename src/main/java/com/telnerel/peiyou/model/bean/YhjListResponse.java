/*
 * Carries two coupon lists with separate type parameters, so couponsUse and couponsNoUse can hold
 * different element classes. Both stay null until set and are returned by reference.
 */
package com.telnerel.peiyou.model.bean;

import java.util.List;

public class YhjListResponse<T,T2> {

    private List<T> couponsUse;
    private List<T2> couponsNoUse;

    public List<T> getCouponsUse() {
        return couponsUse;
    }

    public void setCouponsUse(List<T> couponsUse) {
        this.couponsUse = couponsUse;
    }

    public List<T2> getCouponsNoUse() {
        return couponsNoUse;
    }

    public void setCouponsNoUse(List<T2> couponsNoUse) {
        this.couponsNoUse = couponsNoUse;
    }
}
