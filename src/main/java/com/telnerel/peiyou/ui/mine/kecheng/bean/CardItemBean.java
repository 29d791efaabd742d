/*
 * Holds one study card as read-only text: its id, name, type, card type, expiry time and price.
 */
package com.telnerel.peiyou.ui.mine.kecheng.bean;

/**
 * 学习卡
 */
public class CardItemBean {
    private String id;
    private String name;
    /**
     * type and cardType are two separate strings, and nothing here ties one to the other.
     */
    private String type;
    private String cardType;
    private String overTime;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCardType() {
        return cardType;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPrice() {
        return price;
    }
}
