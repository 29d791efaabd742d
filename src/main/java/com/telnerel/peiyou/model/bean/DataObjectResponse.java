package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * Server answer {status, msg, data} whose data is one page of a list: {list, total, hasNextPage}.
 */
public class DataObjectResponse<T> {
    private int status;
    private String msg;
    private DataBean<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {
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
