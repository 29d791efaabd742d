package com.telnerel.peiyou.model.bean;

/**
 * Server answer {status, msg, data} whose data is one object; status 0 means success.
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
