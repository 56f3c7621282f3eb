package app.bluetooth

import android.content.Context

/** Bluetooth settings kept in the "bluetooth" shared preferences. */
object PreferenceUtils {
    fun put(context: Context, key: String, value: String) {
        context.getSharedPreferences("bluetooth", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
