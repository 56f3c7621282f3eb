/*
 * Checks a scanned express number against the server with two requests and returns the chain once
 * both succeed. The status request runs on the io scheduler and rejects parcels that have already
 * arrived or been stored; the express-company request stores its response in chain.payload.
 * intercept zips the two, then blocks its caller, polling every 50 ms for a result or an error.
 * The volatile fields are shared across threads. When either request fails, it cancels the other's
 * call and disposes the shared subscription, and each step checks isDisposed so nothing is emitted
 * after that.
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
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.executeCall
import com.brirafen.dynetlib.bean.base.HttpResponse
import com.brirafen.ocr.util.LogUtils2
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import java.util.concurrent.atomic.AtomicReference

class ArrivalOrderInterceptor : Interceptor2 {
    /**
     * Written on an io thread and cancelled from the other request's thread, hence volatile.
     */
    @Volatile
    private var isExpressInCall: Call<HttpResponse<IsExpressInBean>>? = null

    @Volatile
    private var expressAndPhoneCall: Call<HttpResponse<ExpressAndPhoneBean>>? = null

    /**
     * Zip subscription handle; once disposed, both subscribers return early instead of emitting.
     */
    @Volatile
    private var disposable: Disposable? = null

    /**
     * Read once per interceptor instance; when true, the company query sends IsSendSms.
     */
    private val isEnablePrivacyOrderDetect: Boolean by lazy {
        SettingBean.getInstance(MyApplication.getInstance()).isEnablePrivacyOrderDetect
    }

    /**
     * subscribeOn(io) lets zip's subscription to this source return at once, so the two requests
     * overlap.
     */
    private fun createObservable1(chain: Chain): Observable<Chain> {
        return Observable.create<Chain> { emitter ->
            subscribeIsExpressIn(chain, emitter)
        }.subscribeOn(Schedulers.io())
    }

    private fun subscribeIsExpressIn(chain: Chain, emitter: ObservableEmitter<Chain>) {
        LogUtils2.logError("OrderInterceptor--", "A " + Thread.currentThread().name)
        val pm = UserGuard.getRequestParams(MyApplication.getInstance())
        pm["ExpressNo"] = chain.expressNo
        // A missing key yields the string "null", because Kotlin's toString on a null Any? returns
        // "null".
        pm["ExpressInType"] = chain.map["ExpressInType"].toString()

        val body = RequestParams.buildBody(pm, UserGuard.getDeviceId())
        val api = HttpApiHelper.getInstance().shortTimeoutApi
        isExpressInCall = api.getOrderStatusCall(body)
        // Skips executing if the company request has already failed and disposed the subscription.
        if (isDisposed()) {
            return
        }
        try {
            // Rejection is signalled by throwing OrderException from these lambdas, not by
            // emitting: arrived or stored parcels get REPEAT_ARRIVAL, and a server error gets
            // REPEAT_IN_WAREHOUSE with its code and message.
            executeCall(isExpressInCall!!, { it ->
                if (it.isArrive()) {
                    throw OrderException(
                        PreHandlerExpressOrderResult(
                            false, CheckAccessEnum.REPEAT_ARRIVAL, "到站失败，重复到站",
                            0, it
                        )
                    )
                } else if (it.isExpressIn()) {
                    throw OrderException(
                        PreHandlerExpressOrderResult(
                            false, CheckAccessEnum.REPEAT_ARRIVAL, "到站失败，已入库，不可再次到站", 0, it
                        )
                    )
                }
            }, { code, msg ->
                throw OrderException(
                    PreHandlerExpressOrderResult(
                        false, CheckAccessEnum.REPEAT_IN_WAREHOUSE, msg, code, null
                    )
                )
            })
            if (isDisposed()) {
                return
            }
            // Zip needs this emission paired with the company request's emission before anything
            // reaches the observer.
            emitter.onNext(chain)
        } catch (e: Exception) {
            if (isDisposed()) {
                return
            }
            // The sibling call is cancelled before onError, and the subscription is disposed after
            // it, so the other subscriber's isDisposed checks stop it.
            cancelExpressAndPhoneCall()
            emitter.onError(e)
            disposeSubscription()
        }
    }


    /**
     * No scheduler: zip subscribes this source on the thread calling intercept, so this request
     * runs synchronously inside subscribe.
     */
    private fun createObservable2(chain: Chain): Observable<Chain> {
        return Observable.create<Chain> { emitter ->
            subscribeExpressAndPhone(chain, emitter)
        }
    }

    private fun subscribeExpressAndPhone(chain: Chain, emitter: ObservableEmitter<Chain>) {
        LogUtils2.logError("OrderInterceptor--", "B " + Thread.currentThread().name)
        try {
            val pm = UserGuard.getRequestParams(MyApplication.getInstance())
            pm["ExpressNo"] = chain.expressNo
            pm["ExpressInType"] = chain.map["ExpressInType"].toString()
            if (isEnablePrivacyOrderDetect) {
                pm["IsSendSms"] = "true"
            }
            // Copied into an Any?-valued map so the OCR entries, which come from chain.map and may
            // be null, can be added before signing.
            val params = HashMap<String, Any?>()
            pm.entries.forEach {
                val key = it.key;params.put(key, it.value)
            }
            // Defaults OcrType to "1" when the chain has no ocrType; OcrOrderDetail may stay null.
            params["OcrType"] = chain.map["ocrType"] ?: "1"
            params["OcrOrderDetail"] = chain.map["ocrOrderDetail"]
            RequestSigner.sign(params, UserGuard.getDeviceId())
            val api = HttpApiHelper.getInstance().shortTimeoutApi
            expressAndPhoneCall = api.queryExpressCompanyCall(params)
            if (isDisposed()) {
                return
            }
            executeCall(expressAndPhoneCall!!, { it ->
                if (!isDisposed()) {
                    // payload is set before onNext, so the Chain that intercept returns carries
                    // the company response.
                    chain.payload = it
                    emitter.onNext(chain)
                }
            }, { code, msg ->
                throw OrderException(
                    PreHandlerExpressOrderResult(
                        false, CheckAccessEnum.EXPRESS_COMPANY, msg, code, null
                    )
                )
            })
        } catch (e: Exception) {
            // Waiting 50 ms means that, if the status request fails and disposes within that
            // window, this error is dropped and the status error is the one reported.
            Thread.sleep(50)
            if (isDisposed()) {
                return
            }
            cancelIsExpressInCall()
            emitter.onError(e)
            disposeSubscription()
        }
    }

    /**
     * Blocks the calling thread: subscribe itself runs the company request, and the loop then
     * waits for the status request.
     */
    override fun intercept(chain: Chain): Chain {
        LogUtils2.logError("OrderInterceptor--", "前  " + Thread.currentThread().name)
        val isExpressInObservable = createObservable1(chain)
        val expressAndPhoneObservable = createObservable2(chain)
        // Written by observer callbacks on other threads and read by the polling loop.
        val r = AtomicReference<Chain?>()
        val error = AtomicReference<Throwable?>()
        val observer = object : Observer<Chain> {
            // Stored so both subscribers and disposeSubscription act on this subscription.
            override fun onSubscribe(d: Disposable) {
                setDisposable(d)
            }

            override fun onNext(t: Chain) {
                r.set(t)
            }

            // Disposes first, so any subscriber still running sees isDisposed and stops emitting.
            override fun onError(e: Throwable) {
                disposeSubscription()
                LogUtils2.logError("OrderInterceptor--", "后 onError " + Thread.currentThread().name)
                if (e is OrderException) {
                    error.set(e)
                } else if (e is Exception) {
                    error.set(e)
                }
            }

            override fun onComplete() {}

        }
        // Both sources emit the same chain instance, so keeping t2 returns that chain with payload
        // set.
        Observable.zip(isExpressInObservable, expressAndPhoneObservable)
        { _, t2 -> t2 }.subscribe(observer)
        // 阻塞等待两个请求合并后的结果或错误
        while (r.get() == null) {
            // Rethrows the recorded error on the calling thread, ending the wait.
            error.get()?.let { throw it }
            Thread.sleep(50L)
        }
        // The loop exits only once r holds a value, so the non-null assertion holds.
        return r.get()!!
    }

    /**
     * Synchronized with the other helpers; does nothing if the call is null or already cancelled.
     */
    @Synchronized
    fun cancelIsExpressInCall() {
        if (isExpressInCall?.isCanceled == true) {
            return
        } else {
            isExpressInCall?.cancel()
        }
    }

    @Synchronized
    fun cancelExpressAndPhoneCall() {
        if (expressAndPhoneCall?.isCanceled == true) {
            return
        } else {
            expressAndPhoneCall?.cancel()
        }
    }

    @Synchronized
    fun disposeSubscription() {
        disposable?.dispose()
    }

    @Synchronized
    fun isDisposed(): Boolean = disposable?.isDisposed == true

    /**
     * Unsynchronized plain write to the volatile field; called from onSubscribe.
     */
    fun setDisposable(disposable: Disposable) {
        this.disposable = disposable
    }

}
