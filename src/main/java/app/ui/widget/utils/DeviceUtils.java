/*
 * Reads a device identifier from the platform's secure settings.
 */
package app.ui.widget.utils;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The device's ANDROID_ID. */
    public static String getDeviceId(Context context) {
        // From Android 8.0 this value differs per app signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
