/*
 * Runs two server requests for a scanned express number and blocks the calling thread until both
 * pass, returning the chain with the courier and phone lookup attached as payload. intercept zips
 * a repeat-entry check, which runs on an io thread, with a courier-company query. An observer
 * records either the zipped chain or the first Exception. Each stream keeps its Retrofit call in a
 * field so that, on failure, it can cancel the other's request and dispose the shared
 * subscription. The caller polls the recorded outcome every 50 ms.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.IsExpressInBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.order.CheckAccessEnum
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.exception.OrderException
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.executeCall
import com.brirafen.dynetlib.bean.base.HttpResponse
import com.brirafen.ocr.util.LogUtils2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import java.util.concurrent.atomic.AtomicReference

/**
 * 入库流程拦截器
 * 核心作用：用于处理入库流程
 */
class WarehouseInOrderInterceptor internal constructor() : Interceptor2 {
    /**
     * Set by the repeat-entry stream; the courier stream cancels it when that stream fails.
     */
    @Volatile
    private var expressInCall: Call<HttpResponse<IsExpressInBean>>? = null

    /**
     * Set by the courier stream; the repeat-entry stream cancels it when that stream fails.
     */
    @Volatile
    private var expressPhoneCall: Call<HttpResponse<ExpressAndPhoneBean>>? = null

    /**
     * The zip subscription received in onSubscribe. Both streams check it before emitting, so
     * nothing is reported once a failure has disposed it.
     */
    @Volatile
    private var disposable: Disposable? = null

    override fun intercept(chain: Chain): Chain {
        LogUtils2.logError("OrderInterceptor--", "前  " + Thread.currentThread().name)

        val observable1 = createObservable1(chain)
        val observable2 = createObservable2(chain)

        // Written from Rx threads and read by the polling loop below, which is why atomic holders
        // are used.
        val result = AtomicReference<Chain?>(null)
        val expressException = AtomicReference<Exception?>(null)

        val observer = object : Observer<Chain> {
            override fun onSubscribe(d: Disposable) {
                attachDisposable(d)
            }

            override fun onNext(t: Chain) {
                result.set(t)
            }

            // Only Exceptions are recorded. Disposing first makes both streams' isDisposed checks
            // suppress any further emission.
            override fun onError(e: Throwable) {
                disposeSubscription()
                LogUtils2.logError("OrderInterceptor--", "后 onError " + Thread.currentThread().name)
                if (e is OrderException) {
                    expressException.set(e)
                } else if (e is Exception) {
                    expressException.set(e)
                }
            }

            override fun onComplete() {}
        }.also { observer ->
            try {
                // zip emits only once both sources have emitted. t2 is used because the courier
                // stream has set the payload on the chain. The second source has no subscribeOn,
                // so its request runs on this thread during subscribe.
                Observable.zip(
                    observable1,
                    observable2,
                    BiFunction<Chain, Chain, Chain> { t1, t2 ->
                        return@BiFunction t2 // 获取t2，就是面单信息
                    }
                ).subscribe(observer)
            } catch (ex: Exception) {
                // A failure while subscribing becomes a 'scan again' result with code -10, unless
                // an error is already recorded.
                if (null == expressException.get()) {
                    expressException.compareAndSet(null, OrderException(
                        PreHandlerExpressOrderResult(
                            false,
                            CheckAccessEnum.REPEAT_IN_WAREHOUSE,
                            "请重新扫描一次",
                            -10,
                            null
                        )
                    ))
                }
            }
        }


        // Busy-waits on the two holders. If both are set, the result wins over the exception.
        while (true) {
            val current = result.get()
            if (current != null) {
                return current
            } else {
                expressException.get()?.let {
                    throw it
                }
            }
            Thread.sleep(50)
        }
    }

    /**
     * Does nothing when there is no call or it is already cancelled.
     */
    @Synchronized
    fun cancelExpressInCall() {
        if (null != expressInCall && expressInCall!!.isCanceled()) return
        if (null != expressInCall) expressInCall!!.cancel()
    }

    @Synchronized
    fun cancelPhoneCall() {
        if (null != expressPhoneCall && expressPhoneCall!!.isCanceled()) return
        if (null != expressPhoneCall) expressPhoneCall!!.cancel()
    }

    /**
     * 重复入库检查
     */
    private fun createObservable1(chain: Chain): Observable<Chain> {
        // Emits the chain only if the parcel is not yet stored and, when arrival is required, has
        // already arrived. Otherwise it signals an OrderException typed REPEAT_IN_WAREHOUSE.
        return Observable.create<Chain> { emitter ->
            LogUtils2.logError("OrderInterceptor--", "A " + Thread.currentThread().name)
            var map = UserGuard.getRequestParams(MyApplication.getInstance())
            map["ExpressNo"] = chain.expressNo
            map["ExpressInType"] = chain.map["ExpressInType"].toString()
            var body = RequestParams.buildBody(map, UserGuard.getDeviceId())
            val sendOrderApi = HttpApiHelper.instance.shortTimeoutApi
            // Stored before it is executed so the courier stream can cancel it.
            expressInCall = sendOrderApi.getOrderStatusCall(body)
            if (isDisposed()) return@create

            try {
                val call = expressInCall!!
                // Rejection is signalled by throwing OrderException from these callbacks: -10001
                // for a parcel already stored, 10 when arrival is missing, or else the server's
                // own code and message.
                executeCall(call, { isExpressIn ->
                    if (isExpressIn.isExpressIn()) {
                        val checkAccessResult = PreHandlerExpressOrderResult(
                            false,
                            CheckAccessEnum.REPEAT_IN_WAREHOUSE,
                            "入库失败，重复入库",
                            -10001,
                            isExpressIn
                        )
                        throw OrderException(checkAccessResult)
                    }
                    // The arrival rule applies only to numbers that fail the package-format check,
                    // and only when the setting is on.
                    if (!OrderValidator.isValidPackageFormat(chain.expressNo)) {
                        if (isMustArrivalByNormal) {
                            val isArrive = isExpressIn.isArrive()
                            if (!isArrive) {
                                val checkAccessResult = PreHandlerExpressOrderResult(
                                    false,
                                    CheckAccessEnum.REPEAT_IN_WAREHOUSE,
                                    "请先做到站",
                                    10,
                                    isExpressIn
                                )
                                throw OrderException(checkAccessResult)
                            }
                        }
                    }
                }, { code, msg ->
                    val checkAccessResult =
                        PreHandlerExpressOrderResult(
                            false,
                            CheckAccessEnum.REPEAT_IN_WAREHOUSE,
                            msg,
                            code,
                            null
                        )
                    throw OrderException(checkAccessResult)
                })
                if (isDisposed()) return@create
                emitter.onNext(chain)
            } catch (ex: Exception) {
                // Once the subscription is disposed the error is dropped. Otherwise the courier
                // request is cancelled before the error is passed on.
                if (isDisposed()) return@create
                cancelPhoneCall()
                emitter.onError(ex)
                disposeSubscription()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 快递公司及手机号查询
     */
    private fun createObservable2(chain: Chain): Observable<Chain> {
        // Queries courier company and phone data, stores the response on chain.payload and emits
        // the chain. Server failures become an OrderException typed EXPRESS_COMPANY.
        return Observable.create<Chain> { emitter ->
            LogUtils2.logError("OrderInterceptor--", "B " + Thread.currentThread().name)
            try {
                var map = UserGuard.getRequestParams(MyApplication.getInstance())
                map["ExpressNo"] = chain.expressNo
                map["ExpressInType"] = chain.map["ExpressInType"].toString()
                if (isEnablePrivacyOrderDetect) map["IsSendSms"] = "true"

                // Copied into a map of nullable values so the OCR entries fit. OcrType falls back
                // to "1" when the chain has none, and OcrOrderDetail is added even when absent.
                val nonNullParams = HashMap<String, Any?>()
                map.entries.map { nonNullParams[it.key] = it.value }
                nonNullParams["OcrType"] = chain.map["ocrType"] ?: "1"
                nonNullParams["OcrOrderDetail"] = chain.map["ocrOrderDetail"]

                // Signs the final map, so any parameter added after this call would not be signed.
                RequestSigner.sign(nonNullParams, UserGuard.getDeviceId())
                expressPhoneCall = HttpApiHelper.instance.shortTimeoutApi
                    .queryExpressCompanyCall(nonNullParams)

                if (isDisposed()) return@create

                val call = expressPhoneCall!!
                executeCall<ExpressAndPhoneBean>(call, { expressAndPhoneBean ->
                    if (isDisposed()) return@executeCall
                    chain.payload = expressAndPhoneBean
                    emitter.onNext(chain)
                }, { code, msg ->
                    val checkAccessResult =
                        PreHandlerExpressOrderResult(
                            false,
                            CheckAccessEnum.EXPRESS_COMPANY,
                            msg,
                            code,
                            null
                        )
                    throw OrderException(checkAccessResult)
                })
            } catch (ex: Exception) {
                // The pause comes before the disposed check. If the repeat-entry stream fails and
                // disposes within 50 ms, this error is dropped and that stream's error is the one
                // reported.
                Thread.sleep(50)

                if (isDisposed()) return@create
                cancelExpressInCall()
                emitter.onError(ex)
                disposeSubscription()
            }
        }
    }

    /**
     * Can be reached more than once per failure: first from the failing stream, then from the
     * observer's onError.
     */
    @Synchronized
    fun disposeSubscription() {
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Returns false until onSubscribe has attached a disposable.
     */
    @Synchronized
    fun isDisposed(): Boolean {
        return disposable != null && disposable!!.isDisposed()
    }

    fun attachDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    /**
     * Read from settings once, on first access, and kept for the life of this interceptor.
     */
    private val isEnablePrivacyOrderDetect: Boolean by lazy {
        val setting = SettingBean.getInstance(MyApplication.getInstance())
        return@lazy setting.isEnablePrivacyOrderDetect()
    }

    /**
     * Same one-time read, here for the setting that requires arrival before warehouse entry.
     */
    private val isMustArrivalByNormal: Boolean by lazy {
        val setting = SettingBean.getInstance(MyApplication.getInstance())
        return@lazy setting.isMustArrivalByNormal()
    }
}
