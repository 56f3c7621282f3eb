/*
 * Fetches one page of withdrawal requests over HTTP. It takes the request parameters that
 * UserGuard supplies for the context, adds the page number as a string, encodes them with the
 * device id and subscribes to the list call. ListCallback forwards the observer's success or error
 * to the presenter's callback unchanged.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawlist

import android.content.Context
import com.brirafen.admin.db.bean.withdraw.WithDrawInfoBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.BaseModel

/**
 * 提现申请列表模型实现。
 *
 */
class WithDrawListModelImpl(context: Context) : BaseModel(context), WithDrawListModel {

    private class ListCallback(private val callback: HttpCallback<List<WithDrawInfoBean>>) : ApiErrorObserver<List<WithDrawInfoBean>>() {
        override fun onSuccess(leaseOrderBeen: List<WithDrawInfoBean>) {
            callback.onSuccess(leaseOrderBeen)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    override fun fetchPage(page: Int, call: HttpCallback<List<WithDrawInfoBean>>) {
        val userGuard = UserGuard.getRequestParams(context)
        userGuard["Page"] = page.toString()

        val requestBody = RequestParams.buildBody(userGuard, UserGuard.getDeviceId())

        // The subscription is not kept and release is empty, so a request in flight still calls
        // back after the screen is gone.
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getWithdrawList(requestBody))
                .subscribe(ListCallback(call))
    }

    override fun release() {

    }

}
