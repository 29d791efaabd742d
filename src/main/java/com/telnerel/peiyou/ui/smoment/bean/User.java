/*
 * User record with identity fields, an avatar path and a pinyin spelling of the name, sortable by
 * that spelling. The six-argument constructor derives the pinyin and an upper-case first letter,
 * or "#" when the spelling does not start with a Latin letter. compareTo puts "#" users after
 * lettered ones.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import com.telnerel.peiyou.util.Cn2Spell;

import java.io.Serializable;

/**
 * 姓名、Id、手机号
 */
public class User implements Comparable<User>, Serializable {
    private String id;

    private String img;
    /**
     * 用户手机号
     */
    private String phone;

    /**
     * 用户姓名
     */
    private String name;
    /**
     * 用户标识
     */
    private String identity;

    /**
     * 班级 标识
     */
    private String classIdentity;
    /**
     * 拼音
     */
    private String pinyin;
    /**
     * 首字母
     */
    private String firstLetter;

    /**
     * Leaves pinyin and firstLetter null, so users built this way cannot be passed to compareTo.
     */
    public User() {

    }

    public void setClassIdentity(String classIdentity) {
        this.classIdentity = classIdentity;
    }

    public String getImg() {
        return img;
    }

    public User(String id, String name, String img, String phone, String identity, String classIdentity) {
        this.id = id;
        this.img = img;
        this.phone = phone;
        this.name = name;
        this.identity = identity;
        this.classIdentity = classIdentity;
        this.pinyin = Cn2Spell.getPinYin(name);
        // Needs a non-empty pinyin string, or substring throws; a spelling that starts with "z"
        // gives "Z", and one that starts with a digit gives "#".
        String firstLetter = pinyin.substring(0, 1).toUpperCase();
        //正则表达式判断第一个字母是否是英文字母
        if (firstLetter.matches("[A-Z]")) {
            this.firstLetter = firstLetter;
        } else {
            this.firstLetter = "#";
        }
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getClassIdentity() {
        return classIdentity;
    }

    public String getIdentity() {
        return identity;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public int compareTo(User o) {
        if (firstLetter.equals("#") && !o.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && o.getFirstLetter().equals("#")) {
            return -1;
        } else {
            // Both sides are lettered, or both are "#", so order falls back to the full spelling
            // with case ignored, e.g. "li" before "Wang".
            return pinyin.compareToIgnoreCase(o.getPinyin());
        }
    }
}
