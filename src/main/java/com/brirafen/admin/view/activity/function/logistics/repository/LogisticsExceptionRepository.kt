/*
 * Sends a request for logistics-exception orders and relays the outcome to a caller-supplied
 * callback. fetchOrderList turns the parameter map and the device id into a request body, passes
 * the call through the shared response handler, and subscribes a private observer. That observer
 * forwards either the order list or the error code and message unchanged, so callers see only
 * HttpCallback.
 */
package com.brirafen.admin.view.activity.function.logistics.repository

import com.brirafen.admin.db.bean.LogisticExceptionOrder
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

class LogisticsExceptionRepository {

    fun fetchOrderList(
        params: MutableMap<String, String>,
        onResultCallBack: HttpCallback<List<LogisticExceptionOrder>>
    ) {
        // The device id is read from UserGuard at call time and is not expected in params.
        var call = HttpApiHelper.getInstance()
            .mainApi
            .getLogisticExceptionOrders(RequestParams.buildBody(params, UserGuard.getDeviceId()))

        HttpApiHelper.handleResponse(call).subscribe(OrderListCallback(onResultCallBack))
    }

    private class OrderListCallback(
        private val onResultCallBack: HttpCallback<List<LogisticExceptionOrder>>
    ) :
        ApiErrorObserver<List<LogisticExceptionOrder>>() {

        override fun onSuccess(items: List<LogisticExceptionOrder>) {
            onResultCallBack.onSuccess(items)
        }

        override fun onError(code: Int, errorMsg: String) {
            onResultCallBack.onError(code, errorMsg)
        }
    }
}
