/*
 * Creates an order as one task-chain step: execute sends the map's "amount" to createOrder and
 * suspends until OrderCallback resumes it with the same chain. Success stores the returned id
 * under "orderid" for later steps, while failure marks the chain interrupted.
 */
package com.brirafen.admin.view.activity.mine.charge.tasks

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.task.TaskAction
import com.brirafen.admin.utils.task.TaskChain
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 创建订单
 * 成功写入ordierId
 */
class CreateOrderTask : TaskAction() {

    /**
     * Suspends until the order request answers. A failure does not throw; it returns the same
     * chain with isInterrupted set.
     */
    override suspend fun execute(taskChain: TaskChain): TaskChain {
        val amount = taskChain.map["amount"].toString()
        return suspendCoroutine<TaskChain> {
            HttpApiHelper.handleResponse(
                HttpApiHelper.instance.apiV2.createOrder(amount)
            ).subscribe(OrderCallback(taskChain, it))
        }
    }

    private class OrderCallback(
        private val chain: TaskChain,
        private val continuation: Continuation<TaskChain>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(bean: ResponseBooleanBean?) {
            if (bean!!.isExcuteResult) {
                // The new order id arrives in excuteMsg, and the key "orderid" must match the one
                // CreatePayParamTask reads.
                chain.map["orderid"] = bean.excuteMsg
                LogUtils2.logWithTag("pay", "创建订单成功:${chain.map["orderid"]}")
                continuation.resume(chain)
            } else {
                // A false result reuses the error path with code 0, so it also ends as an
                // interrupted chain.
                onError(0, "创建订单失败")
            }
        }

        /**
         * The code and message are ignored here, so no tip is set on the chain.
         */
        override fun onError(code: Int, errorMsg: String) {
            chain.isInterrupted = true
            continuation.resume(chain)
        }
    }
}
