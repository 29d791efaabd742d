package com.telnerel.peiyou.model.bean;

/**
 * Envelope of an answer whose data is one object: {status, msg, data}. Status 0 means success;
 * otherwise msg tells why.
 */
public class DataBaseResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
