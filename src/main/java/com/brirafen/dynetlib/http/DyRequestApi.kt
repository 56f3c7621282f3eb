/*
 * Holds one process-wide client setup: the active base URL, a list of candidate servers, a token
 * and a listener that is told when the base URL changes or is cleared. Callers run init with a
 * context, feed candidates through setServiceItems, and call switchServiceUrl after a failed
 * request to move to another server. redirect rewrites outgoing URLs onto the current base.
 * Companion helpers create services through ServiceCreator and put download and response
 * observables onto schedulers.
 */
package com.brirafen.dynetlib.http

import android.content.Context
import android.util.Log
import app.device.NetworkUtils
import com.brirafen.dynetlib.bean.base.HttpResponse
import com.brirafen.dynetlib.bean.request.StarMonitorRequest
import com.brirafen.dynetlib.bean.router.ServiceItem
import com.brirafen.dynetlib.http.listener.BaseUrlListener
import com.brirafen.dynetlib.http.client.ApiTransformers
import com.brirafen.dynetlib.http.client.ServiceCreator
import com.brirafen.dynetlib.http.download.DownloadListener
import com.brirafen.dynetlib.monitor.DyMonitor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.ResponseBody

class DyRequestApi private constructor() {
    private val defaultUrl: String? = null
    /**
     * Ordered candidate servers. setServiceItems replaces the whole list, and switchServiceUrl
     * walks it in order, so index 0 is treated as the preferred server.
     */
    val serviceItems: MutableList<ServiceItem> = ArrayList()
    private var listener: BaseUrlListener? = null

    /**
     * The current server. When set (here from the dynet.baseUrl property, e.g. a local stand-in),
     * every request goes to its scheme, host and port; see redirect.
     */
    var baseUrl: String? = System.getProperty("dynet.baseUrl")
    private var context: Context? = null

    var jwtToken: String = ""

    fun <T> createService(
        service: Class<T>,
        baseUrl: String,
        timeout: Long,
        vararg childInterceptor: Interceptor,
        isDevMode: Boolean = false
    ): T {
        return ServiceCreator.createService(
            service,
            baseUrl,
            timeout,
            childInterceptor.toList(),
            isDevMode
        )
    }

    /**
     * Same as createService, but with a fixed timeout of 20_000 in whatever unit ServiceCreator
     * uses.
     */
    fun <T> createDefaultService(
        service: Class<T>,
        baseUrl: String,
        vararg childInterceptor: Interceptor,
        isDevMode: Boolean = false
    ): T {
        return ServiceCreator.createService(
            service,
            baseUrl,
            20_000,
            childInterceptor.toList(),
            isDevMode
        )
    }

    /**
     * A null listener keeps any listener set by an earlier call. The stored context is needed by
     * switchServiceUrl and openMonitor.
     */
    fun init(mContext: Context, listener: BaseUrlListener?): DyRequestApi {
        context = mContext
        if (listener != null) {
            this.listener = listener
        }
        return this
    }

    fun logout() {
        jwtToken = ""
        listener?.onClear()
    }

    fun setServiceItems(list: List<ServiceItem>) {
        // An empty list is ignored, so serviceItems[0] below always exists.
        if (list.isEmpty()) return
        serviceItems.clear()
        serviceItems.addAll(list)
        var isContain = false
        for (item in serviceItems) {
            if (item.address == defaultUrl) {
                isContain = true
            }
        }
        // defaultUrl is added as the last candidate only when no item already has that address and
        // it is non-empty.
        if (!isContain) {
            if (defaultUrl != null && defaultUrl.isNotEmpty()) {
                serviceItems.add(ServiceItem().also {
                    it.address = defaultUrl
                    it.name = "defUrl"
                })
            }
        }
        // The listener is only notified when the first candidate differs from baseUrl; baseUrl
        // itself is not changed here.
        val url = serviceItems[0].address
        if (url != baseUrl) {
            if (serviceItems[0].address != null) {
                listener?.onBaseUrlChanged(serviceItems[0].address ?: "")
            }
        }
    }

    fun switchServiceUrl(errorUrl: String) {
        // While offline, a failure does not rotate servers.
        if (!NetworkUtils.isNetworkConnected(context)) return
        // Only failures from the current server cause a rotation, so a late failure from a server
        // already left behind is ignored. With a null baseUrl the prefix falls back to a literal
        // that normal URLs do not start with.
        if (!errorUrl.startsWith(baseUrl ?: "-1")) {
            return
        }
        // first http address after the current one, otherwise the first http address in the list
        var isContain = false
        // Example: with addresses [http A, ftp B, http C] and baseUrl A, A sets isContain, B is
        // skipped as non-http, and C is picked. With baseUrl C nothing follows it, so the fallback
        // picks A. The fallback also applies when baseUrl is not in the list.
        val nextUrl = serviceItems.find {
            if (isContain && it.address?.startsWith("http") == true) {
                true
            } else if (it.address == baseUrl) {
                isContain = true
                false
            } else {
                false
            }
        }?.address ?: serviceItems.find { it.address?.startsWith("http") == true }?.address

        // No change is made when the only http candidate is the current one.
        if (!nextUrl.isNullOrEmpty() && baseUrl != nextUrl) {
            baseUrl = nextUrl
            listener?.onBaseUrlChanged(nextUrl)
        }
    }

    /**
     * Keeps the path, query and fragment of url and swaps in the scheme, host and port of baseUrl.
     * A null or unparsable baseUrl leaves url unchanged.
     */
    fun redirect(url: HttpUrl): HttpUrl {
        val base = baseUrl?.let { HttpUrl.parse(it) } ?: return url
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
    }

    fun openMonitor(
        appName: String,
        appId: String,
        clientId: String,
        baseUrl: String,
        isOpen: Boolean
    ): DyRequestApi {
        // init must run first. Without a context the monitor is not started and only an error is
        // logged.
        val initContext = context
        if (initContext == null) {
            Log.e("DyRequestApi", "openFailed withOut DyRequestApi init")
        } else {
            initContext?.let {
                // An empty baseUrl is replaced by a built-in monitor address.
                DyMonitor.instance
                    .init(
                        it,
                        if (baseUrl == "") "https://monitor.example:6600" else baseUrl,
                        StarMonitorRequest(appName, appId, clientId),
                        isOpen
                    )?.toInt()
            }
        }
        return this
    }

    companion object {

        /**
         * Synchronized lazy creation gives one shared instance across threads, and the private
         * constructor forces callers through getInstance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DyRequestApi() }

        fun getInstance(): DyRequestApi = lazyInstance.value

        /**
         *
         * @param observable 下载请求
         * @param destFileDir 存储目标目录
         * @param destFileName 存储文件名字
         */
        fun downloadFile(
            observable: Observable<ResponseBody>,
            destFileDir: String, destFileName: String, mListener: DownloadListener<File>
        ) {
            // Subscribes and writes the file on the IO scheduler, then delivers success or failure
            // to the listener on the Android main thread.
            observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(ResponseToFileMapper(mListener, destFileDir, destFileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FileDownloadObserver(mListener))
        }

        /**
         * A null input gives a null result. Otherwise scheduler switching is applied before
         * ApiTransformers turns each HttpResponse into its payload.
         */
        fun <T> handleResponse(observable: Observable<HttpResponse<T>>?): Observable<T>? {
            return observable?.compose(ApiTransformers.schedulers())?.compose(
                ApiTransformers.handleResponse()
            )
        }
    }
}
