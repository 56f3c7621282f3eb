/*
 * Wraps the two resend-SMS network calls: fetching the order list and resending SMS for a batch of
 * orders. Each call builds a request body, passes the API call through
 * HttpApiHelper.handleResponse, and subscribes an ApiErrorObserver subclass that forwards success
 * and error to the caller's HttpCallback. The list request builds its body from a ready string
 * map. The resend request starts from the user parameters, adds the orders under "Data", signs the
 * map, and then serializes it to JSON.
 */
package com.brirafen.admin.view.activity.function.sendsms.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.MessageBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SmsSendAgainUpBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.google.gson.Gson
import com.brirafen.dynetlib.http.listener.HttpCallback

class ResendSmsRepository {
    /**
     * 获取运单列表
     */
    fun fetchResendOrders(
        param: Map<String, String>,
        onResultCallBack: HttpCallback<List<MessageBean>>
    ) {
        // The caller's map and the device id together form the request body.
        val params = RequestParams.buildBody(param, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getResendOrderList(params))
            .subscribe(ListCallback(onResultCallBack))
    }

    /**
     * 运单列表请求回调
     */
    class ListCallback(private val callback: HttpCallback<List<MessageBean>>) :
        ApiErrorObserver<List<MessageBean>>() {
        /**
         * Hands the parsed list straight to the caller.
         */
        override fun onSuccess(t: List<MessageBean>) {
            callback.onSuccess(t)
        }

        /**
         * Errors reach the caller unchanged, with both the code and the message.
         */
        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * 批量重发短信
     */
    fun resendOrders(
        order: List<MessageBean>,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        // 构建请求参数
        val params = HashMap<String, Any?>()
        // Copied into a map of Any? so the "Data" entry can hold a list next to the user fields.
        val userParam = UserGuard.getRequestParams(MyApplication.getInstance())
        userParam.forEach { (k, v) -> params[k] = v }
        val sendList = mutableListOf<SmsSendAgainUpBean>()
        // Each order is reduced to four fields: express number, receiver mobile, company id and
        // station id.
        order.forEach {
            sendList.add(
                SmsSendAgainUpBean(
                    it.expressNo,
                    it.receiverMobile,
                    it.expressCompanyId,
                    it.stationId
                )
            )
        }
        params["Data"] = sendList
        // Signing comes after "Data" is set, so the signing step sees the complete map before it
        // is converted to JSON.
        RequestSigner.sign(params, UserGuard.getDeviceId())
        // Gson serializes the whole map, including the list of SmsSendAgainUpBean, into the JSON
        // body.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.sendSmsAgain(JsonBodies.toRequestBody(Gson().toJson(params))))
            .subscribe(ResultCallback(onResultCallBack))
    }

    /**
     * 重发请求回调
     */
    class ResultCallback(private val callback: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Hands the response bean straight to the caller.
         */
        override fun onSuccess(t: ResponseBooleanBean) {
            callback.onSuccess(t)
        }

        /**
         * Errors reach the caller unchanged.
         */
        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }
}
