/*
 * Bundles five Strings and one int into an event. The constructor sets every field and the class
 * has only getters, so a receiver reads a fixed snapshot.
 */
package com.telnerel.peiyou.model.event;

public class InFoChanfeEvent {
    private String imageUrl;
    private String nickName;
    private String sign;
    private String realName;
    private String njName;
    private int njId;

    /**
     * Arguments are stored unchecked, so any String field may be null and njId is whatever the
     * sender passed.
     */
    public InFoChanfeEvent(String imageUrl, String nickName, String sign, String realName, String njName, int njId) {
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.sign = sign;
        this.realName = realName;
        this.njName = njName;
        this.njId = njId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getNjName() {
        return njName;
    }

    public String getRealName() {
        return realName;
    }

    public int getNjId() {
        return njId;
    }
}
