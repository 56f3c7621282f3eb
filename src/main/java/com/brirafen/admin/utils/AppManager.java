/*
 * AppManager holds no state of its own. Finishing activities and the top-activity check delegate
 * to the ActivityStack singleton, while the foreground check asks ActivityManager about running
 * processes.
 */
package com.brirafen.admin.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** The app's activities as a whole (see {@link ActivityStack}) and whether the app is in the foreground. */
public class AppManager {

    /**
     * One shared instance; getInstance and getAppManager both return it, and getActivityStack and
     * getStack both return ActivityStack's singleton.
     */
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() { return INSTANCE; }
    public static AppManager getAppManager() { return INSTANCE; }
    public static ActivityStack getActivityStack() { return ActivityStack.getInstance(); }
    public static ActivityStack getStack() { return ActivityStack.getInstance(); }

    public void finishAllExcept(Class<?> keep) { ActivityStack.getInstance().finishAllExcept(keep); }
    public void finishAllActivityExcept(Class<?> keep) { finishAllExcept(keep); }
    public void finishOtherActivities(Class<?> keep) { finishAllExcept(keep); }

    public static boolean isTopActivity(Context context, String className) { return ActivityStack.isTopActivity(context, className); }

    /** Whether this app's process is the one the user sees. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            // Only the process whose name equals the package name is checked, and the first match
            // decides, so a process in another state counts as background.
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // Reached when no listed process carries the package name.
        return false;
    }
}
