/*
 * A failed package lookup yields defaults instead of an exception: an empty name and code 0. The
 * network answers come from BindingAdapters, and the top-activity check comes from ActivityStack.
 */
package com.brirafen.admin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Version of the installed app and the state of the network. */
public class AppUtils {

    /**
     * Returns null when the package manager cannot find this app's own package, so each getter has
     * to handle null.
     */
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo i = info(context);
        // An empty string, not null, when the package info cannot be read.
        return i == null ? "" : i.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo i = info(context);
        // 0 when the package info cannot be read.
        return i == null ? 0 : i.versionCode;
    }

    /** 0 without a network, 1 Wi-Fi, 2 mobile (BindingAdapters' rule). */
    public static int getNetworkType(Context context) { return BindingAdapters.INSTANCE.getNetworkType(context); }

    public static int getNetworkState(Context context) { return getNetworkType(context); }

    public static boolean isTopActivity(Context context, String className) { return ActivityStack.isTopActivity(context, className); }
}
