/*
 * Turns a string map into a flat JSON object string, and wraps non-empty JSON text in an OkHttp
 * request body typed as UTF-8 JSON.
 */
package com.brirafen.admin.net.codec;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodies {
    public static String toJson(Map<String, String> params) {
        JSONObject obj = new JSONObject();
        try {
            // A null or empty map gives "{}".
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    // JSONObject.put with a null value removes the key, so entries that map to
                    // null are left out.
                    obj.put(key, params.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return obj.toString();
    }

    public static RequestBody toRequestBody(String content) {
        if (content == null || "".equals(content)) {
            // toJson always returns at least "{}", so bodies built from its output never take this
            // null path.
            return null;
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }
}
