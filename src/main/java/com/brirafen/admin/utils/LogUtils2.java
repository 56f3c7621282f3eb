package com.brirafen.admin.utils;

import android.util.Log;

import app.log.Logger2;

/**
 * The log helper under the name the admin code calls; the bodies are app.log.Logger2's.
 */
public class LogUtils2 {

    public static void logWithTag(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void log(String tag, String msg) {
        logWithTag(tag, msg);
    }

    public static void logDefault(String msg) {
        logWithTag("default", msg);
    }

    public static void logByClass(Object owner, String msg) {
        logWithTag(owner.getClass().getSimpleName(), msg);
    }

    public static void logTraceWithMessage(String tag, String msg) {
        Logger2.errorWithStack(tag, msg);
    }

    public static void logTrace(String msg) {
        Logger2.errorWithStack("trace", msg);
    }

    public static String toJson2(Object o) {
        return Logger2.toJson4(o);
    }

    /** The stack of the caller, for logs that must tell who asked. */
    public static String getStackTraceString() {
        return Log.getStackTraceString(new Throwable());
    }
}
