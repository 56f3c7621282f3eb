/*
 * Hands the SendCodeBean from requestSendCode, or the error code and message, straight to the
 * wrapped HttpCallback<SendCodeBean>.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.SendCodeBean
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class RequestSendCodeCallback(private val callback: HttpCallback<SendCodeBean>) : ApiErrorObserver<SendCodeBean>() {
    override fun onSuccess(t: SendCodeBean) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
