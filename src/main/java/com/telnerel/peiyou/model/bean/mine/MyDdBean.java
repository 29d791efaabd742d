/*
 * One order as the server lists it. Ids, status, time and both prices are all kept as text, so
 * sorting or summing needs parsing first. The bean is read-only apart from xianshi.
 */
package com.telnerel.peiyou.model.bean.mine;

/**
 * 订单
 */
public class MyDdBean {
    private String orderId;
    private String productId;
    private String productName;
    private String productType;
    private String regionType;
    private String status;
    private String createTime;
    private String payprice;
    private String currentUnitPrice;
    /**
     * The only mutable field: it starts false and can be flipped through setXianshi, so a caller
     * can change it per row without touching the parsed order data.
     */
    private boolean xianshi;

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayprice() {
        return payprice;
    }

    public String getCurrentUnitPrice() {
        return currentUnitPrice;
    }

    public boolean isXianshi() {
        return xianshi;
    }

    public void setXianshi(boolean xianshi) {
        this.xianshi = xianshi;
    }
}
