/*
 * Fetches notice messages. The caller's parameters and the device id are built into a request body
 * and sent to the main API's notice endpoint. The nested observer then passes the result or the
 * error back to the caller's HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.NoticeMessageBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import okhttp3.RequestBody

class NoticeRepository {

    // 获取通知消息
    fun getNotices(param: Map<String, String>, onResultCallBack: HttpCallback<NoticeMessageBean>) {
        val body: RequestBody = RequestParams.buildBody(param, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getNoticeMessage(body))
            .subscribe(NoticeCallback(onResultCallBack))
    }

    /**
     * Passes success values, error codes and error messages on to the caller's callback without
     * changing them.
     */
    class NoticeCallback(
        private val onResultCallBack: HttpCallback<NoticeMessageBean>
    ) : ApiErrorObserver<NoticeMessageBean>() {
        override fun onSuccess(t: NoticeMessageBean) {
            onResultCallBack.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            onResultCallBack.onError(code, errorMsg)
        }
    }
}
