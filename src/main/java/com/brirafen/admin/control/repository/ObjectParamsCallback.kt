/*
 * Adapts a caller's HttpCallback into the ApiErrorObserver used by
 * PackageManagerRepository2.postObjectParams. The ResponseBooleanBean, or the error code and
 * message, are forwarded unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/** Map<String, Any> body 接口的回调包装器。 */
class ObjectParamsCallback(
    private val mCall: HttpCallback<ResponseBooleanBean>,
) : ApiErrorObserver<ResponseBooleanBean>() {
    override fun onSuccess(t: ResponseBooleanBean) = mCall.onSuccess(t)
    override fun onError(code: Int, errorMsg: String) = mCall.onError(code, errorMsg)
}
