/*
 * Every method delegates in one step. All the map getters return UserGuard.getRequestParams for
 * the given context, and the sign, token, key, app, client and secret getters all return
 * UserGuard.getDeviceId. The account, login and edit checks read UserGuard's account and station
 * state. Returned maps come straight from UserGuard, with no copy made here.
 */
package com.brirafen.admin.utils;

import android.content.Context;

import java.util.HashMap;

/**
 * The names under which the older screens ask {@link UserGuard} for request parameters: the signed
 * parameter map, and the device token that is signed with it.
 */
public class CommonParams {

    public static HashMap<String, String> getBaseParams(Context context) { return UserGuard.getRequestParams(context); }
    public static HashMap<String, String> getParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getCommonParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getParamMap(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getUploadParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> createParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> baseParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> buildBaseParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getUserParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getQiniuTokenParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getJsonParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getCourierParams(Context context) { return getBaseParams(context); }
    public static HashMap<String, String> getAccountParams(Context context) { return getBaseParams(context); }

    /**
     * The same device id serves as the signing key and every alias below that returns it.
     */
    public static String getSignKey() { return UserGuard.getDeviceId(); }
    public static String getToken() { return getSignKey(); }
    public static String getRequestKey() { return getSignKey(); }
    public static String sign() { return getSignKey(); }
    public static String getSignature() { return getSignKey(); }
    public static String getAppKey() { return getSignKey(); }
    public static String getSignSecret() { return getSignKey(); }
    public static String getClientId() { return getSignKey(); }
    /**
     * Returns UserGuard.getStationId2 as it stands.
     */
    public static String getClientVersion() { return UserGuard.getStationId2(); }

    public static String getAccountId() { return UserGuard.getAccountId2(); }

    /**
     * Logged in means the account id is non-empty by OrderValidator's rule; no server call is
     * made.
     */
    public static boolean isLoggedIn() { return OrderValidator.isNotEmpty(UserGuard.getAccountId2()); }

    /** The account is enabled and bound to an approved station; otherwise a tip is shown. */
    public static boolean checkCanEdit(Context context) { return UserGuard.checkStationAccess(context); }
    /**
     * The context passed is the most recently created live activity, or null when ActivityStack
     * holds none.
     */
    public static boolean canEdit() { return checkCanEdit(ActivityStack.getInstance().currentActivity()); }
    /**
     * Same answer as canEdit, including the tip shown when editing is refused.
     */
    public static boolean canClick() { return canEdit(); }
}
