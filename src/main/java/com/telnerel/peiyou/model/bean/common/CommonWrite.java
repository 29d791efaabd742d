package com.telnerel.peiyou.model.bean.common;

/**
 * The "write a comment" row; type tells what is commented on.
 */
public class CommonWrite {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CommonWrite() {
    }

    public CommonWrite(String type) {
        this.type = type;
    }
}
