/*
 * Stores and reads string values in one private SharedPreferences file named "sharedFileCache".
 * Both calls quietly handle a null context.
 */
package app.storage

import android.content.Context
import android.text.TextUtils

object SharedCache {

    fun getString(context: Context?, key: String?, defaultValue: String?): String? {
        if (context == null) {
            // A null context returns "" instead of defaultValue.
            return ""
        }
        val p = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE)
        return p.getString(key, defaultValue)
    }

    fun putString(context: Context?, key: String?, value: String?) {
        if (context == null) {
            return
        }
        // An empty or null key is skipped without writing anything. A null or empty value is
        // stored as "".
        if (!TextUtils.isEmpty(key)) {
            var value = value
            if (TextUtils.isEmpty(value)) {
                value = ""
            }
            val p = context.getSharedPreferences("sharedFileCache", Context.MODE_PRIVATE)
            val editor = p.edit()
            editor.putString(key, value)
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // this call does not report a failure to write.
            editor.apply()
        }
    }
}
