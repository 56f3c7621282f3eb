package lib.common.util.crypto

import android.util.Base64

object Base64Util {
    /** The UTF-8 text of Base64 data. */
    @JvmStatic
    fun decode(data: String): String = String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)
}
