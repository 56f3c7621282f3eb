/*
 * Observer for getPddWebAuth that hands the PddWebAuthInfo result, or the error code and message,
 * unchanged to the wrapped HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.PddWebAuthInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class PddWebAuthCallback(private val callback: HttpCallback<PddWebAuthInfo>) : ApiErrorObserver<PddWebAuthInfo>() {
    override fun onSuccess(t: PddWebAuthInfo) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
