/*
 * Fetches one withdrawal record over HTTP. It takes the request parameters that UserGuard supplies
 * for the context, adds the order id, encodes them with the device id and subscribes to the detail
 * call. DetailCallback forwards each success or error from the network observer to the presenter's
 * HttpCallback unchanged.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail

import android.content.Context
import com.brirafen.admin.db.bean.withdraw.WithdrawInfoDetailBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.BaseModel

/**
 * 提现申请详情模型实现。
 *
 */
class WithDrawDetailModelImpl(context: Context) : BaseModel(context), WithDrawDetailModel {

    private class DetailCallback(private val callback: HttpCallback<WithdrawInfoDetailBean>) :
            ApiErrorObserver<WithdrawInfoDetailBean>() {
        override fun onSuccess(t: WithdrawInfoDetailBean) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    override fun fetchDetail(orderId: String, call: HttpCallback<WithdrawInfoDetailBean>) {
        val userGuard = UserGuard.getRequestParams(context)
        userGuard["OrderId"] = orderId

        val requestBody = RequestParams.buildBody(userGuard, UserGuard.getDeviceId())

        // The subscription is not kept and release does nothing, so a request already sent still
        // reaches its callback after the screen closes; the presenter's null checks on view cover
        // that case.
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getWithdrawDetail(requestBody))
                .subscribe(DetailCallback(call))
    }

    override fun release() {

    }

}
