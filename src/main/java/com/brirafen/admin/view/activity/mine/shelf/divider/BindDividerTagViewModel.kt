/*
 * Backs the screen that binds shelf codes to divider labels on a chosen smart-shelf device, and
 * lists or removes existing bindings. Each network call goes through HttpApiHelper.handleResponse
 * and a subscribed ApiErrorObserver, and its outcome is published to the MutableLiveData fields
 * the screen observes. requestDividerGateList must run before bindDivider, because it is what
 * fills eventTargetDevice, and bindDivider refuses to send anything without it. The scanned codes
 * and eventScanType are shared by clearBindData and the bind result handlers, which reset them
 * together. The binding list is exposed separately as a paged Flow.
 */
package com.brirafen.admin.view.activity.mine.shelf.divider

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.BasePageData
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.device.DiYiDividerInfo
import com.brirafen.admin.db.bean.device.ShelfDividerInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.widget.adapter.paging.QuickPagingRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BindDividerTagViewModel : BaseViewModel() {

    var eventNewShelfCode = MutableLiveData<String>()
    var eventNewDividerLabelCode = MutableLiveData<String>()
    var eventDeviceList = MutableLiveData<List<DeviceInfoBean>>()
    var eventTargetDevice = MutableLiveData<DeviceInfoBean?>()
    var eventRefreshList = MutableLiveData<Boolean>()
    /**
     * Starts at WAIT_SHELFCODE, and within this class it is only ever set back to WAIT_SHELFCODE,
     * by clearBindData and by a successful bind.
     */
    var eventScanType = MutableLiveData(ScanStateType.WAIT_SHELFCODE)
    var eventDividerInfo = MutableLiveData<DiYiDividerInfo>()

    /**
     * 通过档口设备SN查询划分设备分组数据
     */
    fun getDividerInfo(deviceSn: String) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().getApiV2()
                .getDividerInfo(deviceSn)
        )
            .subscribe(object : ApiErrorObserver<DiYiDividerInfo>() {
                override fun onSuccess(dividerInfo: DiYiDividerInfo) {
                    eventDividerInfo.value = dividerInfo
                }

                // A failed lookup shows the error message; eventDividerInfo keeps its previous value.
                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                }

            })
    }


    fun getStationShelfDivider(): Flow<PagingData<ShelfDividerInfo>> {
        // Each page request bridges the callback-style API into the suspend loader with
        // suspendCoroutine, asking for 20 items per page, which matches the first argument here.
        val quickDataFlow = QuickPagingRepository.createQuickDataFlow<ShelfDividerInfo>(20, 60) { page ->
            suspendCoroutine { continuation ->
                HttpApiHelper.handleResponse(
                    HttpApiHelper.getInstance().getApiV2().getShelfDividerList(page, 20)
                )
                    .subscribe(object :
                        ApiErrorObserver<BasePageData<ShelfDividerInfo>>() {

                        override fun onSuccess(it: BasePageData<ShelfDividerInfo>) {
                            // Only the item list inside the page wrapper is handed to the paging
                            // loader.
                            continuation.resume(it.List)
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            // A failed page resumes with an empty list rather than an exception,
                            // so no error message is shown and the loader just gets an empty page.
                            continuation.resume(mutableListOf())
                        }

                    })
            }

        }
        return quickDataFlow;
    }

    /**
     * Clears both scanned codes to empty strings, not null, and returns the scan flow to its first
     * step.
     */
    fun clearBindData() {
        eventNewShelfCode.value = ""
        eventNewDividerLabelCode.value = ""
        eventScanType.value = ScanStateType.WAIT_SHELFCODE
    }

    fun requestDividerGateList(deviceSn: String? = null) {

        // Both callbacks dismiss this loading dialog, so it closes on success and on failure.
        sendShowLoadingDialogMessage()
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().getApiV2()
                .getSmartShelfListByType(DeviceInfoBean.CATEGORY_DIVIDER.toString())
        )
            .subscribe(object : ApiErrorObserver<List<DeviceInfoBean>>() {
                override fun onSuccess(data: List<DeviceInfoBean>) {
                    sendDismissDialogMessage()
                    eventDeviceList.value = data
                    var targetDevice: DeviceInfoBean? = null

                    // The first device is the default; a non-empty deviceSn overrides it with the
                    // last item whose SN matches. For example, with devices [A, B, C] and B's SN,
                    // the target is B; with an unknown SN it stays A. An empty list sets the
                    // target to null, so a later bindDivider only shows a toast.
                    if (data.isNotEmpty()) {
                        targetDevice = data[0]
                        if (!TextUtils.isEmpty(deviceSn)) {
                            for (item in data) {
                                if (item.deviceSN == deviceSn) {
                                    targetDevice = item
                                }

                            }
                        }
                        eventTargetDevice.value = targetDevice

                    } else {
                        eventTargetDevice.value = null
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                    // Only the device list is emptied; eventTargetDevice keeps whatever device it
                    // held before.
                    eventDeviceList.value = listOf()
                }

            })

    }

    fun bindDivider(shelfNo: String, dividerNo: String) {
        // The device is read when the method is called, so it is whatever requestDividerGateList
        // or the screen last set.
        val device = eventTargetDevice.value
        if (device == null) {
            sendShowToastMessage("未选择智能货架")
            return
        }
        sendShowLoadingDialogMessage()
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().getApiV2()
                .bindSmartShelfNo(device.deviceSN, shelfNo, dividerNo)
        )
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(data: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    // On success both codes and the scan state are reset and eventRefreshList asks
                    // the screen to reload. On a refused bind only the divider label code is
                    // cleared; the shelf code and scan state stay as they were.
                    if (data.isExcuteResult) {
                        SoundPlayer.getInstance().playFiltered(R.raw.bind_success)
                        eventRefreshList.value = true
                        eventNewShelfCode.value = ""
                        eventNewDividerLabelCode.value = ""
                        eventScanType.value = ScanStateType.WAIT_SHELFCODE

                    } else {

                        eventNewDividerLabelCode.value = ""
                        sendShowToastMessage(data.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }

            })
    }

    /**
     * Removes a binding by its id; the target device plays no part here.
     */
    fun unBindDivider(id: String) {
        sendShowLoadingDialogMessage()
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().getApiV2()
                .unbindSmartShelfNo(id)
        )
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(data: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (data.isExcuteResult) {
                        eventRefreshList.value = true
                    } else {
                        // A refused unbind also clears the divider label code, the same as a
                        // refused bind.
                        eventNewDividerLabelCode.value = ""
                        sendShowToastMessage(data.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }

            })
    }

    /**
     * The three steps of the scan flow that eventScanType holds.
     */
    enum class ScanStateType {
        WAIT_SHELFCODE,
        WAIT_DIDIVDERCODE,
        BINDING
    }

}
