/*
 * Builds JSON request bodies from a parameter map. Each method first has RequestSigner process the
 * map with the given uid and then serializes it through JsonBodies. buildLoggedBody uses
 * signParams and logs the JSON, while buildBody and its alias getRequestBody use signBody.
 */
package com.brirafen.admin.net.codec;

import android.util.Log;

import java.util.Map;

import okhttp3.RequestBody;

public class RequestParams {

    public static RequestBody buildLoggedBody(Map<String, String> params, String uid) {
        // Signing runs before serialization, so anything it adds to the map ends up in the JSON.
        RequestSigner.signParams(params, uid);
        String json = JsonBodies.toJson(params);
        Log.e("PARAMS",json);
        return JsonBodies.toRequestBody(json);
    }

    public static RequestBody getRequestBody(Map<String, String> params, String uid) {
        return buildBody(params, uid);
    }

    public static RequestBody buildBody(Map<String, String> params, String uid) {
        RequestSigner.signBody(params, uid);
        String json = JsonBodies.toJson(params);
        return JsonBodies.toRequestBody(json);
    }
}
