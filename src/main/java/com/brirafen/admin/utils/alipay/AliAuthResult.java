package com.brirafen.admin.utils.alipay;

import java.util.Map;

/**
 * The map the Alipay SDK returns from an authorisation: resultStatus, and a result of "key=value&..." pairs
 * holding auth_code and result_code ("200" is granted). With removeQuotes the values lose their quote marks.
 */
public class AliAuthResult {

    private final String resultStatus;
    private final String result;
    private String authCode;
    private String resultCode;

    public AliAuthResult(Map<String, String> raw, boolean removeQuotes) {
        resultStatus = raw == null ? null : raw.get("resultStatus");
        result = raw == null ? null : raw.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
    public String getAuthCode() { return authCode; }
    public String getResultCode() { return resultCode; }
}
