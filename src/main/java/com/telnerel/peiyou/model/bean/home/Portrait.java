/*
 * Pairs an int file id with a min_path string, both plain fields with accessors. fileId reads 0
 * and min_path reads null until set.
 */
package com.telnerel.peiyou.model.bean.home;

import java.io.Serializable;

/**
 * 达人详情 - 达人头像
 */
public class Portrait implements Serializable {

    private int fileId;
    private String min_path;

    public String getMin_path() {
        return min_path;
    }

    public void setMin_path(String min_path) {
        this.min_path = min_path;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }
}
