package com.brirafen.admin.net.codec;

import app.util.StringUtils2;

import com.elvaren.orderhandler.net.interceptor.SignUtils;
import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the non-empty values sorted by key as "k=v&...key=<key>", MD5 in upper
 * case, put in the map as "Signature" (values that are not strings, such as a "Data" list, as JSON).
 * Passwords are DES-encrypted with DesUtils.
 */
public class RequestSigner {
    private static final Gson GSON = new Gson();

    public static String sign(Map<String, ? super String> params, String key) {
        Map<String, String> values = new TreeMap<>();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            Object v = e.getValue();
            if (v != null && !"Signature".equals(e.getKey())) {
                values.put(e.getKey(), v instanceof String ? (String) v : GSON.toJson(v));
            }
        }
        String signature = SignUtils.computeSignature(values, key);
        params.put("Signature", signature);
        return signature;
    }

    public static String signParams(Map<String, ? super String> params, String key) {
        return sign(params, key);
    }

    public static String signBody(Map<String, ? super String> params, String key) {
        return sign(params, key);
    }

    public static String appendSign(Map<String, ? super String> params, String key) {
        return sign(params, key);
    }

    public static String signMap(Map<String, ? super String> params, String key) {
        return sign(params, key);
    }

    public static String signWithData(Map<String, ? super String> params, String key) {
        return sign(params, key);
    }

    /** The password DES-encrypted with the account (mobile) as key, Base64. */
    public static String encryptPassword(String key, String password) {
        return DesUtils.encryptSafe(key, password);
    }

    public static String encodePassword(String key, String password) {
        return encryptPassword(key, password);
    }

    public static String sign(String key, String password) {
        return encryptPassword(key, password);
    }

    public static String getRandomString(int length) {
        return StringUtils2.INSTANCE.randomAlnum(length);
    }

    public static String randomString(int length) {
        return getRandomString(length);
    }

    public static String getRandomStringByLength(int length) {
        return getRandomString(length);
    }
}
