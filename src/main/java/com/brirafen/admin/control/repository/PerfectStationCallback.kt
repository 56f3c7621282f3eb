/*
 * Adapts the HttpCallback given to ProvinceRepository.queryPerfectStation into the
 * ApiErrorObserver subscribed to postPerfectStation. The PerfectStationResult, or the error code
 * and message, are forwarded unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.PerfectStationResult
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

class PerfectStationCallback(private val onResultCallBack: HttpCallback<PerfectStationResult>) :
    ApiErrorObserver<PerfectStationResult>() {
    override fun onSuccess(t: PerfectStationResult) {
        onResultCallBack.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        onResultCallBack.onError(code, errorMsg)
    }
}
