/*
 * Manages the printers bound to the account: it fetches the bound list, checks the locally cached
 * default printer against it, and binds new bluetooth or cloud printers through signed requests.
 * Results reach the view only through the four LiveData fields and the base class's loading-dialog
 * and toast messages. Every successful bind calls getPrinterEquipment again, which runs
 * getDefaultPrinter before publishing the list, so the cached default and the printer connection
 * follow the server's list. getIsEquipmentExist checks a cloud printer number first and calls
 * addCloudEquipment only when that check returns a true result.
 */
package com.brirafen.admin.view.activity.function.printer

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.PrinterRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.admin.db.bean.printer.SupportPrinterInfo
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class PrinterManagerViewModel : BaseViewModel() {

    /**
     * Created on first use and kept for the lifetime of the ViewModel.
     */
    private val repository: PrinterRepository by lazy { PrinterRepository() }

    val bindPrinterInfoListLiveData: MutableLiveData<List<BindPrinterInfo>> by lazy { MutableLiveData() }
    val defaultBindPrinterInfoLiveData: MutableLiveData<BindPrinterInfo> by lazy { MutableLiveData() }
    val existPrinterLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val supportEquipmentLiveData: MutableLiveData<List<String>> by lazy { MutableLiveData() }


    /**
     * 切换当前打印机
     */
    private fun changeDefaultPrinter(info: BindPrinterInfo) {
        // Unlike getDefaultPrinter, which only reports a matching default, this path stores the
        // choice, publishes it and then reconnects the printer.
        PrinterInfoCache.setBindPrinterInfo(info)
        defaultBindPrinterInfoLiveData.setValue(info)
        PrinterManager.getInstance().reconnectPrinter()
    }

    /**
     * 绑定打印机列表信息查询
     */
    fun getPrinterEquipment(bluetooth: String? = null) {
        repository.queryBindPrinters(object : HttpCallback<List<BindPrinterInfo>>() {
            override fun onSuccess(t: List<BindPrinterInfo>) {
                // This runs before the list is published, so it may clear the default or
                // disconnect first. A matching bluetooth address below then sets the new default
                // after that reset.
                getDefaultPrinter(t)
                bindPrinterInfoListLiveData.setValue(t)
                //绑定蓝牙打印机自动设置默认
                if (bluetooth.isNullOrEmpty()) return
                // Every entry whose bluetooth value equals the given address becomes default in
                // turn, so with duplicates the last one wins. With no match, the outcome of
                // getDefaultPrinter stands.
                t.forEach { bindPrinterInfo ->
                    if (bindPrinterInfo.bluetooth == bluetooth) {
                        changeDefaultPrinter(bindPrinterInfo)
                    }
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                // A failed query leaves the list and the default LiveData unchanged.
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 绑定蓝牙打印机
     */
    fun addBluetoothEquipment(printerNo: String, printerName: String, printerAddress: String) {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["EquipmentNo"] = printerNo
        params["EquipmentName"] = printerName
        params["Bluetooth"] = printerAddress
        // Bluetooth binds send EquipType "2" and put the address under Bluetooth.
        // addCloudEquipment sends "1" and no address.
        params["EquipType"] = "2"
        repository.postSignedRequest(params, UserGuard.getDeviceId(), object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The server message is shown whether or not the bind succeeded.
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    // Passing the address makes the refreshed list select the newly bound printer
                    // as default.
                    getPrinterEquipment(printerAddress)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 绑定云打印机
     */
    fun addCloudEquipment(printerNo: String, printerName: String) {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["EquipmentNo"] = printerNo
        params["EquipmentName"] = printerName
        params["EquipType"] = "1"
        repository.postSignedRequest(params, UserGuard.getDeviceId(), object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    // No address is passed, so the refresh keeps the current default only if it
                    // still matches the list.
                    getPrinterEquipment()
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * With an empty cache or no match, the cache is cleared, any connection is closed and null is
     * posted. For example, a cached printer with a null bluetooth value and number "A" stays
     * default if the list holds a cloud entry numbered "A".
     */
    fun getDefaultPrinter(printers: List<BindPrinterInfo>) {
        val bindPrinterInfo = PrinterInfoCache.getBindPrinterInfo()
        bindPrinterInfo?.let {
            for (info in printers) {
                // A cached default counts as still bound only if some listed printer has the same
                // bluetooth value and number (cloud printers have no bluetooth value); a match
                // returns at once and keeps the connection as it is.
                if (bindPrinterInfo.bluetooth == info.bluetooth && bindPrinterInfo.equipmentNo == info.equipmentNo) {
                    // Posts the list's own instance rather than the cached one, so observers see
                    // the server's fields. The cache itself is not rewritten here.
                    defaultBindPrinterInfoLiveData.setValue(info)
                    return
                }
            }
            // No listed printer matches, so the stale default is dropped and any open connection
            // is closed.
            PrinterInfoCache.setBindPrinterInfo(null)
            if (PrinterManager.getInstance().isConnected) {
                PrinterManager.getInstance().disconnectPrinter()
            }
            defaultBindPrinterInfoLiveData.setValue(null)
        } ?: {
            // Reached only when no default is cached. The inner elvis sees null too, so its lambda
            // runs the same reset as above and posts null. The let block yields Unit, which is not
            // null, so this branch never runs after a cached default.
            bindPrinterInfo ?: {
                PrinterInfoCache.setBindPrinterInfo(null)
                if (PrinterManager.getInstance().isConnected) {
                    PrinterManager.getInstance().disconnectPrinter()
                }
                defaultBindPrinterInfoLiveData.setValue(null)
            }.invoke()
        }.invoke()
    }

    //验证该设备是否被绑定
    fun getIsEquipmentExist(printerNo: String, printerName: String) {
        // On success this dialog is dismissed before addCloudEquipment shows its own.
        sendShowLoadingDialogMessage()
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["EquipmentNo"] = printerNo
        params["EquipType"] = "1"
        repository.postSignedAction(params, UserGuard.getDeviceId(), object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // A true result lets the cloud bind go ahead. A false one posts true to
                // existPrinterLiveData and binds nothing.
                if (t.isExcuteResult) {
                    addCloudEquipment(printerNo, printerName)
                } else {
                    existPrinterLiveData.setValue(true)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    //获取后台支持的打印机类型
    fun getSupportEquipment() {
        sendShowLoadingDialogMessage()
        repository.querySupportPrinters(object : HttpCallback<SupportPrinterInfo>() {
            override fun onSuccess(t: SupportPrinterInfo) {
                sendDismissDialogMessage()
                // Publishes the response's Type list as it is.
                supportEquipmentLiveData.setValue(t.Type)
            }

            // Errors here dismiss the dialog and show the error message.
            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
}
