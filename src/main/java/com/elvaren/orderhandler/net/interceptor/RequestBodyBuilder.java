/*
 * Adds the signature entry to the given map, mutating it, then sends the map as a JSON body.
 */
package com.elvaren.orderhandler.net.interceptor;

import java.util.Map;

import okhttp3.RequestBody;

public class RequestBodyBuilder {

    public static RequestBody build(Map<String, String> bodyMap, String apiKey) {
        SignUtils.addSignature(bodyMap,apiKey);
        return JsonUtils.toJsonBody(JsonUtils.toJson(bodyMap));
    }

}
