package com.telnerel.peiyou.model.bean.common;

/**
 * A comment with its praise state. Also posted on EventBus with only a negative id set, as a signal
 * to the screen that shows the comments.
 */
public class Common {
    private int id;
    private String img;
    private String nickName;
    private String createTime;
    private String content;
    private int degree;
    private int great;
    private int praiseCount;
    private int praiseYN;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getDegree() {
        return degree;
    }

    public int getGreat() {
        return great;
    }

    public void setGreat(int great) {
        this.great = great;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseYN() {
        return praiseYN;
    }

    public void setPraiseYN(int praiseYN) {
        this.praiseYN = praiseYN;
    }
}
