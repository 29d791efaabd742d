/*
 * Pairs a path string with a long file id in a serializable holder; both are set only through
 * setters, with no checks.
 */
package com.telnerel.peiyou.model.bean.moment;

import java.io.Serializable;

public class ImageBean  implements Serializable{

    private String min_path;
    private long fileId;

    public String getMin_path() {
        return min_path;
    }

    public void setMin_path(String min_path) {
        this.min_path = min_path;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }
}
