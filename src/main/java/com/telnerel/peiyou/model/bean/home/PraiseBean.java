/*
 * Records one like: its id plus the liking user's id and name, all set by the constructor and
 * replaceable through setters.
 */
package com.telnerel.peiyou.model.bean.home;

import java.io.Serializable;

// 点赞人
public class PraiseBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form's identity stable across compatible
     * changes to the class, instead of the value Java would compute from the class's shape.
     */
    private static final long serialVersionUID = 1L;

    private long goodId;
    private long goodUserid;
    private String goodRealname;

    public PraiseBean(long goodId, long goodUserid, String goodRealname) {
        this.goodId = goodId;
        this.goodUserid = goodUserid;
        this.goodRealname = goodRealname;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public long getGoodUserid() {
        return goodUserid;
    }

    public void setGoodUserid(long goodUserid) {
        this.goodUserid = goodUserid;
    }

    public String getGoodRealname() {
        return goodRealname;
    }

    public void setGoodRealname(String goodRealname) {
        this.goodRealname = goodRealname;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
