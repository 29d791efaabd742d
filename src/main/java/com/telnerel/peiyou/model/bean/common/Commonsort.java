/*
 * Wraps one sort type code that only the constructor sets. Any int is accepted, with no range
 * check against the listed codes.
 */
package com.telnerel.peiyou.model.bean.common;

import java.io.Serializable;

public class Commonsort implements Serializable {

    private int type;//0学历级别，1付费方式，2所在地区，3学科,4收藏顺序，5报名顺序，6总报价顺序，7分享顺序,8关注度,9报名人数，10评论总数，11总报价

    public Commonsort(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
