/*
 * Sends a new camera device record to the server, shows a loading dialog around the call and
 * signals success through addResult.
 */
package com.brirafen.admin.view.activity.function.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.device.DHDeviceInfo
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class AddDHDeviceViewModel : BaseViewModel() {

    private val repository: DeviceApi by lazy { DeviceApi() }

    /**
     * Only ever posted as true. Failures show a toast but leave this unset, so observers act only
     * on success.
     */
    val addResult: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun addDHDevice(dhDeviceInfo: DHDeviceInfo) {
        sendShowLoadingDialogMessage()
        repository.addCameraDevice(dhDeviceInfo, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The server's message is shown as a toast in both branches. Only the success flag
                // decides whether addResult fires.
                t.apply {
                    if (isExcuteResult) {
                        addResult.postValue(true)
                        sendShowToastMessage(excuteMsg)
                    } else {
                        sendShowToastMessage(excuteMsg)
                    }
                }
            }

            // Transport errors likewise post nothing to addResult.
            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
}
