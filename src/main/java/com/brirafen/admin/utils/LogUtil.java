package com.brirafen.admin.utils;

/** LogUtils2 under the name MyApplication uses (it imports another LogUtils2 as well). */
public class LogUtil {

    public static void logWithTag(String tag, String msg) { LogUtils2.logWithTag(tag, msg); }
    public static String toJson2(Object o) { return LogUtils2.toJson2(o); }
}
