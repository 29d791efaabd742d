/*
 * One student's entry with user id, name, image, an objective item count, a correct count and a
 * remark flag, all strings. It is Serializable, so any field added must stay serializable, as
 * plain strings are.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;

/**
 * A student's hand-in of an assignment.
 */
public class BxqZyTjItemBean implements Serializable {
    private String userId;
    private String name;
    private String img;
    /**
     * Has a setter but no getter, so it cannot be read back from this class.
     */
    private String objectiveItemNum;
    private String correctNum;
    /**
     * String flag; its values are not checked here.
     */
    private String isRemark;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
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

    public void setObjectiveItemNum(String objectiveItemNum) {
        this.objectiveItemNum = objectiveItemNum;
    }

    public String getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(String correctNum) {
        this.correctNum = correctNum;
    }

    public String getIsRemark() {
        return isRemark;
    }

    public void setIsRemark(String isRemark) {
        this.isRemark = isRemark;
    }
}
