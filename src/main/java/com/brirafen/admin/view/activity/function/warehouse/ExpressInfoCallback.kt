/*
 * Handles the server's reply to an express number lookup. When showDialog is false, the reply is
 * only logged. When it is true, the pending dialog is dismissed on both success and error. A
 * returned phone number is then copied into the form being edited and tagged as coming from the
 * API.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.utils.LogUtils2
import com.google.gson.Gson
import app.net.callback.DataCallback

/**
 * 查询单号的信息
 *
 * @param showDialog Boolean
 * @property viewModel OrderViewModel
 */
class ExpressInfoCallback(private val showDialog: Boolean, private val viewModel: OrderViewModel) :
    DataCallback<ExpressAndPhoneBean> {
    override fun onSuccess(bean: ExpressAndPhoneBean?) {
        LogUtils2.logWithTag("expressin", "服务端返回订单信息:${showDialog} " + Gson().toJson(bean))
        if (showDialog) {
            viewModel.sendDismissDialogMessage()
            // A reply for a number other than the one now in the form is stale and is only logged.
            // A null bean matches only if the form's bar code is also null.
            if (bean?.expressNo == viewModel.orderEditTextInfo.barCode) {
                LogUtils2.logWithTag(
                    "expressin",
                    "得到服务端对应订单信息 扫描单号:${viewModel.orderEditTextInfo.barCode} 新手机号->${viewModel.orderEditTextInfo.phone}"
                )
                // A phone number already in the form, whether typed or scanned, takes priority
                // over the server's value.
                if (!viewModel.orderEditTextInfo.phone.isNullOrEmpty()) {
                    return
                }
                val phone = bean?.receiverMobile
                if (bean != null && phone != null && phone.isNotEmpty()) {
                    // 本地单号与扫描单号一致 并且不存在手机号
                    viewModel.orderEditTextInfo.applyPhoneInput(
                        phone = phone,
                        originEnum = OrderInfoOrigin.API,
                        source = bean.phoneSource
                    )
                }
            } else {
                LogUtils2.logWithTag(
                    "expressin",
                    "服务端返回单号不匹配现有单号:${viewModel.orderEditTextInfo.barCode} -> ${bean?.expressNo}"
                )
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        LogUtils2.logWithTag("expressin", "服务端获取订单信息错误 $errorMsg")
        if (showDialog) {
            viewModel.sendDismissDialogMessage()
        }
    }

}
