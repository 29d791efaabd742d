package com.telnerel.peiyou.ui.questionbank.bean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The action row under an explained question (remove from wrong questions or collection).
 */
public class QuestJxCzBean implements MultiItemEntity {
    private String name;
    /**
     * The question id.
     */
    private String id;
    /**
     * The courses that teach the question, or null.
     */
    private JSONObject currs;

    public QuestJxCzBean(String name, String id, JSONObject currs) {
        this.name = name;
        this.id = id;
        this.currs = currs;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public JSONObject getCurrs() {
        return currs;
    }

    @Override
    public int getItemType() {
        return 32;
    }
}
