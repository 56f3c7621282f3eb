/*
 * Applies the same company-order gate as the multi-package check, but also sends the current
 * in-type to getNewBagInfoCall and lets the server decide through allowPut. Payloads that are not
 * ExpressAndPhoneBean, and orders failing OrderValidator.isCompanyOrderInt, pass through
 * unchanged. The success callback rejects parcels the server disallows, and, when compulsory
 * arrival is set, parcels that have not fully arrived; otherwise it stores the bag total on the
 * bean. A failed call becomes an OrderException carrying the server's code and message.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.order.CheckAccessEnum
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.exception.OrderException
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.executeCall

class JDPackageDeliveryInterceptor : Interceptor2 {

    //是否强制先到站
    private val isCompulsoryArrival by lazy {
        SettingBean.getInstance(MyApplication.getInstance()).isJDPackageCompulsoryArrival
    }

    override fun intercept(chain: Chain): Chain {
        val bean = chain.payload
        if (bean !is ExpressAndPhoneBean) {
            return chain
        }
        if (bean.expressCompanyIds.isNullOrEmpty()) {
            throw OrderException(
                PreHandlerExpressOrderResult(
                    false,
                    CheckAccessEnum.JD_MULTI_PACKAGE,
                    "可能网络不佳，再试一次", 0, null
                )
            )
        }
        val expressCompanyId = bean.expressCompanyIds[0]
        val isJdConfigLowerCase = OrderValidator.isCompanyOrderInt(
            expressCompanyId,
            chain.expressNo
        )
        if (!isJdConfigLowerCase) {
            return chain
        }
        // A missing or non-numeric value becomes 0, and that 0 is still sent to the server as "0".
        val currentType = chain.map["ExpressInType"].toString().toIntOrNull() ?: 0
        val params =
            UserGuard.getRequestParams(MyApplication.getInstance())
        params["BagExpressNo"] = chain.expressNo
        params["ExpressCompanyId"] = bean.expressCompanyIds[0].toString()
        params["OrderStatus"] = "2"
        params["ExpressInType"] = currentType.toString()
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())

        executeCall(
            call = HttpApiHelper.instance.shortTimeoutApi.getNewBagInfoCall(body),
            success = { informationBean ->
                if (!informationBean.allowPut) {
                    throw OrderException(
                        PreHandlerExpressOrderResult(
                            false,
                            CheckAccessEnum.JD_MULTI_PACKAGE,
                            informationBean.msg ?: "该包裹不能投柜",
                            0,
                            null
                        )
                    )
                }
                if (isCompulsoryArrival && !informationBean.isArriveAll) {
                    val error = PreHandlerExpressOrderResult(
                        false,
                        CheckAccessEnum.JD_MULTI_PACKAGE,
                        informationBean.arrivalMsg ?: "请先做到站",
                        1,
                        null
                    )
                    throw OrderException(error)
                }
                bean.setJdPackageTotalCount(informationBean.allbagQuatity)
            },
            error = { code, msg ->
                val error = PreHandlerExpressOrderResult(
                    false,
                    CheckAccessEnum.JD_MULTI_PACKAGE,
                    msg, code, null
                )
                throw OrderException(error)
            }
        )

        return chain


    }
}
