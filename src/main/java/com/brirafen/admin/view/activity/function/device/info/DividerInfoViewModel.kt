/*
 * Backs a divider cabinet detail screen with Rx-based requests and LiveData for the view.
 * getDividerInfo loads the record and posts the same instance to eventDividerInfo and
 * eventDividerTagInfo. Each modify method reads that cached record and sends a full update through
 * DeviceApi.updateDeviceDelivery, with only the edited field replaced. On success it patches the
 * cached object in place and reposts it. getDividerInfo must deliver a value before any modify or
 * check call: the modify methods toast and return without it, and the check methods throw. Paging
 * of station desks runs through a separate Flow built by QuickPagingRepository.
 */
package com.brirafen.admin.view.activity.function.device.info

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.BasePageBean
import com.brirafen.admin.db.bean.device.DiYiDividerInfo
import com.brirafen.admin.db.bean.device.StateDeskLiteInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.admin.widget.adapter.paging.QuickPagingRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.observer.HttpObserver

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow

class DividerInfoViewModel : BaseViewModel() {
    /**
     * Created on first access; the unbind call and all record updates go through this one
     * DeviceApi instance.
     */
    private val mDeviceOptionRepository by lazy {
        DeviceApi()
    }

    /**
     * Receives true only when the server reports success; both a rejected result and a request
     * error give false.
     */
    val unbindResult = MutableLiveData<Boolean>()
    /**
     * Only getDividerInfo writes here; failures in the other methods are shown as toasts instead.
     */
    var eventTip = MutableLiveData<String>()
    /**
     * Working copy of the record: modify methods read it, mutate the same object after a
     * successful update and post it again so observers refresh.
     */
    var eventDividerInfo = MutableLiveData<DiYiDividerInfo>()  // 分格柜信息
    /**
     * Set only by getDividerInfo, but it holds the same instance as eventDividerInfo, so in-place
     * edits also change its object without notifying its observers.
     */
    var eventDividerTagInfo = MutableLiveData<DiYiDividerInfo>()  // 分格柜信息

    /**
     * 获取设备详情
     */
    fun getDividerInfo(deviceSn: String) {
        // The fetched record is posted to both LiveData as one shared object, not two copies.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getDividerInfo(deviceSn))
            .subscribe(object : HttpObserver<DiYiDividerInfo>() {
                override fun onSuccess(t: DiYiDividerInfo) {
                    eventDividerTagInfo.postValue(t)
                    eventDividerInfo.postValue(t)
                }

                override fun onError(code: Int, errorMsg: String) {
                    eventTip.postValue(errorMsg)
                }

            })
    }

    /**
     * 分格柜解绑
     */
    fun unbindDevice(id: String) {
        // The loading dialog is opened first; both callbacks below dismiss it.
        sendShowLoadingDialogMessage()
        // Sends the id with an empty string, the divider category constant and true to
        // updateDeviceBasic.
        mDeviceOptionRepository.updateDeviceBasic(
            id,
            "",
            DeviceInfoBean.CATEGORY_DIVIDER,
            true,
            object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        sendShowToastMessage("解绑成功")
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                    // Set with setValue after the toast, unlike the postValue calls used for the
                    // record.
                    unbindResult.value = t.isExcuteResult
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                    unbindResult.value = false
                }

            })
    }


    /**
     * 修改提货灯状态
     */
    fun modifyPickupLight(id: String, status: Boolean) {
        // Every field of the update below comes from this cached record, so it must already be
        // loaded.
        val diyiDividerInfo = eventDividerInfo.value
        if (diyiDividerInfo == null) {
            sendShowToastMessage("设备信息获取错误, 无法修改")
            return
        }
        // Sends the whole record with only the pickup flag replaced by status. Null cached fields
        // fall back to 30, 30, 2 and 1 in parameter order. For example, a null retrieveLighting is
        // sent as 30. A null deviceName becomes the text "null" through toString.
        mDeviceOptionRepository.updateDeviceDelivery(
            id,
            diyiDividerInfo.deviceName.toString(),
            false,
            status,
            diyiDividerInfo.deliveryStatus,
            diyiDividerInfo.deviceGroupId ?: "",
            diyiDividerInfo.retrieveLighting ?: 30,
            diyiDividerInfo.deliverLighting ?: 30,
            diyiDividerInfo.retrieveWorkType ?: 2,
            diyiDividerInfo.deliverWorkType ?: 1,
            object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        // The cache is patched only when the server accepts the change, so a
                        // rejected or failed request leaves the old pickup flag on screen.
                        diyiDividerInfo.pickupStatus = status
                        eventDividerInfo.postValue(diyiDividerInfo)
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }

            })
    }

    /**
     * 修改投递灯状态
     */
    fun modifyDeliveryLight(id: String, status: Boolean) {
        val diyiDividerInfo = eventDividerInfo.value
        if (diyiDividerInfo == null) {
            sendShowToastMessage("设备信息获取错误, 无法修改")
            return
        }
        // Same full-record update as modifyPickupLight, but here the cached pickup flag is kept
        // and the delivery flag is replaced by status.
        mDeviceOptionRepository.updateDeviceDelivery(
            id,
            diyiDividerInfo.deviceName.toString(),
            false,
            diyiDividerInfo.pickupStatus,
            status,
            diyiDividerInfo.deviceGroupId ?: "",
            diyiDividerInfo.retrieveLighting ?: 30,
            diyiDividerInfo.deliverLighting ?: 30,
            diyiDividerInfo.retrieveWorkType ?: 2,
            diyiDividerInfo.deliverWorkType ?: 1,
            object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        // Only deliveryStatus changes; the rest of the cached object stays as it
                        // was sent.
                        diyiDividerInfo.deliveryStatus = status
                        eventDividerInfo.postValue(diyiDividerInfo)
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }

                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }

            })
    }

    /**
     * 修改设备名
     */
    fun modifyDeviceName(id: String, name: String) {
        LogUtils2.logWithTag("divider", "设备名:$name")
        val diyiDividerInfo = eventDividerInfo.value
        if (diyiDividerInfo == null) {
            sendShowToastMessage("设备信息获取错误, 无法修改")
            return
        }
        sendShowLoadingDialogMessage()
        // The new name replaces the cached deviceName in the request; every other field keeps its
        // cached value or the same fallbacks.
        mDeviceOptionRepository.updateDeviceDelivery(
            id,
            name,
            false,
            diyiDividerInfo.pickupStatus,
            diyiDividerInfo.deliveryStatus,
            diyiDividerInfo.deviceGroupId ?: "",
            diyiDividerInfo.retrieveLighting ?: 30,
            diyiDividerInfo.deliverLighting ?: 30,
            diyiDividerInfo.retrieveWorkType ?: 2,
            diyiDividerInfo.deliverWorkType ?: 1,
            object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        sendShowToastMessage("修改成功")
                        // The name is written into the cache only after success, so later updates
                        // send the confirmed name.
                        diyiDividerInfo.deviceName = name
                        eventDividerInfo.postValue(diyiDividerInfo)
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)

                    sendDismissDialogMessage()
                }

            })
    }

    /**
     * 修改设备柜机
     * @param shelfCode：集合点code
     * @param deviceGroupId：集合点id
     */
    fun modifyDeviceDesk(id: String, deviceGroupId: String, shelfCode: String?) {
        LogUtils2.logWithTag("divider", "柜机id:$deviceGroupId")
        val diyiDividerInfo = eventDividerInfo.value
        if (diyiDividerInfo == null) {
            sendShowToastMessage("设备信息获取错误, 无法修改")
            return
        }
        sendShowLoadingDialogMessage()
        // The deviceGroupId argument replaces the cached group id; the other fields are sent
        // unchanged.
        mDeviceOptionRepository.updateDeviceDelivery(
            id,
            diyiDividerInfo.deviceName.toString(),
            false,
            diyiDividerInfo.pickupStatus,
            diyiDividerInfo.deliveryStatus,
            deviceGroupId,
            diyiDividerInfo.retrieveLighting ?: 30,
            diyiDividerInfo.deliverLighting ?: 30,
            diyiDividerInfo.retrieveWorkType ?: 2,
            diyiDividerInfo.deliverWorkType ?: 1,
            object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        sendShowToastMessage("修改成功")
                        diyiDividerInfo.deviceGroupId = deviceGroupId
                        // customerSN takes the shelfCode argument, which may be null and then
                        // clears the cached value.
                        diyiDividerInfo.customerSN = shelfCode
                        eventDividerInfo.postValue(diyiDividerInfo)
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }

            })
    }

    /**
     * 修改设备的灯光配置
     */
    fun modifyLightConfig(
        id: String,
        retrieveWorkType: Int? = null,
        retrieveLighting: Int? = null,
        deliverWorkType: Int? = null,
        deliverLighting: Int? = null,
    ) {
        val diyiDividerInfo = eventDividerInfo.value
        if (diyiDividerInfo == null) {
            sendShowToastMessage("设备信息获取错误, 无法修改")
            return
        }
        // Each value is resolved as argument, then cached field, then fixed fallback. For example,
        // modifyLightConfig(id, retrieveLighting = 50) with a null cached deliverLighting sends 50
        // and 30, and the work types come from the cache or from 2 and 1.
        val tempRetrieveLighting = retrieveLighting ?: diyiDividerInfo.retrieveLighting ?: 30
        val tempDeliverLighting = deliverLighting ?: diyiDividerInfo.deliverLighting ?: 30
        val tempRetrieveWorkType = retrieveWorkType ?: diyiDividerInfo.retrieveWorkType ?: 2
        val tempDeliverWorkType = deliverWorkType ?: diyiDividerInfo.deliverWorkType ?: 1
        mDeviceOptionRepository.updateDeviceDelivery(
            id,
            diyiDividerInfo.deviceName.toString(),
            false,
            diyiDividerInfo.pickupStatus,
            diyiDividerInfo.deliveryStatus,
            diyiDividerInfo.deviceGroupId ?: "",
            tempRetrieveLighting,
            tempDeliverLighting,
            tempRetrieveWorkType,
            tempDeliverWorkType,
            object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        // The resolved values are stored back, so after a successful update these
                        // four cached fields are no longer null.
                        diyiDividerInfo.deliverLighting = tempDeliverLighting
                        diyiDividerInfo.deliverWorkType = tempDeliverWorkType
                        diyiDividerInfo.retrieveLighting = tempRetrieveLighting
                        diyiDividerInfo.retrieveWorkType = tempRetrieveWorkType
                        eventDividerInfo.postValue(diyiDividerInfo)
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }

            })
    }

    /**
     * 分页获取驿站列表，第一页首项为解绑
     */
    fun getStationDeskForFlow(): Flow<PagingData<StateDeskLiteInfo>> {
        // suspendCoroutine turns the observer callback into a suspending page loader. The page
        // number is supplied by QuickPagingRepository.
        return QuickPagingRepository.createQuickDataFlow<StateDeskLiteInfo>() { page ->
            suspendCoroutine<MutableList<StateDeskLiteInfo>> {
                HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getStationDesk(page))
                    .subscribe(object : HttpObserver<BasePageBean<StateDeskLiteInfo>>() {
                        override fun onSuccess(t: BasePageBean<StateDeskLiteInfo>) {
                            // The server list is copied into a new mutable list; a null data field
                            // yields an empty page.
                            val temp = arrayListOf<StateDeskLiteInfo>()
                            temp.addAll(t.data ?: emptyList())
                            // Only page 1 gets an extra leading entry labelled "解绑". If the server
                            // returns 10 items, page 1 holds 11 and later pages hold 10.
                            if (page == 1) {
                                temp.add(0, StateDeskLiteInfo("解绑"))
                            }
                            // Each callback resumes the continuation once, ending the suspended
                            // load for that page.
                            it.resume(temp)
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            // An error is reported to the pager as an empty page, not an
                            // exception, and the leading entry is not added even on page 1.
                            it.resume(arrayListOf())
                        }
                    })
            }
        }
    }

    /**
     * 检查所有集合点的设备
     */
    fun checkAllShelfDevice() {
        sendShowLoadingDialogMessage()
        // The loading dialog is already shown when this !! runs; with no loaded record it throws
        // NullPointerException before any request is made.
        val diyiDividerInfo = eventDividerInfo.value!!
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.checkAllShelfDevice(diyiDividerInfo.deviceSN))
            .subscribe(object : HttpObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    // The server message is shown whatever the boolean result is, so the toast
                    // alone tells the user the outcome.
                    sendShowToastMessage(t.excuteMsg)
                    sendDismissDialogMessage()
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }

            })
    }

    /**
     * 检查单个集合点的设备
     */
    fun checkShelfDevice(LabelId: String) {
        sendShowLoadingDialogMessage()
        val diyiDividerInfo = eventDividerInfo.value!!
        // Checks one shelf by pairing the cached deviceSN with the given LabelId; it has the same
        // loaded-record precondition as checkAllShelfDevice.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.checkShelfDevice(diyiDividerInfo.deviceSN, LabelId))
            .subscribe(object : HttpObserver<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendShowToastMessage(t.excuteMsg)
                    sendDismissDialogMessage()
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }

            })
    }
}
