package app.net

import android.content.Context
import app.device.NetworkUtils
import java.net.ConnectException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once, as a ConnectException, while the device has no network.
 */
class ContextInterceptor(private val context: Context?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isNetworkConnected(context)) {
            throw ConnectException("网络不可用")
        }
        return chain.proceed(chain.request())
    }
}
