/*
 * Fetches the payment parameters for an existing order and hands them to the screen's PayCallback.
 * execute first checks the chain's "amount", "orderid" and "payway" entries. It then calls the
 * endpoint matching the payment method and suspends until that observer resumes it. On success,
 * each observer stores the parameters in the shared map under its own key and calls the matching
 * PayCallback method before resuming. On any failure it interrupts the chain with a tip. The
 * "orderid" entry comes from CreateOrderTask, which must run first.
 */
package com.brirafen.admin.view.activity.mine.charge.tasks

import android.text.TextUtils
import com.brirafen.admin.db.bean.AliResult
import com.brirafen.admin.db.bean.WXOrderBean
import com.brirafen.admin.db.bean.charge.ChargeWayBean
import com.brirafen.admin.db.bean.charge.FYOrderBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.task.TaskAction
import com.brirafen.admin.utils.task.TaskChain
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 创建订单参数
 */
class CreatePayParamTask(val payCall: PayCallback) : TaskAction() {

    override suspend fun execute(taskChain: TaskChain): TaskChain {
        val amount = taskChain.map["amount"].toString()
        val ordierId = taskChain.map["orderid"].toString()
        // A missing payment method yields null here and is rejected below.
        val payWay = taskChain.map["payway"] as ChargeWayBean?
        if (TextUtils.isEmpty(amount)) {
            taskChain.tip = "金额错误"
            taskChain.isInterrupted = true
            return taskChain
        }
        if (TextUtils.isEmpty(ordierId)) {
            taskChain.tip = "创建订单错误"
            taskChain.isInterrupted = true
            return taskChain
        }
        if (payWay == null) {
            taskChain.tip = "未选择支付方式"
            taskChain.isInterrupted = true
            return taskChain
        }
        // Dispatch is on PaymentId. The three TYPE_FUYOU_* ids share one endpoint and observer.
        // Any other id resumes immediately inside the block, which suspendCoroutine allows.
        return suspendCoroutine {
            val paymentId = payWay.PaymentId
            if (paymentId == ChargeWayBean.TYPE_ALPAY) {//支付宝支付获取订单参数
                HttpApiHelper.handleResponse(
                    HttpApiHelper.instance.apiV2.aliPayParam(ordierId)
                ).subscribe(AliPayCallback(taskChain, this, payWay, amount, ordierId, it))
            } else if (paymentId == ChargeWayBean.TYPE_WECHAR) {//微信支付获取订单参数
                HttpApiHelper.handleResponse(
                    HttpApiHelper.instance.apiV2.wxPayParam(ordierId)
                ).subscribe(WXPayCallback(taskChain, this, payWay, amount, ordierId, it))
            } else if (paymentId == ChargeWayBean.TYPE_FUYOU_WECHAR
                || paymentId == ChargeWayBean.TYPE_FUYOU_ALPAY
                || paymentId == ChargeWayBean.TYPE_FUYOU_MULTI) {//富友
                HttpApiHelper.handleResponse(
                    HttpApiHelper.instance.apiV2.fyPayParam(ordierId)
                ).subscribe(FYPayCallback(taskChain, this, payWay, amount, ordierId, it))
            } else {
                taskChain.tip = "不支持的支付方式"
                taskChain.isInterrupted = true
                it.resume(taskChain)
            }
        }
    }

    /**
     * Holds everything the PayCallback call needs, because the result arrives asynchronously after
     * execute has suspended.
     */
    private class AliPayCallback(
        val chain: TaskChain,
        val task: CreatePayParamTask,
        val payWay: ChargeWayBean,
        val amount: String,
        val ordierId: String,
        val continuation: Continuation<TaskChain>
    ) : ApiErrorObserver<AliResult>() {
        override fun onSuccess(result: AliResult?) {
            // A null body is treated as a failure, so the chain is interrupted rather than left
            // suspended.
            if (result == null) {
                onError(0, "无支付宝支付参数")
            } else {
                chain.map["alparam"] = result
                LogUtils2.logWithTag("pay", "支付宝参数请求完成")
                // The pay callback runs before resume, so it fires before the chain moves on to
                // its next step.
                task.payCall.callAliPay(payWay, amount, ordierId, result)
                continuation.resume(chain)
            }
        }

        /**
         * The tip carries the server message, or the fixed text passed from onSuccess when the
         * body is null.
         */
        override fun onError(code: Int, errorMsg: String) {
            chain.interruptWithTip("获取支付信息错误:${errorMsg}")
            continuation.resume(chain)
        }
    }


    /**
     * Follows the same flow as AliPayCallback for the wxPayParam result, which is stored under
     * "wxparam" without the log line.
     */
    private class WXPayCallback(
        val chain: TaskChain,
        val task: CreatePayParamTask,
        val payWay: ChargeWayBean,
        val amount: String,
        val ordierId: String,
        val continuation: Continuation<TaskChain>
    ) : ApiErrorObserver<WXOrderBean>() {
        override fun onSuccess(result: WXOrderBean?) {
            if (result == null) {
                onError(0, "无微信支付参数")
            } else {
                chain.map["wxparam"] = result
                task.payCall.callWXPay(payWay, amount, ordierId, result)
                continuation.resume(chain)
            }
        }

        override fun onError(code: Int, errorMsg: String) {
            chain.interruptWithTip("获取支付信息错误:${errorMsg}")
            continuation.resume(chain)
        }
    }

    /**
     * Serves all three TYPE_FUYOU_* methods and forwards the chosen payWay unchanged to callFYPay.
     */
    private class FYPayCallback(
        val chain: TaskChain,
        val task: CreatePayParamTask,
        val payWay: ChargeWayBean,
        val amount: String,
        val ordierId: String,
        val continuation: Continuation<TaskChain>
    ) : ApiErrorObserver<FYOrderBean>() {
        override fun onSuccess(result: FYOrderBean?) {
            if (result == null) {
                onError(0, "无支付参数")
            } else {
                chain.map["fyparam"] = result
                task.payCall.callFYPay(payWay, amount, ordierId, result)
                continuation.resume(chain)
            }
        }

        override fun onError(code: Int, errorMsg: String) {
            chain.interruptWithTip("获取支付信息错误:${errorMsg}")
            continuation.resume(chain)
        }
    }
}
