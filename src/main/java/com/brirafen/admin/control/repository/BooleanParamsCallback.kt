/*
 * Wraps a caller's HttpCallback as an ApiErrorObserver for ResponseBooleanBean replies, so
 * PackageManagerRepository2.postParamsRequest can subscribe it. The result, or the error code and
 * message, reach the caller unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 批量出库回调包装器（返回 ResponseBooleanBean）。 */
class BooleanParamsCallback(
    private val onResultCallBack: HttpCallback<ResponseBooleanBean>,
) : ApiErrorObserver<ResponseBooleanBean>() {
    override fun onSuccess(t: ResponseBooleanBean) = onResultCallBack.onSuccess(t)
    override fun onError(code: Int, errorMsg: String) =
        onResultCallBack.onError(code, errorMsg)
}
