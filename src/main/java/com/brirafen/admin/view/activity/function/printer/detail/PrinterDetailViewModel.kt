/*
 * Sends the printer detail page's remove and edit requests and reports their outcome through two
 * LiveData fields. Each request starts from UserGuard's base parameters, adds the printer's fields
 * and is posted with the current token. A loading dialog is shown first and dismissed in both the
 * success and the error callback, and the server message or error text is shown as a toast. A
 * successful removal also clears the cached printer and disconnects it when it is this printer.
 */
package com.brirafen.admin.view.activity.function.printer.detail

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.PrinterRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

/**
 * 打印机详情
 */
class PrinterDetailViewModel : BaseViewModel() {

    private val repository: PrinterRepository by lazy { PrinterRepository() }

    /**
     * The delete value is only ever set to true, on a successful result; the update value is true
     * on success and false on a failed update.
     */
    val updatePrintEquipmentSuccessLiveData by lazy { MutableLiveData<Boolean?>() }
    val deletePrintEquipmentSuccessLiveData by lazy { MutableLiveData<Boolean?>() }

    /**
     * 删除(忽略)打印机设备
     */
    fun deletePrinterEquipment(bindPrinterInfo: BindPrinterInfo) {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        // Removal sends only the cloud id on top of the base parameters.
        params["PrintCloudId"] = bindPrinterInfo.printCloudId
        val token = UserGuard.getToken()
        repository.postTokenRequest(params, token, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(res: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(res.getExcuteMsg())
                // When the server reports failure nothing is posted, so the page stays open and
                // only the toast appears.
                if (res.isExcuteResult) {
                    val cloudPrinterId = PrinterInfoCache.get()?.printCloudId
                    if (cloudPrinterId == bindPrinterInfo.printCloudId) {
                        // 清空最新一次连接的打印机
                        PrinterInfoCache.set(null)
                        // 断开连接 here too: the page looks for this printer in the cache only
                        // after it is cleared
                        PrinterManager.getInstance().disconnectPrinter()
                    }
                    deletePrintEquipmentSuccessLiveData.value = true
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 修改打印机设备
     */
    fun updatePrinterEquipment(bindPrinterInfo: BindPrinterInfo) {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["PrintCloudId"] = bindPrinterInfo.printCloudId
        params["EquipmentNo"] = bindPrinterInfo.equipmentNo
        params["EquipmentName"] = bindPrinterInfo.equipmentName
        // The boolean and numeric fields are sent in their string forms.
        params["IsDefaultPrinter"] = "${bindPrinterInfo.isDefaultPrinter}"
        params["EquipType"] = "${bindPrinterInfo.equipType}"
        val token = UserGuard.getToken()
        // Unlike removal, the update is sent through postTokenAction.
        repository.postTokenAction(params, token, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(res: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(res.getExcuteMsg())
                updatePrintEquipmentSuccessLiveData.value = res.isExcuteResult
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
                // Posting false on an error lets the page restore the previous name, just as a
                // failed result does.
                updatePrintEquipmentSuccessLiveData.value = false
            }

        })
    }
}
