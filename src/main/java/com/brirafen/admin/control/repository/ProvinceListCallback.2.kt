package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.ProvinceInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

/**
 * Passes the same mutable province list, or the error code and message, to the caller's callback
 * exactly as received.
 */
class ProvinceListCallback(private val callback: HttpCallback<MutableList<ProvinceInfo>>) : ApiErrorObserver<MutableList<ProvinceInfo>>() {
    override fun onSuccess(t: MutableList<ProvinceInfo>) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
