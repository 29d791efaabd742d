/*
 * Groups three answer records in one serializable object: two of type AnsBean and one of type
 * OtherAnsBean.
 */
package com.telnerel.peiyou.model.bean.xly;

import java.io.Serializable;

public class AllAnsBean implements Serializable {
    /**
     * Serializing an instance also serializes each non-null field, so these field types must be
     * serializable too, or writing throws NotSerializableException.
     */
    private AnsBean queryRightAnswer;
    private AnsBean queryMyAnswer;
    private OtherAnsBean queryOtherAnswer;

    public AnsBean getQueryRightAnswer() {
        return queryRightAnswer;
    }

    public void setQueryRightAnswer(AnsBean queryRightAnswer) {
        this.queryRightAnswer = queryRightAnswer;
    }

    public AnsBean getQueryMyAnswer() {
        return queryMyAnswer;
    }

    public void setQueryMyAnswer(AnsBean queryMyAnswer) {
        this.queryMyAnswer = queryMyAnswer;
    }

    public OtherAnsBean getQueryOtherAnswer() {
        return queryOtherAnswer;
    }

    public void setQueryOtherAnswer(OtherAnsBean queryOtherAnswer) {
        this.queryOtherAnswer = queryOtherAnswer;
    }
}
