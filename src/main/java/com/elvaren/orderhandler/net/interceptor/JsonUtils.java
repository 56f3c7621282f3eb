/*
 * Turns a string map into a JSON object string, then wraps that text as a UTF-8 JSON request body.
 */
package com.elvaren.orderhandler.net.interceptor;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static String toJson(Map<String, String> sourse) {
        JSONObject requestBody = new JSONObject();
        try {

            // A null or empty map yields "{}".
            if (sourse != null && !sourse.isEmpty()) {

                for (String key : sourse.keySet()) {
                    requestBody.put(key, sourse.get(key));
                }
            }
        } catch (JSONException e) {

        }
        return requestBody.toString();
    }

    public static RequestBody toJsonBody(String sourse) {
        RequestBody requestBody = null;
        // Null or empty text gives a null body rather than an empty one.
        if (sourse != null && !"".equals(sourse)) {
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sourse);
        }
        return requestBody;
    }

}
