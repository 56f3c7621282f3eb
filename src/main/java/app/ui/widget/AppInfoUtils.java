/*
 * Both getters fetch the app's own PackageInfo afresh on every call; nothing is cached.
 */
package app.ui.widget;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Version of the installed app, from the package manager; "" and 0 when it cannot be read. */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic fields only, and these already include both version
            // values.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Reads the int versionCode field; the long version code of newer platforms is not used.
        return info == null ? 0 : info.versionCode;
    }
}
