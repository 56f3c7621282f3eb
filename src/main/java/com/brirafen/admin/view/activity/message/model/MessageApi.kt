package com.brirafen.admin.view.activity.message.model

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.NoticeMessageBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * The station's notice messages: the list of a page, whether any is unread, clearing them. Bodies
 * are signed with the device id; results go to the caller's callback unchanged.
 */
class MessageApi {

    fun getNoticeMessageList(params: Map<String, String>, callback: HttpCallback<List<NoticeMessageBean>>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getNoticeMessageList(body))
            .subscribe(ForwardCallback(callback))
    }

    /** Answers true while the station has an unread notice. */
    fun checkUnread(callback: HttpCallback<Any>) {
        val body = RequestParams.buildBody(UserGuard.getRequestParams(MyApplication.getInstance()), UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.checkUnread(body))
            .subscribe(ForwardCallback(callback))
    }

    fun cleanMessage(params: Map<String, String>, callback: HttpCallback<ResponseBooleanBean>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.cleanMessage(body))
            .subscribe(ForwardCallback(callback))
    }

    private class ForwardCallback<T : Any>(private val callback: HttpCallback<in T>) : ApiErrorObserver<T>() {
        override fun onSuccess(t: T) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
