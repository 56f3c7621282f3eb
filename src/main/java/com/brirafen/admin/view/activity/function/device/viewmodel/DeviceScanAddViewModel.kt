/*
 * Registers devices by type, serial number and model through DeviceApi, either directly or from a
 * scanned code string, and can look up one device's details by serial. addDevice and
 * buildRobotDeviceSn report through addResult. getDHDeviceInfo delivers its data to
 * dhDeviceInfoLiveData but also reports failure on addResult, so an observer of addResult sees
 * both add errors and lookup errors.
 */
package com.brirafen.admin.view.activity.function.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.device.DHDeviceInfo
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class DeviceScanAddViewModel : BaseViewModel() {

    private val mDeviceAddRepository by lazy { DeviceApi() }
    val addResult = MutableLiveData<Boolean>()
    /**
     * Created lazily, so it exists only once something reads it.
     */
    val dhDeviceInfoLiveData by lazy { MutableLiveData<DHDeviceInfo>() }

    /**
     * addResult ends true only when the server sets its execute flag; a transport error and a
     * refused request both end false.
     */
    fun addDevice(deviceType: Int, deviceSn: String, modelNumber: String) {
        sendShowLoadingDialogMessage()
        mDeviceAddRepository.updateDeviceModel(
            deviceType,
            deviceSn,
            modelNumber,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        sendShowToastMessage("添加成功")
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                    addResult.value = t.isExcuteResult
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                    addResult.value = false
                }
            })
    }

    /**
     * Returns true once both values are found and the add request has been sent, not when the add
     * has succeeded. Example: "x?sn=ABC&diyibox=M1" becomes "x&sn=ABC&diyibox=M1", splits into x,
     * sn=ABC and diyibox=M1, and calls addDevice(100, "ABC", "M1").
     */
    fun buildRobotDeviceSn(result: String): Boolean {
        var sn_code: String? = null
        var model: String? = null
        // Turn the first query parameter into an '&' one so all parameters split the same way
        val urlSplitArray = result.replace("?sn=", "&sn=").split("&")
        for (urlSplit in urlSplitArray) {
            // Matching uses contains, not a prefix test, and a later segment overwrites an earlier
            // one, so the last segment containing each key wins.
            if (urlSplit.contains("sn=")) {
                sn_code = urlSplit.replace("sn=", "")
            }
            if (urlSplit.contains("diyibox=")) {
                model = urlSplit.replace("diyibox=", "")
            }
        }
        if (!sn_code.isNullOrEmpty() && !model.isNullOrEmpty()) {
            // 100 is the same category number used for the robot group header in
            // DeviceCenterViewModel.
            addDevice(100, sn_code, model)
            return true
        } else {
            sendShowToastMessage("二维码解析错误")
            return false
        }
    }

    fun getDHDeviceInfo(deviceSn: String) {
        sendShowLoadingDialogMessage()
        mDeviceAddRepository.getDeviceInfo(deviceSn, object : HttpCallback<DHDeviceInfo>() {
            override fun onSuccess(t: DHDeviceInfo) {
                sendDismissDialogMessage()
                dhDeviceInfoLiveData.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
                // Failure is reported on addResult, because this lookup has no LiveData of its own
                // for errors.
                addResult.value = false
            }
        })
    }
}
