/*
 * Each start method builds an explicit Intent for the class, copies in any extras and starts it
 * from the given context. The other methods delegate: the aliases to start, and the top-activity
 * check to ActivityStack.
 */
package com.brirafen.admin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts screens with an optional bundle of extras. */
public class ActivityUtils {

    public static void start(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<?> cls) { start(context, cls, null); }
    public static void startActivity(Context context, Class<?> cls, Bundle extras) { start(context, cls, extras); }

    /** Starts cls and, with finishCurrent, closes the calling activity. */
    public static void startWithOptions(Context context, Class<?> cls, Bundle extras, boolean finishCurrent) {
        start(context, cls, extras);
        // The finish comes after the start, so the caller closes only once the new screen is
        // launched; a non-Activity context is never finished.
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static boolean isActivityOnTop(Context context, String className) { return ActivityStack.isTopActivity(context, className); }
}
