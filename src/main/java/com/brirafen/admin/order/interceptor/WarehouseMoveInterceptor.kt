/*
 * Checks that a parcel can be moved by fetching its stored order and, if the order passes, turning
 * it into an ExpressAndPhoneBean payload. Each rejection throws an OrderException tagged MOVE with
 * its own code: 1 when the parcel is not stored, 2 when it is already out, and 3 and 4 for types
 * 203 and 202. Request errors keep the server's code and message.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.order.CheckAccessEnum
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.exception.OrderException
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.executeCall

/**
 * 说明： 移库订单
 */
class WarehouseMoveInterceptor : Interceptor2 {
    override fun intercept(chain: Chain): Chain {
        // 请求网络
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["ExpressNumber"] = chain.expressNo
        val body = RequestParams.buildBody(
            map,
            UserGuard.getDeviceId()
        )
        HttpApiHelper.getInstance().mainApi.getOrderInfo(body)
            .executeCall({
                if (!it.isExist) {
                    throw OrderException(
                        PreHandlerExpressOrderResult(
                            false, CheckAccessEnum.MOVE, "该包裹未入库", 1, it))
                }
                // True only when orderInfo and its expressInType are both non-null and the type is
                // 0; a null type gives false, so such an order skips the 203/202 checks and
                // becomes a payload.
                val isDelivery = true == it.orderInfo?.let { info ->
                    info.expressInType?.let { type -> type == 0 } }
                // isExpressOut is tested before the type codes, so an order that is both out and
                // type 203 reports code 2.
                if (!isDelivery && it.orderInfo != null) {
                    val isExpressOut = it.orderInfo.isExpressOut
                    if (isExpressOut) {
                        throw OrderException(
                            PreHandlerExpressOrderResult(
                                false, CheckAccessEnum.MOVE, "该包裹已被操作出库", 2, it))
                    }

                    val expressInType = it.orderInfo.expressInType

                    if (expressInType != null && expressInType == 203) {
                        throw OrderException(
                            PreHandlerExpressOrderResult(
                                false, CheckAccessEnum.MOVE, "该包裹是外送订单", 3, it))
                    }

                    if (expressInType != null && expressInType == 202) {
                        throw OrderException(
                            PreHandlerExpressOrderResult(
                                false, CheckAccessEnum.MOVE, "该包裹是投柜订单", 4, it))
                    }

                    // This is the payload type that ExpressAndPhoneInterceptor and
                    // JdOrderInterceptor act on; the company list holds only the stored company
                    // id, and the three flags are fixed at 1.
                    val element = ExpressAndPhoneBean()
                    element.receiverMobile = it.orderInfo.receiverMobile
                    element.expressNo = it.orderInfo.expressNo
                    element.setExpressCompanyIds(mutableListOf(it.orderInfo.expressCompanyId))
                    element.isJdReport = 1
                    element.isReport = 1
                    element.expressCompanyOrigin = 1
                    chain.payload = element
                } else {
                    // Type 0 and a null orderInfo get the same code 1 as a missing order.
                    throw OrderException(
                        PreHandlerExpressOrderResult(
                            false, CheckAccessEnum.MOVE, "该包裹未入库", 1, it))
                }
            }, { errorNo: Int, msg: String ->
                throw OrderException(
                    PreHandlerExpressOrderResult(
                        false, CheckAccessEnum.MOVE, msg, errorNo, null))
            })

        // Reached only when no OrderException came out of the callbacks, so the chain then carries
        // the new payload.
        return chain
    }
}
