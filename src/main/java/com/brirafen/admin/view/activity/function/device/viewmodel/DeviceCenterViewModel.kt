/*
 * Fetches the grouped device inventory through DeviceParentInfoApi and flattens it into one list
 * for a sectioned display. getDeviceList is the only entry point. Its success callback walks the
 * response's category lists in a fixed order on a background coroutine, putting a header
 * DeviceInfoBean before each non-empty group. It then posts the result to list and signals
 * refreshFinish. A failure posts an empty list and also signals refreshFinish, so an observer
 * waiting on refreshFinish is released on both paths.
 */
package com.brirafen.admin.view.activity.function.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.DeviceParentInfo
import com.brirafen.admin.view.activity.function.device.api.DeviceParentInfoApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceCenterViewModel : BaseViewModel() {
    /**
     * Created on the first call to getDeviceList, not when the view model is built.
     */
    private val mDeviceCenterRepository by lazy { DeviceParentInfoApi() }
    /**
     * Flattened rows: header beans with isItemHeader set to true, each followed by that category's
     * devices. It is empty when nothing came back or the call failed.
     */
    val list = MutableLiveData<List<DeviceInfoBean>>()
    /**
     * Set to true after every request, whether it succeeded or failed; nothing here ever sets it
     * to false.
     */
    val refreshFinish = MutableLiveData<Boolean>()

    /**
     * showLoading defaults to false, so only callers that ask for it get the loading dialog, but
     * the dismiss message is sent in both callbacks either way.
     */
    fun getDeviceList(showLoading: Boolean = false) {
        if (showLoading) {
            sendShowLoadingDialogMessage()
        }
        mDeviceCenterRepository.getDeviceParentInfo(object : HttpCallback<DeviceParentInfo>() {
            override fun onSuccess(t: DeviceParentInfo) {
                val listDevice = ArrayList<DeviceInfoBean>()
                // The list is built on Dispatchers.Default, which is why the results below go out
                // with postValue rather than by setting value, which must happen on the main
                // thread. The launch returns at once, so the dismiss message after it is sent
                // without waiting for the list.
                viewModelScope.launch(Dispatchers.Default) {
                    var hasItems = false
                    // A null or empty group adds nothing, not even its header. Example: Robots
                    // with two devices, Printers with one and every other group null gives five
                    // rows: a header with category 100, the two robots, a header with category 2,
                    // then the printer.
                    t.Robots?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            // A header is a bean whose first argument is the group's category
                            // number and whose text fields are all empty strings; the two monitor
                            // groups that follow both use category 1.
                            val headInfo = DeviceInfoBean(100, "", "", "", "", "", "", "", "")
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "无人车"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.DaHuaMonitors?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            val headInfo = DeviceInfoBean(1, "", "", "", "", "", "", "", "")
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "大华"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.HaiKangMonitors?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            val headInfo = DeviceInfoBean(1, "", "", "", "", "", "", "", "")
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "海康"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.Printers?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            val headInfo = DeviceInfoBean(2, "", "", "", "", "", "", "", "")
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "打印机"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.Scanners?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            val headInfo = DeviceInfoBean(3, "", "", "", "", "", "", "", "")
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "巴枪"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.HiSpPhotoApparatus?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            val headInfo = DeviceInfoBean(4, "", "", "", "", "", "", "", "")
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "高拍仪"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.Gates?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            // The last three groups take their header category from DeviceInfoBean
                            // constants instead of literal numbers.
                            val headInfo = DeviceInfoBean(
                                DeviceInfoBean.CATEGORY_GATE, "", "", "", "", "", "", "", ""
                            )
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "门禁"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.BrakeMachine?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            val headInfo = DeviceInfoBean(
                                DeviceInfoBean.CATEGORY_GATEDY, "", "", "", "", "", "", "", ""
                            )
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "闸机"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    t.SmartShelfs?.let {
                        if (it.isNotEmpty()) {
                            hasItems = true
                            val headInfo = DeviceInfoBean(
                                DeviceInfoBean.CATEGORY_DIVIDER, "", "", "", "", "", "", "", ""
                            )
                            headInfo.isItemHeader = true
                            headInfo.itemHeaderName = "智能货架"
                            listDevice.add(headInfo)
                            listDevice.addAll(it)
                        }
                    }
                    // hasItems stays false only if every group was null or empty, in which case an
                    // empty list is posted.
                    if (!hasItems) {
                        listDevice.clear()
                    }
                    list.postValue(listDevice)
                    refreshFinish.postValue(true)
                }
                sendDismissDialogMessage()
            }

            // Unlike onSuccess, this sets value directly, so it relies on the callback being
            // delivered on the main thread.
            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                refreshFinish.value = true
                list.value = arrayListOf()
                sendDismissDialogMessage()
            }

        })
    }
}
