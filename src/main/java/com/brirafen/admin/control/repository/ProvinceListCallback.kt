package com.brirafen.admin.control.repository

import com.brirafen.admin.db.entity.Province
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * Thin adapter that passes results and errors to onCall unchanged, so an empty list arrives as is.
 */
class ProvinceListCallback(private val onCall: HttpCallback<List<Province>>) :
    ApiErrorObserver<List<Province>>() {
    override fun onSuccess(t: List<Province>) {
        onCall.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        onCall.onError(code, errorMsg)
    }
}
