/*
 * Lets the user pick a main cabinet and one of its sub-cabinets for single-box delivery, and
 * decides whether delivery may go ahead. The current choice is kept as two indices into mainList
 * and into that entry's subsidiaryInfoOutDtos. requestDeviceInfo loads a MainDeviceParent from
 * BoxRepository, replaces mainList and pushes labels, cell counts and status messages to the
 * LiveData fields. EventBus updates also replace mainList, keeping the choice by matching ids.
 * checkDeliver first checks the reject and linger counts; only then does getCellBoxListWithLock
 * post the open-cabinet and deliver signals. registListener must run for onEvent to receive
 * updates, and unregistListener should pair with it.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox

import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.BoxRepository
import com.brirafen.admin.db.MQTTBean.MainDeviceBean
import com.brirafen.admin.db.MQTTBean.MainDeviceParent
import com.brirafen.admin.db.MQTTBean.SubsidiaryBoxCountBean
import com.brirafen.admin.db.bean.deliver.ViewObserStatus
import com.brirafen.admin.db.controller.IgnoreController
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ext.getCaliberName
import com.brirafen.admin.utils.FileLogKt.writeLog as writeFileLog
import com.brirafen.basic.core.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The getters deviceSn, customerSN and subsidiaryCode read mainList at the current indices
 * directly, so they assume a list is already loaded and the indices are in range.
 */
class SingleBoxDeliverDeskSelectModel : BaseViewModel() {

    //主柜当前索引
    private var mainDevicePosition = 0

    //副柜当前索引
    private var subDeskPosition = 0

    /**
     * Overwritten from cellInfo.isLingerCount after each successful query, and checked by
     * checkDeliver.
     */
    var lingerCount = 0

    /**
     * Every assignment is logged, including the one made on each successful query.
     */
    var rejectCount = 0
        set(value) {
            field = value
            //添加拒收件信息
            LogUtils2.logTraceWithMessage("reject", "配置拒收件数量$value")
        }


    /**
     * Created on first use, so a view model that never queries builds no repository.
     */
    private val repository: BoxRepository by lazy { BoxRepository() }

    /**
     * 当前主副柜序列号显示UI
     */
    val mainDeskLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Holds "副柜 " plus the chosen sub-cabinet code, or "无副柜" when the main cabinet has none.
     */
    val subDeskLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 当前设备信息源数据（包含主副柜）
     */
    val deviceInfoLivaData: MutableLiveData<MainDeviceParent> by lazy { MutableLiveData<MainDeviceParent>() }

    /**
     * 当前副柜柜格信息
     */
    val subDeskInfoLiveData: MutableLiveData<SubsidiaryBoxCountBean> by lazy { MutableLiveData<SubsidiaryBoxCountBean>() }

    /**
     * 当前可用副柜示意
     */
    val availableDeskInfoLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 显示滞留件弹窗
     */
    val lingerCountLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Receives rejectCount when checkDeliver finds reject items that are not yet covered by
     * failures.
     */
    val rejectCountLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Set to true together with openMainDeviceLiveData, and only when the current sub-cabinet is
     * valid and has a code.
     */
    val deliverLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 开主柜数据
     */
    val openMainDeviceLiveData: MutableLiveData<MainDeviceBean> by lazy { MutableLiveData<MainDeviceBean>() }

    /**
     * 当前选择柜机不可用
     */
    val viewStatusLivaData: MutableLiveData<ViewObserStatus> by lazy { MutableLiveData<ViewObserStatus>() }

    //当前主柜列表
    private val mainList = arrayListOf<MainDeviceBean>()

    //设置是否显示回收柜板块
    private var isShowRecycle = true

    var recycleLingerCount = 0

    private var timeTask: Disposable? = null

    /**
     * 格口类型：0 超小 1 小 2 中 3 大 4 超大
     */
    var boxType = 1

    /**
     * Keyed by deviceSn, which is deviceGroupSN and not mainDeviceId. checkDeliver subtracts the
     * entry for the current device from rejectCount, and a missing key counts as 0.
     */
    var recycleRejectCount: HashMap<String, Int> = hashMapOf()

    /**
     * Re-maps both indices onto a fresh list by matching mainDeviceId, then subsidiaryCode, so it
     * must read mainList before mainList is replaced. With no match the indices stay as they were.
     * Example: the old index 2 points at device X, and X is at index 0 in the new list, so
     * mainDevicePosition becomes 0.
     */
    private fun getCurrentMainPosition(bean: MainDeviceParent) {
        if (mainList.size > mainDevicePosition) {
            val device = mainList[mainDevicePosition]
            for (i in 0 until bean.mainDeviceInfoOutDtos.size) {
                if (bean.mainDeviceInfoOutDtos[i].mainDeviceId == device.mainDeviceId) {
                    //匹配到新的主柜
                    mainDevicePosition = i
                    for (j in 0 until bean.mainDeviceInfoOutDtos[i].subsidiaryInfoOutDtos.size) {
                        // getOrNull keeps an out-of-range subDeskPosition from throwing, and then
                        // no new code matches it.
                        if (bean.mainDeviceInfoOutDtos[i].subsidiaryInfoOutDtos[j].subsidiaryCode == device.subsidiaryInfoOutDtos.getOrNull(subDeskPosition)?.subsidiaryCode) {
                            subDeskPosition = j
                        }
                    }
                    break
                }
            }
        }
    }


    /**
     * Gate order: unresolved rejects come first, then the one-time linger prompt, and only then
     * the deliver signals. Each blocking case returns after posting its LiveData.
     */
    fun checkDeliver(state: Boolean) {
        val failCount = recycleRejectCount[deviceSn] ?: 0
        LogUtils2.logWithTag("判断拒收件:", "一共$rejectCount 件, 失败$failCount")
        // Example: rejectCount 3 and failCount 1 gives 2, so the reject dialog is shown. With
        // failCount 3 the result is 0 and the checks go on.
        if (rejectCount - failCount > 0) {
            rejectCountLiveData.value = rejectCount
            return
        }

        // The application-wide enabled flag is set right after the prompt, so the linger dialog
        // appears only once until something resets that flag. It also needs state true and a count
        // above zero.
        if (!MyApplication.getInstance().enabled && lingerCount > 0 && state && IgnoreController.checkDelayDeliveryIgnore()) {
            lingerCountLiveData.value = lingerCount
            MyApplication.getInstance().enabled = true
            return
        }
        getCellBoxListWithLock()
    }

    /**
     * Scans only the sub-cabinets after the current one and returns the index of the first usable
     * one, or -1. When a type is requested, it sets this.boxType to the size found. The request
     * maps 2 to medium, 3 to large and 4 to oversize; any other value, including 0, maps to small.
     */
    fun checkHasNextValiableDesk(boxType: Int? = null): Int {
        for (i in subDeskPosition + 1 until mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
            if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].isValid) {
                if (boxType == null) {
                    return i
                }
                when (boxType) {
                    2 -> {
                        if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].cellInfo.mediumCount > 0) {
                            this.boxType = 2
                            return i
                        }
                    }
                    3 -> {
                        if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].cellInfo.largeCount > 0) {
                            this.boxType = 3
                            return i
                        }
                    }

                    4 -> {
                        if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].cellInfo.overSizeCount > 0) {
                            this.boxType = 4
                            return i
                        }
                    }

                    else -> {
                        if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].cellInfo.smallCount > 0) {
                            this.boxType = 1
                            return i
                        }
                    }
                }
            }
        }
        // Fallback when no later sub-cabinet has the requested size: the first valid one with any
        // cells wins, and a toast names the size that ran out. Example: 3 is requested, and the
        // next valid cabinet has only small cells, so boxType becomes 1.
        if (boxType != null) {
            for (i in subDeskPosition + 1 until mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
                if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].isValid) {
                    val bean = mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].cellInfo
                    val type = getNotNullBoxType(bean)
                    if (type != -1) {
                        sendShowToastMessage("${getCaliberName(boxType)}已用完，请重新选择")
                        this.boxType = type
                        return i
                    }
                }
            }
        }
        return -1
    }


    /**
     * Checks sizes in the order small, medium, large, oversize and returns the first one with
     * cells. Super-small counts are not considered, and -1 means all four counts are zero.
     */
    private fun getNotNullBoxType(bean: SubsidiaryBoxCountBean): Int {
        if (bean.smallCount > 0) {
            return 1
        }
        if (bean.mediumCount > 0) {
            return 2
        }
        if (bean.largeCount > 0) {
            return 3
        }
        if (bean.overSizeCount > 0) {
            return 4
        }
        return -1
    }


    /**
     * On success it moves the selection, publishes that sub-cabinet's counts and goes straight to
     * the deliver signals, without running checkDeliver again.
     */
    fun checkNextDeliverDesk(boxType: Int? = null) {
        val desk = checkHasNextValiableDesk(boxType)
        if (desk >= 0) {
            subDeskPosition = desk
            subDeskInfoLiveData.value =
                mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].cellInfo
            getCellBoxListWithLock()
        } else {
            // Status 101 is used only here, for the case where the whole main cabinet has no
            // further sub-cabinet, while 100 is used for the other unavailable states.
            viewStatusLivaData.value = ViewObserStatus(101, "当前柜机无可用副柜，是否重新选择其他柜机继续投递?")
        }
    }

    /**
     * Empty strings mean "not found". Both a main id and the code of a valid sub-cabinet at the
     * current indices are needed, or status 100 is posted instead.
     */
    private fun getCellBoxListWithLock() {
        // This local shadows the deviceSn property and holds mainDeviceId rather than
        // deviceGroupSN.
        var deviceSn = ""
        var code = ""
        if (mainList.isNotEmpty() && mainDevicePosition < mainList.size) {
            deviceSn = mainList[mainDevicePosition].mainDeviceId
            if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.size > 0 && subDeskPosition < mainList[mainDevicePosition].subsidiaryInfoOutDtos.size && mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].isValid) {
                code = mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].subsidiaryCode
            }
        }

        if (deviceSn.isNotEmpty() && code.isNotEmpty()) {
            openMainDeviceLiveData.value = mainList[mainDevicePosition]
            deliverLiveData.value = true
        } else {
            viewStatusLivaData.value = ViewObserStatus(100, "当前副柜无可用格口，请选择其他副柜")
        }
    }

    /**
     * Runs on the main thread. getCurrentMainPosition must come before the list is cleared because
     * it compares against the old entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MainDeviceParent) {
        getCurrentMainPosition(event)
        mainList.clear()
        mainList.addAll(event.mainDeviceInfoOutDtos)
    }


    /**
     * 重置当前格口
     */
    fun resetBoxType() {
        // Picks the first nonzero count in the order small, medium, large, oversize, super-small.
        // If all are zero, boxType is left unchanged. It requires subDeskInfoLiveData to already
        // hold a value.
        fun changeType() {
            subDeskInfoLiveData.value!!.let { bean ->
                if (bean.smallCount != 0) {
                    boxType = 1
                } else if (bean.mediumCount != 0) {
                    boxType = 2
                } else if (bean.largeCount != 0) {
                    boxType = 3
                } else if (bean.overSizeCount != 0) {
                    boxType = 4
                } else if (bean.superSmallCount != 0) {
                    boxType = 0
                }
            }
        }

        //需要切换格口
        when (boxType) {
            0 -> {
                if (subDeskInfoLiveData.value!!.superSmallCount == 0) {
                    changeType()
                }
            }
            1 -> {
                if (subDeskInfoLiveData.value!!.smallCount == 0) {
                    changeType()
                }
            }
            2 -> {
                if (subDeskInfoLiveData.value!!.mediumCount == 0) {
                    changeType()
                }
            }
            3 -> {
                if (subDeskInfoLiveData.value!!.largeCount == 0) {
                    changeType()
                }
            }
            4 -> {
                if (subDeskInfoLiveData.value!!.overSizeCount == 0) {
                    changeType()
                }
            }
        }
    }


    /**
     * Used as the key into recycleRejectCount.
     */
    val deviceSn: String
        get() = mainList[mainDevicePosition].deviceGroupSN

    val customerSN: String
        get() = mainList[mainDevicePosition].customerSN

    val subsidiaryCode: String
        get() = mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].subsidiaryCode

    /**
     * Without this registration onEvent never fires, and mainList changes only through
     * requestDeviceInfo.
     */
    fun registListener() {
        EventBus.getDefault().register(this)
    }

    fun unregistListener() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 主柜切换
     */
    fun mainDeviceSelected(position: Int) {
        mainDevicePosition = position
        // Sub-cabinet indices belong to the previous main cabinet, so the selection restarts at
        // the first one.
        subDeskPosition = 0
        requestDeviceInfo()
    }

    /**
     * 副柜切换
     */
    fun subDeskSelected(position: Int) {
        subDeskPosition = position
        requestDeviceInfo()
    }

    /**
     * 修改或者保存后需要查找设定的值
     */
    fun requestDeviceInfo(isFind: Boolean = false) {
        sendShowLoadingDialogMessage()
        var deviceSn = "0"
        var subCode = "0"
        if (mainList.isNotEmpty() && mainDevicePosition < mainList.size) {
            deviceSn = mainList[mainDevicePosition].mainDeviceId
            if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.size > 0 && subDeskPosition < mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
                subCode = mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].subsidiaryCode
            }
        }
        // The stack trace is logged so the file log shows which caller started this query.
        writeFileLog("开始获取主副柜信息(${deviceSn}, ${subCode})->${LogUtils2.getStackTraceString()}")
        repository.queryMainDeviceParent(
            deviceSn,
            subCode,
            object : DataCallback<MainDeviceParent> {
                override fun onSuccess(bean: MainDeviceParent?) {
                    sendDismissDialogMessage()
                    LogUtils2.logWithTag("reject", "格口信息:${LogUtils2.toJson2(bean)}")
                    writeFileLog("多人投柜获取格口信息成功:${LogUtils2.toJson2(bean)}")
                    if (bean == null) {
                        viewStatusLivaData.value = ViewObserStatus(100, "当前无可用主柜")
                        return
                    }
                    writeFileLog("当前主柜索引: $mainDevicePosition")
                    // Re-matching by id keeps the user's choice even when the order of the
                    // server's list changes.
                    if (isFind) {
                        //检查
                        getCurrentMainPosition(bean)
                        mainList.clear()
                        mainList.addAll(bean.mainDeviceInfoOutDtos)
                        // All four checks guard the index reads, and hasBox is required before
                        // delivery starts.
                        if (mainDevicePosition < bean.mainDeviceInfoOutDtos.size &&
                            subDeskPosition < bean.mainDeviceInfoOutDtos[mainDevicePosition].subsidiaryInfoOutDtos.size &&
                            bean.mainDeviceInfoOutDtos[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].isValid &&
                            bean.mainDeviceInfoOutDtos[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].cellInfo.hasBox()
                        ) {
                            // Publishes the parent-level bean.cellInfo, and records the resolved
                            // indices on the bean for observers.
                            subDeskInfoLiveData.value = bean.cellInfo
                            bean.mainDevicePosition = mainDevicePosition
                            bean.subDeskPosition = subDeskPosition
                            deviceInfoLivaData.value = bean
                            lingerCount = bean.cellInfo.isLingerCount
                            rejectCount = bean.cellInfo.rejectCount
                            // Passing true lets checkDeliver show the linger prompt.
                            checkDeliver(true)
                        } else {
                            if (mainDevicePosition < bean.mainDeviceInfoOutDtos.size && bean.mainDeviceInfoOutDtos[mainDevicePosition].isValid) {
                                viewStatusLivaData.value =
                                    ViewObserStatus(100, "当前副柜无可用格口")
                            } else {
                                viewStatusLivaData.value =
                                    ViewObserStatus(100, "当前主柜无可用格口")
                            }
                            //找不到可用格口时重新获取当前主副柜信息
                            requestDeviceInfo()
                        }
                    } else {
                        // If no entry matches selectDeviceId, the previous index is kept and then
                        // reset to 0 below when it is out of range.
                        for (i in 0 until bean.mainDeviceInfoOutDtos.size) {
                            if (bean.selectDeviceId.toString() == bean.mainDeviceInfoOutDtos[i].mainDeviceId) {
                                mainDevicePosition = i
                                break
                            }
                        }

                        if (mainDevicePosition >= bean.mainDeviceInfoOutDtos.size) {
                            mainDevicePosition = 0
                        }

                        mainList.clear()
                        mainList.addAll(bean.mainDeviceInfoOutDtos)

                        // Returns before any indexing, so an empty list only produces placeholder
                        // texts and a status message.
                        if (bean.mainDeviceInfoOutDtos.isEmpty()) {
                            mainDeskLiveData.value = "无主柜"
                            subDeskInfoLiveData.value = bean.cellInfo
                            deviceInfoLivaData.value = bean
                            subDeskLiveData.value = "无副柜"
                            availableDeskInfoLiveData.value = "无"
                            viewStatusLivaData.value = ViewObserStatus(100, "当前无可用主柜")
                            return
                        }
                        mainDeskLiveData.value = "主 ${mainList[mainDevicePosition].customerSN}"
                        if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.isEmpty()) {
                            subDeskLiveData.value = "无副柜"
                            availableDeskInfoLiveData.value = "无"
                        } else {
                            // There is no break, so the last matching code wins. With no match,
                            // the previous subDeskPosition is kept and then checked against the
                            // size below.
                            for (i in 0 until mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
                                if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[i].subsidiaryCode == bean.selectSubsidiaryCode) {
                                    subDeskPosition = i
                                }
                            }
                            if (subDeskPosition >= mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
                                subDeskPosition = 0
                            }
                            subDeskLiveData.value =
                                "副柜 " + mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].subsidiaryCode
                            // Joins the codes of valid sub-cabinets with commas. Example: A valid,
                            // B invalid and C valid gives "A,C".
                            var text = ""
                            mainList[mainDevicePosition].subsidiaryInfoOutDtos.forEach {
                                if (it.isValid) {
                                    if (text.isEmpty()) {
                                        text = it.subsidiaryCode
                                    } else {
                                        text += ",${it.subsidiaryCode}"
                                    }
                                }
                            }
                            availableDeskInfoLiveData.value = text
                        }

                        subDeskInfoLiveData.value = bean.cellInfo
                        bean.mainDevicePosition = mainDevicePosition
                        bean.subDeskPosition = subDeskPosition
                        deviceInfoLivaData.value = bean
                        lingerCount = bean.cellInfo.isLingerCount
                        rejectCount = bean.cellInfo.rejectCount

                        if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.isEmpty()) {
                            viewStatusLivaData.value = ViewObserStatus(100, "当前柜机无可用副柜")
                        }
                    }
                }

                // Closes the loading dialog and shows the error, leaving mainList and the indices
                // unchanged.
                override fun onError(code: Int, msg: String?) {
                    writeFileLog("多人投柜获取格口信息失败:${msg}")
                    sendDismissDialogMessage()
                    viewStatusLivaData.value = ViewObserStatus(100, "主副柜信息获取失败: $msg")
                }

            },
            true
        )
    }
}
