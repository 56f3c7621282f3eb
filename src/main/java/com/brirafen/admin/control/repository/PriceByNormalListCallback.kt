/*
 * Subscribed by getPriceByNormalList, this observer passes the
 * MutableList<PostExpressPriceByNormalInfo> it receives, or the error code and message, directly
 * to the wrapped HttpCallback without copying or conversion.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class PriceByNormalListCallback(private val callback: HttpCallback<MutableList<PostExpressPriceByNormalInfo>>) : ApiErrorObserver<MutableList<PostExpressPriceByNormalInfo>>() {
    override fun onSuccess(t: MutableList<PostExpressPriceByNormalInfo>) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
