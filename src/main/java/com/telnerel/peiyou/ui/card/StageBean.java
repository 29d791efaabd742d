/*
 * Holds one school stage as an id and a display name, both kept as strings.
 */
package com.telnerel.peiyou.ui.card;

/**
 * 学段
 */
public class StageBean {
    private String stageId;
    private String stageName;

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
