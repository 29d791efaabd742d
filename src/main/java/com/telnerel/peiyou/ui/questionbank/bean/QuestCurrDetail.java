/*
 * Describes one course linked to a question by its id, a picture, four numbered ids and its kind,
 * all with setters so it can be built field by field. Its fixed item type 33 lets a multi-item
 * list mix course rows with question beans (28) and action rows (32).
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A course that teaches a question; currType 0 is a live course, else a recorded one.
 */
public class QuestCurrDetail implements MultiItemEntity {
    private String currId;
    private String name;
    private String img;
    private String oneId;
    private String twoId;
    private String threeId;
    private String fourId;
    private int currType;

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public String getOneId() {
        return oneId;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public String getTwoId() {
        return twoId;
    }

    public void setTwoId(String twoId) {
        this.twoId = twoId;
    }

    public String getThreeId() {
        return threeId;
    }

    public void setThreeId(String threeId) {
        this.threeId = threeId;
    }

    public String getFourId() {
        return fourId;
    }

    public void setFourId(String fourId) {
        this.fourId = fourId;
    }

    public int getCurrType() {
        return currType;
    }

    public void setCurrType(int currType) {
        this.currType = currType;
    }

    @Override
    public int getItemType() {
        // Live and recorded courses share this one type; currType is what tells them apart.
        return 33;
    }
}
