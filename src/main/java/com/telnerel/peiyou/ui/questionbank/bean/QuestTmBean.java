/*
 * Row bean for a multi-type list holding the question's stem and type. Id, question type id and
 * parent index have setters only; just the type name and topic can be read back.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The stem of a question.
 */
public class QuestTmBean implements MultiItemEntity {
    private String id;
    private String questionTypeId;
    private String questionTypeName;
    private String topic;
    private int parentIndex;

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    @Override
    public int getItemType() {
        // Fixed view type for the multi-item adapter, distinct from the option and text rows.
        return 28;
    }
}
