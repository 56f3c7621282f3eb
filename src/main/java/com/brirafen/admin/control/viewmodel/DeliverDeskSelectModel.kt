/*
 * Drives a batch-delivery screen that picks a main cabinet and one of its sub-desks, then opens
 * all the chosen cells in that sub-desk. requestDeviceInfo fetches the cabinets, works out which
 * ones are selected and fills mainList and the LiveData fields; startOpenBoxForDeliver or
 * checkNextDeliverDesk then call getCellBoxListWithLock, which loads the cells and sends an
 * open-all command. The command's result arrives as an EventBus event in onEvent, matched by
 * mainDeviceSn, while a 15-second timer reports a missing reply. registListener must run before a
 * command is sent so the reply is received, and mainList must already be filled by a successful
 * fetch or no target can be found.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.BoxRepository
import com.brirafen.admin.db.MQTTBean.MQTTBox
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBooleanParent
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox
import com.brirafen.admin.db.MQTTBean.MainDeviceBean
import com.brirafen.admin.db.MQTTBean.MainDeviceParent
import com.brirafen.admin.db.MQTTBean.SubsidiaryBoxCountBean
import com.brirafen.admin.db.bean.deliver.ViewObserStatus
import com.brirafen.admin.db.controller.IgnoreController
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.NumberFormatUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.FileLogKt.writeLog as writeFileLog
import com.brirafen.basic.core.mvvm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shared state: mainDevicePosition and subDeskPosition index into mainList and its
 * subsidiaryInfoOutDtos, and each successful fetch replaces mainList, so the indexes are
 * re-resolved after every fetch.
 */
class DeliverDeskSelectModel : BaseViewModel() {
    // 属性
    private var mainDevicePosition: Int = 0
        set(value) {
            field = value
        }
    private var subDeskPosition: Int = 0
        set(value) {
            LogUtils2.logWithTag("checkdevice", "subDeskPosition: ${field} -> $value")
            field = value
        }
    /**
     * Used once: the first requestDeviceInfo within 30 minutes of the last saved selection uses
     * the stored ids and then clears this flag, so later calls use the current positions.
     */
    var needUseLast: Boolean = true // 标记是否使用上次保存的数据
        set(value) {
            field = value
        }
    /**
     * Subscription of the reply timeout timer; closeTimeOutTask disposes it, and so does the
     * timer's own completion.
     */
    private var timeTask: Disposable? = null
    /**
     * Set to the subsidiaryCode of the last cell sent in an open command; checkHasNextValiableDesk
     * skips the desk with this code. mainDeviceSelected clears it.
     */
    var lastTargetDeskPosition: String = "" // 上一次选中的副柜号,检查下一组时要用到
        set(value) {
            LogUtils2.logWithTag(
                "checkdevice", "lastTargetDeskPosition" + "上一次进入批量投柜副柜号:$field -> $value"
            )
            field = value
        }
    /**
     * Set only when an open command is actually sent; checkHasNextValiableDesk returns -1 unless
     * its mainDeviceId equals the current main device's id.
     */
    var lastTargetMainDevice: MainDeviceBean? = null // 上一次选中的主柜
        set(value) {
            LogUtils2.logWithTag(
                "checkdevice", "lastTargetDeskPosition" + "上一次进入批量投柜主柜:${field?.mainDeviceId} -> ${value?.mainDeviceId}"
            )
            field = value
        }

    private val repository: BoxRepository by lazy { BoxRepository() }
    private val mainList = ArrayList<MainDeviceBean>()
    /**
     * Cells from the last successful queryServiceBoxes; this same list object is posted to
     * openBoxListLiveData when the cabinet reports success.
     */
    private val openList = ArrayList<MQTTServiceBox>()
    /**
     * Device group SN of the last cabinet sent an open command; onEvent drops events from any
     * other SN, except ConnectError.
     */
    private var mainDeviceSn = "" // 当前柜机
    /**
     * lingerCount and rejectCount are copied from cellInfo on each successful fetch and reset to 0
     * when no cabinet is returned.
     */
    var lingerCount: Int = 0 // 滞留件数
    var rejectCount: Int = 0 // 拒收
    var singleLockMode = false // 单柜锁定模式
    /**
     * Keyed by deviceSn; startOpenBoxForDeliver subtracts the count from rejectCount, and a
     * missing key counts as 0.
     */
    var recycleRejectCount: HashMap<String, Int> = HashMap()
    private var isShowRecycle = true

    // LiveData
    val mainDeskLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val subDeskLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val deviceInfoLivaData: MutableLiveData<MainDeviceParent> by lazy { MutableLiveData() }
    val subDeskInfoLiveData: MutableLiveData<SubsidiaryBoxCountBean> by lazy { MutableLiveData() }
    val availableDeskInfoLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val lingerCountLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val rejectCountLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val openBoxListLiveData: MutableLiveData<ArrayList<MQTTServiceBox>> by lazy { MutableLiveData() }
    val openMainDeviceLiveData: MutableLiveData<MainDeviceBean> by lazy { MutableLiveData() }
    val viewStatusLivaData: MutableLiveData<ViewObserStatus> by lazy { MutableLiveData() }

    /**
     * Null when mainList is empty or mainDevicePosition is out of range, because the indexing
     * exception is caught.
     */
    val deviceSn: String?
        get() = try {
            mainList[mainDevicePosition].deviceGroupSN
        } catch (e: Exception) {
            null
        }

    /**
     * 客户端操作：选择主柜
     */
    fun mainDeviceSelected(position: Int) {
        this.mainDevicePosition = position
        // The sub-desk index and the last target are reset so that a later next-group check does
        // not carry over a desk from the previous cabinet.
        this.subDeskPosition = 0 // 重置副柜位置
        this.lastTargetDeskPosition = ""
        this.lastTargetMainDevice = null
        requestDeviceInfo() // 重新请求信息
    }

    /**
     * 客户端操作：选择副柜
     */
    fun subDeskSelected(position: Int) {
        // Keeps the main position; requestDeviceInfo then saves the new pair as the remembered
        // selection.
        this.subDeskPosition = position
        requestDeviceInfo() // 重新请求信息
    }

    // region 刷新界面
    /**
     * 框架：请求主副柜信息
     */
    fun requestDeviceInfo() {
        sendShowLoadingDialogMessage()
        // "0" is sent for either id when nothing is selected yet, for example on the first call
        // with an empty mainList and no recent saved selection.
        var selectedMainId = "0"
        var selectedSubCode = "0"

        // The window is 1000*60*30 = 1,800,000 ms. If no timestamp is stored, the default 0 makes
        // the difference huge, so stored ids are ignored.
        if (needUseLast && (System.currentTimeMillis() - SpUtils.getLong2(
                MyApplication.getInstance(), "deskselect_time", 0L
            )) < (1000 * 60 * 30)
        ) {
            selectedMainId = SpUtils.getString2(MyApplication.getInstance(), "deskselect_maindevice", "0")
            selectedSubCode = SpUtils.getString2(MyApplication.getInstance(), "deskselect_subdesk", "0")
            this.needUseLast = false
        } else {
            // Saves the selection and time only when mainList holds the position; with an empty
            // list nothing is stored and "0","0" are sent.
            if (mainList.isNotEmpty() && mainDevicePosition < mainList.size) {
                selectedMainId = mainList[mainDevicePosition].mainDeviceId
                // The sub code stays "0" when the cabinet has no sub-desks or the index is out of
                // range.
                if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.size > 0 && subDeskPosition < mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
                    selectedSubCode =
                        mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].subsidiaryCode
                }
                SpUtils.putString(
                    MyApplication.getInstance(), "deskselect_maindevice", selectedMainId
                )
                SpUtils.putString(MyApplication.getInstance(), "deskselect_subdesk", selectedSubCode)
                SpUtils.putLong(
                    MyApplication.getInstance(),
                    "deskselect_time",
                    System.currentTimeMillis()
                )
            }
        }

        LogUtils2.logWithTag("checkdevice", "选择的副柜号: $selectedMainId, $selectedSubCode")

        writeFileLog("开始获取主副柜信息($selectedMainId, $selectedSubCode)->${LogUtils2.getStackTraceString()}")
        repository.queryMainDeviceParent(selectedMainId, selectedSubCode,
            object : DataCallback<MainDeviceParent> {
                override fun onSuccess(data: MainDeviceParent?) {
                    writeFileLog("批量投柜获取格口信息成功:${LogUtils2.toJson2(data)}")
                    sendDismissDialogMessage()
                    // On null data mainList and the labels keep their old values; only the status
                    // is posted.
                    if (data == null) {
                        viewStatusLivaData.value = ViewObserStatus(100, "当前无可用主柜")
                        return
                    }

                    // mainList is cleared so that deviceSn and getCellBoxListWithLock find no
                    // target until a later fetch returns cabinets.
                    if (data!!.mainDeviceInfoOutDtos.isEmpty()) {
                        mainList.clear()
                        lingerCount = 0
                        rejectCount = 0
                        mainDeskLiveData.value = "无主柜"
                        subDeskInfoLiveData.value = data!!.cellInfo
                        deviceInfoLivaData.value = data!!
                        subDeskLiveData.value = "无副柜"
                        availableDeskInfoLiveData.value = "无"

                        viewStatusLivaData.value = ViewObserStatus(100, "当前无可用主柜")
                        return
                    }

                    writeFileLog("当前主柜索引: $mainDevicePosition")

                    // If no id matches selectDeviceId, the previous mainDevicePosition is kept and
                    // only clamped below. For example, position 3 with 2 cabinets returned and no
                    // match becomes 0.
                    for (index in 0 until data!!.mainDeviceInfoOutDtos.size) {
                        if (data!!.selectDeviceId.toString() == data!!.mainDeviceInfoOutDtos[index].mainDeviceId) {
                            mainDevicePosition = index
                            break
                        }
                    }

                    if (mainDevicePosition >= data!!.mainDeviceInfoOutDtos.size) {
                        mainDevicePosition = 0
                    }
                    // Replaced only after the index has been checked against the new data, so
                    // mainList[mainDevicePosition] below is in range.
                    mainList.clear()
                    mainList.addAll(data!!.mainDeviceInfoOutDtos)

                    mainDeskLiveData.value = "主 " + mainList[mainDevicePosition].customerSN

                    // 更新副柜信息
                    if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.isEmpty()) {
                        subDeskLiveData.value = "无副柜"
                        availableDeskInfoLiveData.value = "无"
                    } else {
                        // There is no break, so the last matching code wins; with no match the old
                        // subDeskPosition is kept and then clamped.
                        for (index in 0 until mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
                            if (mainList[mainDevicePosition].subsidiaryInfoOutDtos[index].subsidiaryCode == data.selectSubsidiaryCode) {
                                subDeskPosition = index
                            }
                        }
                        if (subDeskPosition >= mainList[mainDevicePosition].subsidiaryInfoOutDtos.size) {
                            subDeskPosition = 0
                        }
                        subDeskLiveData.value =
                            "副柜 ${mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].subsidiaryCode}"
                        // Joins the codes of valid sub-desks with commas, for example "1","2","3"
                        // with "2" invalid gives "1,3"; this is an empty string if none is valid.
                        var list = ""
                        mainList[mainDevicePosition].subsidiaryInfoOutDtos.forEach {
                            if (it.isValid()) {
                                if (list.isEmpty()) {
                                    list = it.subsidiaryCode
                                } else {
                                    list += ",${it.subsidiaryCode}"
                                }
                            }
                        }
                        availableDeskInfoLiveData.value = list
                    }

                    // 更新格口数量
                    subDeskInfoLiveData.value = data!!.cellInfo
                    // The resolved indexes are written into data before it is posted, so observers
                    // can highlight the same entries.
                    data.mainDevicePosition = mainDevicePosition
                    data.subDeskPosition = subDeskPosition
                    deviceInfoLivaData.value = data!!
                    lingerCount = data!!.cellInfo.isLingerCount
                    rejectCount = data!!.cellInfo.rejectCount

                    // Data for a cabinet without sub-desks is still posted; only then does the
                    // status 100 warning follow.
                    if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.isEmpty()) {
                        viewStatusLivaData.value = ViewObserStatus(100, "当前柜机无可用副柜")
                    }
                }

                override fun onError(code: Int, message: String?) {
                    writeFileLog("批量投柜获取格口信息失败:$message")
                    sendDismissDialogMessage()
                    // mainList and the positions are left unchanged on failure.
                    viewStatusLivaData.value = ViewObserStatus(100, "主副柜信息获取失败: $message")
                }
            })
    }
    // endregion

    // region 开箱操作
    fun startOpenBoxForDeliver(isVoiceOpen: Boolean) {
        // Priority order: unsent rejects first, then the linger prompt, otherwise open. For
        // example, rejectCount 5 with 5 recorded for this deviceSn gives 0, so no reject prompt.
        val reject = rejectCount
        val num = recycleRejectCount[deviceSn] ?: 0
        LogUtils2.logWithTag(
            "判断拒收件:", "一共" + reject + " 件, 失败" + num
        )
        if ((rejectCount - num) > 0) {
            rejectCountLiveData.value = rejectCount
        } else if (!MyApplication.getInstance().enabled && lingerCount > 0 && isVoiceOpen && IgnoreController.checkDelayDeliveryIgnore()) {
            lingerCountLiveData.value = lingerCount
            MyApplication.getInstance().enabled = true
        } else {
            getCellBoxListWithLock()
        }
    }
    // endregion

    // region 补充检查:一组副柜开门后当前副柜的其他副柜都没有可用格口时检查下一组副柜
    fun checkHasNextValiableDesk(targetMain: MainDeviceBean? = null, deskNo: String? = null): Int {
        // Returns the first index at or after subDeskPosition whose sub-desk is valid and whose
        // code differs from deskNo, or -1. Earlier indexes are never revisited. For example,
        // position 1, codes [A,B,C], deskNo B and C valid gives 2.
        if (mainList.size <= mainDevicePosition) {
            return -1
        }

        // A targetMain that is null or belongs to a different cabinet gives -1, so the next-group
        // check applies only to the cabinet last opened.
        if (targetMain?.mainDeviceId != mainList[mainDevicePosition].mainDeviceId) {
            return -1
        }

        var startIndex = subDeskPosition
        val list = mainList[mainDevicePosition].subsidiaryInfoOutDtos
        if (startIndex >= list.size) {
            return -1
        }
        while (startIndex < list.size) {
            val index = startIndex
            startIndex++
            val subDevice = list[index]
            if (subDevice.subsidiaryCode != deskNo) {
                // 不是此副柜
                if (subDevice.isValid()) {
                    return index
                }
            }
        }
        return -1
    }

    fun checkNextDeliverDesk() {
        LogUtils2.logWithTag(
            "checkdevice", "开始检查下一组, last:$lastTargetDeskPosition, server:$subDeskPosition"
        )

        var nextIndex = checkHasNextValiableDesk(lastTargetMainDevice, lastTargetDeskPosition)
        if (nextIndex >= 0) {
            // Moves the selection without fetching again, so validity comes from the last
            // requestDeviceInfo.
            subDeskPosition = nextIndex;
            LogUtils2.logWithTag(
                "checkdevice", "有余量, 开始锁定柜机: $mainDevicePosition -> $subDeskPosition"
            )
            getCellBoxListWithLock()
        } else {
            var mainDevice: MainDeviceBean? = null
            // The catch covers an empty or shorter mainList; mainDevice then stays null and the
            // generic wording is used.
            try {
                mainDevice = mainList[mainDevicePosition]
            } catch (e: Exception) {

            }
            var content = if (mainDevice != null) "${mainDevice.content()}柜机" else "当前柜机"
            // Status 101 asks the user whether to pick another cabinet.
            viewStatusLivaData.value = ViewObserStatus(101, "$content" + "无可用副柜，是否重新选择其他柜机继续投递?")
        }
    }
    // endregion

    private fun getCellBoxListWithLock() {
        var targetMain: MainDeviceBean? = null
        var targetMainSn = ""
        var targetDesk = ""
        if (mainList.isNotEmpty() && mainDevicePosition < mainList.size) {
            targetMain = mainList[mainDevicePosition]
            targetMainSn = mainList[mainDevicePosition].mainDeviceId
            if (mainList[mainDevicePosition].subsidiaryInfoOutDtos.isNotEmpty()
                && subDeskPosition < mainList[mainDevicePosition].subsidiaryInfoOutDtos.size
                && mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].isValid()
            ) {
                targetDesk =
                    mainList[mainDevicePosition].subsidiaryInfoOutDtos[subDeskPosition].subsidiaryCode
            }
        }

        // Any missing part of the target ends here before the loading dialog is shown.
        if (targetMain == null || targetMainSn.isEmpty() || targetDesk.isEmpty()) {
            viewStatusLivaData.value = ViewObserStatus(100, "当前副柜无可用格口，请选择其他副柜")
            return
        }

        sendShowLoadingDialogMessage()
        repository.queryServiceBoxes(
            targetMainSn, targetDesk, object : DataCallback<List<MQTTServiceBox>> {
                override fun onSuccess(data: List<MQTTServiceBox>) {
                    if (data.isEmpty()) {
                        sendDismissDialogMessage()
                        viewStatusLivaData.value = ViewObserStatus(100, "当前副柜无可用格口，请选择其他副柜")
                        return
                    }

                    openList.clear()
                    // Null entries are skipped, so openList may be shorter than data.
                    for (serviceBox in data) {
                        serviceBox?.let {
                            openList.add(it)
                        }
                    }

                    // Each cell's string fields are converted to ints for the MQTTBox command
                    // list.
                    val list: MutableList<MQTTBox> = ArrayList()
                    for (serviceBox in openList) {
                        serviceBox?.let {
                            list.add(
                                MQTTBox(
                                    NumberFormatUtils.parseIntSafe(it.cellSn),
                                    NumberFormatUtils.parseIntSafe(it.subsidiaryCode),
                                    NumberFormatUtils.parseIntSafe(it.subsidiaryBoxCode),
                                    0,
                                    it.cellId,
                                    it.cellType
                                )
                            )
                            // After the loop this holds the code of the last cell, which
                            // checkHasNextValiableDesk later skips.
                            lastTargetDeskPosition = it.subsidiaryCode
                        }
                    }

                    // This can still be empty if every entry was null.
                    if (list.isEmpty()) {
                        sendDismissDialogMessage()
                        viewStatusLivaData.value = ViewObserStatus(100, "当前副柜无可用格口，请选择其他副柜")
                    } else {
                        // Set only when a command is really sent, so onEvent accepts replies from
                        // this cabinet.
                        mainDeviceSn = targetMain.deviceGroupSN
                        lastTargetMainDevice = targetMain
                        // 发送开箱指令
                        if (singleLockMode) {
                            // The single-lock path starts no timer, so its loading dialog is
                            // dismissed only by an onEvent reply. Both paths take deskNo from the
                            // first cell.
                            repository.startSingleOpenAllBox(
                                mainDeviceSn, list[0].deskNo, list
                            )
                        } else {
                            repository.startOpenAllBox(mainDeviceSn, list[0].deskNo, list)
                            // Restarts the 15-second reply timeout for the all-box command.
                            setOrResetTimeOutTask()
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    sendDismissDialogMessage()
                    viewStatusLivaData.value = ViewObserStatus(100, message)
                }
            })
    }

    // region 处理开箱结果
    // 注册事件
    fun registListener() {
        // Must be called before an open command is sent; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MQTTServerResultBooleanParent?) {
        // Events without a payload or a method name are ignored.
        if (event == null || event.con == null || OrderValidator.isEmpty(event.met)) {
            return
        }
        // ConnectError is handled for any SN; other replies must come from the cabinet in
        // mainDeviceSn.
        if (event.met == "ConnectError" || event.con.sn == mainDeviceSn) {
            when (event.met) {
                "StartOpenAllBox" -> {
                    LogUtils2.logWithTag("multi", "收到开箱指令")
                    sendDismissDialogMessage()
                    // Code 102 shows its message as status 102 but leaves the timer running; only
                    // 200 stops the timer and posts the opened cabinet and cells. Any other code
                    // becomes status 100.
                    if (event.con.code == 200 || event.con.code == 102) {
                        if (event.con.code == 102) {
                            viewStatusLivaData.value = ViewObserStatus(102, event.con.msg)
                        } else {
                            closeTimeOutTask()
                            openMainDeviceLiveData.value = lastTargetMainDevice
                            openBoxListLiveData.value = openList
                        }
                    } else {
                        viewStatusLivaData.value = ViewObserStatus(100, event.con.msg)
                    }
                }

                "StartSingleOpenAllBox" -> {
                    LogUtils2.logWithTag("multi", "选择界面收到开箱指令")
                    sendDismissDialogMessage()
                    if (event.con.code == 200 || event.con.code == 102) {
                        if (event.con.code == 102) {
                            viewStatusLivaData.value = ViewObserStatus(102, event.con.msg)
                        } else {
                            closeTimeOutTask()
                            openMainDeviceLiveData.value = lastTargetMainDevice
                            openBoxListLiveData.value = openList
                        }
                    } else {
                        viewStatusLivaData.value = ViewObserStatus(100, event.con.msg)
                    }
                }

                "ConnectError" -> {
                    // Status 201 carries the connection error message.
                    viewStatusLivaData.value = ViewObserStatus(201, event.con.msg)
                }
            }
        }
    }

    /**
     * Pairs with registListener; call it when the screen stops listening.
     */
    fun unregistListener() {
        EventBus.getDefault().unregister(this)
    }
    // endregion

    // region 重新开箱定时器
    private fun setOrResetTimeOutTask() {
        // The previous timer is disposed so that only one timeout runs at a time.
        if (timeTask != null) {
            timeTask!!.dispose()
        }
        // Initial delay 0 and take(15) emit ticks 0..14, one per second, so tick 14 comes about 14
        // seconds after the start and the stream then completes.
        Observable.interval(
            0, 1, TimeUnit.SECONDS
        ).take(15)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Stored at subscription so closeTimeOutTask can cancel the timer before it
                    // fires.
                    timeTask = d
                }

                override fun onNext(t: Any) {
                    val num = (t as Number).toLong()
                    // Only the last tick acts: it hides the loading dialog and posts status 200,
                    // which offers to send the open command again.
                    if (num >= 14) {
                        sendDismissDialogMessage()
                        viewStatusLivaData.value =
                            ViewObserStatus(200, "未收到柜机连接响应,是否重复开箱?")
                    }
                }

                override fun onError(e: Throwable) {
                }

                // Clears the handle so a later setOrResetTimeOutTask or closeTimeOutTask does not
                // act on a finished timer.
                override fun onComplete() {
                    if (timeTask != null) {
                        timeTask!!.dispose()
                    }
                    timeTask = null
                }
            })
    }

    /**
     * Called when a 200 reply arrives; with no timer running it only clears the field.
     */
    private fun closeTimeOutTask() {
        if (timeTask != null) {
            timeTask!!.dispose()
        }
        timeTask = null
    }
    // endregion

    fun getDelayDelivery() {}
}
