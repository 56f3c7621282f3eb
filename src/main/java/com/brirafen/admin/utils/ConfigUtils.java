package com.brirafen.admin.utils;

import android.content.Context;

/** The saved shelf number under the names the scanner screens use; see {@link HuoHaoCache}. */
public class ConfigUtils {

    public static String getHuoHao(Context context) { return HuoHaoCache.getHuoHao(context); }
    public static String getCurrentHuohao(Context context) { return getHuoHao(context); }
    public static String getHuoHaoNo(Context context) { return getHuoHao(context); }
    public static String getLastHuohao(Context context) { return getHuoHao(context); }
}
