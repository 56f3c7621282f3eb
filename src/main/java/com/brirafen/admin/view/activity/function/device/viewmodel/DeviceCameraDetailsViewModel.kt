/*
 * Loads one monitor device's details, its cameras and its token info in a single request, and
 * renames the device. getDeviceDetails splits the response across three LiveData fields, posting
 * them in a fixed order. modifyDeviceName reports its outcome through modifyResult.
 */
package com.brirafen.admin.view.activity.function.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.DeviceCameraParentInfo
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.GetlechangeTokenInfo
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class DeviceCameraDetailsViewModel : BaseViewModel() {

    private val mDeviceOptionRepository: DeviceApi by lazy { DeviceApi() }

    val cameraList = MutableLiveData<List<DeviceInfoBean>>()
    val modifyResult = MutableLiveData<Boolean>()
    val deviceInfo = MutableLiveData<DeviceInfoBean>()
    /**
     * Filled from the same response as cameraList and deviceInfo, so all three update together.
     */
    val tokenInfo: MutableLiveData<GetlechangeTokenInfo> by lazy { MutableLiveData() }

    /**
     * 获取摄像头信息
     * */
    fun getDeviceDetails(id: String) {

        sendShowLoadingDialogMessage()
        mDeviceOptionRepository.getCameraInfo(id, object : HttpCallback<DeviceCameraParentInfo>() {
            override fun onSuccess(t: DeviceCameraParentInfo) {
                // A null camera list becomes an empty list, so observers receive a non-null list
                // even when the response has no cameras.
                val list = mutableListOf<DeviceInfoBean>()
                if (t.Cameras != null) {
                    list.addAll(t.Cameras)
                }

                cameraList.postValue(list)
                // Monitor and the token info are posted as received, without the null check that
                // Cameras gets.
                deviceInfo.postValue(t.Monitor)
                tokenInfo.postValue(t.GetlechangeTokenInfo)
                // The dialog is dismissed only after all three posts are queued.
                sendDismissDialogMessage()
            }

            // On failure none of the three fields change.
            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 修改监控设备信息
     * */
    fun modifyDeviceName(id: String, name: String, category: Int) {

        sendShowLoadingDialogMessage()

        mDeviceOptionRepository.updateDeviceBasic(id, name, category, false, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {

                sendDismissDialogMessage()

                if (t.isExcuteResult) {
                    sendShowToastMessage("修改成功")
                } else {
                    sendShowToastMessage(t.excuteMsg)
                }
                // Posted on every server reply, true or false, and posted as false again on
                // transport errors, so one observer covers every outcome.
                modifyResult.postValue(t.isExcuteResult)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                sendDismissDialogMessage()
                modifyResult.postValue(false)
            }
        })

    }
}
