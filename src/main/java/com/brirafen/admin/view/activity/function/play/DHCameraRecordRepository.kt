/*
 * Fetches a camera's local video records: the caller's device, channel and begin time are added to
 * the user's base request parameters, encoded into a request body, and the response is sent back
 * to the caller's HttpCallback through a nested adapter.
 */
package com.brirafen.admin.view.activity.function.play

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.device.DHCameraRecordInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class DHCameraRecordRepository : BaseMVVMMarker() {
    fun queryRecords(deviceId: String, channelId: String, beginTime: String, call: HttpCallback<DHCameraRecordInfo>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
            .also {
                it["DeviceId"] = deviceId
                it["ChannelId"] = channelId
                it["BeginTime"] = beginTime
            }

        // The body is built from the merged parameters plus the device id from UserGuard, so the
        // three keys must already be set when this runs.
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getVideoLocalRecords(requestBody))
            .subscribe(RecordCallbackAdapter(call))
    }

    /**
     * Bridges the network observer to the caller's callback, passing the result, or the error code
     * and message, through unchanged.
     */
    class RecordCallbackAdapter(private val callback: HttpCallback<DHCameraRecordInfo>) : ApiErrorObserver<DHCameraRecordInfo>() {
        override fun onSuccess(t: DHCameraRecordInfo) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
