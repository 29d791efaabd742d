package com.telnerel.peiyou.ui.home.bean;

import java.io.Serializable;

/**
 * A home menu entry; url names the screen it opens.
 */
public class Nav implements Serializable {
    /**
     * A local icon resource; 0 when the icon is loaded from img.
     */
    private int icon;
    private String id;
    private String name;
    private String url;
    private String img;
    private String type;

    public Nav(int icon, String id, String name, String url, String img, String type) {
        this.icon = icon;
        this.id = id;
        this.name = name;
        this.url = url;
        this.img = img;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
