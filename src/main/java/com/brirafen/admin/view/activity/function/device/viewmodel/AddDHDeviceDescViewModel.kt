/*
 * Fetches a string once, the Dahua bind URL that the add-device guide shows, and caches it in
 * bindUrlLiveData for later calls.
 */
package com.brirafen.admin.view.activity.function.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 大华添加设备说明
 */
class AddDHDeviceDescViewModel : BaseViewModel() {

    val repository: DeviceApi by lazy { DeviceApi() }

    val bindUrlLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    fun getDaHuaBindUrl() {
        // A cached value is posted again instead of fetched again, so new observers still get it
        // and no network call is made.
        if (bindUrlLiveData.value != null) {
            bindUrlLiveData.postValue(bindUrlLiveData.value)
            return
        }
        sendShowLoadingDialogMessage()
        repository.fetchDeviceString(object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                sendDismissDialogMessage()
                bindUrlLiveData.postValue(t)
            }

            // On failure nothing is cached, so the next call tries again.
            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })


    }
}
