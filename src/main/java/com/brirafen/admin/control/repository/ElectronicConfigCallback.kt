/*
 * Wraps an HttpCallback<ElectronicConfigBean> so getElectronicConfig can subscribe it to the API
 * observable, forwarding the ElectronicConfigBean on success and the error code and message on
 * failure without change.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.ElectronicConfigBean
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class ElectronicConfigCallback(private val callback: HttpCallback<ElectronicConfigBean>) : ApiErrorObserver<ElectronicConfigBean>() {
    override fun onSuccess(t: ElectronicConfigBean) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
