/*
 * Loads the cell layout of one main cabinet and its subsidiary desks, turns each desk into a
 * SmartInfoItem, and publishes the results through LiveData. It also opens cells one at a time
 * over HTTP. initSmartBoxCellDetailNew stores the device SN and id, then calls
 * refreshNomalCellDetail. Its success path fills deskDataList and deviceNo through boxStatusList,
 * and openAllBox refuses to run until that has happened. refreshCellDetailWithOrder only feeds
 * deskOrdersLiveData and leaves deskDataList as it was. The EventBus registration made in init is
 * undone in onCleared, and while it lasts onEvent receives MQTT result events.
 */
package com.brirafen.admin.view.activity.function.smartInfo

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.MQTTBean.MQTTBox
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBox
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoxParent
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.boxinfo.DySmartInfoBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.smartInfo.n.RefreshSmartEvent
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.request.SingleBoxApi
import com.brirafen.admin.widget.BoxState
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import app.net.callback.DataCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DySmartInfoViewModel : BaseViewModel() {
    init {
        EventBus.getDefault().register(this)
    }

    private val smartInfoRepository by lazy { SmartInfoRequest() }
    internal val singleBoxRepository by lazy { SingleBoxApi() }
    /**
     * Holds the latest full desk list from boxStatusList, which replaces it under a lock on this
     * list; openAllBox later reads it to choose which cells to open.
     */
    private val deskDataList: MutableList<SmartInfoItem> = ArrayList()
    val deskDataListLiveDate by lazy { MutableLiveData<List<SmartInfoItem>>() }
    val deskOrdersLiveData by lazy { MutableLiveData<List<SmartInfoItem>>() }

    var mainDeviceSn: String? = null
    var mainDeviceID: String? = null

    val eventOpenBox = MutableLiveData<String>()
    val confirmTimeOutLiveDate by lazy { MutableLiveData<Long>() }
    val openBoxNumLiveDate by lazy { MutableLiveData<Int>() }
    var openBoxJob: Job? = null

    /**
     * Copies the cell's SN, desk address, desk box address, cell id and cell type id into an
     * MQTTBox; the fourth argument is always 0.
     */
    private fun getOpenBoxBeanForMQTT(boxState: BoxState): MQTTBox {
        return MQTTBox(
            boxState.cellSN, boxState.deskAddress, boxState.deskBoxAddress,
            0, boxState.cellId, boxState.cellTypeId
        )
    }

    val smartInfo by lazy { MutableLiveData<DySmartInfoBean>() }
    val errorNotify by lazy { MutableLiveData<String>() }
    val targetBoxInfo by lazy { MutableLiveData<DySmartInfoBean.BoxCell?>() }
    val eventCheckState by lazy { MutableLiveData<Boolean>() }


    //已存到哪个副柜
    fun boxOrderStatusList(list: List<DySmartInfoBean.CellDetailBean>) {
        // Builds the items under the deskDataList lock but never modifies deskDataList. It uses
        // value rather than postValue, and LiveData requires setValue to be called on the main
        // thread.
        synchronized(deskDataList) {
            val orderStatusData = buildDeskData(list)
            deskOrdersLiveData.value = orderStatusData
        }
    }

    //所有副柜都给出数据
    fun boxStatusList(list: List<DySmartInfoBean.CellDetailBean>) {
        // deviceNo is rebuilt from the desk ids of the new items, and openAllBox stops when it is
        // empty.
        deviceNo.clear()
        synchronized(deskDataList) {
            this.deskDataList.clear()
            this.deskDataList.addAll(buildDeskData(list))
            for (item in this.deskDataList) {
                deviceNo.add(item.deskId)
            }
            // Posts a copy of the list, so later clear and addAll calls on deskDataList do not
            // change a list that observers already hold.
            deskDataListLiveDate.postValue(ArrayList(this.deskDataList))
        }
    }

    /**
     * For each bean, walks up to four cell columns in order. A cell with isScreen == 0 appends its
     * cellHeightRate and adds a BoxState; any other cell goes through appendLetter and adds no
     * BoxState. For example, column one with two such cells of rate 2 and 3, plus column two with
     * one cell of rate 4, gives "23;4" and three BoxStates.
     */
    fun buildDeskData(list: List<DySmartInfoBean.CellDetailBean>): List<SmartInfoItem> {
        val deskDatas: MutableList<SmartInfoItem> = java.util.ArrayList()
        for (bean in list) {
            val boxStates: java.util.ArrayList<BoxState> = java.util.ArrayList()
            val builder = java.lang.StringBuilder()
            if (bean.boxCellOne != null) {
                for (box in bean.boxCellOne) {
                    //非智能柜
                    if (box.isScreen == 0) {
                        builder.append(box.cellHeightRate)
                        smartInfoRepository.addBoxState(boxStates, box)
                    } else {
                        smartInfoRepository.appendLetter(builder, box.cellHeightRate)
                    }
                }
            }
            // A column gets a leading ";" only when it has cells, so an empty column adds nothing,
            // and an empty first column followed by a filled second gives a string that starts
            // with ";".
            if (bean.boxCellTwo != null && bean.boxCellTwo.isNotEmpty()) builder.append(";")
            if (bean.boxCellTwo != null) {
                for (box in bean.boxCellTwo) {
                    if (box.isScreen == 0) {
                        builder.append(box.cellHeightRate)
                        smartInfoRepository.addBoxState(boxStates, box)
                    } else {
                        smartInfoRepository.appendLetter(builder, box.cellHeightRate)
                    }
                }
            }
            if (bean.boxCellThree != null && bean.boxCellThree.isNotEmpty()) builder.append(";")
            if (bean.boxCellThree != null) {
                for (box in bean.boxCellThree) {
                    if (box.isScreen == 0) {
                        builder.append(box.cellHeightRate)
                        smartInfoRepository.addBoxState(boxStates, box)
                    } else {
                        smartInfoRepository.appendLetter(builder, box.cellHeightRate)
                    }
                }
            }
            if (bean.boxCellFour != null && bean.boxCellFour.isNotEmpty()!!) {
                builder.append(";")
            }
            if (bean.boxCellFour != null) {
                for (box in bean.boxCellFour!!) {
                    if (box.isScreen == 0) {
                        builder.append(box.cellHeightRate)
                        smartInfoRepository.addBoxState(boxStates, box)
                    } else {
                        smartInfoRepository.appendLetter(builder, box.cellHeightRate)
                    }
                }
            }
            // Each input bean gives exactly one item, in input order, even when all its columns
            // are null and the layout string is empty.
            deskDatas.add(
                SmartInfoItem(
                    bean.subsidiaryCode, bean.subsidiaryCode, builder.toString(), boxStates
                )
            )
        }
        return deskDatas
    }

    /**
     * The SN and id must be set first, because refreshNomalCellDetail reads both and stops when
     * either is empty.
     */
    fun initSmartBoxCellDetailNew(deviceGroupSN: String, deviceId: String) {
        mainDeviceSn = deviceGroupSN
        mainDeviceID = deviceId
        refreshNomalCellDetail()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * IOT结果/回调处理
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: MQTTServerResultBoxParent?) {
        LogUtils2.logWithTag("debug1", "可视化收到IOT事件: $event")
        // Events with no con or an empty met are dropped before con is read.
        if (event == null || event.con == null || OrderValidator.isEmpty(event.getMet())) return

        // Only results whose SN matches mainDeviceSn and whose code is 200 get past these checks;
        // for those, each listed box is only printed.
        if (!OrderValidator.isSameString(event.con.sn, mainDeviceSn)) return
        if (event.con.code != 200) return

        val con: MQTTServerResultBox = event.con
        con.boxList?.forEach {
            println(
                "---------------met---------------" + event.getMet() + "------------------" +
                        con.deskNo +
                        "---------------" + it.boxNo + "---------------" + it.openStatus
            )

            if (event.con.code != 200) return
        }
    }

    private val deviceNo: ArrayList<Int> = ArrayList()

    //  http 接口
    fun openAllBox(boxStatus: Int, vararg deskNoIndexs: Int) {
        // The three checks below need a successful refreshNomalCellDetail: a device SN, a filled
        // deskDataList and a non-empty deviceNo.
        if (mainDeviceSn == null) {
            errorNotify.postValue("设备号未获取到")
            return
        }
        if (deskDataList.size <= 0) {
            ToastUtils.show2("获取副柜数据失败")
            return
        }
        if (deviceNo.size <= 0) {
            errorNotify.postValue("无可用副柜信息")
            return
        }
        var targetBoxs = ArrayList<MQTTBox>()
        for (item in deskDataList) {
            // deskNoIndexs are zero-based and are compared with cabinetNumber - 1; passing none
            // selects every desk. For example, openAllBox(0, 0) only looks at the desk whose
            // cabinetNumber is 1.
            if (deskNoIndexs.isNotEmpty() && (!deskNoIndexs.contains(item.cabinetNumber - 1))) {
                continue
            }
            val boxes = item.boxes
            if (boxes == null) continue
            for (box in boxes) {
                LogUtils2.logWithTag("debug", "判断对应格口:$boxStatus->${box.boxStatus}")
                // A boxStatus of 0 selects every box of the chosen desks; any other value selects
                // only boxes whose boxStatus equals it.
                if (boxStatus == 0 || boxStatus == box.boxStatus) {
                    val mqttBox = getOpenBoxBeanForMQTT(box)
                    targetBoxs.add(mqttBox)
                }
            }
        }
        if (targetBoxs.size <= 0) {
            errorNotify.postValue("无可用格口信息  ")
            return
        }
        // eventCheckState stays true while the job runs, and the finally block sets it back to
        // false.
        eventCheckState.value = true
        // Requests go out one by one on the IO dispatcher. lockCell returns through a callback, so
        // the loop does not wait for replies; it only waits 500 ms between calls. With five target
        // cells, the loop takes about 2.5 seconds.
        openBoxJob = GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    targetBoxs.forEach {
                        eventOpenBox.postValue(
                            "正在打开:\n${it.deskNo}副柜${it.deskBoxNo}格口")
                        singleBoxRepository.lockCell(
                            mainDeviceSn.toString(),
                            it.cellId.toString(),
                            object : HttpCallback<ResponseBooleanBean>() {
                                override fun onSuccess(t: ResponseBooleanBean) {
                                }

                                override fun onError(errorCode: Int, errorMsg: String) {
                                    // A failed request only shows a toast naming that desk and
                                    // cell; the loop goes on with the remaining cells.
                                    sendShowToastMessage("${it.deskNo}号副柜${it.deskBoxNo}号格口: $errorMsg")
                                }
                            })

                        delay(500)
                    }
                } catch (e: Exception) {
                    // a failure stops the remaining boxes; state is reset below
                } finally {
                    // This block runs whether the loop ends normally, throws or is cancelled. It
                    // switches to the main thread for the LiveData write and posts
                    // RefreshSmartEvent(false) so listeners can reload.
                    withContext(Dispatchers.Main) {
                        eventCheckState.value = false
                        EventBus.getDefault().post(RefreshSmartEvent(false))
                    }
                    // Clearing openBoxJob marks that no opening run is in progress.
                    openBoxJob = null
                }
            }
        }
    }


    /**
     * Needs both mainDeviceSn and mainDeviceID. The result goes through boxOrderStatusList, so it
     * only updates deskOrdersLiveData and leaves the desks that openAllBox uses unchanged.
     */
    fun refreshCellDetailWithOrder(subsidiaryCodes: String) {
        if (TextUtils.isEmpty(mainDeviceSn) || TextUtils.isEmpty(mainDeviceID)) {
            errorNotify.postValue("柜机信息错误")
            return
        }
        smartInfoRepository.requestBoxInfo(
            mainDeviceSn!!, mainDeviceID!!, subsidiaryCodes,
            object : DataCallback<DySmartInfoBean> {
                override fun onSuccess(result: DySmartInfoBean?) {
                    LogUtils2.logWithTag("debug_1", "获取到柜机信息: $result")
                    if (result != null) {
                        // A result without cellDetail and a null result post different errors, so
                        // the UI can tell a missing cell list from a missing result.
                        if (result.cellDetail != null) boxOrderStatusList(result.cellDetail) else errorNotify.postValue(
                            "无格口信息"
                        )
                    } else {
                        errorNotify.postValue("未查到副柜数据")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    errorNotify.postValue(msg)
                }
            })
    }

    fun refreshNomalCellDetail() {
        // The loading dialog is shown before the checks, so every exit path below dismisses it:
        // the early return, success and error.
        sendShowLoadingDialogMessage()
        if (TextUtils.isEmpty(mainDeviceSn) || TextUtils.isEmpty(mainDeviceID)) {
            sendDismissDialogMessage()
            errorNotify.postValue("柜机信息错误")
            return
        }
        smartInfoRepository.requestBoxInfoNoOrder(
            mainDeviceSn!!, mainDeviceID!!,
            object : DataCallback<DySmartInfoBean> {
                override fun onSuccess(result: DySmartInfoBean?) {
                    sendDismissDialogMessage()
                    LogUtils2.logWithTag("debug_1", "获取到柜机信息: $result")
                    if (result != null) {
                        // smartInfo is set before boxStatusList runs, so observers get the device
                        // info even when cellDetail is null.
                        smartInfo.value = result
                        if (result.cellDetail != null) boxStatusList(result.cellDetail) else errorNotify.postValue(
                            "无格口信息"
                        )
                    } else {
                        errorNotify.postValue("未查到副柜数据")
                    }
                }

                // The server message is posted as it comes and may be null.
                override fun onError(code: Int, msg: String?) {
                    sendDismissDialogMessage()
                    errorNotify.postValue(msg)
                }
            })
    }


}
