package com.telnerel.peiyou.model.event;

/**
 * Desc: 二维码扫描结果
 */
public class QRCodeEvent {
    /**
     * Stored as passed, so it may be null.
     */
    private String qrResult;
    private int type;

    public QRCodeEvent(String qrResult, int type) {
        this.qrResult = qrResult;
        this.type = type;
    }

    /**
     * type and qrResult are fixed at construction and have no setters.
     */
    public int getType() {
        return type;
    }

    public String getQrResult() {
        return qrResult;
    }
}
