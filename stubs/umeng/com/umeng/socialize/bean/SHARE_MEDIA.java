/*
 * Stand-in for U-Share's SHARE_MEDIA (com.umeng.socialize.bean): the share targets the app offers, each with the
 * package of the app that does the sharing.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    WEIXIN_FAVORITE("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
