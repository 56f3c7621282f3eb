/*
 * Sends rename and unbind requests for a device through DeviceApi.updateDeviceBasic. Both methods
 * pass the same arguments except the boolean flag, which is false for a rename and true for an
 * unbind. Each one shows a loading dialog, dismisses it in either callback, shows a toast with the
 * outcome, and posts the result to its own LiveData: the server's flag on success, or false on
 * error.
 */
package com.brirafen.admin.view.activity.function.device.info

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

/**
 * 设备解绑或者更新设备信息
 * */
class DeviceInfoViewModel : BaseViewModel() {
    /**
     * Created lazily on the first request, and that one instance serves both methods.
     */
    private val mDeviceOptionRepository by lazy {
        DeviceApi()
    }

    /**
     * False both when the server rejects the unbind and when the request fails, so observers
     * cannot tell the two apart.
     */
    val unbindResult = MutableLiveData<Boolean>()

    val modifyResult = MutableLiveData<Boolean>()


    /**
     * 修改设备名称
     * */
    fun modifyDeviceName(id: String, name: String, category: Int) {
        sendShowLoadingDialogMessage()
        mDeviceOptionRepository.updateDeviceBasic(id, name, category, false, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    sendShowToastMessage("修改成功")
                } else {
                    // On rejection the server's own message is shown instead of a fixed text.
                    sendShowToastMessage(t.excuteMsg)
                }
                // setValue, unlike postValue, must be called on the main thread, so this callback
                // has to be delivered there.
                modifyResult.setValue(t.isExcuteResult)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                sendDismissDialogMessage()
                modifyResult.setValue(false)
            }
        })
    }

    fun unbindDevice(id: String, name: String, category: Int) {
        sendShowLoadingDialogMessage()
        mDeviceOptionRepository.updateDeviceBasic(id, name, category, true, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    sendShowToastMessage("解绑成功")
                } else {
                    sendShowToastMessage(t.excuteMsg)
                }
                unbindResult.setValue(t.isExcuteResult)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                sendDismissDialogMessage()
                unbindResult.setValue(false)
            }
        })
    }


}
