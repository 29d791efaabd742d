package com.telnerel.peiyou.ui.mine.xqtj.bean;

/**
 * A chart legend entry: a colour (as #rrggbb text) and the subject it stands for.
 */
public class XqColorBean {
    private String color;
    private String name;

    public XqColorBean(String color, String name) {
        this.color = color;
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
