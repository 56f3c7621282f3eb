/*
 * Holds the state behind the inventory settings screen. Reading goes through NoticeRepository2's
 * callback API, and the result is published to eventSettingBean for the activity to observe.
 * Writing the auto-enable flag goes through HttpApiHelper's reactive API. Progress and errors
 * reach the base activity as loading, toast and StatusInfo messages.
 */
package com.brirafen.admin.view.activity.function.inventory.setting

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.admin.control.repository.NoticeRepository2
import com.brirafen.admin.db.bean.message.MessageNoticeSettingInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.basic.core.mvvm.StatusInfo
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class InventorySettingViewModel : BaseViewModel() {

    val eventSettingBean = MutableLiveData<MessageNoticeSettingInfo>()

    /**
     * Lazy, so the repository is created on the first requestSetting call.
     */
    private val mStatisticsRepository by lazy { NoticeRepository2() }


    fun requestSetting() {
        // The loading dialog opens before the request, and both callback branches dismiss it.
        sendShowLoadingDialogMessage()
        mStatisticsRepository.getNoticeSettings(object :
            DataCallback<MessageNoticeSettingInfo> {
            override fun onSuccess(result: MessageNoticeSettingInfo) {
                sendDismissDialogMessage()
                // A settings bean is published only on success; on error the activity's toggle is
                // never initialised or wired.
                eventSettingBean.value = result
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun putAutoEnable(enable: Boolean) {
        sendShowLoadingDialogMessage()
        statusData.value = StatusInfo("TYPE_ACTION_LOADING_DIALOG")
        // The Boolean body is not inspected; reaching onSuccess alone counts as success.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.putInventoryAutoEnable(enable))
            .subscribe(object : ApiErrorObserver<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    // postValue lets this run off the main thread; LiveData delivers the change
                    // later on the main thread.
                    statusData.postValue(StatusInfo("TYPE_ACTION_LOADED"))
                }

                override fun onError(code: Int, errorMsg: String) {
                    // Both statuses are set with setValue on the main looper so each is delivered
                    // in order; two postValue calls in quick succession could drop the first.
                    Handler(Looper.getMainLooper()).post {
                        statusData.value = StatusInfo("TYPE_ACTION_LOADED")
                        statusData.value = StatusInfo("TYPE_ACTION_MESSAGE", errorMsg)
                    }
                }
            })
    }

}
