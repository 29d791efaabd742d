/*
 * Holds one answer row as five strings: the answer text and its picture, plus the answerer's
 * image, name and time, each with a getter and setter.
 */
package com.telnerel.peiyou.model.bean.xly;

/**
 * An answer row: the answer text and picture, and who answered when.
 */
public class XLYDetailBean {
    private String answer;
    /**
     * answerImg is the picture attached to the answer, separate from img below, which sits with
     * name and time for the answerer.
     */
    private String answerImg;
    private String img;
    private String name;
    private String time;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
