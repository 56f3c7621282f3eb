/*
 * Rejects an express number that already has a local order, found through
 * OrderController.checkOrder with the current in-type. The first returned order decides the
 * message. If it has the same type, the number is reported as repeated in the current list; a
 * different type names that order's business. In both cases the upload status picks the wording.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.order.CheckAccessEnum
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.exception.OrderException

/**
 * 本地业务拦截器
 */
class LocalBusinessInterceptor : Interceptor2 {

    /**
     * A single instance is reused, and each rejection overwrites its error before throwing it.
     */
    private val orderException by lazy {
        OrderException()
    }

    private fun describeUploadStatus(status: Int, currentSubject: String): String {
        // Only status 0 includes the subject. For example, an order of type 202 with status 0
        // reports that the number is already in the locker-drop pending-upload list.
        return when (status) {
            0 -> "不可重复录入!单号已在${currentSubject}待上传列表中"
            1, 2 -> "订单上传中，请去订单上传查看"
            6 -> "订单已上传"
            7,
            8,
            10 -> "订单上传失败，请去订单上传查看"
            else -> "单号不可重复录入！"
        }
    }

    override fun intercept(chain: Chain): Chain {
        val expressNo = chain.expressNo ?: ""
        //当前业务类型0：到站，201：货架，202：投柜，203：外送，211：货架，212：机器人或无人车，220：移库
        var subject = ""
        val currentType = chain.map["ExpressInType"].toString().toIntOrNull() ?: 0
        //检测本地业务
        val orders = OrderController.checkOrder(expressNo, currentType)
        if (orders.isNullOrEmpty()) {
            return chain
        }
        val order = orders.first()
        if (order.type == currentType) {
            orderException.error =
                PreHandlerExpressOrderResult(
                    false,
                    CheckAccessEnum.REPEAT_INPUT,
                    describeUploadStatus(order.upStatus, "当前"),
                    0,
                    null
                )
            throw orderException
        }
        //获取当前单号的主题
        when (order.type) {
            0 -> subject = "到站"
            201 -> subject = "货架"
            202 -> subject = "投柜"
            203 -> subject = "外送"
            211 -> subject = "货架"
            220 -> subject = "移库"
            // Type 212 is named robot when the order has no delivery address code and unmanned
            // vehicle otherwise, while unlisted types leave the subject empty.
            212 -> subject = if (order.deliveryAddressCode.isNullOrEmpty()) "机器人" else "无人车"
        }

        orderException.error =
            PreHandlerExpressOrderResult(
                false,
                CheckAccessEnum.REPEAT_INPUT,
                describeUploadStatus(order.upStatus, subject),
                0,
                null
            )
        throw orderException
    }
}
