/*
 * Serializable record of one paper or courseware item, with id, name, image, URL and file size,
 * all as strings. MbSjJyBean keeps a list of these for its field.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;

/**
 * A paper or courseware picked for an assignment.
 */
public class SjJyBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String url;
    /**
     * Size kept as text, so it is shown as given; nothing here computes or formats it.
     */
    private String fileSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
