/*
 * Mutable holder of one header title; name can be read and written after construction.
 */
package com.telnerel.peiyou.model.bean.home;

/**
 * A "more" header row.
 */
public class JpIndexMore {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
