/*
 * Runs two server checks for an inbound parcel in parallel on a shared pool and blocks the caller
 * until both pass or one fails. intercept resets the shared state, submits the order-status check
 * and the company/phone lookup, then polls every 50 ms. Either task records the first
 * OrderException it meets and may cancel the other request, and the lookup sets the bean it
 * receives as chain.payload. The poller throws that exception, or returns the chain once both
 * finish flags are set.
 */
package com.brirafen.admin.order.interceptor

import android.text.TextUtils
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
import retrofit2.Call
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WarehouseInOrderInterceptor2 : Interceptor2 {
    /**
     * Kept so that a failing task can cancel the other request; volatile because pool threads
     * write and read it.
     */
    @Volatile
    private var expressInCall: Call<HttpResponse<IsExpressInBean>>? = null
    @Volatile
    private var expressAndPhoneCall: Call<HttpResponse<ExpressAndPhoneBean>>? = null
    /**
     * First failure from either task; it is public and volatile so that the polling thread sees
     * it.
     */
    @Volatile
    var orderException: OrderException? = null
    @Volatile
    private var isExpressInFinished = false
    @Volatile
    private var isExpressAndPhoneFinished = false
    /**
     * Read from SettingBean once per instance, on first use; it switches on the arrival rule in
     * the status check.
     */
    private val isMustArrivalByNormal: Boolean by lazy { // lazy 线程安全
        SettingBean.getInstance(MyApplication.getInstance()).isMustArrivalByNormal
    }
    private val isEnablePrivacyOrderDetect: Boolean by lazy { // lazy 线程安全
        SettingBean.getInstance(MyApplication.getInstance()).isEnablePrivacyOrderDetect
    }

    companion object {
        /**
         * Shared by every instance and created on first use; its two threads let one intercept's
         * tasks run side by side, while tasks from other overlapping calls wait in its queue.
         */
        val fixedExecutors: ExecutorService by lazy { Executors.newFixedThreadPool(2) }
    }

    private fun createObservable1(chain: Chain) {
        fixedExecutors.submit {
            LogUtils2.logError("OrderInterceptor--", "A " + Thread.currentThread().name)
            val map = UserGuard.getRequestParams(MyApplication.getInstance())
            map["ExpressNo"] = chain.expressNo
            // If the chain map has no ExpressInType entry, toString on null sends the text "null".
            map["ExpressInType"] = chain.map["ExpressInType"].toString()
            val body = RequestParams.buildBody(
                map,
                UserGuard.getDeviceId()
            )
            val sendOrderApi = HttpApiHelper.getInstance().shortTimeoutApi
            expressInCall = sendOrderApi.getOrderStatusCall(body)
            try {
                executeCall(expressInCall!!, {
                    if (it.isExpressIn) {
                        throw OrderException(
                            PreHandlerExpressOrderResult(false, CheckAccessEnum.REPEAT_IN_WAREHOUSE, "入库失败，重复入库", -10001, it)
                        )
                    }

                    // Arrival is required only when the number fails isValidPackageFormat and
                    // isMustArrivalByNormal is on; in that case isArrive false gives code 10.
                    if (!OrderValidator.isValidPackageFormat(chain.expressNo) && isMustArrivalByNormal) {
                        if (!it.isArrive) {
                            throw OrderException(
                                PreHandlerExpressOrderResult(false, CheckAccessEnum.REPEAT_IN_WAREHOUSE, "请先做到站", 10, it)
                            )
                        }
                    }
                }, { errorNo: Int, msg: String ->

                    throw OrderException(
                        PreHandlerExpressOrderResult(false, CheckAccessEnum.REPEAT_IN_WAREHOUSE, msg, errorNo, null)
                    )
                })
            } catch (e: OrderException) {
                // Only the first failure is kept, so whichever task fails first decides the error
                // the caller sees.
                synchronized(isExpressInFinished) {
                    if (orderException == null) {
                        orderException = e
                    }
                }
                if (!isExpressInFinished) {
                    expressAndPhoneCall?.cancel()
                }
            }
            // Set after success and after a caught failure alike; because the poller checks
            // orderException first, a failed check still ends in a throw.
            isExpressInFinished = true
        }
    }

    private fun createObservable2(chain: Chain) {
        fixedExecutors.submit {
            val map = UserGuard.getRequestParams(MyApplication.getInstance())
            map["ExpressNo"] = chain.expressNo
            map["ExpressInType"] = chain.map["ExpressInType"].toString()
            if (isEnablePrivacyOrderDetect) {
                map["IsSendSms"] = "true"
            }

            val shelfNo = (chain.map["ShelfNo"]?.toString() ?: "")
            if (!TextUtils.isEmpty(shelfNo)) {
                map["ShelfNo"] = shelfNo
            }

            // Copies the params into a HashMap<String, Any?> so that the OCR entries, which may be
            // null, fit; signing runs on this copy, and the copy is the map that is sent.
            val map1: HashMap<String, Any?>
            map1 = HashMap()
            for (k in map.keys) {
                map1[k] = map[k]
            }
            // OcrType defaults to "1" when the chain map has no ocrType.
            map1["OcrType"] = chain.map["ocrType"] ?: "1"
            map1["OcrOrderDetail"] = chain.map["ocrOrderDetail"]
            RequestSigner.sign(map1, UserGuard.getDeviceId())
            val map3 = map1
            expressAndPhoneCall = HttpApiHelper.getInstance().shortTimeoutApi.queryExpressCompanyCall(map3)
            try {
                executeCall(expressAndPhoneCall!!, {
                    chain.payload = it
                }, { errorNo: Int, msg: String ->
                    throw OrderException(PreHandlerExpressOrderResult(false,
                        CheckAccessEnum.EXPRESS_COMPANY, msg, errorNo, null))
                })
                // Set only once the success callback has stored the payload.
                isExpressAndPhoneFinished = true
            } catch (e: OrderException) {
                synchronized(isExpressAndPhoneFinished) {
                    if (orderException == null) {
                        orderException = e
                    }
                }
                if (!isExpressInFinished) {
                    expressInCall?.cancel()
                }
            }
        }
    }

    /**
     * Calls on one instance must not overlap, because the flags, error and call fields reset here
     * are shared by both tasks.
     */
    override fun intercept(chain: Chain): Chain {
        isExpressInFinished = false
        isExpressAndPhoneFinished = false
        orderException = null
        LogUtils2.logError("OrderInterceptor--", "前  " + Thread.currentThread().name)

        // 这里提交两个任务
        createObservable1(chain)

        createObservable2(chain)

        // The error check comes before the flag check, so a failure wins even if both flags end up
        // set.
        while (true) {
            orderException?.let {
                throw it
            }
            if (isExpressInFinished && isExpressAndPhoneFinished) {
                // success
                break
            }
            Thread.sleep(50)
        }

        return chain
    }



}
