package com.brirafen.admin.control.repository

import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * Passes the same mutable province list, or the error code and message, to the caller's callback
 * exactly as received.
 * Thin adapter that passes results and errors to onCall unchanged, so an empty list arrives as is.
 * One class serves both callers: the post-price areas (MutableList<ProvinceInfo>) and the address
 * provinces (List<Province>).
 */
class ProvinceListCallback<T>(private val onCall: HttpCallback<T>) : ApiErrorObserver<T>() {
    override fun onSuccess(t: T) {
        onCall.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        onCall.onError(code, errorMsg)
    }
}
