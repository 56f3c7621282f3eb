package com.brirafen.admin.net.request;

import com.brirafen.admin.net.codec.RequestParams;

import java.util.Map;

import okhttp3.RequestBody;

/** A signed JSON body from a parameter map, as RequestParams.buildBody makes it. */
public class RequestBodyBuilder {
    public static RequestBody build(Map<String, String> params, String key) {
        return RequestParams.buildBody(params, key);
    }

    public static RequestBody create(Map<String, String> params, String key) {
        return build(params, key);
    }

    public static RequestBody createBody(Map<String, String> params, String key) {
        return build(params, key);
    }
}
