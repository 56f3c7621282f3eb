package com.brirafen.admin.utils;

import android.content.Context;

import java.util.HashMap;

/** Request parameters under the names one older screen uses; the bodies are {@link UserGuard}'s. */
public class RequestParamsUtil {

    public static HashMap<String, String> getCommonParams(Context context) { return UserGuard.getRequestParams(context); }
    public static String getToken() { return UserGuard.getDeviceId(); }
    public static String getSignKey() { return getToken(); }
    public static String getStationId() { return UserGuard.getStationId2(); }
}
