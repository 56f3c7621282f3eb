/*
 * Adapts the HttpCallback of PrinterRepository.queryBindPrinters into the ApiErrorObserver
 * subscribed to listEquipmentV2. The bound-printer list, or the error code and message, reach the
 * caller unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

class BindPrinterListCallback(private val call: HttpCallback<List<BindPrinterInfo>>) :
    ApiErrorObserver<List<BindPrinterInfo>>() {
    override fun onSuccess(t: List<BindPrinterInfo>) {
        call.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        call.onError(code, errorMsg)
    }
}
