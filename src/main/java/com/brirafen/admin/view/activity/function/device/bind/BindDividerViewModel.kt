/*
 * Loads a scanned divider's details and binds it to the account, reporting each outcome through
 * LiveData events that a screen observes. getDividerInfo must run first: it stores the serial that
 * bindDivider sends, and its result supplies the model number that bindDivider reads from
 * eventDividerInfo. Results are delivered with postValue, so the observer callbacks can run on any
 * thread. getStationDeskForFlow turns the paged desk endpoint into a PagingData flow.
 */
package com.brirafen.admin.view.activity.function.device.bind

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.device.BindResult
import com.brirafen.admin.db.bean.device.DiYiDividerInfo
import com.brirafen.admin.db.bean.device.StateDeskLiteInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.widget.adapter.paging.QuickPagingRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.suspendCoroutine

class BindDividerViewModel : BaseViewModel() {

    /**
     * Empty until getDividerInfo stores a scanned serial.
     */
    var deviceSn: String = ""
    /**网络请求提示信息*/
    var eventTip = MutableLiveData<String>()
    var eventBackToScan = MutableLiveData<Boolean>()
    var eventDividerInfo = MutableLiveData<DiYiDividerInfo?>()
    var eventBindSuccess = MutableLiveData<Boolean>()


    /**
     * Sends the stored serial, the divider category as text, the model number from the last loaded
     * info (null if none) and the picked desk's group id, or an empty string when no desk is
     * picked. Every outcome posts a tip, and only excuteResult true also posts eventBindSuccess.
     */
    fun bindDivider(deviceName: String, isOpen: Boolean, isReplaceDevice: Boolean, stateDeskLiteInfo: StateDeskLiteInfo? = null) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().apiV2.addDeviceByScan(
                deviceSn, "${DeviceInfoBean.CATEGORY_DIVIDER}", eventDividerInfo.value?.modelNumber,
                deviceName, isOpen, isReplaceDevice, stateDeskLiteInfo?.deviceGroupId ?: ""
            )
        ).subscribe(object : ApiErrorObserver<BindResult>() {
            override fun onSuccess(t: BindResult) {
                t.apply {
                    if (excuteResult) {
                        eventTip.postValue(excuteMsg)
                        eventBindSuccess.postValue(true)
                    } else {
                        eventTip.postValue(excuteMsg)
                    }
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                eventTip.postValue(errorMsg)
            }
        })
    }

    fun getDividerInfo(deviceSn: String) {
        // The serial is stored before the request, so it is kept even when the lookup fails.
        this@BindDividerViewModel.deviceSn = deviceSn
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().apiV2.getSmartShelfInfo(deviceSn)
        ).subscribe(object : ApiErrorObserver<DiYiDividerInfo>() {
            override fun onSuccess(t: DiYiDividerInfo) {
                eventDividerInfo.postValue(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                eventTip.postValue(errorMsg)
                // A failed lookup sends the user back to scanning.
                eventBackToScan.postValue(true)
            }
        })
    }

    /**
     * Each page load suspends until StationDeskCallback resumes it with that page's items.
     */
    fun getStationDeskForFlow(): Flow<PagingData<StateDeskLiteInfo>> {
        return QuickPagingRepository.createQuickDataFlow { page ->
            suspendCoroutine {
                HttpApiHelper.handleResponse(
                    HttpApiHelper.getInstance().apiV2.getCabinetInfoLite(page)
                ).subscribe(StationDeskCallback(it))
            }
        }
    }
}
