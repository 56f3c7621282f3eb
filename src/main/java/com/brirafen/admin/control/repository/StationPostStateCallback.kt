/*
 * Passes the StationPostStateInfo returned for getStationPostState to the wrapped HttpCallback,
 * and forwards any error code and message to its onError unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.StationPostStateInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class StationPostStateCallback(private val callback: HttpCallback<StationPostStateInfo>) : ApiErrorObserver<StationPostStateInfo>() {
    override fun onSuccess(t: StationPostStateInfo) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
