/*
 * Course detail read from JSON. Most fields are plain strings with getters only, filled by
 * reflective mapping. The outline is the exception: Gson hands lbCurrOutline to OutlineAdapter,
 * which parses that value into a fastjson JSONArray. Callers can then walk the sections with
 * fastjson while the rest of the object stays a Gson-built bean.
 */
package com.telnerel.peiyou.ui.pyclass.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * 录播课程详情
 */
public class PyDetailBean {
    private String name;
    private String label;
    private String imgUrl;
    private String introduce;
    private String introduceImg;
    private String teacherId;
    private String teacherName;
    private String teacherImg;
    private String classNum;
    private String playNum;
    private String price;
    private String purchase;
    private String ustype;
    private String collect;
    /**
     * The outline entry last played.
     */
    private String lboutlineId;
    /**
     * A list of ReadLesson entries taken from the response as is. It stays null if the key is
     * missing.
     */
    private List<ReadLesson> readLesson;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceImg() {
        return introduceImg;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getClassNum() {
        return classNum;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchase() {
        return purchase;
    }

    public String getUstype() {
        return ustype;
    }

    public String getCollect() {
        return collect;
    }

    public String getLboutlineId() {
        return lboutlineId;
    }

    public List<ReadLesson> getReadLesson() {
        return readLesson;
    }

    /**
     * The outline tree (sections, each with its "data" children). Read by fastjson from the raw
     * JSON, so its numbers keep the form the server wrote them in.
     */
    @JsonAdapter(OutlineAdapter.class)
    private JSONArray lbCurrOutline;

    public JSONArray getLbCurrOutline() {
        return lbCurrOutline;
    }

    /**
     * Converts between Gson's stream and a fastjson array. Reading goes through a Gson tree and
     * back to text so that fastjson can parse exactly the array Gson consumed.
     */
    static class OutlineAdapter extends TypeAdapter<JSONArray> {
        @Override
        public void write(JsonWriter out, JSONArray value) throws IOException {
            // jsonValue writes the text unescaped into the output. A null array is written as the
            // JSON literal null, and any other array as fastjson's serialization of it.
            out.jsonValue(value == null ? "null" : value.toJSONString());
        }

        @Override
        public JSONArray read(JsonReader in) throws IOException {
            // parseReader consumes the whole value at the reader's position, whatever its type,
            // which keeps Gson's stream in step for the fields that follow.
            JsonElement element = JsonParser.parseReader(in);
            // Only an array is converted. An object, string, number or JSON null leaves the field
            // null instead of failing. For example, an outline of [{"name":"a"}] becomes a
            // one-element JSONArray.
            return element.isJsonArray() ? JSON.parseArray(element.toString()) : null;
        }
    }
}
