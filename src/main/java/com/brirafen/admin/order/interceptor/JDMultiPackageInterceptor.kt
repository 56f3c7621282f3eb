/*
 * Checks a parcel against the server's bag information before it is stored under the current
 * in-type, and rejects it by throwing OrderException. Payloads that are not ExpressAndPhoneBean
 * pass through unchanged, as do orders whose first company id and tracking number fail
 * OrderValidator.isCompanyOrderInt. Otherwise it posts the tracking number with OrderStatus 2 to
 * getBagInfoCall. The success callback enforces the shelf-mode, arrival and last-in-type rules and
 * records the bag total on the bean. The error callback turns the server's code and message into
 * an OrderException.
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

class JDMultiPackageInterceptor : Interceptor2 {

    //是否强制先到站
    private val isCompulsoryArrival by lazy {
        SettingBean.getInstance(MyApplication.getInstance()).isJDPackageCompulsoryArrival
    }

    override fun intercept(chain: Chain): Chain {
        val bean = chain.payload
        if (bean !is ExpressAndPhoneBean) {
            return chain
        }
        // A null or empty id list stops the order with a retry message, because index 0 is read
        // just below.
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
        // A missing entry turns into the string "null", which fails toIntOrNull and falls back to
        // 0.
        val currentType = chain.map["ExpressInType"].toString().toIntOrNull() ?: 0
        val params =
            UserGuard.getRequestParams(MyApplication.getInstance())
        params["BagExpressNo"] = chain.expressNo
        params["ExpressCompanyId"] = bean.expressCompanyIds[0].toString()
        params["OrderStatus"] = "2"
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())

        executeCall(
            call = HttpApiHelper.instance.shortTimeoutApi.getBagInfoCall(body),
            success = { informationBean ->
                //211、201 放货架，202 投柜，203 外送
                if (currentType == 211 && informationBean.allbagQuatity > 1) {
                    val error = PreHandlerExpressOrderResult(
                        false,
                        CheckAccessEnum.JD_MULTI_PACKAGE,
                        "京东多包裹不可选择货架自动分配模式",
                        0,
                        null
                    )
                    throw OrderException(error)
                }
                if (currentType == 211 || currentType == 201 || currentType == 203) {
                    // Arrival is enforced only when the setting is on, and this error carries code
                    // 1 where the other rejections here use 0.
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
                }

                if (informationBean.lastType == 0 || informationBean.lastType == currentType) {
                    return@executeCall
                }
                //上一次与当前都为货架（211/201）时不拦截
                if ((informationBean.lastType == 211 || informationBean.lastType == 201)
                    && (currentType == 211 || currentType == 201)
                ) {
                    return@executeCall
                }
                val inputModel = when (informationBean.lastType) {
                    211, 201 -> "该订单只能放货架"
                    202 -> "该订单只能投柜"
                    203 -> "该订单只能外送"
                    else -> ""
                }
                if (inputModel.isNotEmpty()) {
                    val error = PreHandlerExpressOrderResult(
                        false,
                        CheckAccessEnum.JD_MULTI_PACKAGE,
                        inputModel,
                        0,
                        null
                    )
                    throw OrderException(error)
                }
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
