/*
 * Drives a single-lock batch delivery session for one sub-cabinet. It takes the cells opened for
 * that desk and runs each scanned waybill through the shared order handler to fill in company and
 * phone. Starting a delivery creates a pending OpenBoxModel; scanning a cell's code binds the
 * order to that cell, and a successful upload marks the cell used. Uploads happen when the
 * 30-second wait ends, when the next delivery starts, when the desk changes or when delivery is
 * finished. Shared state lives in confirmOrder, allBoxList and openBoxList and reaches the view
 * only through LiveData, with pageChangeStatusLiveData moving between the STATE_PAGE_* values.
 * initDeviceInfo must run first, and registListener must be called before cabinet replies can
 * reach onEvent.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.OCRWaitEvent
import app.net.callback.DataCallback
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.control.repository.BoxRepository
import com.brirafen.admin.control.repository.PostOrderRepository2
import com.brirafen.admin.db.MQTTBean.CellIdBean
import com.brirafen.admin.db.MQTTBean.MQTTBox
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBooleanParent
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox
import com.brirafen.admin.db.MQTTBean.MQTTUploadOrderResult
import com.brirafen.admin.db.MQTTBean.MainDeviceBean
import com.brirafen.admin.db.MQTTBean.MainDeviceParent
import com.brirafen.admin.db.MQTTBean.SubsidiaryBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.OpenBoxModel
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.deliver.DeliverData
import com.brirafen.admin.db.bean.deliver.ViewObserStatus
import com.brirafen.admin.db.bean.warehouse.ExpressInterceptInfo
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.admin.order.CommonOrderHandler
import com.brirafen.admin.order.PreHandlerExpressOrderResult
import com.brirafen.admin.order.interceptor.BarRuleInterceptor
import com.brirafen.admin.order.interceptor.ExpressAndPhoneInterceptor
import com.brirafen.admin.order.interceptor.JDPackageDeliveryInterceptor
import com.brirafen.admin.order.interceptor.JdOrderInterceptor
import com.brirafen.admin.order.interceptor.WarehouseInOrderInterceptor
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.NumberFormatUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.FileLogKt.writeLog as writeFileLog
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.ocr.bean.OcrOrderDetail
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/** 單線鎖投遞：確認投遞流程與快遞公司/手機號預處理 */
open class SingleDeliverConfirmModel : OrderViewModel() {

    /** 待確認投遞的訂單 */
    private var confirmOrder: OpenBoxModel? = null

    /** 當前快遞訂單信息 */
    var deliverData: DeliverData? = null

    /** 本次開門投遞數 */
    var deliverNum: Int = 0
    /**
     * Counts only uploads that succeeded in this model; unlike deliverNum it is never seeded from
     * initDeviceInfo and has no setter, so it starts at zero for each instance.
     */
    private var deliverSuccessNum: Int = 0

    /** 主柜識別碼 */
    private var mainDeviceSn: String = ""
    /** 主柜編號 */
    private var mainDeviceId: String = ""
    /**
     * Copied into each bound order's customerSN and, through saveOrClearOrderCache, into the
     * cached order key.
     */
    private var customerSN: String = ""
    /**
     * Sub-cabinet number kept as text; it stays "0" until initDeviceInfo takes it from the first
     * opened cell, and is sent as it is to queryMainDeviceParent and unlockCells.
     */
    private var deskNo: String = "0"

    /**
     * Seconds a bound order may wait before beginOrderWaitingTimer uploads it on its own; the
     * countdown emits TIMEORDEROUT + 1 values, from 30 down to 0.
     */
    private val TIMEORDEROUT = 30

    private var insertStatus: Int = 0

    var isAutoNextDesk = false

    /**
     * Set through postValue by requestNextDeviceInfo to the chosen main device and sub-cabinet, or
     * to null when none is free; changeNextDesk reads it back, so it holds the new value only
     * after the posted update reaches the main thread.
     */
    var eventNextDesk: MutableLiveData<Pair<MainDeviceBean, SubsidiaryBean>?> = MutableLiveData()

    /**
     * Every cell opened for the current desk, built in initDeviceInfo. A cell's isUsed becomes 1
     * when an order is uploaded into it or it is set faulty. boxScanClose, uploadConfirmOrder,
     * sendOpenBoxListCmd and the exit unlock each skip or reject cells whose isUsed is 1.
     */
    private val allBoxList: MutableList<MQTTBox> = mutableListOf()
    /** 已開啟的格口 */
    private val openBoxList: MutableList<MQTTBox> = mutableListOf()
    /**
     * Cells whose order upload succeeded, appended in handleBatchExpressGenerateOrder.
     */
    private val closedSingleBoxList: MutableList<MQTTBox> = mutableListOf()
    private val errorCloseBoxList: MutableList<MQTTBox> = mutableListOf()

    private var lastOpenContent: String = ""

    private var lastReopenTime: Long = 0L

    /**
     * Published once per initDeviceInfo from the first opened cell's deskNo.
     */
    val deskNoLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val deliverDataLiveData: MutableLiveData<DeliverData> by lazy { MutableLiveData<DeliverData>() }
    /**
     * Single channel for one-shot view events. The code picks the action: 100 toast, 101 error,
     * 102 pick a company, 103 and 105 upload results, 104 set faulty, 401 merge list and others.
     * The text travels with it.
     */
    val viewStatusLivaData: MutableLiveData<ViewObserStatus> by lazy { MutableLiveData<ViewObserStatus>() }
    /**
     * Carries the cabinet commands (reopen, exit, heartbeat, order input) and the order uploads;
     * replies to reopen and exit commands come back through onEvent.
     */
    private val repository: PostOrderRepository2 by lazy { PostOrderRepository2() }

    /**
     * Used for opening cells and for the main device and sub-cabinet lookups.
     */
    private val deskRepository: BoxRepository by lazy { BoxRepository() }
    /**
     * Number of cells opened in initDeviceInfo; onclickStartDeliver checks it for zero.
     */
    val openBoxNumLiveDate: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Seconds left in the bound-order countdown, from 30 down to 0.
     */
    val confirmTimeOutLiveDate: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    /**
     * Non-null only while the bound-order countdown runs; requestNextDeviceInfo uses that to
     * decide whether a bound order must be uploaded before switching desks.
     */
    private var mOrderDisposable: Disposable? = null
    /**
     * Mirrors confirmOrder for the view; set to null whenever the pending order is released.
     */
    val confirmOrderLiveData: MutableLiveData<OpenBoxModel?> by lazy { MutableLiveData<OpenBoxModel?>() }
    val inputCompanyNameLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val inputExpressNoLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val inputMobileNumLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Holds one of STATE_PAGE_WAITEXPRESS, STATE_PAGE_WAITCLOSEBOX or STATE_PAGE_APPEND; lookup
     * results, cell scans and back presses are all gated on it.
     */
    val pageChangeStatusLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Set to 1 once boxScanClose has bound the pending order to a cell. It is 0 when there is no
     * order or the order is not yet bound, and 405 after cancelCurrentOrder(405). Uploads and the
     * duplicate checks require 1.
     */
    val confirmpInfoStatusLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Names of type-0 express companies in DAO order, refilled only when the DAO returns a
     * non-empty list.
     */
    private val companyList: ArrayList<String> = arrayListOf()
    val companyLivaData: MutableLiveData<ArrayList<String>> by lazy { MutableLiveData<ArrayList<String>>() }

    /** 0-按钮状态 1-可编辑状态 */
    val phoneEditBtnStatus: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val openMainDeviceLiveData: MutableLiveData<MainDeviceBean> by lazy { MutableLiveData<MainDeviceBean>() }

    private var loadDialog1: LoadingDialog? = null

    /** 快遞公司識別方式：1-語音 2-自動 */
    var companyAutoType = 0

    /**
     * Publishes openList after a new sub-cabinet's cells have been sent the open command.
     */
    val openBoxListLiveData: MutableLiveData<ArrayList<MQTTServiceBox>> by lazy { MutableLiveData<ArrayList<MQTTServiceBox>>() }

    /**
     * Holds the 500 ms loop started by initDeviceInfo; the loop has no end of its own and runs
     * until stopTimeLooperTask.
     */
    private var mTimeLooperDisposable: Disposable? = null

    /** 当前多件合并的信息 */
    private var currentMergeInfo: MultiplePackagesInfo? = null

    /**
     * Reused buffer of the non-null service cells returned for the latest sub-cabinet; the same
     * list object is handed to openBoxListLiveData.
     */
    private val openList: ArrayList<MQTTServiceBox> = ArrayList()

    /** 是否為本次第一次投遞 */
    private var isFirstDeliver = true

    /**
     * Coroutine that cancels a merge after 30 seconds; started by doNextByMerge and replaced on
     * each start.
     */
    private var cancelAppendOderTimeOutJob: Job? = null

    private fun showLoadingDialog1(activity: Context, content: String) {
        if (loadDialog1 == null) loadDialog1 = LoadingDialog(activity)
        if (loadDialog1 != null) {
            if (content == "isCancelable") loadDialog1!!.setCancelable(true)
            else {
                loadDialog1!!.setCancelable(false)
                if (!TextUtils.isEmpty(content)) loadDialog1!!.setLoadingText(content)
            }
            if (!loadDialog1!!.isShowing) loadDialog1!!.show()
        }
    }

    private fun dismissLoadingDialog1() {
        try {
            if (loadDialog1 != null && loadDialog1!!.isShowing) loadDialog1!!.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * Registers, in this order, the interceptors that commonOrderHandler applies to each submitted
     * waybill, and tags every submission with ExpressInType 202 from getExpressInType; the fee
     * list is requested once per model.
     */
    init {
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
        commonOrderHandler.addInterceptor(BarRuleInterceptor())
        commonOrderHandler.addInterceptor(WarehouseInOrderInterceptor())
        commonOrderHandler.addInterceptor(JdOrderInterceptor())
        commonOrderHandler.addInterceptor(JDPackageDeliveryInterceptor())
        commonOrderHandler.addInterceptor(ExpressAndPhoneInterceptor())
        getStationCompanySendFeeList(warehouseIntoRepository)
    }

    /**
     * 获取已使用的格口数量
     */
    /** 单线锁: one lock command opens the cells */
    protected open fun openAllBox(sn: String, deskNo: Int, boxes: List<MQTTBox>) = deskRepository.startSingleOpenAllBox(sn, deskNo, boxes)

    /**
     * Count that includes a pending order: with deliverNum 3 and a pending order it is 4, without
     * one it stays 3.
     */
    val dividerNumWithNeedIn: Int get() = if (confirmOrder != null) deliverNum + 1 else deliverNum

    /**
     * 初始化設備信息
     * @param mainDeviceSn 主柜識別碼
     * @param mainDeviceId 主柜編號
     * @param customerSN   客戶編號
     * @param openBoxList  可開啟格口列表
     */
    fun initDeviceInfo(
        mainDeviceSn: String,
        mainDeviceId: String,
        customerSN: String,
        openBoxList: ArrayList<MQTTServiceBox>,
        deliverNum: Int = 0
    ) {
        // The parameters shadow the fields of the same names, so this. is needed; the openBoxList
        // parameter likewise shadows the field, which this method leaves untouched.
        this.mainDeviceSn = mainDeviceSn
        this.mainDeviceId = mainDeviceId
        this.customerSN = customerSN
        this.deliverNum = deliverNum
        // Cleared before rebuilding so a second call replaces the session's cells rather than
        // adding to them.
        allBoxList.clear()

        // The index-based add keeps the list in DAO order; if the DAO returns nothing, the
        // previous names and LiveData value are kept.
        val expressCompanyList = ExpressCompanyDaoManager.getExpressCompanyWithType(0)
        if (!expressCompanyList.isNullOrEmpty()) {
            companyList.clear()
            for (i in expressCompanyList.indices) {
                companyList.add(i, expressCompanyList[i].expressName)
            }
            companyLivaData.value = companyList
        }

        // Each service cell becomes an MQTTBox, its text codes for cell, sub-cabinet and box
        // number parsed to numbers through NumberFormatUtils.
        openBoxList.forEach {
            allBoxList.add(
                MQTTBox(
                    NumberFormatUtils.parseIntSafe(it.cellSn), NumberFormatUtils.parseIntSafe(it.subsidiaryCode),
                    NumberFormatUtils.parseIntSafe(it.subsidiaryBoxCode), 0, it.cellId, it.cellType
                )
            )
            LogUtils2.logWithTag("single", "单线锁开门:" + LogUtils2.toJson2(it))
        }

        // Voice recognition wins: when both settings are on, companyAutoType is 1; when neither is
        // on it keeps its current value, which is 0 on a fresh model.
        val mSettingBean = SettingBean.getInstance(MyApplication.getInstance())
        if (mSettingBean.isCompanyVioce) companyAutoType = 1
        else if (mSettingBean.isCompanyAuto) companyAutoType = 2

        // Starts on the waiting-for-waybill page with no bound order and the phone field in button
        // mode.
        confirmpInfoStatusLiveData.value = 0
        pageChangeStatusLiveData.value = STATE_PAGE_WAITEXPRESS
        phoneEditBtnStatus.value = 0

        openBoxNumLiveDate.value = allBoxList.size
        // The whole session uses the first cell's deskNo; the heartbeat loop starts only when
        // there is at least one cell, otherwise the view gets error event 101.
        if (allBoxList.isNotEmpty()) {
            deskNo = allBoxList[0].deskNo.toString()
            deskNoLiveData.value = allBoxList[0].deskNo.toString()
            startOrResetTimeLooperTask()
        } else {
            viewStatusLivaData.value = ViewObserStatus(101, "数据出错,当前无可用格口")
        }
    }

    /**
     * 根據快遞單號獲取公司信息
     * @param expressNo   單號
     * @param companyName 公司名稱
     * @param detail      OCR 訂單詳情
     * @param isOcr       是否為 OCR 識別
     */
    fun requestCompanyAndMobileNumByExressNo(expressNo: String, companyName: String, detail: OcrOrderDetail? = null, isOcr: Boolean = true) {
        // Skips a lookup for the number already bound to a cell, for a number whose lookup is
        // still running, and any request while commonOrderHandler is busy with another.
        if (confirmpInfoStatusLiveData.value == 1 && confirmOrder?.nubmer == expressNo) return
        if (deliverData?.expressNo == expressNo && deliverData?.isSearching == true) return

        if (commonOrderHandler.isHandling) return
        LogUtils2.logWithTag("express", "接口查询订单信息")
        // Clears the intercept flag left by the previous waybill, so only this lookup's result can
        // block onclickStartDeliver again.
        orderEditTextInfo.isInterceptOrder = false
        sendShowLoadingDialogMessage()

        // deliverData identifies the current lookup; both callbacks compare their captured number
        // with it and drop answers for a number that is no longer current.
        deliverData = DeliverData(expressNo, companyName)
        // A new listener is set on every call, and its closures capture this call's expressNo and
        // companyName.
        commonOrderHandler.setOnPreHandlerExpressOrderListener(object : CommonOrderHandler.OnPreHandleListener {
            override fun onError(result: PreHandlerExpressOrderResult?) {
                sendDismissDialogMessage()

                if (expressNo != deliverData?.expressNo) return
                // Results are applied only on the waybill page (0); once delivery has started they
                // are ignored.
                if (pageChangeStatusLiveData.value != 0) return

                // Clears the inputs and deliverData so the next scan starts fresh, and posts an
                // OCRWaitEvent on EventBus before the error toast.
                preHandlerExpressOrderFailed(result!!)
                EventBus.getDefault().post(OCRWaitEvent())
                inputExpressNoLiveData.value = ""
                inputMobileNumLiveData.value = ""
                deliverData = null
                viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, result.errorMessage)
            }

            override fun onSuccess(result: PreHandlerExpressOrderResult?) {
                sendDismissDialogMessage()

                LogUtils2.logWithTag("expresserror", "获取的碰库数据:" + LogUtils2.toJson2(result))
                // currentExpressAndPhoneBean is stored before the staleness checks, so it holds
                // the latest answer received even when that answer is then ignored.
                val expressAndPhoneBean = result?.data as ExpressAndPhoneBean?
                currentExpressAndPhoneBean = expressAndPhoneBean

                if (expressNo != deliverData?.expressNo) return
                if (pageChangeStatusLiveData.value != 0) return

                if (expressAndPhoneBean != null) {
                    onExpressSearchBack(companyName, expressAndPhoneBean)
                } else {
                    // With no match data, auto mode (2) marks the company "-1" and event 102 asks
                    // for a choice; in any other mode deliverData is published as it is.
                    deliverData?.isSearching = false
                    if (companyAutoType == 2) {
                        deliverData?.companyName = "-1"
                        viewStatusLivaData.value = ViewObserStatus(102, "请选择快递公司")
                    } else deliverDataLiveData.value = deliverData
                }
            }
        })
        // ocrType is "1" for an OCR scan and "2" otherwise; only OCR details go through
        // checkOcrOrderDetail before being passed on.
        commonOrderHandler.addParam("ocrType", if (isOcr) "1" else "2")
        if (isOcr) commonOrderHandler.addParam("ocrOrderDetail", checkOcrOrderDetail(expressNo, detail))
        else commonOrderHandler.addParam("ocrOrderDetail", detail)
        commonOrderHandler.submitOrder(expressNo)
    }

    /**
     * Opens every free cell of the given sub-cabinet. It lists the cabinet's service cells,
     * converts them, switches mainDeviceSn to the device group SN and sends one open command.
     */
    fun getCellBoxListWithLock(mainDevice: MainDeviceBean, deskInfo: SubsidiaryBean) {
        val mainDeviceId = mainDevice.mainDeviceId
        val cellInfo = deskInfo.subsidiaryCode

        sendShowLoadingDialogMessage()
        deskRepository.queryServiceBoxes(
            mainDeviceId, cellInfo, object : DataCallback<List<MQTTServiceBox>> {
                override fun onSuccess(t: List<MQTTServiceBox>) {
                    // An empty answer ends here with a toast asking for another sub-cabinet.
                    if (t.isEmpty()) {
                        sendDismissDialogMessage()
                        viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "当前副柜无可用格口，请选择其他副柜")
                        return
                    }
                    openList.clear()
                    // Null entries are dropped; if the answer held only nulls, openCellList is
                    // empty and the same toast is shown.
                    t.forEach { if (it != null) openList.add(it) }

                    val openCellList: MutableList<MQTTBox> = mutableListOf()
                    openList.forEach {
                        openCellList.add(
                            MQTTBox(
                                NumberFormatUtils.parseIntSafe(it.cellSn), NumberFormatUtils.parseIntSafe(it.subsidiaryCode),
                                NumberFormatUtils.parseIntSafe(it.subsidiaryBoxCode), 0, it.cellId, it.cellType
                            )
                        )
                    }
                    if (openCellList.isNotEmpty()) {
                        // mainDeviceSn is switched before opening, so the open command, the sn
                        // filter in onEvent and the heartbeats all use the new device.
                        setMainDeviceSn(mainDevice.deviceGroupSN)
                        LogUtils2.logWithTag("nextDevice", "开启新副柜格口:$mainDeviceSn")
                        openAllBox(mainDeviceSn, openCellList[0].deskNo, openCellList)
                        openBoxListLiveData.value = openList

                        // Stops the bound-order countdown so no timeout upload fires after the
                        // switch.
                        stopOrderWaitingTimer()
                    } else {
                        sendDismissDialogMessage()
                        viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "当前副柜无可用格口，请选择其他副柜")
                    }
                }

                override fun onError(code: Int, s: String?) {
                    sendDismissDialogMessage()
                    viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, s)
                }
            }
        )
    }

    /**
     * A number is accepted when it has at least 10 characters and is not the one already bound to
     * a cell. For example, "123456789" (9 characters) is rejected without a message, while a
     * repeat of the bound number also shows a toast.
     */
    fun checkExpressNoIsFormal(expressNo: String?): Boolean {
        if (expressNo.isNullOrEmpty() || expressNo.length < 10) return false
        if (confirmpInfoStatusLiveData.value == 1 && confirmOrder?.nubmer == expressNo) {
            viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "该订单重复入库")
            return false
        }
        return true
    }

    /**
     * 重新開啟格口
     */
    fun reOpenBoxCheck(type: Int, openBox: MQTTBox) {
        // Uses operate type 1; onEvent acts on reopen replies only for type 0, so this reopen
        // never releases the pending order.
        repository.sendReOpenClosedBox(mainDeviceSn, openBox.deskNo, mutableListOf(openBox), 1)
        if (type == 1) viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "正在编辑中，请先确定修改")
    }

    /**
     * 扫码关闭格口
     */
    fun boxScanClose(deskBoxNo: Int) {
        LogUtils2.logWithTag("single", "扫码关闭柜门: $deskBoxNo")
        // A scan binds a cell only while a started order waits for one; on the waybill page it is
        // ignored.
        if (pageChangeStatusLiveData.value == STATE_PAGE_WAITEXPRESS) return
        for (box in allBoxList) {
            LogUtils2.logWithTag("single", "扫码关闭柜门: " + LogUtils2.toJson2(box) + " -> " + deskBoxNo)
            if (box.deskBoxNo == deskBoxNo) {
                // In phone-edit mode the scanned cell is reopened instead of bound, with a toast
                // asking to confirm the edit first.
                if (phoneEditBtnStatus.value != 1) {
                    if (box.isUsed == 1) {
                        sendShowToastMessage("${deskBoxNo}号格口已被使用")
                        return
                    }
                    // Copies the cell's identity into the pending order: location is the scanned
                    // deskBoxNo, childBoxNo the desk and parentBoxNo the main device SN.
                    confirmOrder?.boxNo = box.boxNo
                    confirmOrder?.cellId = box.cellId
                    confirmOrder?.boxType = box.boxType
                    confirmOrder?.parentBoxNo = mainDeviceSn
                    confirmOrder?.customerSN = customerSN
                    confirmOrder?.childBoxNo = box.deskNo.toString()
                    confirmOrder?.location = box.deskBoxNo.toString()
                    // A cell without a positive cellId is removed from openBoxList and not bound;
                    // with no pending order the cellId reads as 0, so the scan also ends here.
                    if ((confirmOrder?.cellId ?: 0) <= 0) {
                        for (i in openBoxList.indices) {
                            if (box.boxNo == openBoxList[i].boxNo) {
                                openBoxList.removeAt(i)
                                break
                            }
                        }
                        LogUtils2.logWithTag("single", "格口已呗使用: " + box.deskBoxNo + " -> " + deskBoxNo)
                        return
                    }
                    // Binding stamps the time, publishes and logs the order, returns the page to
                    // waybill entry, sets status 1 and begins the 30-second countdown, after which
                    // the order uploads on its own unless it was uploaded earlier.
                    confirmOrder?.time = DateUtils.getCurrentTime()
                    confirmOrderLiveData.value = confirmOrder
                    recordOrderLog()
                    LogUtils2.logWithTag("single", "切换等待页面: " + box.deskBoxNo + " -> " + deskBoxNo)
                    pageChangeStatusLiveData.value = STATE_PAGE_WAITEXPRESS
                    confirmpInfoStatusLiveData.value = 1
                    beginOrderWaitingTimer()
                    return
                }
                reOpenBoxCheck(1, box)
                LogUtils2.logWithTag("single", "编辑手机号状态, 不锁定$deskBoxNo")
                return
            }
        }
        sendShowToastMessage("${deskBoxNo}号格口不属于本次开箱格口")
    }

    /**
     * Submits the pending order as a sign-off joined to currentMergeInfo's order, sending an empty
     * id when there is no merge info.
     */
    fun appendOrder() {
        sendShowLoadingDialogMessage()

        /** 生成簽收圖片路徑 */
        val oderNumber = confirmOrder?.nubmer ?: ""
        // The path is built once and used both for the sign URL and for bindPicture, so the saved
        // picture and the submitted URL name the same file.
        val ossPath = getOssPath(oderNumber)
        // signPicUrl stays null when no picture was captured for this number.
        confirmOrder?.signPicUrl = getSignPicUrl(confirmOrder?.nubmer ?: "", ossPath)
        repository.submitSignOrder(
            currentMergeInfo?.OrderId ?: "", confirmOrder?.nubmer ?: "",
            ExpressCompanyDaoManager.getExpressCodeWithExpName(confirmOrder?.company ?: "", 0),
            confirmOrder?.signPicUrl, confirmOrder?.isForce ?: false,
            confirmOrder?.phoneSource ?: "0", confirmOrder?.outName,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(bean: ResponseBooleanBean) {
                    sendDismissDialogMessage()

                    // On a positive result the picture is bound before setConfirmOrder(null)
                    // clears the order it reads, then page, phone mode, merge info and
                    // insertStatus are reset; a negative result only shows excuteMsg.
                    if (bean.isExcuteResult) {
                        /** 是否需要保存成圖片 */
                        if (isSavePicture()) getConfirmOrder()?.let { bindPicture(it, ossPath) }
                        /** 记录日志 */
                        recordOrderLog()
                        setConfirmOrder(null)
                        confirmpInfoStatusLiveData.value = 0
                        confirmOrderLiveData.value = null
                        pageChangeStatusLiveData.value = STATE_PAGE_WAITEXPRESS
                        phoneEditBtnStatus.value = 0

                        this@SingleDeliverConfirmModel.setCurrentMergeInfo(null)
                        insertStatus = 0
                    } else sendShowToastMessage(bean.excuteMsg)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /**
     * Queues the captured picture for model's number to be saved under ossPath, with a timestamp
     * in seconds; a number without a picture in pictureMap is skipped.
     */
    private fun bindPicture(model: OpenBoxModel, ossPath: String, savePictureType: Int = getSavePictureType()) {
        val pitureData = pictureMap[model.nubmer] ?: return
        val companyID = ExpressCompanyDaoManager.getExpressCodeWithExpName(model.company, 0)
        PictureUpdateController.insertPicture(
            PictureUpdate(
                null, model.nubmer, companyID, model.phone, ossPath, pitureData,
                System.currentTimeMillis() / 1000, 0, 0, savePictureType, model.company, "", 0
            )
        )
    }

    /**
     * The name is the number, "_", the time suffix of the current second and ".jpg"; for number
     * 1234567890 it starts with "1234567890_" and ends with ".jpg".
     */
    private fun getOssPath(oderNumber: String): String {
        return oderNumber + "_" + DateUtils.toTimeSuffix((System.currentTimeMillis() / 1000).toString()) + ".jpg"
    }

    /**
     * Prefixes ossPath with configuration value 7, but only when pictureMap holds a picture for
     * the number.
     */
    private fun getSignPicUrl(oderNumber: String, ossPath: String): String? {
        return if (pictureMap[oderNumber] == null) null else MyApplication.getInstance().getConfig(7) + ossPath
    }

    /**
     * 开启下一个副柜
     */
    fun changeNextDesk() {
        // Uses the pair last posted by requestNextDeviceInfo; when that is null, because nothing
        // was found or nothing has been posted yet, nothing happens.
        val mData = eventNextDesk.value
        LogUtils2.logWithTag("nextDevice", "切换下一副柜" + LogUtils2.toJson2(mData))
        if (mData == null) return
        getCellBoxListWithLock(mData.first, mData.second)
    }

    /**
     * 获取下一个可用的主柜与副柜
     */
    fun requestNextDeviceInfo() {
        // A running countdown means a bound order is waiting; it is stopped and uploaded as type 1
        // before the lookup.
        if (mOrderDisposable != null) {
            stopOrderWaitingTimer()
            uploadConfirmOrder(1)
        }
        // The fields are copied to locals so the logged and queried values are the ones at call
        // time.
        val mainDeviceId = this.mainDeviceId
        val deskNo = this.deskNo
        sendShowLoadingDialogMessage()
        LogUtils2.logWithTag("nextDevice", "选择的主柜: $mainDeviceId, $deskNo")
        writeFileLog("开始获取主副柜信息($mainDeviceId, $deskNo)->" + LogUtils2.getStackTraceString())
        deskRepository.queryMainDeviceParent(mainDeviceId, deskNo, object : DataCallback<MainDeviceParent> {
            override fun onSuccess(parent: MainDeviceParent?) {
                LogUtils2.logWithTag("nextDevice", "单线锁批量投柜获取格口信息成功:" + LogUtils2.toJson2(parent))
                sendDismissDialogMessage()
                if (parent == null) {
                    viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "当前无可用主柜")
                    return
                }
                if (parent.mainDeviceInfoOutDtos.isEmpty()) {
                    viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "当前无可用主柜")
                    return
                }
                // Devices before the server's selectDeviceId are skipped. Inside that device only
                // the desk with selectSubsidiaryCode is tried; after it, every desk of every later
                // device is tried in order, and the first valid one is posted. Example: for
                // devices A, B, C with B and desk 2 chosen, A is skipped and only B's desk 2 is
                // tried; if it is not valid, C's desks are tried from the first. If no device
                // matches selectDeviceId, null is posted.
                val deviceList = parent.mainDeviceInfoOutDtos
                // 找到服务器分配的主柜后，其后的主柜均可直接使用
                var isServerChecked = false
                for (i in deviceList.indices) {
                    var device: MainDeviceBean? = null
                    if (isServerChecked) {
                        device = deviceList[i] as MainDeviceBean
                        LogUtils2.logWithTag("nextDevice", "已验证服务器分配, 直接使用:" + LogUtils2.toJson2(i))
                    } else if (parent.selectDeviceId.toString() == (deviceList[i] as MainDeviceBean).mainDeviceId) {
                        LogUtils2.logWithTag("nextDevice", "使用服务器分配" + LogUtils2.toJson2(i))
                        device = deviceList[i] as MainDeviceBean
                    }
                    if (device == null) {
                        LogUtils2.logWithTag("nextDevice", "还未验证服务器分配， 舍弃:" + LogUtils2.toJson2(i))
                    } else {
                        if (device.subsidiaryInfoOutDtos.isEmpty()) {
                            LogUtils2.logWithTag("nextDevice", "没可用副柜了" + LogUtils2.toJson2(i))
                        } else {
                            val deskList = device.subsidiaryInfoOutDtos
                            for (j in deskList.indices) {
                                val desk: SubsidiaryBean?
                                if (isServerChecked) {
                                    LogUtils2.logWithTag("nextDevice", "已经验证了服务器主柜:" + LogUtils2.toJson2(j))
                                    desk = deskList[j] as SubsidiaryBean
                                } else {
                                    if ((deskList[j] as SubsidiaryBean).subsidiaryCode != parent.selectSubsidiaryCode) {
                                        LogUtils2.logWithTag("nextDevice", "还未验证服务器分配， 舍弃:" + LogUtils2.toJson2(j))
                                        continue
                                    }
                                    LogUtils2.logWithTag("nextDevice", "使用服务器分配的副柜:" + LogUtils2.toJson2(j))
                                    desk = deskList[j] as SubsidiaryBean
                                }
                                if (desk != null && desk.isValid) {
                                    eventNextDesk.postValue(Pair(device, desk))
                                    LogUtils2.logWithTag(
                                        "nextDevice",
                                        "最终计算德下一主柜 (" + device.mainDeviceId + ", " + desk.subsidiaryCode + ")"
                                    )
                                    return
                                }
                            }
                        }
                        // Set once the selected device has been looked at, even when it had no
                        // desks, so later devices are taken whole.
                        isServerChecked = true
                    }
                }
                // No valid desk was found, so null is posted and changeNextDesk will find nothing
                // to open.
                eventNextDesk.postValue(null)
            }

            override fun onError(code: Int, s: String?) {
                writeFileLog("批量投柜获取格口信息失败:" + s)
                sendDismissDialogMessage()
                viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "主副柜信息获取失败: " + s)
            }
        })
    }

    fun beginOrderWaitingTimer() {
        mOrderDisposable?.dispose()
        // Emits at 0, 1, 2 ... seconds; take(31) together with the map gives 30, 29 ... 0, and the
        // tick showing 0 uploads a bound order as type 1.
        Observable.interval(0, 1, TimeUnit.SECONDS).take((TIMEORDEROUT + 1).toLong())
            .map { aLong -> (TIMEORDEROUT - aLong) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // The disposable is stored on subscribe, so stopOrderWaitingTimer can cancel the
                // countdown before its first tick.
                override fun onSubscribe(d: Disposable) {
                    mOrderDisposable = d
                }

                override fun onNext(aLong: Long) {
                    confirmTimeOutLiveDate.setValue(aLong)
                    if (aLong <= 0) {
                        if (confirmpInfoStatusLiveData.value == 1 && getConfirmOrder() != null) uploadConfirmOrder(1)
                    }
                }

                override fun onError(e: Throwable) {}
                // After the last value the field is cleared, so requestNextDeviceInfo sees no
                // running countdown.
                override fun onComplete() {
                    mOrderDisposable?.dispose()
                    mOrderDisposable = null
                }
            })
    }

    fun stopOrderWaitingTimer() {
        mOrderDisposable?.dispose()
        mOrderDisposable = null
    }

    /**
     * Does the same as stopOrderWaitingTimer; uploadConfirmOrder calls it so the countdown cannot
     * start a second upload of the same order.
     */
    fun closeTimeOutTask() {
        mOrderDisposable?.dispose()
        mOrderDisposable = null
    }

    private fun startOrResetTimeLooperTask() {
        mTimeLooperDisposable?.dispose()
        // Ticks every 500 ms until stopped; ticks 0, 10, 20 and so on send a heartbeat for the
        // current main device, which is one every 5 seconds.
        Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mTimeLooperDisposable = d
                }

                override fun onNext(aLong: Long) {
                    if (aLong.toInt() % 10 == 0) {
                        repository.sendHeartAlive(getMainDeviceSn())
                    }
                    if (pageChangeStatusLiveData.value == STATE_PAGE_WAITCLOSEBOX) {
                        getConfirmOrder()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    mTimeLooperDisposable?.dispose()
                    mTimeLooperDisposable = null
                }
            })
    }

    fun stopTimeLooperTask() {
        mTimeLooperDisposable?.dispose()
        mTimeLooperDisposable = null
    }

    /**
     * 清除待确认订单
     */
    fun clearWaitOrder(isHeartAlive: Boolean) {
        // Marks the pending order cancelled and, when isHeartAlive is true, reopens its cell with
        // operate type 0; the order is then dropped at once and the status reset to 0.
        if (confirmOrder != null) {
            confirmOrder?.isCancel = true
            if (isHeartAlive) {
                allBoxList.find { it.boxNo == confirmOrder?.boxNo }?.let { repository.sendReOpenClosedBox(mainDeviceSn, it.deskNo, mutableListOf(it), 0) }
            }
            confirmpInfoStatusLiveData.value = 0
            confirmOrder = null
            confirmOrderLiveData.value = confirmOrder
        }
    }

    /**
     * Rejects an invalid number and an outside-delivery number with a toast; a changed number
     * resets smsType to 0 on both deliverData and the pending order.
     */
    fun editPhone(phone: String, editType: Int = 0) {
        if (!OrderValidator.isMobile(phone)) {
            viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "手机号修改不正确")
            return
        }
        if (OrderValidator.isOutsideMobile(phone, 2)) {
            viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "外送用户")
            return
        }
        val isSamePhone = confirmOrder?.phone == phone
        if (!isSamePhone) {
            deliverData?.smsType = 0
            confirmOrder?.smsType = 0
        }

        // editType is stored as text in phoneSource; onclickEditPhone passes 30000.
        confirmOrder?.phoneSource = editType.toString()
        confirmOrder?.phone = phone
        confirmOrderLiveData.value = confirmOrder
        phoneEditBtnStatus.value = 0

        // With multi-package merging enabled, the new phone starts a search for other parcels
        // under the same phone.
        if (settingBean?.isEnableMultiplePackageMerge == true) getMultiplePackages(confirmOrder?.nubmer ?: "", phone)
    }

    fun getMainDeviceSn(): String = mainDeviceSn

    override fun getExpressInType(): Int = 202

    fun setMainDeviceSn(value: String) {
        mainDeviceSn = value
    }

    fun getMainDeviceId(): String = mainDeviceId

    fun setMainDeviceId(value: String) {
        mainDeviceId = value
    }

    fun getCurrentMergeInfo(): MultiplePackagesInfo? = currentMergeInfo

    fun setCurrentMergeInfo(value: MultiplePackagesInfo?) {
        currentMergeInfo = value
    }

    /**
     * Receives cabinet results posted on EventBus, on the main thread, while registListener is in
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(serViceEvent: MQTTServerResultBooleanParent?) {
        LogUtils2.logWithTag("mqtt", "收到mqtt事件1(" + serViceEvent?.met + "):" + LogUtils2.toJson2(serViceEvent))
        // Events without content or method are dropped; every event except ConnectError must come
        // from the current mainDeviceSn.
        if (serViceEvent == null || serViceEvent.con == null || OrderValidator.isEmpty(serViceEvent.met)) return
        if (serViceEvent.met != "ConnectError") {
            if (serViceEvent.con.sn != mainDeviceSn) return
        }
        when (serViceEvent.met) {
            "StartOpenAllBox", "StartSingleOpenAllBox" ->
                LogUtils2.logWithTag("multi", "投柜界面搜到开箱指令")
            "OrderInfoInput" -> when (serViceEvent.con.code) {
                // OrderInfoInput codes 404 and 401 are shown as error 101; other codes are
                // ignored.
                404 -> viewStatusLivaData.value = ViewObserStatus(101, serViceEvent.con.msg)
                401 -> viewStatusLivaData.value = ViewObserStatus(101, serViceEvent.con.msg)
            }
            "ConnectError" // mqtt異常
            -> viewStatusLivaData.value = ViewObserStatus(201, serViceEvent.con.msg)
            "ExitInStorage" -> if (serViceEvent.con.code != 200) {
                // ExitInStorage reports only failures, as event 404.
                viewStatusLivaData.value = ViewObserStatus(404, serViceEvent.con.msg)
            }
            "ReOpenClosedBox" // 重开占用格口
            -> if (serViceEvent.con.code == 200) {
                // Successful replies with operate type 1 (from reOpenBoxCheck) do nothing, and
                // failures are shown only for type 0.
                if (serViceEvent.con.operateType == 0) {
                    // A reply is ignored unless an order is bound to a box and marked cancelled, as
                    // set-bad marks it when its own box is reopened; another box's reopen leaves it.
                    if (confirmpInfoStatusLiveData.value != 1 || confirmOrder?.isCancel != true) return

                    // 重開成功，釋放當前訂單
                    confirmOrder?.let { curOrder ->
                        openBoxList.indexOfFirst { it.boxNo == curOrder.boxNo }.takeIf { it >= 0 }?.let { idx -> openBoxList.removeAt(idx) }
                    }
                    confirmOrder = null
                    confirmpInfoStatusLiveData.value = 0
                    confirmOrderLiveData.value = confirmOrder
                }
            } else if (serViceEvent.con.operateType == 0) {
                viewStatusLivaData.value = ViewObserStatus(101, serViceEvent.con.msg)
            }
        }
    }

    /**
     * Counts 30 one-second delays in viewModelScope, then cancels the merge; a new start cancels
     * the previous job, and clearing the model cancels it as well.
     */
    fun startCancelAppendOderTimeOutTask() {
        var timeLeft = 30
        cancelAppendOderTimeOutJob?.cancel()
        cancelAppendOderTimeOutJob = viewModelScope.launch {
            while (timeLeft > 0) {
                delay(1000)
                timeLeft--
            }
            cancelMergeOrder()
        }
    }

    fun stopCancelAppendOderTimeOutTask() {
        cancelAppendOderTimeOutJob?.cancel()
    }

    /**
     * 取消點擊事件
     * @param status 當前狀態
     */
    fun cancelCurrentOrder(status: Int) {
        // Marks the pending order cancelled and reopens its cell with operate type 0, then drops
        // the order at once. With status 405 only the status LiveData changes; otherwise the page,
        // phone mode and published order are reset.
        LogUtils2.logWithTag("multi_event", "发送取消投柜")
        for (box in allBoxList) {
            val boxNo = box.boxNo
            if (confirmOrder != null && boxNo == confirmOrder?.boxNo) {
                confirmOrder?.isCancel = true
                repository.sendReOpenClosedBox(mainDeviceSn, box.deskNo, mutableListOf(box), 0)
                break
            }
        }
        this.confirmOrder = null

        if (status == 405) {
            confirmpInfoStatusLiveData.value = 405
        } else {
            confirmpInfoStatusLiveData.value = 0
            confirmOrderLiveData.value = null
            pageChangeStatusLiveData.value = STATE_PAGE_WAITEXPRESS
            phoneEditBtnStatus.value = 0
        }
    }

    @JvmName("getDeliverDataValue")
    fun getDeliverData(): DeliverData? = deliverData

    @JvmName("setDeliverDataValue")
    fun setDeliverData(value: DeliverData?) {
        deliverData = value
    }

    fun getConfirmOrder(): OpenBoxModel? = confirmOrder

    fun setConfirmOrder(value: OpenBoxModel?) {
        confirmOrder = value
    }

    /**
     * Asks the view (event 411) to confirm whether the parcel was taken out; nothing happens
     * without a pending order.
     */
    fun onclickCancelOrder() {
        if (confirmOrder == null) return
        viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_WAITIN_CANCEL, "您本次投递的包裹\n运单号" + confirmOrder?.nubmer + "是否已经取走")
    }

    fun showOpenAllBoxDialog() {
        viewStatusLivaData.value = ViewObserStatus(302, "您本次投递的包裹是否已经取走?")
    }

    fun exitDeliverBeforeUnLockBoxList(code: Int) {
        LogUtils2.logWithTag("nextDevice", "退出当前投递")
        sendShowLoadingDialogMessage("正在退出投递")

        // 解鎖格口
        val currentSubBoxCell = mutableListOf<CellIdBean>()
        // The flag starts false and is shared with DeskReleaseCallback.
        val isUnLockListFinish = Ref.BooleanRef()
        // Only unused cells are unlocked. The exit command is sent before the unlock request, and
        // DeskReleaseCallback ends the release with 107 (changing desk first for EXITCODE_CHANGE_NEXT).
        allBoxList.indices.forEach { if (allBoxList[it].isUsed == 0) currentSubBoxCell.add(CellIdBean(allBoxList[it].cellId)) }
        repository.sendExitInStorage(mainDeviceSn)
        repository.unlockCells(currentSubBoxCell, mainDeviceId, deskNo, DeskReleaseCallback(isUnLockListFinish, code, this))
    }

    /**
     * Asks the view (event 405) whether the parcel was taken; unlike onclickCancelOrder it does
     * not require a pending order.
     */
    fun exitInStorage() {
        viewStatusLivaData.value = ViewObserStatus(
            VIEWEVENT_WAITSHELF_CANCEL, "您本次投递的包裹\n运单号" + confirmOrder?.nubmer + "是否已经取走"
        )
    }

    /**
     * 按钮“完成投递”事件
     */
    fun oclickFinishDeliver(): Boolean {
        // Returns true only when nothing was pending; otherwise the upload runs and event 105
        // follows its success.
        return uploadConfirmOrder(2)
    }

    /**
     * @param type 0-开始投递 1-超时或切换副柜 2-完成投递
     */
    fun uploadConfirmOrder(type: Int): Boolean {
        // No pending order counts as success, so callers may go on.
        if (confirmOrder == null) {
            LogUtils2.logWithTag("single_in", "没有需要上传的订单")
            return true
        }
        LogUtils2.logTraceWithMessage("single_in", "开始提交订单:$type ->" + confirmOrder?.nubmer)
        // Only an order bound to a cell (status 1 and a boxNo set) is uploaded; an unbound one
        // gets the close-the-door message and false.
        if (confirmpInfoStatusLiveData.value == 1 && confirmOrder?.boxNo != 0) {
            var mIsContainBox = false
            // The bound cell must still be in allBoxList and unused; return@forEach only ends one
            // pass, so the loop keeps looking but the result is the same.
            allBoxList.indices.forEach {
                if (confirmOrder?.boxNo == allBoxList[it].boxNo && allBoxList[it].isUsed == 0) {
                    mIsContainBox = true
                    return@forEach
                }
            }
            if (!mIsContainBox) {
                viewStatusLivaData.value = ViewObserStatus(
                    101, "订单入库失败,该格口被重复使用"
                )
                return false
            }

            sendShowLoadingDialogMessage()

            // Returns false as soon as the upload is sent and the outcome arrives in the callback,
            // so callers such as onclickStartDeliver stop here and wait for the follow-up event.
            confirmOrder?.let {
                closeTimeOutTask()
                val osspath = getOssPath(it.nubmer)
                it.signPicUrl = getSignPicUrl(it.nubmer, osspath)

                repository.uploadOpenBoxOrder(it, object : DataCallback<MQTTUploadOrderResult> {
                    override fun onSuccess(result: MQTTUploadOrderResult?) {
                        LogUtils2.logWithTag(
                            "expresserror",
                            "提交订单" + getConfirmOrder()?.nubmer + "成功: " + LogUtils2.toJson2(result)
                        )
                        sendDismissDialogMessage()

                        // After the server accepts the order, the cabinet is sent the order info
                        // with the full model, then the picture is queued and the session counters
                        // are updated.
                        repository.sendOrderInfoInput(
                            getMainDeviceSn(), it.nubmer, it.phone,
                            it.company, it
                        )
                        if (isSavePicture()) bindPicture(it, osspath)

                        handleBatchExpressGenerateOrder(type, it.nubmer)
                    }

                    override fun onError(code: Int, s: String?) {
                        LogUtils2.logWithTag(
                            "expresserror",
                            "提交订单" + getConfirmOrder()?.nubmer + "失败: " + s
                        )
                        sendDismissDialogMessage()
                        // A reply containing "重复投柜" is treated as a success; any other failure
                        // stops the countdown and shows error 101.
                        if (s != null && s.contains("重复投柜")) handleBatchExpressGenerateOrder(type, it.nubmer)
                        else {
                            stopOrderWaitingTimer()
                            viewStatusLivaData.value = ViewObserStatus(101, "订单入库失败,$s")
                        }
                    }
                })
                return false
            }
        } else {
            viewStatusLivaData.value = ViewObserStatus(101, "请放入包裹并关闭箱门")
            return false
        }
        return true
    }

    /**
     * Applies an accepted upload, or does nothing if the pending order has changed since. It
     * counts the order, marks its cell used, clears the cache and the pending order, then reports
     * by type: 0 gives 103, 1 a toast, 2 gives 105 and any other type no event.
     */
    private fun handleBatchExpressGenerateOrder(type: Int, oderNumber: String) {
        LogUtils2.logWithTag("single_in", "入库成功 " + confirmOrder?.nubmer)
        if (confirmOrder?.nubmer != oderNumber) return

        deliverNum++
        deliverSuccessNum++
        confirmOrder?.let { model ->
            allBoxList.indices.forEach {
                if (model.boxNo == allBoxList[it].boxNo) {
                    allBoxList[it].isUsed = 1
                    closedSingleBoxList.add(allBoxList[it])
                }
            }
            /** 從已開啟格口中移除已入庫的格口 */
            var mDelIndex = -1
            // The last matching index is removed, and the bounds check covers the -1 left when
            // nothing matched.
            openBoxList.indices.forEach {
                if (model.boxNo == openBoxList[it].boxNo) {
                    mDelIndex = it
                }
            }
            if (mDelIndex >= 0 && mDelIndex < openBoxList.size) openBoxList.removeAt(mDelIndex)
        }
        LogUtils2.logWithTag("single_in", "入库成功, 清空未上传缓存 " + confirmOrder?.nubmer)
        saveOrClearOrderCache(true)

        // clearWaitOrder(false) drops the pending order without reopening its cell; the lines
        // after repeat the reset.
        clearWaitOrder(false)
        confirmpInfoStatusLiveData.value = 0
        confirmOrder = null
        confirmOrderLiveData.value = confirmOrder
        when (type) {
            0 -> ViewObserStatus(103, "确认成功，继续投递").apply {
                viewStatusLivaData.value = this
            }
            1 -> ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "确认成功，继续录入").apply {
                viewStatusLivaData.value = this
            }
            2 -> ViewObserStatus(105, "确认成功，退出投递").apply {
                viewStatusLivaData.value = this
            }
        }

    }

    /**
     * 返回事件。返回true 則放行此事件 false-消耗此事件
     */
    fun onClickGoBack(): Boolean {
        // Checked in order: while waiting for a cell the view is asked to cancel (301); the merge
        // page submits through appendOrder; a bound order asks to exit (106). Only when none of
        // these applies is the back press let through.
        when {
            pageChangeStatusLiveData.value == STATE_PAGE_WAITCLOSEBOX -> {
                viewStatusLivaData.value = ViewObserStatus(301, "运单号:" + confirmOrder?.nubmer + "\n正在投递中，是否取消投递？")
                return false
            }
            pageChangeStatusLiveData.value == STATE_PAGE_APPEND -> {
                appendOrder()
                return false
            }
            confirmpInfoStatusLiveData.value == 1 && confirmOrder != null -> {
                viewStatusLivaData.value = ViewObserStatus(106, "请确认是否退出投递?")
                return false
            }
        }
        return true
    }

    /**
     * Applies a lookup result to deliverData in steps: privacy warning, intercept flag, company by
     * companyAutoType, then the phone, and finally publishes deliverData.
     */
    fun onExpressSearchBack(companyName: String, bean: ExpressAndPhoneBean) {
        if (bean.isSecretWayBill) {
            sendShowToastMessage("该快递是隐私面单")
            SoundPlayer.getInstance().playThrottled(R.raw.privacy_face_sheet_warning)
        }

        /** 檢查快递拦截状态 */
        val interceptCode = bean.isInterceptCode
        // Codes 1, 2 and 4 mark an intercepted parcel. isInterceptOrder = true then blocks
        // onclickStartDeliver.
        if (interceptCode == 1 || interceptCode == 2 || interceptCode == 4) {
            val excuteMsg = bean.excuteMsg
            interceptorOrderLiveData.value =
                ExpressInterceptInfo(bean.isInterceptCode, "该订单快递公司判定为拦截件，\n录入系统导致产生罚款需自行承担后果！\n（具体原因：" + (excuteMsg ?: "拦截订单") + "）", bean.isPushLogistics)

            orderEditTextInfo.isInterceptOrder = true
        }

        /** 檢查快遞公司識別結果 */
        when (companyAutoType) {
            // Voice mode: an API-origin company (origin 1) replaces the entered one; otherwise the
            // first candidate id is only compared with the entered company's code, and a mismatch
            // plays sound 12.
            1 -> if (bean.expressCompanyIds != null && bean.expressCompanyIds.size > 0) {
                val mIntId = bean.expressCompanyIds[0]
                val currentCompany = findExpressCompany(bean.expressCompanyIds)
                if (currentCompany != null) currentSelectExpressCompany = currentCompany
                val expressCompanyName = currentCompany?.expressName
                if (OrderValidator.isNotEmpty(expressCompanyName)) {
                    if (bean.expressCompanyOrigin == 1) {
                        deliverData?.companyName = expressCompanyName
                        inputCompanyNameLiveData.value = expressCompanyName
                        orderEditTextInfo.setExpressCompanyAndOrigin(expressCompanyName, OrderInfoOrigin.API)
                    } else {
                        if (ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0) != mIntId.toString()) {
                            SoundPlayer.getInstance().playById(12)
                        }
                    }
                }
            }
            // Auto mode: no candidates or no usable name marks the company "-1", asks for a choice
            // (102) and returns before the phone is filled. More than one candidate plays sound 12
            // but the found company is still used.
            2 -> {
                if (bean.expressCompanyIds == null || bean.expressCompanyIds.size <= 0) {
                    deliverData?.isSearching = false
                    deliverData?.companyName = "-1"
                    viewStatusLivaData.value = ViewObserStatus(102, "请选择快递公司")
                    return
                }

                val curCompany = findExpressCompany(bean.expressCompanyIds)
                if (curCompany != null) currentSelectExpressCompany = curCompany
                val expressCompanyName = curCompany?.expressName

                if (!OrderValidator.isNotEmpty(expressCompanyName)) {
                    deliverData?.isSearching = false
                    deliverData?.companyName = "-1"
                    viewStatusLivaData.value = ViewObserStatus(102, "请选择快递公司")
                    return
                }
                if (bean.expressCompanyIds.size > 1) SoundPlayer.getInstance().playById(12)

                deliverData?.companyName = expressCompanyName
                inputCompanyNameLiveData.value = expressCompanyName
                orderEditTextInfo.setExpressCompanyAndOrigin(expressCompanyName, OrderInfoOrigin.API)
            }
        }

        /** 檢查手機號是否匹配 */
        deliverData?.smsType = bean.smsType
        deliverData?.outName = bean.outName
        // No receiver mobile keeps the typed number with smsType 0. A masked receiver mobile that
        // matches the typed one also keeps it, and any other receiver mobile replaces the typed
        // number. When called from the lookup callback, currentExpressAndPhoneBean is this same
        // bean.
        if (currentExpressAndPhoneBean?.receiverMobile.isNullOrEmpty()) {
            deliverData?.smsType = 0
            deliverData?.mobile = deliverData?.mobile
            inputMobileNumLiveData.value = deliverData?.mobile ?: ""
        } else if (OrderValidator.isHiddenMobile(currentExpressAndPhoneBean?.receiverMobile)) {
            if (OrderValidator.matchHiddenMobile(deliverData?.mobile, currentExpressAndPhoneBean?.receiverMobile)) {
                deliverData?.smsType = 0
                deliverData?.mobile = deliverData?.mobile
                inputMobileNumLiveData.value = deliverData?.mobile ?: ""
            } else {
                deliverData?.mobile = currentExpressAndPhoneBean?.receiverMobile
                inputMobileNumLiveData.value = currentExpressAndPhoneBean?.receiverMobile

                orderEditTextInfo.applyPhoneInput(
                    currentExpressAndPhoneBean?.receiverMobile, OrderInfoOrigin.API,
                    currentExpressAndPhoneBean?.phoneSource
                )
            }
        } else {
            deliverData?.mobile = currentExpressAndPhoneBean?.receiverMobile
            inputMobileNumLiveData.value = currentExpressAndPhoneBean?.receiverMobile

            orderEditTextInfo.applyPhoneInput(
                currentExpressAndPhoneBean?.receiverMobile, OrderInfoOrigin.API,
                currentExpressAndPhoneBean?.phoneSource
            )
        }

        // If the number is still not a full mobile, OCR candidates are tried: the first is taken
        // only at score 100, otherwise the view must pick from the list. Without candidates, a
        // masked receiver mobile is used as it is.
        if (!OrderValidator.isMobile(deliverData?.mobile)) {
            if (!bean.ocrValidDatas.isNullOrEmpty()) {
                val currentOcrData = currentExpressAndPhoneBean?.ocrValidDatas?.firstOrNull()
                if (currentOcrData != null && currentOcrData.score == 100) {
                    deliverData?.mobile = bean.ocrValidDatas?.firstOrNull()?.phone
                    inputMobileNumLiveData.value = bean.ocrValidDatas?.firstOrNull()?.phone
                    deliverData?.smsType = 0
                    deliverData?.outName = currentOcrData.userName
                    orderEditTextInfo.applyPhoneInput(deliverData?.mobile, OrderInfoOrigin.PRIVACY, userName = currentOcrData.userName)
                } else {
                    orderEditTextInfo.isNeedSelectPhone = true
                    inputMobileNumLiveData.value = bean.receiverMobile
                    receiverMobileLiveData.value = bean.ocrValidDatas
                }
            } else if (OrderValidator.isHiddenMobile(bean.receiverMobile)) {
                deliverData?.mobile = bean.receiverMobile
                inputMobileNumLiveData.value = bean.receiverMobile

                orderEditTextInfo.applyPhoneInput(bean.receiverMobile, OrderInfoOrigin.API, bean.phoneSource)
            }
        }
        // Marks the lookup finished and publishes deliverData last, after every field is set.
        deliverData?.isSearching = false
        deliverDataLiveData.value = deliverData

        LogUtils2.logWithTag("order", "预处理订单完成")
    }

    /**
     * A choice for a number other than the current lookup is ignored.
     */
    fun onCompanySelected(expressNo: String, selectCompanyName: String) {
        if (deliverData?.expressNo == expressNo) {
            deliverData?.companyName = selectCompanyName
            deliverDataLiveData.value = deliverData
        }
    }

    /**
     * For another number a fresh DeliverData is published instead of changing the current one.
     */
    fun onPhoneWithFormal(expressNo: String, phone: String, companyName: String) {
        if (deliverData?.expressNo == expressNo) {
            deliverData?.mobile = phone
            deliverDataLiveData.value = deliverData
        } else deliverDataLiveData.setValue(DeliverData(expressNo, companyName, false).apply { mobile = phone })
    }

    /**
     * The first tap switches the phone field to edit mode; the next tap saves the number with
     * phoneSource 30000.
     */
    fun onclickEditPhone(phone: String) {
        if (phoneEditBtnStatus.value != 0) editPhone(phone, 30000)
        else phoneEditBtnStatus.setValue(1)
    }

    /**
     * 开始投递事件
     */
    fun onclickStartDeliver(expressNo: String, phone: String, company: String) {
        val mOrderEditTextInfo = orderEditTextInfo
        LogUtils2.logWithTag("expresserror", "开始投柜($expressNo, $phone)")
        // Blocked while the current waybill is flagged as intercepted. A pending previous order is
        // then uploaded first, and because uploadConfirmOrder returns true only when no order is
        // pending, this call stops whenever one was.
        if (mOrderEditTextInfo.isInterceptOrder) return
        if (!uploadConfirmOrder(0)) return
        if (!OrderValidator.isValidExpressNo(expressNo)) {
            viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "运单号不合法")
            return
        }
        // Accepted when the phone is non-empty and either a full mobile or a masked one; any other
        // phone gets the invalid-phone toast.
        if (!OrderValidator.isEmpty(phone) && !(!OrderValidator.isMobile(phone) && !OrderValidator.isHiddenMobile(phone))) {
            if (OrderValidator.isHiddenMobile(phone)) OrderValidator.handleHiddenMobile(phone, 2)
            if (OrderValidator.isOutsideMobile(phone, 2)) { // 检测是否外送手机号
                mOrderEditTextInfo.barCode = ""
                viewStatusLivaData.value = ViewObserStatus(109, "外送用户")
                return
            }
            val companyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(company, 0)
            // A company code of "-1" stops the start and asks for a company (102).
            if (companyId == "-1") {
                viewStatusLivaData.value = ViewObserStatus(102, "请选择快递公司")
                return
            }

            if (OrderValidator.isJdWaybillNo(companyId, expressNo)) {
                viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "无法录入京东运单号，请录入京东包裹号")
                return
            }
            // Stops if checkCompanyBalance fails, and a number already bound to a cell is not
            // started twice.
            if (!checkCompanyBalance(company)) return
            if (confirmpInfoStatusLiveData.value == 1 && confirmOrder?.nubmer == expressNo) return

            // With zero opened cells the first start is let through once (isFirstDeliver flips to
            // false); each later start clears the inputs and shows a toast.
            if (openBoxNumLiveDate.value == 0) {
                if (!isFirstDeliver) {
                    deliverData = null
                    inputExpressNoLiveData.value = ""
                    inputMobileNumLiveData.value = ""
                    viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "当前副柜开启可用格口数为0")
                    return
                } else isFirstDeliver = false
            }
            // The new order has boxNo 0, cellId 0 and boxType -1 until boxScanClose binds it;
            // smsType, isForce and outName come from the lookup.
            confirmOrder = OpenBoxModel()
            confirmOrder?.createTime = System.currentTimeMillis() / 1000
            confirmOrder?.boxNo = 0
            confirmOrder?.boxType = -1
            confirmOrder?.cellId = 0
            confirmOrder?.nubmer = expressNo
            confirmOrder?.phone = phone
            confirmOrder?.company = company
            confirmOrder?.smsType = deliverData?.smsType ?: 0
            confirmOrder?.isForce = deliverData?.isForce ?: false
            confirmOrder?.phoneSource = mOrderEditTextInfo.phoneSource
            confirmOrder?.outName = deliverData?.outName

            inputExpressNoLiveData.value = ""
            inputMobileNumLiveData.value = ""
            // The page moves to waiting for a cell, and deliverData is cleared so late lookup
            // results are dropped. The cabinet is then sent the order info without a model.
            pageChangeStatusLiveData.value = STATE_PAGE_WAITCLOSEBOX
            confirmOrderLiveData.setValue(confirmOrder)

            deliverData = null
            repository.sendOrderInfoInput(mainDeviceSn, expressNo, phone, companyId, null)
            if (settingBean?.isEnableMultiplePackageMerge == true) getMultiplePackages(expressNo, phone)
        } else viewStatusLivaData.value = ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "手机号不合法")
    }

    fun saveOrClearOrderCache(isClear: Boolean) {
        if (!isClear) {
            // The key format is time;number;customerSN-childBoxNo-location, for example
            // <time>;1234567890;C1-2-5.
            val timeNumPair = "${confirmOrder?.time};${confirmOrder?.nubmer};${confirmOrder?.customerSN}-${confirmOrder?.childBoxNo}-${confirmOrder?.location}"
            repository.saveOrderCache(false, timeNumPair)
        } else repository.saveOrderCache(true, "")
    }

    /**
     * 設置故障
     */
    fun requestSetBoxBad(boxNo: String) {
        // The box is found by its deskBoxNo compared as text; an unknown number does nothing.
        val box = allBoxList.firstOrNull { it.deskBoxNo.toString() == boxNo } ?: return
        // Only an order bound to this box is released by the reopen's reply.
        if (confirmOrder?.boxNo == box.boxNo) confirmOrder?.isCancel = true

        // Sends the reopen (operate type 0) and the unlock together. Only the unlock's answer
        // marks the cell used and removes it from openBoxList, and event 104 carries the
        // deskBoxNo.
        sendShowLoadingDialogMessage()
        repository.sendReOpenClosedBox(mainDeviceSn, box.deskNo, mutableListOf(box), 0)
        repository.unlockSingleCell(mainDeviceId, box, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(bean: ResponseBooleanBean?) {
                sendDismissDialogMessage()

                allBoxList.indices.forEach { if (allBoxList[it].deskBoxNo == box.deskBoxNo) allBoxList[it].isUsed = 1 }
                for (i in openBoxList.indices) {
                    if (openBoxList[i].deskBoxNo == box.deskBoxNo) {
                        openBoxList.removeAt(i)
                        break
                    }
                }
                viewStatusLivaData.setValue(ViewObserStatus(104, "设置故障成功").apply { data = box.deskBoxNo })
            }

            override fun onError(code: Int, s: String?) {
                sendDismissDialogMessage()
                viewStatusLivaData.setValue(ViewObserStatus(VIEWEVENT_NOMAL_TOAST, "设置故障失败"))
            }
        })
    }

    /**
     * 發送開啟全部格口指令
     */
    fun sendOpenBoxListCmd() {
        LogUtils2.logWithTag("multi", "发送开启全部格口")
        val value: MutableList<MQTTBox> = mutableListOf()
        // Reopens, in one command, every unused cell except the one bound to the pending order,
        // using the first such cell's desk; with none left nothing is sent.
        allBoxList.forEach { box ->
            if (box.isUsed == 1) return@forEach
            if (confirmOrder != null) {
                val boxNo = box.boxNo
                if (confirmOrder?.boxNo == boxNo) return@forEach
            }
            value.add(box)
        }
        if (value.isEmpty()) return
        openAllBox(mainDeviceSn, value[0].deskNo, value)
    }

    /**
     * Sends confirmOutOrder for the merge order and clears currentMergeInfo without waiting for
     * the answer; the append page returns to waiting for a cell. Does nothing without merge info.
     */
    fun cancelMergeOrder() {
        LogUtils2.logWithTag("cancelbox", "取消合并:" + LogUtils2.toJson2(currentMergeInfo) + "\n")
        if (currentMergeInfo == null) return

        repository.confirmOutOrder(currentMergeInfo?.OrderId ?: "", object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(bean: ResponseBooleanBean) {
                sendDismissDialogMessage()
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
            }
        })
        currentMergeInfo = null
        if (pageChangeStatusLiveData.value == STATE_PAGE_APPEND) pageChangeStatusLiveData.value = STATE_PAGE_WAITCLOSEBOX
    }

    /** 查询同手机号的其他柜机的订单列表 */
    fun getMultiplePackages(expressNo: String, mobile: String) {
        // The previous merge info is dropped first. A masked phone is not searched, and since
        // doNextByMerge(null) returns at once, nothing else happens.
        currentMergeInfo = null
        if (OrderValidator.isHiddenMobile(mobile)) {
            doNextByMerge(null)
            return
        }

        sendShowLoadingDialogMessage()
        warehouseIntoRepository.queryMultiplePackages(mobile, 1, mainDeviceSn, object : DataCallback<List<MultiplePackagesInfo>> {
            override fun onSuccess(list: List<MultiplePackagesInfo>?) {
                sendDismissDialogMessage()

                // Answers for a number or phone that is no longer pending are dropped.
                if (expressNo != getConfirmOrder()?.nubmer) return
                if (mobile != getConfirmOrder()?.phone) return

                if (list.isNullOrEmpty()) doNextByMerge(null)
                else {
                    // Each entry is labelled by whether it sits in the current cabinet and given
                    // the phone, then the list goes to the view as event 401.
                    list.forEach { model ->
                        model.desc = if (model.SmartBoxSn == getMainDeviceSn()) "当前柜机" else "其他柜机"
                        model.mobile = getConfirmOrder()?.phone
                    }
                    viewStatusLivaData.value = ViewObserStatus(401, null).apply { response = list }
                }
            }

            override fun onError(code: Int, s: String?) {
                sendDismissDialogMessage()
            }
        })
    }

    /** 进入下一步 */
    fun doNextByMerge(info: MultiplePackagesInfo?) {
        // A null info changes nothing. Otherwise the merge info is stored before the request, and
        // on success the page becomes STATE_PAGE_APPEND with a 30-second limit, after which
        // cancelMergeOrder runs.
        if (info == null) return
        currentMergeInfo = info

        sendShowLoadingDialogMessage()
        repository.confirmOutOrder(info.OrderId ?: "", object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(bean: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (bean.isExcuteResult) {
                    pageChangeStatusLiveData.value = STATE_PAGE_APPEND
                    startCancelAppendOderTimeOutTask()
                } else sendShowToastMessage(bean.excuteMsg)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
            }
        })
    }

    /** 记录日志 */
    fun recordOrderLog() {
        // Copies the pending order's number, phone and phone source into orderEditTextInfo before
        // logging, so the log carries the order's final values.
        confirmOrder?.let { model ->
            orderEditTextInfo.barCode = model.nubmer
            orderEditTextInfo.phone = model.phone
            orderEditTextInfo.phoneSource = model.phoneSource
        }
        ocrDistinguishLog(warehouseIntoRepository, orderEditTextInfo)
    }

    fun registListener() {
        // Registration happens once; a second call only logs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            if (allBoxList.size > 0)
                LogUtils2.logWithTag("multi", "批量投柜, 注册开关门事件监听. 目标柜机:$mainDeviceSn, 副柜:" + allBoxList[0].deskNo + ", 格口数:" + allBoxList.size)
            LogUtils2.logWithTag("multi", "批量投柜, 注册开关门事件监听")
        } else LogUtils2.logWithTag("multi", "批量投柜, 已经注册开关门事件监听")
    }

    @JvmName("setDeliverNumValue")
    fun setDeliverNum(value: Int) { deliverNum = value }

    @JvmName("getDeliverNumValue")
    fun getDeliverNum(): Int = deliverNum

    fun getDeliverSuccessNum(): Int = deliverSuccessNum

    fun unregistListener() {
        EventBus.getDefault().unregister(this)
        LogUtils2.logWithTag("multi", "批量投柜, 取消注册开关门事件监听")
    }

    companion object {
        /**
         * Page states held by pageChangeStatusLiveData.
         */
        val STATE_PAGE_WAITEXPRESS = 0
        val STATE_PAGE_WAITCLOSEBOX = 1
        val STATE_PAGE_APPEND = 2

        /**
         * Exit code passed to exitDeliverBeforeUnLockBoxList when the desk is to be changed.
         */
        val EXITCODE_CHANGE_NEXT = 505

        const val VIEWEVENT_NOMAL_TOAST = 100
        /**
         * Same value as the status that cancelCurrentOrder checks for.
         */
        const val VIEWEVENT_WAITSHELF_CANCEL = 405

        const val VIEWEVENT_WAITIN_CANCEL = 411 // 待入库取消按钮
    }

}
