/*
 * Forwards the paged PostExpressCompanyInfo reply of getExpressCompanyPage to the caller's
 * HttpCallback, passing success values and error codes with messages straight through, with no
 * filtering or conversion.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class ExpressCompanyPageCallback(private val callback: HttpCallback<PostExpressCompanyInfo>) : ApiErrorObserver<PostExpressCompanyInfo>() {
    override fun onSuccess(t: PostExpressCompanyInfo) {
        callback.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        callback.onError(code, errorMsg)
    }
}
