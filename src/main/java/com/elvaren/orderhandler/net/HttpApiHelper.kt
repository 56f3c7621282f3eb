/*
 * Builds and keeps network service objects for several backends, each made on first use by a
 * synchronized lazy, so it is built at most once per HttpApiHelper. The four DyRequestApi services
 * differ only in their interface and first interceptor (monitor, JSON body, token or sign), each
 * followed by a context interceptor and a logging interceptor set to NONE. The TxService objects
 * are built through RetrofitClient instead. The companion holds one shared instance, a helper that
 * turns a wrapped response stream into its result, and a header map that is rebuilt on every read.
 */
package com.elvaren.orderhandler.net

import app.net.ContextInterceptor
import app.util.StringUtils2
import com.elvaren.orderhandler.net.api.ApiMarkerOne
import com.elvaren.orderhandler.net.api.ApiMarkerThree
import com.elvaren.orderhandler.net.api.ApiMarkerTwo
import com.elvaren.orderhandler.net.api.TxService
import com.elvaren.orderhandler.net.interceptor.FormEncodeInterceptor
import com.elvaren.orderhandler.net.interceptor.JsonBodyInterceptor
import com.elvaren.orderhandler.net.interceptor.SignInterceptor
import com.elvaren.orderhandler.net.interceptor.TokenInterceptor
import com.elvaren.orderhandler.net.reponse.TXHttpResponse
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.entity.UserInfo
import com.brirafen.basic.core.BaseApplication
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.interceptor.MonitorInterceptor
import io.reactivex.Observable
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class HttpApiHelper {
    private val newApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DyRequestApi.getInstance().createDefaultService(
            ApiMarkerOne::class.java,
            "https://api.example",
            MonitorInterceptor(),
            ContextInterceptor(BaseApplication.app),
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        )
    }
    /**
     * The delegate reads newApiLazy.value, so the service is created on the first read of newApi,
     * not when HttpApiHelper is constructed.
     */
    private val newApi by newApiLazy
    private val selfAccountApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DyRequestApi.getInstance().createDefaultService(
            ApiMarkerTwo::class.java,
            "https://api.example",
            JsonBodyInterceptor(),
            ContextInterceptor(BaseApplication.app),
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        )
    }
    private val selfAccountApi by selfAccountApiLazy
    /**
     * Same interface as selfAccountApi but with TokenInterceptor in place of JsonBodyInterceptor,
     * so there are two separate service objects for ApiMarkerTwo.
     */
    private val selfAccountApiWithoutParamLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DyRequestApi.getInstance().createDefaultService(
            ApiMarkerTwo::class.java,
            "https://api.example",
            TokenInterceptor(),
            ContextInterceptor(BaseApplication.app),
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        )
    }
    private val selfAccountApiWithoutParam by selfAccountApiWithoutParamLazy
    private val selfGuanjiaApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DyRequestApi.getInstance().createDefaultService(
            ApiMarkerThree::class.java,
            "https://api.example",
            SignInterceptor(),
            ContextInterceptor(BaseApplication.app),
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        )
    }
    private val selfGuanjiaApi by selfGuanjiaApiLazy
    /**
     * Created once and reused, with FormEncodeInterceptor first; the array order is the order
     * RetrofitClient adds the interceptors.
     */
    private val txApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RetrofitClient.createService(
            TxService::class.java,
            "https://gateway.example/",
            arrayOf(
                FormEncodeInterceptor(),
                ContextInterceptor(BaseApplication.app),
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
            )
        )
    }
    private val txApi by txApiLazy

    fun createTxApi(
        interceptor: Interceptor
    ): TxService {
        // Every call builds a new OkHttpClient and Retrofit, nothing is cached, and the caller's
        // interceptor takes the place FormEncodeInterceptor has in txApi.
        val txNetworkService =RetrofitClient.createService(
            TxService::class.java,
            "https://gateway.example/",
            arrayOf(
                interceptor,
                ContextInterceptor(BaseApplication.app),
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
            )
        )
        return txNetworkService
    }


    companion object {
        /**
         * Synchronized, so threads that read instance at the same moment for the first time get
         * the same HttpApiHelper.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpApiHelper()
        }
        val instance: HttpApiHelper
            get() {
                return instanceLazy.value
            }

        /**
         * Scheduler handling is applied before result extraction. A null response makes both safe
         * calls yield null, and the !! then throws a NullPointerException instead of returning an
         * empty stream.
         */
        fun <T : Any> handleResponse(response: Observable<TXHttpResponse<T>>?): Observable<T> {
            return response?.compose(ResponseTransformers.applySchedulers())
                ?.compose(ResponseTransformers.extractResult())!!
        }

        // Common request headers: terminal info plus the signed-in account, if any
        val header: HashMap<String, String>
            get() {
                // A new map on each read, so ReqTime and the Nonce from
                // StringUtils2.randomAlnum(20) differ from call to call.
                val headers = HashMap<String, String>()
                headers["ReqTime"] = System.currentTimeMillis().toString()
                headers["AppID"] = "YOUR_APP_ID"
                headers["TerminalType"] = "Android"
                headers["TerminalVersion"] = "1.8.57"
                headers["Nonce"] = StringUtils2.randomAlnum(20)
                val userInfo: UserInfo? = MyApplication.getInstance().getUserInfo()
                var accountId = ""
                var TenantID = ""
                var currentStationId = ""
                // Without a signed-in user, all three IDs stay "". With a user, StationId is taken
                // from the station in stationFirst.
                if (userInfo == null) {
                    accountId = ""
                } else {
                    accountId = userInfo.accountId
                    TenantID = userInfo.tenantId
                    currentStationId =
                        userInfo.stationFirst.stationId
                }
                // These keys are set in both branches, so the map always holds the same eight
                // keys, with empty strings when no user is signed in.
                headers["TenantID"] = TenantID
                headers["AccountID"] = accountId
                headers["StationId"] = currentStationId
                return headers
            }
    }
}
