package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * Envelope of an answer whose data is one page of a list:
 * {status, msg, data: {list: [..], total, hasNextPage}}. total counts the items of all pages.
 */
public class DataObjectResponse<T> {

    private int status;
    private String msg;
    private PageBean<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PageBean<T> getData() {
        return data;
    }

    public static class PageBean<T> {

        private List<T> list;
        private int total;
        private boolean hasNextPage;

        public List<T> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }
    }
}
