/*
 * Sends renames and unbinds for a single device through DeviceApi.updateDeviceBasic and reports
 * each outcome as a Boolean LiveData. Both methods pass the same id, name and type. They differ
 * only in the boolean fourth argument, false for a rename and true for an unbind, and in which
 * LiveData they write. Each shows the loading dialog first and dismisses it in both callbacks.
 */
package com.brirafen.admin.view.activity.function.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class DeviceInfoDetailsViewModel : BaseViewModel() {

    private val mDeviceOptionRepository by lazy { DeviceApi() }
    /**
     * Holds the server's execute flag after an unbind, or false when the request itself failed.
     */
    val unbindResult = MutableLiveData<Boolean>()
    val modifyResult = MutableLiveData<Boolean>()

    fun modifyDeviceName(id: String, name: String, deviceType: Int) {
        sendShowLoadingDialogMessage()
        mDeviceOptionRepository.updateDeviceBasic(
            id,
            name,
            deviceType,
            false,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    // A reply can arrive and still report failure. In that case the server's own
                    // message is shown and modifyResult becomes false.
                    if (t.isExcuteResult) {
                        sendShowToastMessage("修改成功")
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                    // Setting value here assumes the callback runs on the main thread.
                    modifyResult.value = t.isExcuteResult
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                    modifyResult.value = false
                }
            })
    }

    fun unbindDevice(id: String, name: String, deviceType: Int) {
        sendShowLoadingDialogMessage()
        mDeviceOptionRepository.updateDeviceBasic(
            id,
            name,
            deviceType,
            true,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        sendShowToastMessage("解绑成功")
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                    // Follows the same pattern as modifyDeviceName: the value is true only when
                    // the server reports success.
                    unbindResult.value = t.isExcuteResult
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                    unbindResult.value = false
                }
            })
    }
}
