/*
 * Holds one training camp: its id and name, end time, join count, and two topic counts. Unlike
 * most beans here it is not Serializable.
 */
package com.telnerel.peiyou.model.bean.xly;

/**
 * 训练营
 */
public class XLYBean {
    private int id;
    private String name;
    private String endTime;
    /**
     * joinNum is kept as text, while the two topic counts below are ints that default to 0 when
     * unset.
     */
    private String joinNum;
    /**
     * myTopicNum and topicNum are independent values; nothing here keeps one below or equal to the
     * other.
     */
    private int myTopicNum;
    private int topicNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public int getMyTopicNum() {
        return myTopicNum;
    }

    public void setMyTopicNum(int myTopicNum) {
        this.myTopicNum = myTopicNum;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }
}
