/*
 * Wraps the callback of PrinterRepository.postTokenAction as the ApiErrorObserver for
 * updatePrintEquipment. The ResponseBooleanBean, or the error code and message, reach the caller
 * unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

class TokenActionBooleanCallback(private val onResultCallBack: HttpCallback<ResponseBooleanBean>) :
    ApiErrorObserver<ResponseBooleanBean>() {
    override fun onSuccess(t: ResponseBooleanBean) {
        onResultCallBack.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        onResultCallBack.onError(code, errorMsg)
    }
}
