/*
 * Builds and caches the service interfaces the app uses to call its backends, each created by
 * DyRequestApi from a base URL, an interceptor chain and, for some, a timeout value. One shared
 * instance is reached through the companion, whose helpers also unwrap HttpResponse envelopes,
 * parse DyJavaHttpResponse data, save downloads and send multipart uploads. Each cached service is
 * built on first access, by a synchronized lazy delegate or by double-checked locking on a
 * volatile field, and later reads return that same object. createDownloadApi is the exception and
 * builds a new service on every call. Every HttpLoggingInterceptor here is set to Level.NONE.
 */
package com.brirafen.admin.net

import android.content.Context
import com.brirafen.admin.net.api.ApiService
import com.brirafen.admin.net.api.BankAccountApi
import com.brirafen.admin.net.api.FileDownloadApi
import com.brirafen.admin.net.api.SendOrderApi
import com.brirafen.admin.net.api.StationApi
import com.brirafen.admin.net.api.VoiceTemplateApi
import com.brirafen.admin.net.api.WalletTradeApi
import com.brirafen.admin.net.interceptor.AppParamsInterceptor
import com.brirafen.admin.net.interceptor.CommonParamsInterceptor
import com.brirafen.admin.net.interceptor.HeaderInterceptor
import com.brirafen.admin.net.interceptor.PostParamsInterceptor
import com.brirafen.admin.net.response.DyJavaHttpResponse
import com.brirafen.admin.net.response.dataParseTransformer
import com.brirafen.admin.net.subscriber.ResultSubscriber
import com.brirafen.admin.net.upload.MultipartFactory
import com.brirafen.admin.net.upload.ProgressInterceptor
import com.brirafen.admin.net.upload.ProgressListener
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.bean.base.HttpResponse
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.client.ApiTransformers
import com.brirafen.dynetlib.http.download.DownloadListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

class HttpApiHelper {

    companion object {
        /**
         * The property getter would compile to getInstance(), the same JVM signature as the
         * function below, so it is renamed to instanceValue for Java callers.
         */
        @get:JvmName("instanceValue")
        val instance: HttpApiHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpApiHelper()
        }

        /** The companion itself, for Java callers that hold it. */
        @JvmField
        val helper: Companion = this

        fun getInstance(): HttpApiHelper = instance

        /**
         * Delegates to DyRequestApi, and the !! turns a null result into a NullPointerException
         * here rather than at the subscriber.
         */
        fun <T> handleResponse(observable: Observable<HttpResponse<T>>?): io.reactivex.Observable<T> {
            return DyRequestApi.handleResponse(observable)!!
        }

        /**
         * Without the rename, this extension would compile to the same JVM signature as
         * handleResponse(Observable) above and clash with it.
         */
        @JvmName("handleResponseOf")
        fun <T> Observable<HttpResponse<T>>.handleResponse(): io.reactivex.Observable<T> = handleResponse(this)

        /**
         * The scheduler transformer is applied before dataParseTransformer, so parsing runs inside
         * the scheduled chain; a null from either compose step fails at the !!.
         */
        fun <T : Any> parseData(observable: Observable<DyJavaHttpResponse<T>>): io.reactivex.Observable<T> {
            return observable
                    .compose(ApiTransformers.schedulers())
                    ?.compose(dataParseTransformer())!!
        }

        /**
         * Passes straight through to DyRequestApi, which owns the writing of the file and the
         * callbacks to mListener.
         */
        fun downloadFile(observable: io.reactivex.Observable<ResponseBody>, destFileDir: String, destFileName: String, mListener: DownloadListener<File>) {
            DyRequestApi.downloadFile(observable, destFileDir, destFileName, mListener)
        }

        //上传
        fun uploadFile(context: Context?, file: File?, fileUploadObserver: ResultSubscriber<ResponseBody>) {
            // The multipart body combines the user request parameters with the file, and uploadApi
            // supplies the long 120000 timeout. Work runs on the io scheduler and results reach
            // fileUploadObserver on the Android main thread.
            HttpApiHelper.instance.uploadApi
                    .uploadVoice(MultipartFactory.createMultipart(UserGuard.getRequestParams(context), file))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fileUploadObserver)
        }
    }

    /**
     * AppParamsInterceptor is listed before HeaderInterceptor, unlike mainApi, which adds no
     * parameter interceptor against the same base URL.
     */
    val apiV2: StationApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        DyRequestApi.getInstance()
                .createDefaultService(StationApi::class.java, "https://api.example",
                        AppParamsInterceptor(), HeaderInterceptor(),
                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
    }

    /**
     * The field is volatile so that a thread taking the unlocked fast path in mainApi sees a fully
     * built service.
     */
    @Volatile private var mainApiField: ApiService? = null

    val mainApi: ApiService
        get() {
            // The outer check avoids the lock once the service exists. The inner check stops a
            // thread that waited on the lock from building a second instance. The lock is this,
            // which uploadApi, shortTimeoutApi and quickApi share, so their first creations wait
            // on one another.
            if (mainApiField == null) {
                synchronized(this) {
                    if (mainApiField == null) {
                        mainApiField = DyRequestApi.getInstance()
                                .createDefaultService(ApiService::class.java,
                                        "https://api.example",
                                        HeaderInterceptor(),
                                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    }
                }
            }

            return mainApiField!!
        }

    @Volatile private var uploadApiField: VoiceTemplateApi? = null

    val uploadApi: VoiceTemplateApi
        get() {
            if (uploadApiField == null) {
                synchronized(this) {
                    if (uploadApiField == null) {
                        // Unlike mainApi, this uses createService with an explicit timeout
                        // argument of 120 * 1000 = 120000 for uploads.
                        uploadApiField = DyRequestApi.getInstance()
                                .createService(VoiceTemplateApi::class.java,
                                        "https://api.example",
                                        (120 * 1000).toLong(),
                                        HeaderInterceptor(),
                                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    }
                }
            }

            return uploadApiField!!
        }


    /**
     * Targets the gateway base URL, with a trailing slash, and adds CommonParamsInterceptor ahead
     * of the headers.
     */
    val paycenterApi: BankAccountApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        DyRequestApi.getInstance()
                .createDefaultService(BankAccountApi::class.java,
                        "https://gateway.example/",
                        CommonParamsInterceptor(),
                        HeaderInterceptor(),
                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
    }


    /**
     * Uses the same gateway as paycenterApi but PostParamsInterceptor instead, so the two services
     * attach their extra parameters differently.
     */
    val paycenterJavaApi: WalletTradeApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        DyRequestApi.getInstance()
                .createDefaultService(WalletTradeApi::class.java,
                        "https://gateway.example/",
                        PostParamsInterceptor(),
                        HeaderInterceptor(),
                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
    }

    @Volatile private var shortTimeoutApiField: SendOrderApi? = null

    /**
     * shortTimeoutApi and quickApi build the same SendOrderApi against the same URL and differ
     * only in the timeout argument, 3000 here and 2000 below. Each keeps its own field, so they
     * stay two separate instances.
     */
    val shortTimeoutApi: SendOrderApi
        get() {
            if (shortTimeoutApiField == null) {
                synchronized(this) {
                    if (shortTimeoutApiField == null) {
                        shortTimeoutApiField = DyRequestApi.getInstance()
                                .createService(SendOrderApi::class.java,
                                        "https://api.example",
                                        (3000).toLong(),
                                        HeaderInterceptor(),
                                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    }
                }
            }

            return shortTimeoutApiField!!
        }

    @Volatile private var quickApiField: SendOrderApi? = null

    val quickApi: SendOrderApi
        get() {
            if (quickApiField == null) {
                synchronized(this) {
                    if (quickApiField == null) {
                        quickApiField = DyRequestApi.getInstance()
                                .createService(SendOrderApi::class.java,
                                        "https://api.example",
                                        (2000).toLong(),
                                        HeaderInterceptor(),
                                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    }
                }
            }

            return quickApiField!!
        }

    /** The APIs in the call form Kotlin callers use. */
    @JvmName("mainApiOf")
    fun getMainApi(): ApiService = mainApi

    /**
     * The JvmName keeps this function from clashing with the getApiV2 getter generated for the
     * property on the JVM; the same applies to the sibling functions.
     */
    @JvmName("apiV2Of")
    fun getApiV2(): StationApi = apiV2

    @JvmName("shortTimeoutApiOf")
    fun getShortTimeoutApi(): SendOrderApi = shortTimeoutApi

    /**
     * The result is not cached, so each call builds a fresh service bound to its own listener. Its
     * chain holds only ProgressInterceptor, with no header interceptor, and its timeout argument
     * is 60 * 10 * 1000 = 600000.
     */
    fun createDownloadApi(listener: ProgressListener): FileDownloadApi {
        return DyRequestApi.getInstance()
                .createService(FileDownloadApi::class.java,
                        "https://api.example",
                        (60 * 10 * 1000).toLong(),
                        ProgressInterceptor(listener))
    }
}
