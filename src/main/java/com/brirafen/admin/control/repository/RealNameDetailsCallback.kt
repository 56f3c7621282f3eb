/*
 * Relays the RealNameDetailsBean from getRealNameDetails to the caller's HttpCallback, and hands
 * any failure code and message to onError unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.RealNameDetailsBean
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class RealNameDetailsCallback(private val callback: HttpCallback<RealNameDetailsBean>) : ApiErrorObserver<RealNameDetailsBean>() {
    override fun onSuccess(t: RealNameDetailsBean) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
