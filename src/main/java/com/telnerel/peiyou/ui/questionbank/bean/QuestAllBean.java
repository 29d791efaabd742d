/*
 * Carries one question through the practice, card, result and analysis screens, which pass lists
 * of it in Bundles as Serializable, so every field travels with it. Through getItemType it can
 * also stand as a row in a multi-item adapter list. Gson fills the plain fields directly but hands
 * the currs object to CurrsAdapter, which turns it into a fastjson JSONObject and writes it back
 * as raw JSON.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * A question with its options, the user's answer and the result.
 */
public class QuestAllBean implements Serializable, MultiItemEntity {
    private String questionId;
    private String questionTypeId;
    private String questionTypeName;
    private String topic;
    /**
     * The list travels with the bean when it is serialized, so its element type must be
     * serializable too.
     */
    private List<QuestXxBean> optionList;
    private String result;
    private String userResult;
    private String isCorrect;
    private String analysis;
    private String collect;
    private String catalogueIdOrTitleHolderId;
    /**
     * The score given to an analysis question; empty while none is given.
     */
    private String value;
    /**
     * Seconds spent on the question.
     */
    private int useTime;
    private String selectIds;
    private int selectIndex;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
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

    public List<QuestXxBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<QuestXxBean> optionList) {
        this.optionList = optionList;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUserResult() {
        return userResult;
    }

    public void setUserResult(String userResult) {
        this.userResult = userResult;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCatalogueIdOrTitleHolderId() {
        return catalogueIdOrTitleHolderId;
    }

    public void setCatalogueIdOrTitleHolderId(String catalogueIdOrTitleHolderId) {
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public String getSelectIds() {
        return selectIds;
    }

    public void setSelectIds(String selectIds) {
        this.selectIds = selectIds;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public int getItemType() {
        // Every question bean returns this same fixed type, which a multi-item adapter uses to
        // pick its layout; it differs from the course row's 33 and the action row's 32, so the
        // three can share one list.
        return 28;
    }

    /**
     * The courses that teach this question, null when there are none. Read by fastjson from the raw
     * JSON, so its numbers keep the form the server wrote them in.
     */
    @JsonAdapter(CurrsAdapter.class)
    private JSONObject currs;

    public JSONObject getCurrs() {
        return currs;
    }

    public void setCurrs(JSONObject currs) {
        this.currs = currs;
    }

    /**
     * Gson uses it for the currs field alone, converting between Gson's stream and a fastjson
     * JSONObject.
     */
    static class CurrsAdapter extends TypeAdapter<JSONObject> {
        @Override
        public void write(JsonWriter out, JSONObject value) throws IOException {
            // Writes the object's own JSON text into the stream as a raw value, or the literal
            // null, so serializing with Gson reproduces the object instead of nesting it as a
            // quoted string.
            out.jsonValue(value == null ? "null" : value.toJSONString());
        }

        @Override
        public JSONObject read(JsonReader in) throws IOException {
            // Reads the whole value into a tree first, then reparses its text with fastjson. An
            // array, a string, a number or a JSON null all become null rather than an error; e.g.
            // "currs": [] gives null.
            JsonElement element = JsonParser.parseReader(in);
            return element.isJsonObject() ? JSON.parseObject(element.toString()) : null;
        }
    }
}
