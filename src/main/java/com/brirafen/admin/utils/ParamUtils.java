/*
 * Each method passes straight through and keeps no state. The seven map getters all return what
 * UserGuard.getRequestParams gives for the context, and the seven string getters from getSignKey
 * to getDefaultBody all return UserGuard.getDeviceId. The two time getters return
 * DateUtils.getCurrentTime. The names do not select different values: getToken, getNonce and
 * getTimestamp all give the same string.
 */
package com.brirafen.admin.utils;

import android.content.Context;

import java.util.HashMap;

/**
 * Further names under which older screens ask {@link UserGuard} for request parameters and the device token.
 */
public class ParamUtils {

    public static HashMap<String, String> getBaseParams(Context context) { return UserGuard.getRequestParams(context); }
    public static HashMap<String, String> getCommonParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getSyncParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getParamsWithToken(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getDeviceParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getUserParams(Context context) { return getBaseParams(context); }

    public static String getSignKey() { return UserGuard.getDeviceId(); }
    public static String getToken() { return getSignKey(); }
    public static String getSign() { return getSignKey(); }
    public static String getNonce() { return getSignKey(); }
    public static String getTimestamp() { return getSignKey(); }
    public static String getDeviceSn() { return getSignKey(); }
    public static String getDefaultBody() { return getSignKey(); }

    public static String getTime() { return DateUtils.getCurrentTime(); }
    public static String getCurrentTime() { return getTime(); }
}
