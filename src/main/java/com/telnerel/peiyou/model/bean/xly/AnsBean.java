/*
 * Holds one answer to a training-camp topic: the answer text, an attached stream file, the
 * creation time and the answerer's nickname and photo. Every field has a getter and setter, and
 * OtherAnsBean carries these objects in its list.
 */
package com.telnerel.peiyou.model.bean.xly;

import java.io.Serializable;

/**
 * An answer to a training-camp topic.
 */
public class AnsBean implements Serializable {
    private String answerContent;
    /**
     * Kept as a String next to answerContent, so an answer can carry text, a file reference, or
     * both.
     */
    private String answerStreamFile;
    /**
     * The creation time stays as text, so any formatting or comparison is left to the caller.
     */
    private String createTime;
    private String nickName;
    private String photoUrl;

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerStreamFile() {
        return answerStreamFile;
    }

    public void setAnswerStreamFile(String answerStreamFile) {
        this.answerStreamFile = answerStreamFile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
