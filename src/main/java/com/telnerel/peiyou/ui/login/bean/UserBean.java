/*
 * Holds one stored login entry: id, phone, pass and imgUrl, all set once in the constructor and
 * only read afterwards. Extending LitePalSupport lets LitePal store it, and Serializable permits
 * Java serialization.
 */
package com.telnerel.peiyou.ui.login.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class UserBean extends LitePalSupport implements Serializable {
    private long id;
    private String phone;
    private String pass;
    private String imgUrl;

    public UserBean(long id, String phone, String pass, String imgUrl) {
        this.id = id;
        this.phone = phone;
        this.pass = pass;
        this.imgUrl = imgUrl;
    }

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPass() {
        return pass;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
