/*
 * Searches delivery addresses by keyword. The body is built in explicit steps: the user's request
 * parameters get a Keywords entry, RequestSigner signs the map with the device id, and the map is
 * serialized to JSON and wrapped as a request body. The search endpoint's response goes through a
 * private observer to the caller's HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

/**
 * 说明：寄件地址仓库类
 */
class DeliveryAddressRepository {

    /**
     * 按关键字搜索地址列表
     * */
    fun searchDeliveryAddresses(keywords:String?, onResultCallBack: HttpCallback<List<DeliveryAddressBean>>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        // A null keyword is stored as is.
        params["Keywords"] = keywords
        // The return value of sign is not used, so it works on params in place. It runs after
        // Keywords is added and before toJson, so whatever it writes is included in the JSON.
        RequestSigner.sign(params, UserGuard.getDeviceId())
        val inputRaw = JsonBodies.toJson(params);
        val requestBody = JsonBodies.toRequestBody(inputRaw)

        val source = HttpApiHelper.getInstance().mainApi.searchDeliveryAddress(requestBody)
        HttpApiHelper.handleResponse(source)
            .subscribe(DeliveryAddressCallback(onResultCallBack))
    }

    /**
     * 搜索地址回调
     * */
    private class DeliveryAddressCallback(private val callback: HttpCallback<List<DeliveryAddressBean>>): ApiErrorObserver<List<DeliveryAddressBean>>() {
        /**
         * The success value here is declared non-null, unlike the nullable overrides in the other
         * repositories.
         */
        override fun onSuccess(t: List<DeliveryAddressBean>) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
