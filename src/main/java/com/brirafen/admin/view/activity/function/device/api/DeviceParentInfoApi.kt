/*
 * Requests device parent information and passes the result to the caller. getDeviceParentInfo
 * sends only UserGuard's base parameters, built into a body with UserGuard.getDeviceId(), through
 * HttpApiHelper.handleResponse, and DeviceParentInfoCallback forwards both outcomes unchanged.
 */
package com.brirafen.admin.view.activity.function.device.api

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.DeviceParentInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class DeviceParentInfoApi {

    fun getDeviceParentInfo(call: HttpCallback<DeviceParentInfo>) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getDeviceParentInfo(body))
                .subscribe(DeviceParentInfoCallback(call))
    }

    /**
     * The callback is non-null, so success and error both reach it directly without a null check.
     */
    class DeviceParentInfoCallback(private val callback: HttpCallback<DeviceParentInfo>) : ApiErrorObserver<DeviceParentInfo>() {
        override fun onSuccess(response: DeviceParentInfo) {
            callback.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }
}
