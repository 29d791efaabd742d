package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * Server answer {status, msg, data} whose data is a list; status 0 means success.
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
