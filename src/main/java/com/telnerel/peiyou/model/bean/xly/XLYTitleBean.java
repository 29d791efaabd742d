/*
 * Holds one topic of a training camp, with its id, title, content, image and answered flag, plus
 * four values kept for the list that shows it. It is Serializable, so a whole topic can be carried
 * as one object.
 */
package com.telnerel.peiyou.model.bean.xly;

import java.io.Serializable;

/**
 * A topic of a training camp; xlyId, position, allSize and select are set on the phone.
 */
public class XLYTitleBean implements Serializable {
    private String topicId;
    private String name;
    private String content;
    private String img;
    /**
     * The answered state is a String, not a boolean, so callers compare its text rather than test
     * a flag.
     */
    private String isAnswer;
    private String xlyId;
    /**
     * position and allSize are ints that default to 0 until set, so a topic whose index was never
     * set reads as index 0 of a list of size 0.
     */
    private int position;
    private int allSize;
    /**
     * select defaults to false; each setSelect call just overwrites it, so nothing here keeps only
     * one topic selected at a time.
     */
    private boolean select;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public String getXlyId() {
        return xlyId;
    }

    public void setXlyId(String xlyId) {
        this.xlyId = xlyId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAllSize() {
        return allSize;
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
