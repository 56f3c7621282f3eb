package app.lib.common.device

import android.util.Base64

object Base64Util {
    /** Base64 (no line breaks) of the UTF-8 text. */
    @JvmStatic
    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
