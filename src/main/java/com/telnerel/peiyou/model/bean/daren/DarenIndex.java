/*
 * Holds a profile summary as plain fields and accessors with no logic. Numbers read 0, and the
 * text fields and the list read null, until set.
 */
package com.telnerel.peiyou.model.bean.daren;

import java.io.Serializable;
import java.util.List;

public class DarenIndex implements Serializable {
    private int dynamic_num;//动态数量
    /**
     * min_path backs both getUserAvatar/setUserAvatar and getMin_path/setMin_path, so the two
     * pairs always see the same value and the last setter wins.
     */
    private String min_path; //头像
    /**
     * publisNum is a list of AudioBean entries, each with its own audioCount, rather than one
     * number.
     */
    private List<AudioBean> publisNum; //音频条数
    private int fensiCount; //我粉丝
    private long id; //async_user表 id
    private long user_id ;
    private String real_name ; //用户真实姓名
    /**
     * The value is stored as an int, so values other than 0 and 1 pass through unchecked.
     */
    private int is_guanzhu ;// 0未关注 1 关注

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getFensiCount() {
        return fensiCount;
    }

    public void setFensiCount(int fensiCount) {
        this.fensiCount = fensiCount;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public String getUserAvatar() {
        return min_path;
    }

    public void setUserAvatar(String userAvatar) {
        this.min_path = userAvatar;
    }


    public int getDynamic_num() {
        return dynamic_num;
    }

    public void setDynamic_num(int dynamic_num) {
        this.dynamic_num = dynamic_num;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMin_path() {
        return min_path;
    }

    public void setMin_path(String min_path) {
        this.min_path = min_path;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<AudioBean> getPublisNum() {
        return publisNum;
    }

    public void setPublisNum(List<AudioBean> publisNum) {
        this.publisNum = publisNum;
    }
}
