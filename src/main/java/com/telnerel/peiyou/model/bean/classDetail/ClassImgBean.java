package com.telnerel.peiyou.model.bean.classDetail;

/**
 * One picture or one text paragraph of a course introduction.
 */
public class ClassImgBean {
    private String imgUrl;
    private String text;

    public ClassImgBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ClassImgBean(String imgUrl, String text) {
        this.imgUrl = imgUrl;
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getText() {
        return text;
    }
}
