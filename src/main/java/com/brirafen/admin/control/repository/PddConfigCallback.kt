/*
 * Relays the PddConfigInfo produced by getPddConfig to the caller's HttpCallback, and passes any
 * error code and message to its onError without change.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.PddConfigInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class PddConfigCallback(private val callback: HttpCallback<PddConfigInfo>) : ApiErrorObserver<PddConfigInfo>() {
    override fun onSuccess(t: PddConfigInfo) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
