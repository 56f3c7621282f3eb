/*
 * Forwards the MutableList<PostExpressPriceByBoxInfo> from getPriceByBoxList to the caller's
 * HttpCallback, passing the same list object on success and the code and message on error.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class PriceByBoxListCallback(private val callback: HttpCallback<MutableList<PostExpressPriceByBoxInfo>>) : ApiErrorObserver<MutableList<PostExpressPriceByBoxInfo>>() {
    override fun onSuccess(t: MutableList<PostExpressPriceByBoxInfo>) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
