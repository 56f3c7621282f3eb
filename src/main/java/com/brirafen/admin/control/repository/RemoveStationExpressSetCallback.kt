/*
 * Adapter subscribed by removeStationExpressSet, passing the ResponseBooleanBean result or the
 * error code and message unchanged to the caller's HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class RemoveStationExpressSetCallback(private val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
    override fun onSuccess(t: ResponseBooleanBean) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
