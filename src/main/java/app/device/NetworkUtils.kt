package app.device

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the device has a connected network; false without a context. */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}
