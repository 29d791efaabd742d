/*
 * One banner entry, either filled reflectively or made by the constructor, which copies each of
 * its five arguments into the same-named field. Getters expose type, img and imgurl.
 */
package com.telnerel.peiyou.model.bean.home;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private int id;
    private String type;
    private String imgPC;
    private String img;
    private String imgurl;

    public BannerBean(int id, String type, String imgPC, String img, String imgurl) {
        this.id = id;
        this.type = type;
        this.imgPC = imgPC;
        this.img = img;
        this.imgurl = imgurl;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getImgurl() {
        return imgurl;
    }
}
