package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * Envelope of an answer whose data is a list: {status, msg, data: [..]}. Status 0 means success;
 * otherwise msg tells why.
 */
public class DataListResponse<T> {

    private int status;
    private String msg;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
