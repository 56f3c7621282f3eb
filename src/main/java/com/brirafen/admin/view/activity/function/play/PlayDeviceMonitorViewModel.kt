/*
 * Drives the device monitor playback screen: a record query shows a loading dialog and resets the
 * playback position, then its reply dismisses the dialog and either publishes the record info
 * through LiveData or shows the error as a toast.
 */
package com.brirafen.admin.view.activity.function.play

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.device.DHCameraRecordInfo
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class PlayDeviceMonitorViewModel : BaseViewModel() {
    // 录像列表回顾位置
    var playPosition = 0
    private val repository by lazy { DHCameraRecordRepository() }

    val dHCameraRecordInfoLiveData: MutableLiveData<DHCameraRecordInfo> by lazy {
        MutableLiveData<DHCameraRecordInfo>()
    }

    /**查询视频录制列表结果*/
    fun getVideoLocalRecords(deviceId: String, channelId: String, beginTime: String) {
        sendShowLoadingDialogMessage()
        // Reset before each query so a position from the previous record list is not reused
        // against the new one.
        playPosition = 0
        repository.queryRecords(
            deviceId,
            channelId,
            beginTime,
            object : HttpCallback<DHCameraRecordInfo>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }

                override fun onSuccess(data: DHCameraRecordInfo) {
                    sendDismissDialogMessage()
                    // LiveData's value setter must be called on the main thread, so this callback
                    // has to arrive there.
                    dHCameraRecordInfoLiveData.value = data
                }
            })
    }
}
