package com.telnerel.peiyou.ui.pay;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns: resultStatus ("9000" is paid) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
