/*
 * Reads and updates notice data and message settings. Each public method builds a request body,
 * passes the API call through HttpApiHelper.handleResponse, and subscribes a private observer that
 * forwards success and error, code and message unchanged, to the caller's callback. Most bodies
 * come from UserGuard.getRequestParams plus any extra fields, encoded by RequestParams.buildBody
 * with the device id. getNoticeList instead encodes the caller's own map with a caller-supplied
 * token, and submitNoticeJson sends a ready JSON string. The two set methods report through
 * HttpCallback; every other method uses DataCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.NoticeBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.TagsBean
import com.brirafen.admin.db.bean.message.MessageNoticeSettingInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import app.net.callback.DataCallback

class NoticeRepository2 : BaseMVVMMarker() {

    /**
     * 获取消息通知设置
     */
    fun getNoticeSettings(call: DataCallback<MessageNoticeSettingInfo>) {
        // The body carries only the common parameters; no settings-specific field is added.
        val body = RequestParams.buildBody(
            UserGuard.getRequestParams(MyApplication.getInstance()),
            UserGuard.getDeviceId()
        )

        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getMessageNoticeSetting(body)).subscribe(NoticeSettingCallback(call))
    }

    /**
     * Each observer holds only the callback it was built with and is created fresh for every
     * request, so one call's result goes only to that call's callback.
     */
    private class NoticeSettingCallback(private val callback: DataCallback<MessageNoticeSettingInfo>) :
        ApiErrorObserver<MessageNoticeSettingInfo>() {
        override fun onSuccess(result: MessageNoticeSettingInfo) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    fun getNoticeList(params: MutableMap<String, String>, token: String,mCall: DataCallback<List<NoticeBean>>) {
        // The second argument to buildBody is the caller's token rather than
        // UserGuard.getDeviceId(), and no common parameters are merged, so the body holds only the
        // fields in the caller's map.
        val body = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getNoticeList(body)).subscribe(NoticeListCallback(mCall))
    }

    private class NoticeListCallback(private val callback: DataCallback<List<NoticeBean>>) :
        ApiErrorObserver<List<NoticeBean>>() {
        override fun onSuccess(result: List<NoticeBean>) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    fun getNotice(mCall: DataCallback<NoticeBean>) {
        // getRequestParams is called on every request, so the common parameters are read anew each
        // time rather than kept in this repository.
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        val body = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getNotice(body)).subscribe(NoticeCallback(mCall))
    }

    private class NoticeCallback(private val callback: DataCallback<NoticeBean>) :
        ApiErrorObserver<NoticeBean>() {
        override fun onSuccess(bean: NoticeBean) {
            callback.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    fun getNoticeTags(onCall: DataCallback<List<TagsBean>>) {
        // Same body as getNotice: the common parameters only, encoded with the device id.
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        val body = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getNoticeTags(body)).subscribe(NoticeTagsCallback(onCall))
    }

    private class NoticeTagsCallback(private val callback: DataCallback<List<TagsBean>>) :
        ApiErrorObserver<List<TagsBean>>() {
        override fun onSuccess(result: List<TagsBean>) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    fun submitNoticeJson(json: String?, mCall: DataCallback<ResponseBooleanBean>) {
        // The JSON string is wrapped as the body without signing or common parameters, so exactly
        // what the caller serialized is what is sent.
        val body = JsonBodies.toRequestBody(json)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.submitNoticeJson(body)).subscribe(NoticeJsonCallback(mCall))
    }

    private class NoticeJsonCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    /**
     * 设置寄件消息发送时间
     */
    fun setSendOrderMsgSendTime(sendTime: String?, call: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        // A null sendTime is written as an empty string, so the SendOrderMsgSendTime key is
        // present in every request this method makes.
        params["SendOrderMsgSendTime"] = sendTime ?: ""
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.setSendOrderMsgSendTime(body)).subscribe(SendTimeCallback(call))
    }

    private class SendTimeCallback(private val callback: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    /**
     * 设置是否开启滞留设置及滞留存储时间
     */
    fun setRetentionSettings(isOpenRetentionSet: String, retentionStorageTime: String, call: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        // Both strings are added before buildBody, so they are encoded into the body, and they are
        // sent exactly as the caller passed them.
        params["IsOpenRetentionSet"] = isOpenRetentionSet
        params["RetentionStorageTime"] = retentionStorageTime
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.setRetentionSettings(body)).subscribe(RetentionCallback(call))
    }

    private class RetentionCallback(private val callback: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }
}
