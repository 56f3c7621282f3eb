/*
 * Subscribed by getSendStatistics, this hands the DataSendStatisticsBean, or the error code and
 * message, to the wrapped HttpCallback without change.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.DataSendStatisticsBean
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class SendStatisticsCallback(private val callback: HttpCallback<DataSendStatisticsBean>) : ApiErrorObserver<DataSendStatisticsBean>() {
    override fun onSuccess(t: DataSendStatisticsBean) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
