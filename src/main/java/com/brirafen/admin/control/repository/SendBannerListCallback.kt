/*
 * Relays the read-only List<SendBannerUrlInfo> from getSendBannerList to the caller's
 * HttpCallback, and passes any error code and message straight through.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.printer.SendBannerUrlInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class SendBannerListCallback(private val callback: HttpCallback<List<SendBannerUrlInfo>>) : ApiErrorObserver<List<SendBannerUrlInfo>>() {
    override fun onSuccess(t: List<SendBannerUrlInfo>) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
