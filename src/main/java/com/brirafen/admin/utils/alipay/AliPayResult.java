package com.brirafen.admin.utils.alipay;

import java.util.Map;

/** The map the Alipay SDK returns from a payment: resultStatus ("9000" is paid), result and memo. */
public class AliPayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public AliPayResult(Map<String, String> raw) {
        resultStatus = raw == null ? null : raw.get("resultStatus");
        result = raw == null ? null : raw.get("result");
        memo = raw == null ? null : raw.get("memo");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
    public String getResultInfo() { return result; }
    public String getMemo() { return memo; }
}
