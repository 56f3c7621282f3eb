/*
 * Bridges ApiErrorObserver to an HttpCallback<ElectronicAccountDetailInfo> for
 * getElectronicAccountDetail: a successful reply goes to onSuccess as is, and a failure goes to
 * onError with its code and message.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.ElectronicAccountDetailInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class ElectronicAccountDetailCallback(private val callback: HttpCallback<ElectronicAccountDetailInfo>) : ApiErrorObserver<ElectronicAccountDetailInfo>() {
    override fun onSuccess(t: ElectronicAccountDetailInfo) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
