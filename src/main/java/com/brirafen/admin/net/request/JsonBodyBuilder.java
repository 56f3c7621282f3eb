/*
 * Thin entry points over JsonBodies: toJson turns a parameter map into JSON text, and build wraps
 * such text in a request body.
 */
package com.brirafen.admin.net.request;

import com.brirafen.admin.net.codec.JsonBodies;

import java.util.Map;

import okhttp3.RequestBody;

/** JSON text of a parameter map, and a JSON request body of such text (JsonBodies). */
public class JsonBodyBuilder {
    public static String toJson(Map<String, String> params) {
        return JsonBodies.toJson(params);
    }

    public static RequestBody build(String json) {
        return JsonBodies.toRequestBody(json);
    }

    /**
     * toBody, create, createBody, createJsonBody and toRequestBody all forward to build, so a
     * change there reaches every one of them.
     */
    public static RequestBody toBody(String json) {
        return build(json);
    }

    public static RequestBody create(String json) {
        return build(json);
    }

    public static RequestBody createBody(String json) {
        return build(json);
    }

    public static RequestBody createJsonBody(String json) {
        return build(json);
    }

    public static RequestBody toRequestBody(String json) {
        return build(json);
    }
}
