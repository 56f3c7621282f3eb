/*
 * Adapts the callback of PrinterRepository.querySupportPrinters into the observer for
 * getEquipmentScreen. The SupportPrinterInfo, or the error code and message, are forwarded
 * unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.printer.SupportPrinterInfo
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

class SupportPrinterCallback(private val call: HttpCallback<SupportPrinterInfo>) :
    ApiErrorObserver<SupportPrinterInfo>() {
    override fun onSuccess(t: SupportPrinterInfo) {
        call.onSuccess(t)
    }

    override fun onError(code: Int, errorMsg: String) {
        call.onError(code, errorMsg)
    }
}
