/*
 * Carries one choice made in a picker as a mutable object filled through setters and not through a
 * constructor. The int ids and the String names come in pairs for province, city, district, school
 * and grade. type says which of these pairs are filled, so a reader checks getType before it reads
 * the ids or names.
 */
package com.telnerel.peiyou.model.event;

/**
 * The choice made in AreaSchoolPopup. Type 0 carries province, city, district and school; type 2
 * carries the grade.
 */
public class WanShanEvent {
    /**
     * type defaults to 0 when never set, so an event whose type was not set reads as a
     * location-and-school choice.
     */
    private int type;
    /**
     * Unset ids stay 0, and nothing here tells an unset id apart from a real id of 0.
     */
    private int shengId;
    private int shiId;
    private int quId;
    private int xuexiaoId;
    private int nianjiId;
    /**
     * Each name matches the id of the same place above, such as sheng with shengId; unset names
     * stay null, so readers should check for null.
     */
    private String sheng;
    private String shi;
    private String qu;
    private String xuexiao;
    private String nianji;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShengId() {
        return shengId;
    }

    public void setShengId(int shengId) {
        this.shengId = shengId;
    }

    public int getShiId() {
        return shiId;
    }

    public void setShiId(int shiId) {
        this.shiId = shiId;
    }

    public int getQuId() {
        return quId;
    }

    public void setQuId(int quId) {
        this.quId = quId;
    }

    public int getXuexiaoId() {
        return xuexiaoId;
    }

    public void setXuexiaoId(int xuexiaoId) {
        this.xuexiaoId = xuexiaoId;
    }

    public int getNianjiId() {
        return nianjiId;
    }

    public void setNianjiId(int nianjiId) {
        this.nianjiId = nianjiId;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getXuexiao() {
        return xuexiao;
    }

    public void setXuexiao(String xuexiao) {
        this.xuexiao = xuexiao;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }
}
