/*
 * Uploads orders for checkout or for retention in batches of 30, sending one request per batch.
 * processOrders counts the batches and starts uploadStep at batch 1. uploadStep cuts out one batch
 * and hands it to uploadOrders. From that request's callback it reports progress and then starts
 * the next batch, so the batches run one after another and not in parallel. uploadOrders builds
 * the signed map and chooses the endpoint.
 */
package com.brirafen.admin.control.repository

import android.text.TextUtils
import app.log.ToastUtils
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.db.bean.expressout.OrderOutRequestBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

/**
 * 订单批量出柜/保留
 */
class OrderBatchOutRepository<T : UploadItem> {

    /**
     * 出柜/保留 订单(30条一次)
     */
    fun processOrders(
        isRetention: Boolean,
        orders: List<T>,
        call: OrderProcessCallback<T>,
    ) {
        // 未搜索到订单
        if (orders.isEmpty()) {
            // An empty list is reported once, with no order lists, a total of 0 and progress 100,
            // and no request is sent.
            call.onProcessOrder(
                null,
                null,
                0,
                100,
                "无数据!"
            )
            return
        }
        // 每次提交订单数量30.
        var step = orders.size / 30
        // The batch count is the size divided by 30, rounded up. For 65 orders, 65/30 is 2 with a
        // remainder of 5, giving 3 batches. For 30 orders it is exactly 1. For 10 orders it is 0,
        // which is raised to 1.
        if (step == 0) {
            // 不足30的订单数量，都是一次提交
            step = 1
        } else if (orders.size % 30 != 0) {
            // 整数倍除不尽, 上传页数+1
            step++
        }

        // The batches are cut from this copy, so later changes to the caller's list do not move
        // the batch boundaries.
        val tempList = ArrayList<T>().apply {
            addAll(orders)
        }
        uploadStep(1, step, orders.size, isRetention, tempList, call)
    }

    // 循环上传订单
    private fun uploadStep(
        step: Int,                      // 当前步骤
        server: Int,                    // 总的页数(总共遍历次数)
        sum: Int,                       // 订单总数
        isRetention: Boolean,           // 是否保留
        orders: List<T>,                // 所有订单
        call: OrderProcessCallback<T>,  // 上传回调
    ) {
        // This is the only point where the chain of batches ends.
        if (step > server) return

        // 每次取出30条数据，进行操作
        val endPint = step * 30
        val end = if (endPint > sum) sum else endPint
        // Batch n covers indices (n-1)*30 up to n*30, capped at the total. With 65 orders, batch 3
        // covers indices 60 to 65, which is five orders.
        val tempList = orders.subList((step - 1) * 30, end)

        // 调用订单上传
        uploadOrders(isRetention, tempList) { orderSuccess, hasError, message ->
            val progress = (step * 100) / server

            // 请求失败
            if (hasError) {
                // A failed request turns every order in the batch into a failure entry that
                // carries the error message. A missing express number or send order id becomes an
                // empty string. Progress uses integer division: of 3 batches, the first gives 33
                // and the third gives 100.
                val orderOutFailList = ArrayList<OrderOutFailBean>().apply {
                    tempList.forEach {
                        val item = OrderOutFailBean(
                            message,
                            0,
                            it.getUpLoadExpressNo() ?: "",
                            it.getUpLoadPhotoUrl(),
                            it.getUpLoadReasonType(),
                            it.getUpLoadRemark(),
                            it.getUpLoadSendOrderId() ?: "",
                            "",
                            it.getUpLoadType()
                        )
                        add(item)
                    }
                }
                call.onProcessOrder(
                    null,
                    orderOutFailList,
                    sum,
                    progress,
                    message
                )
                // A failed batch does not stop the chain, so the next batch is still sent.
                uploadStep(step + 1, server, sum, isRetention, orders, call)
                return@uploadOrders
            }

            // 无失败订单
            if (orderSuccess.isNullOrEmpty()) {
                call.onProcessOrder(tempList, null, sum, progress, null)
                uploadStep(step + 1, server, sum, isRetention, orders, call)
                return@uploadOrders
            }

            // 组装成功订单
            val orderSuccessList = ArrayList<T>().apply {
                // Orders whose express number matches an ExpressNo in the returned list are left
                // out. The rest are reported as succeeded, alongside the returned list.
                tempList.forEach { temp ->
                    val success = orderSuccess.firstOrNull {
                        it.ExpressNo == temp.getUpLoadExpressNo()
                    }
                    if (success == null) {
                        add(temp)
                    }
                }
            }
            call.onProcessOrder(orderSuccessList, orderSuccess, sum, progress, null)
            uploadStep(step + 1, server, sum, isRetention, orders, call)
        }
    }

    // 上传数据
    private fun uploadOrders(
        isRetention: Boolean,
        list: List<T>,
        callback: (List<OrderOutFailBean>?, Boolean, String) -> Unit
    ) {
        // The shared parameters are copied into a map with Any values so that the order list can
        // be stored under Data.
        val map1 = UserGuard.getRequestParams(MyApplication.getInstance())
        val map = HashMap<String, Any>()
        for (entry in map1.entries) {
            map[entry.key] = entry.value
        }

        // 组装订单数据
        val upLoadList: MutableList<Any> = ArrayList()
        for (orderOutRequestBean in list) {
            // 当“UpLoadReasonType”为空 或者 不全是数字 时，“UpLoadReasonType”赋值为 “0”
            var upLoadReasonType: String = orderOutRequestBean.getUpLoadReasonType() ?: ""
            // A null, empty or non-digit reason type is sent as 0, so toInt only receives digits.
            // For example, "3" stays 3 and "a3" becomes 0.
            if (TextUtils.isEmpty(orderOutRequestBean.getUpLoadReasonType()) ||
                !TextUtils.isDigitsOnly(orderOutRequestBean.getUpLoadReasonType())
            ) {
                upLoadReasonType = "0"
            }

            val item = OrderOutRequestBean(
                orderOutRequestBean.getUpLoadExpressNo(),
                orderOutRequestBean.getUpLoadPhotoUrl(),
                upLoadReasonType.toInt(),
                orderOutRequestBean.getUpLoadRemark(),
                orderOutRequestBean.getUpLoadSendOrderId(),
                DateUtils.formatSeconds(System.currentTimeMillis() / 1000).toString(),
                orderOutRequestBean.getUpLoadType(),
                orderOutRequestBean.getValue(),
                orderOutRequestBean.getSubValue(),
            )
            upLoadList.add(item)
        }
        map["Data"] = upLoadList
        // This call comes after Data is put into the map, so the signer receives the order list as
        // well.
        RequestSigner.signWithData(map, UserGuard.getDeviceId())

        // 请求
        val result = if (isRetention) {
            HttpApiHelper.getInstance().mainApi.uploadRetentionOrders(map)
        } else {
            HttpApiHelper.getInstance().mainApi.uploadOutOrders(map)
        }
        HttpApiHelper.handleResponse(result)
            .subscribe(UploadCallback(callback))
    }

    /**
     * On error, a toast shows the message and the callback receives no list with the error flag
     * set. On success, it receives the list with the flag cleared and an empty message.
     */
    class UploadCallback(
        private val callback: (List<OrderOutFailBean>?, Boolean, String) -> Unit
    ) : ApiErrorObserver<List<OrderOutFailBean>>() {
        override fun onSuccess(t: List<OrderOutFailBean>) {
            callback.invoke(t, false, "")
        }

        override fun onError(code: Int, errorMsg: String) {
            ToastUtils.show(errorMsg)
            callback.invoke(null, true, errorMsg)
        }
    }

}
