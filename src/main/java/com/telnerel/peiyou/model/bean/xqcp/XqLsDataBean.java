/*
 * Holds one past learning assessment as four strings: when it was made, the verdict content, the
 * verdict id and its type.
 */
package com.telnerel.peiyou.model.bean.xqcp;

/**
 * A past learning assessment.
 */
public class XqLsDataBean {
    private String createTime;
    /**
     * The verdict text is stored as given; nothing here builds or checks it.
     */
    private String scoreVerdictContent;
    private String scoreVerdictId;
    /**
     * type is a String, so callers compare it as text rather than as a number.
     */
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScoreVerdictContent() {
        return scoreVerdictContent;
    }

    public void setScoreVerdictContent(String scoreVerdictContent) {
        this.scoreVerdictContent = scoreVerdictContent;
    }

    public void setScoreVerdictId(String scoreVerdictId) {
        this.scoreVerdictId = scoreVerdictId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
