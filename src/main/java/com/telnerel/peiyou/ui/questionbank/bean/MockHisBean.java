/*
 * Holds one past mock exam with every value kept as a string, scores and duration included. It
 * offers only getters, so a reader parses the numbers itself and must allow for empty or null
 * values.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

/**
 * A past mock exam.
 */
public class MockHisBean {
    private String subjectImg;
    private String gradeName;
    private String subjectName;
    /**
     * createTime is kept as received, with no date parsing here.
     */
    private String createTime;
    private String catalogueIdOrTitleHolderNames;
    private String objectiveItemScore;
    private String analysisScore;
    private String testScores;
    private String totalPoints;
    private String totalDuration;

    /**
     * Each getter returns the stored string unchanged, which is null if the field was never
     * filled.
     */
    public String getSubjectImg() {
        return subjectImg;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCatalogueIdOrTitleHolderNames() {
        return catalogueIdOrTitleHolderNames;
    }

    public String getObjectiveItemScore() {
        return objectiveItemScore;
    }

    public String getAnalysisScore() {
        return analysisScore;
    }

    public String getTestScores() {
        return testScores;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public String getTotalDuration() {
        return totalDuration;
    }
}
