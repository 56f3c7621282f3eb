/*
 * Runs single-cell delivery into a parcel locker from a phone screen, from order entry to a
 * confirmed or cancelled cell. A read-complete input triggers handleOrder, which fills
 * currentOrder and either looks up packages pending merge (getMultiplePackages) or asks the server
 * for a cell (applyOpenBox). A held cell moves pageType to 1 and snapshots the order into
 * outputInfo; checkConfirmDelivery and confirmDelivery finish it, while cancelDelivery releases
 * it, and both end in clearData, which reloads the per-size cell counts through getDeviceInfo.
 * Choosing a merge moves pageType to 2 and starts a 30-second watcher that reads currentBoxClosed,
 * a flag the MQTT box-status handler sets. isWorking, pageType, currentSingleBoxApplyInfo and the
 * five counters are shared by all of these steps.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBooleanParent
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoxParent
import com.brirafen.admin.db.MQTTBean.MainDeviceParent
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyInfo
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyResult
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxOutputInfo
import com.brirafen.admin.db.bean.deliver.singlebox.StatusLiveData
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.admin.order.interceptor.BarRuleInterceptor
import com.brirafen.admin.order.interceptor.ExpressAndPhoneInterceptor
import com.brirafen.admin.order.interceptor.JDPackageDeliveryInterceptor
import com.brirafen.admin.order.interceptor.JdOrderInterceptor
import com.brirafen.admin.order.interceptor.WarehouseInOrderInterceptor
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.isSpecialDevice
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.request.SingleBoxApi
import com.brirafen.admin.control.repository.PostOrderRepository2
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.ocr.bean.OcrOrderDetail
import app.net.callback.DataCallback
import io.reactivex.disposables.Disposable
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every result reaches the UI through statusLiveData codes, toasts or loading-dialog messages from
 * the parent OrderViewModel. The class never calls a screen directly.
 */
class SingleDeliveryViewModel : OrderViewModel() {
    /**
     * Pending-package record picked for a merge. doNextByMerge sets it, appendOrder and
     * doCancelMerge read its OrderId, and getMultiplePackages and clearData reset it to null.
     */
    var currentMergeInfo: MultiplePackagesInfo? = null
    /**
     * The five counters hold the cells left per size on the current desk. getDeviceInfo fills them
     * and changeBoxCount(true) decrements the one for boxType. They start at 0 in init, so the
     * non-null assertions in changeBoxCount cannot fail.
     */
    val overSizeCount by lazy { MutableLiveData<Int>() }
    val largeCount by lazy { MutableLiveData<Int>() }
    val mediumCount by lazy { MutableLiveData<Int>() }
    val smallCount by lazy { MutableLiveData<Int>() }
    val superSmallCount by lazy { MutableLiveData<Int>() }
    /**
     * When this is 0 or less, checkBox and changeBoxCount treat an exhausted size as final and
     * only show a toast. When it is above 0, they post status 202 or 200 so the UI can offer the
     * next desk.
     */
    var nextDesk = 0

    // 重置电话
    val eventResetPhone by lazy { MutableLiveData<Boolean>() }
    // 页面类型，0:单个投柜，1:投柜中，2:合柜中
    val pageType by lazy { MutableLiveData<Int>() }
    /**
     * Selects which counter checkBox tests and changeBoxCount decrements, and is sent as the size
     * in applyForDelivery. changeBoxCount rewrites it when the current size runs out.
     */
    var boxType = 1   //格口类型 0超小 1小 2中 3大 4超大

    /**
     * SingleBoxApi carries every cell call: apply, lock, unlock, bind, confirm, merge outbound and
     * device query.
     */
    private val repository by lazy { SingleBoxApi() }
    /**
     * Non-null while a cell is held. It is assigned by applyOpenBox even when the apply failed.
     * openBox, checkConfirmDelivery, confirmDelivery and the error dialog use it with !!, so they
     * need it set. clearData sets it to null.
     */
    var currentSingleBoxApplyInfo: SingleBoxApplyInfo? = null
    /**
     * Set only by the box-status MQTT handler (openStatus == 1 on the held cell). The merge
     * watcher consumes it once and resets it.
     */
    private var currentBoxClosed = false
    var customerSN = "" // 当前柜机标识
    /**
     * Filters the MQTT events and is sent as the device in every cell and merge-lookup call.
     */
    var mainDeviceSn = ""
    var mainDeviceId = ""
    var mainDeviceName = ""

    /**
     * Stops handleOrder from running again while a request is in flight. It is set in handleOrder
     * and cleared by both applyOpenBox callbacks, by a failed doNextByMerge, and by clearData.
     */
    private var isWorking = false
    var subsidiaryCode = ""
    /**
     * Holds the cell returned by the last applyForDelivery and is sent back on the next one. Only
     * a successful cancelDelivery empties it.
     */
    var excludeCellSn = ""
    /**
     * Snapshot of the order taken when a cell or merge is granted. confirmDelivery reads phone,
     * smsType, phoneSource, outName and isForce from here and not from currentOrder, so OCR
     * corrections made while pageType is 1 reach the confirm call.
     */
    val outputInfo by lazy { SingleBoxOutputInfo() }
    private val deliveryRepository by lazy { PostOrderRepository2() }
    private var cancelAppendOderTimeOutJob: Job? = null
    /**
     * Codes posted here: 1 open failed, 2 door not closed, 3 cell reopened, 4 boxType switched,
     * 200 and 202 next-desk prompts, 201 connection error, 401 merge candidates.
     */
    val statusLiveData by lazy { MutableLiveData<StatusLiveData>() }
    private var mTimeLooperDisposable: Disposable? = null

    /**
     * Interceptors are added in this order, and the ExpressInType parameter uses the same value
     * that handleOrder writes as the order type.
     */
    init {
        commonOrderHandler.addParam("ExpressInType", getExpressInType())
        commonOrderHandler.addInterceptor(BarRuleInterceptor())
        commonOrderHandler.addInterceptor(WarehouseInOrderInterceptor())
        commonOrderHandler.addInterceptor(JdOrderInterceptor())
        commonOrderHandler.addInterceptor(JDPackageDeliveryInterceptor())
        commonOrderHandler.addInterceptor(ExpressAndPhoneInterceptor())
        // Finishing input on the order field calls the no-argument handleOrder, so the scanner and
        // the keyboard share one path.
        orderEditTextInfo.setOnOrderReadCompleteListener(object :
            OrderInputState.OnOrderReadCompleteListener {
            override fun onOrderReadComplete() {
                handleOrder()
            }
        })

        getStationCompanySendFeeList(warehouseIntoRepository)
        // All counts start at 0, so checkBox rejects every order until real counts are written
        // into these LiveData.
        smallCount.value = 0
        mediumCount.value = 0
        largeCount.value = 0
        overSizeCount.value = 0
        superSmallCount.value = 0
        pageType.value = 0
    }

    /**
     * Polls once per second, at most 30 times: delayTime goes 30→0 with a post-decrement test,
     * giving 30 iterations, about 30 seconds. If currentBoxClosed turns true in that window, the
     * flag is consumed and doCancelMerge runs once. Otherwise the job ends without acting.
     */
    fun startCancelAppendOderTimeOutTask() {
        var delayTime = 30
        // Only one watcher may run, so any earlier job is cancelled before the new one starts.
        cancelAppendOderTimeOutJob?.cancel()
        cancelAppendOderTimeOutJob = viewModelScope.launch {
            while (delayTime-- > 0) {
                // Cancelling the job makes delay throw; the catch turns that into a plain loop
                // exit instead of a crash.
                try {
                    delay(1000)
                } catch (e: Exception) {
                    break
                }
                // The flag is reset before doCancelMerge so that a single door-close event can
                // cancel the merge only once.
                if (!currentBoxClosed) continue
                currentBoxClosed = false
                doCancelMerge()
                break
            }
        }
    }

    fun stopCancelAppendOderTimeOutTask() {
        cancelAppendOderTimeOutJob?.cancel()
    }

    /**
     * 202 also becomes the order type written in handleOrder.
     */
    override fun getExpressInType(): Int {
        return 202
    }

    /**
     * Validates the input, fills currentOrder from the input fields, then goes to the merge lookup
     * or straight to applyOpenBox. Returning early on a failed check leaves isWorking unchanged.
     */
    override fun handleOrder(barCode: String?) {
        super.handleOrder(barCode)
        if (!check()) {
            return
        }
        if (isWorking) return
        // On the cell-held or merge pages (1 or 2), only calls that pass an explicit barCode, such
        // as "newBox", may continue. The read-complete listener is then ignored.
        if (pageType.value != 0 && barCode == null) return
        isWorking = true
        currentOrder.let { order ->
            order.setHuoHao("")
            order.setExpressNo(orderEditTextInfo.barCode)
            order.setReceiverMobile(orderEditTextInfo.phone)
            // A selected express company is required here; a null currentSelectExpressCompany
            // throws.
            order.setExpressCompanyId(currentSelectExpressCompany!!.getExpressId())
            order.setExpressCompanyName(currentSelectExpressCompany!!.getExpressName())
            order.setExpressName(currentSelectExpressCompany!!.getExpressName())
            order.setSmsType(orderEditTextInfo.smsType)
            order.setPhoneSource(orderEditTextInfo.phoneSource)
            order.setCustomerName(orderEditTextInfo.outName)
            // When no account id is known, both operate and delivery user stay empty strings.
            var operateUser = ""
            val userInfo = MyApplication.getInstance().getUserInfo()
            if (null != userInfo && null != userInfo.getAccountId()) {
                operateUser = userInfo.getAccountId()
            }
            order.setOperateUser(operateUser)
            order.setDeliveryUser(operateUser)
            order.setType(getExpressInType())
            order.setUpStatus(0)
            // Time is in whole seconds, and applyOpenBox sends it as a string.
            order.setTime(System.currentTimeMillis() / 1000)
            // A phone number with an asterisk is masked; it is only reported through
            // warnOutsourceByLikePhone, and the order continues.
            if (OrderValidator.containsAsterisk(orderEditTextInfo.phone)) {
                OrderValidator.warnOutsourceByLikePhone(orderEditTextInfo.phone, 2)
            }
        }
        // "newBox" skips the merge lookup and goes straight to a new cell. Any other value goes to
        // the lookup when merging is enabled, and applyOpenBox then runs from that lookup's
        // callback.
        if (barCode != "newBox") {
            val settingBean = settingBean
            if (settingBean != null && settingBean.isEnableMultiplePackageMerge) {
                getMultiplePackages(
                    currentOrder.getExpressNo(),
                    currentOrder.getReceiverMobile()
                )
                return
            }
        }
        applyOpenBox()
    }

    /**
     * 获取待合并列表，如果有，会弹出列表对话框
     */
    fun getMultiplePackages(expressNo: String, mobile: String) {
        // Clearing the previous merge first means a stale choice can never be applied to the new
        // order.
        currentMergeInfo = null
        // A masked number cannot be matched against pending packages, so the code goes straight to
        // cell application.
        if (OrderValidator.containsAsterisk(mobile)) {
            applyOpenBox()
            return
        }
        sendShowLoadingDialogMessage()
        warehouseIntoRepository.queryMultiplePackages(
            mobile, 1, mainDeviceSn, object :
                DataCallback<List<MultiplePackagesInfo>> {
                override fun onSuccess(result: List<MultiplePackagesInfo>?) {
                    sendDismissDialogMessage()
                    // 返回时当前订单已变化则忽略结果
                    if (expressNo != currentOrder.getExpressNo()) return
                    if (mobile != currentOrder.getReceiverMobile()) return
                    // No pending packages, or a null list, falls through to a normal cell
                    // application.
                    if (result == null || result.isEmpty()) {
                        applyOpenBox()
                    } else {
                        // Each candidate is labelled as on this machine or another one by
                        // comparing SmartBoxSn with mainDeviceSn. The list is then posted as
                        // status 401 and no cell is applied for here, so the flow waits for
                        // doNextByMerge and isWorking stays true until a later reset.
                        for (item in result) {
                            item.desc = if (item.SmartBoxSn == mainDeviceSn) "当前柜机" else "其他柜机"
                            item.mobile = currentOrder.getReceiverMobile()
                        }
                        statusLiveData.value = StatusLiveData(401, "", result)
                    }

                }

                // A failed lookup does not block delivery; it falls back to a normal cell
                // application.
                override fun onError(code: Int, msg: String?) {
                    sendDismissDialogMessage()
                    applyOpenBox()
                }
            })
    }

    /**
     * 检查入参是否符合条件
     */
    fun check(showToast: Boolean = true): Boolean {
        // showToast only affects checkAdd; checkBox may still show a toast or post status 202
        // whatever the flag.
        if (!checkAdd(
                orderEditTextInfo.barCode,
                orderEditTextInfo.phone,
                showToast
            )
        ) {
            return false
        }

        return checkBox()
    }

    /**
     * 合柜追加订单
     */
    fun appendOrder() {
        // Adds currentOrder to the merged cell identified by currentMergeInfo.OrderId. The server
        // message is toasted whether or not it succeeded, and only a successful result binds the
        // photo, logs OCR data and calls clearData.
        sendShowLoadingDialogMessage()
        // ossPath is computed once and shared by the sign URL and bindPicture, because getOssPath
        // embeds the current time and two calls could differ.
        val ossPath = getOssPath(currentOrder.getExpressNo())
        val signPicUrl = getSignPicUrl(currentOrder.getExpressNo(), ossPath)
        // The "新用户" placeholder name is sent as an empty string; a null name is sent as empty too.
        val customerName = if ("新用户" == currentOrder.getCustomerName()) ""
        else currentOrder.getCustomerName() ?: ""
        repository.submitBoxOrder(
            currentMergeInfo?.OrderId ?: "",
            currentOrder.getExpressNo() ?: "",
            currentOrder.getExpressCompanyId(),
            signPicUrl,
            currentOrder.isForce(),
            currentOrder.getPhoneSource(),
            customerName,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    if (result.isExcuteResult()) {
                        if (isSavePicture()) {
                            bindPicture(currentOrder, ossPath)
                        }
                        ocrDistinguishLog(
                            warehouseIntoRepository,
                            orderEditTextInfo
                        )
                        sendDismissDialogMessage()
                        clearData()
                    }
                    sendShowToastMessage(result.getExcuteMsg())
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /**
     * 分配格口
     */
    fun applyOpenBox() {
        // Requests a cell of size boxType on mainDeviceSn and desk subsidiaryCode, excluding
        // excludeCellSn. Success stores the result, moves to page 1 and fills outputInfo. A
        // refused request shows a toast, and an open failure also posts status 1.
        LogUtils2.logTraceWithMessage(
            "expressin",
            "申请投柜使用的订单: " + currentOrder.getExpressNo() + ", " + currentOrder
                .getExpressCompanyId() + ", " + currentOrder
                .getReceiverMobile() + ", " + currentOrder
                .getSmsType()
        )
        sendShowLoadingDialogMessage()
        repository.applyForDelivery(
            mainDeviceSn,
            subsidiaryCode,
            currentOrder.getExpressNo(),
            currentOrder.getExpressCompanyId(),
            currentOrder
                .getReceiverMobile(),
            boxType,
            excludeCellSn,
            currentOrder.getSmsType().toString() + "",
            currentOrder.getTime().toString() + "",
            if ("新用户" == currentOrder
                    .getCustomerName()
            ) "" else currentOrder
                .getCustomerName(),
            object :
                DataCallback<SingleBoxApplyInfo?> {
                // The success path assumes a non-null result; a null one throws at the !! below.
                override fun onSuccess(result: SingleBoxApplyInfo?) {
                    sendDismissDialogMessage()
                    isWorking = false
                    // The result and its CellSn are stored before IsSuccess is checked, so even a
                    // refused cell becomes the held cell for cancelDelivery and onCleared, and is
                    // excluded on the next apply.
                    currentSingleBoxApplyInfo = result
                    excludeCellSn = result!!.CellSn
                    if (result.IsSuccess) {
                        pageType.value = 1
                        outputInfo.phone = currentOrder.getReceiverMobile()
                        outputInfo.expressNo = currentOrder.getExpressNo()
                        outputInfo.expressCompanyName = currentOrder
                            .getExpressCompanyName()
                        // Cell label is CustomerSN-SubsidiaryCode-SubsidiaryBoxCode; for example
                        // "A1", "02", "15" gives "A1-02-15".
                        outputInfo.boxInfo = result.CustomerSN + "-" + result.SubsidiaryCode +
                                "-" + result.SubsidiaryBoxCode
                        outputInfo.smsType = currentOrder.getSmsType()
                        outputInfo.phoneSource = currentOrder.getPhoneSource()
                        outputInfo.outName =
                            if ("新用户" == currentOrder
                                    .getCustomerName()
                            ) "" else currentOrder
                                .getCustomerName()
                        outputInfo.isForce = currentOrder.isForce()
                        LogUtils2.logWithTag(
                            "expressin",
                            "申请投柜完成: " + outputInfo.expressNo + ", " + outputInfo.phone + ", " + outputInfo.smsType
                        )
                    } else {
                        sendShowToastMessage(result.Message)
                        // Status 1 carries the whole apply result, so the UI can name the cell and
                        // offer to change it.
                        if (!result.IsOpenSuccess) {
                            statusLiveData.value = StatusLiveData(
                                1,
                                "当前格口${result.CustomerSN}-${result.SubsidiaryCode}-${result.SubsidiaryBoxCode}开箱失败，请确认是否更换格口"
                                , result
                            )
                        }
                    }
                }

                override fun onError(code: Int, s: String?) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(s)
                    // An error containing "无可用格口" counts the current size as one cell fewer and
                    // may switch boxType through changeBoxCount(true).
                    if (s?.contains("无可用格口") == true) {
                        changeBoxCount(true)
                    }
                    isWorking = false
                }
            })
    }

    /**
     * Tests only the counter for the current boxType, with null read as 0. At 0 or below it
     * returns false after a toast (no next desk) or status 202 with boxType (next desk available).
     * Example: boxType 2, mediumCount 0, nextDesk 1 posts status 202 and returns false. A boxType
     * outside 0..4 always passes.
     */
    fun checkBox(): Boolean {
        LogUtils2.logTraceWithMessage("test", "检查格口: $boxType")
        when (boxType) {
            0 -> if ((superSmallCount.value ?: 0) <= 0) {
                if (nextDesk <= 0) {
                    sendShowToastMessage("超小格口已用完，请重新选择格口")
                } else {
                    statusLiveData.value = StatusLiveData(
                        202,
                        "当前副柜超小格口已用完，是否切换到下一组副柜?",
                        boxType
                    )
                }
                return false
            }

            1 -> {
                if ((smallCount.value ?: 0) <= 0) {
                    if (nextDesk <= 0) {
                        sendShowToastMessage("小格口已用完，请重新选择格口")
                    } else {
                        statusLiveData.value = StatusLiveData(
                            202,
                            "当前副柜小格口已用完，是否切换到下一组副柜?",
                            boxType
                        )
                    }
                    return false
                }
            }

            2 -> if ((mediumCount.value ?: 0) <= 0) {
                if (nextDesk <= 0) {
                    sendShowToastMessage("中格口已用完，请重新选择格口")
                } else {
                    statusLiveData.value = StatusLiveData(
                        202,
                        "当前副柜中格口已用完，是否切换到下一组副柜?",
                        boxType
                    )
                }
                return false
            }

            3 -> {
                if ((largeCount.value ?: 0) <= 0) {
                    if (nextDesk <= 0) {
                        sendShowToastMessage("大格口已用完，请重新选择格口")
                    } else {
                        statusLiveData.value = StatusLiveData(
                            202,
                            "当前副柜大格口已用完，是否切换到下一组副柜?",
                            boxType
                        )
                    }
                    return false
                }
            }

            4 -> if ((overSizeCount.value ?: 0) <= 0) {
                if (nextDesk <= 0) {
                    sendShowToastMessage("超大格口已用完，请重新选择格口")
                } else {
                    statusLiveData.value = StatusLiveData(
                        202,
                        "当前副柜超大格口已用完，是否切换到下一组副柜?",
                        boxType
                    )
                }
                return false
            }
        }

        return true
    }

    /**
     * Drops events with no content or an empty method name. "ConnectError" is accepted from any
     * device and posted as status 201 with its message; other methods must come from mainDeviceSn.
     * For "OrderInfoInput", only codes 404 and 401 produce a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: MQTTServerResultBooleanParent?) {
        response?.let {
            if (response.getCon() == null) return
            if (OrderValidator.isEmpty(response.getMet())) return
            if (response.getMet() != "ConnectError" && response.getCon().getSn() != mainDeviceSn) return
            when (response.getMet()) {
                "OrderInfoInput" -> {
                    if (response.getCon().getCode() == 404) {
                        sendShowToastMessage(response.getCon().getMsg())
                    } else if (response.getCon().getCode() == 401) {
                        sendShowToastMessage(response.getCon().getMsg())
                    }
                }

                "ConnectError" -> {
                    val content = response.getCon().getMsg()
                    statusLiveData.value = StatusLiveData(201, content)
                }
            }
        }
    }

    /**
     * Box-status handler. It accepts only code-200 events from mainDeviceSn for the desk in
     * subsidiaryCode, and ignores them while pageType is 2. It then looks for the held cell in the
     * box list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: MQTTServerResultBoxParent?) {
        response?.let {
            if (response.getCon() == null) return
            if (OrderValidator.isEmpty(response.getMet())) return
            if (!OrderValidator.isSameString(response.getCon().getSn(), mainDeviceSn)) return
                it.getCon()?.let { serverResult ->
                    if (subsidiaryCode != serverResult.getDeskNo()) {
                        return
                    }
                    if (response.getCon().getCode() != 200) return
                    if (pageType.value == 2) return
                    val boxList = serverResult.getBoxList()
                    // Numbers from the event are compared as strings against the held cell's box
                    // and desk codes. With no held cell nothing matches, and currentBoxClosed
                    // keeps its value.
                    for (box in boxList) {
                        if ("" + box.getBoxNo() == currentSingleBoxApplyInfo?.SubsidiaryBoxCode
                            && "" + box.getDeskNo() == currentSingleBoxApplyInfo?.SubsidiaryCode
                        ) {
                            currentBoxClosed = box.getOpenStatus() == 1
                            break
                        }
                    }
                }
        }

    }

    /**
     * A cell still held when the screen goes away is released through cancelDelivery.
     */
    override fun onCleared() {
        super.onCleared()
        currentSingleBoxApplyInfo?.let {
            cancelDelivery()
        }
    }

    /**
     * 检查格口是否用完
     */
    fun changeBoxCount(remove: Boolean) {
        // Three steps: optionally use one cell of the current size; if that size is exhausted,
        // switch boxType to the first other size with cells left and post status 4; if no size is
        // left, show a toast (no next desk) or post status 200 with boxType.
        when (boxType) {
            0 -> {
                if (remove) {
                    // The non-null assertions rely on the counters never being null, which init
                    // guarantees by setting them to 0.
                    superSmallCount.value = superSmallCount.value!! - 1
                }
                // Fallback order from super-small is 1, 2, 3, 4. The other branches try small
                // first (small itself tries medium first) and super-small last.
                if (superSmallCount.value!! <= 0) {
                    if (smallCount.value!! > 0) {
                        boxType = 1
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (mediumCount.value!! > 0) {
                        boxType = 2
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (largeCount.value!! > 0) {
                        boxType = 3
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (overSizeCount.value!! > 0) {
                        boxType = 4
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                }
                // With no next desk and the size exhausted, the "格口已用完" toast ends the call. With
                // a next desk, status 200 follows instead.
                if (nextDesk <= 0) {
                    if (superSmallCount.value!! <= 0) {
                        sendShowToastMessage("格口已用完")
                        return
                    }
                }
                if (superSmallCount.value!! <= 0) {
                    statusLiveData.value = StatusLiveData(
                        200,
                        "当前副柜超小格口已用完，正在切换到下一组副柜", boxType
                    )
                }
            }

            // Example: smallCount 1, mediumCount 0, largeCount 2 with remove=true. smallCount
            // becomes 0, medium is skipped, boxType becomes 3, and status 4 is posted.
            1 -> {
                if (remove) {
                    smallCount.value = smallCount.value!! - 1
                }
                if (smallCount.value!! <= 0) {
                    if (mediumCount.value!! > 0) {
                        boxType = 2
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (largeCount.value!! > 0) {
                        boxType = 3
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (overSizeCount.value!! > 0) {
                        boxType = 4
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (superSmallCount.value!! > 0) {
                        boxType = 0
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                }
                if (nextDesk <= 0) {
                    if (smallCount.value!! <= 0) {
                        sendShowToastMessage("格口已用完")
                        return
                    }
                }
                if (smallCount.value!! <= 0) {
                    statusLiveData.value = StatusLiveData(
                        200,
                        "当前副柜小格口已用完，正在切换到下一组副柜", boxType
                    )
                }
            }

            // Same logic as the first two branches, written as one combined exhausted check that
            // picks the toast or status 200.
            2 -> {
                if (remove) {
                    mediumCount.value = mediumCount.value!! - 1
                }

                if (mediumCount.value!! <= 0) {
                    if (smallCount.value!! > 0) {
                        boxType = 1
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (largeCount.value!! > 0) {
                        boxType = 3
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (overSizeCount.value!! > 0) {
                        boxType = 4
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (superSmallCount.value!! > 0) {
                        boxType = 0
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                }
                if (mediumCount.value!! <= 0) {
                    if (nextDesk <= 0) {
                        sendShowToastMessage("格口已用完")
                    } else {
                        statusLiveData.value = StatusLiveData(
                            200,
                            "当前副柜中格口已用完，正在切换到下一组副柜", boxType
                        )
                    }
                }
            }

            // Large falls back to small, medium, oversize, then super-small.
            3 -> {
                if (remove) {
                    largeCount.value = largeCount.value!! - 1
                }

                if (largeCount.value!! <= 0) {
                    if (smallCount.value!! > 0) {
                        boxType = 1
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (mediumCount.value!! > 0) {
                        boxType = 2
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (overSizeCount.value!! > 0) {
                        boxType = 4
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (superSmallCount.value!! > 0) {
                        boxType = 0
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                }
                if (largeCount.value!! <= 0) {
                    if (nextDesk <= 0) {
                        sendShowToastMessage("格口已用完")
                    } else {
                        statusLiveData.value = StatusLiveData(
                            200,
                            "当前副柜大格口已用完，正在切换到下一组副柜", boxType
                        )
                    }
                }
            }

            // Oversize falls back to small, medium, large, then super-small.
            4 -> {
                if (remove) {
                    overSizeCount.value = overSizeCount.value!! - 1

                }

                if (overSizeCount.value!! <= 0) {
                    if (smallCount.value!! > 0) {
                        boxType = 1
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (mediumCount.value!! > 0) {
                        boxType = 2
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (largeCount.value!! > 0) {
                        boxType = 3
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                    if (superSmallCount.value!! > 0) {
                        boxType = 0
                        statusLiveData.value = StatusLiveData(4)
                        return
                    }
                }
                if (overSizeCount.value!! <= 0) {
                    if (nextDesk <= 0) {
                        sendShowToastMessage("格口已用完")
                    } else {
                        statusLiveData.value = StatusLiveData(
                            200,
                            "当前副柜超大格口已用完，正在切换到下一组副柜", boxType
                        )
                    }

                }
            }
        }
    }

    /**
     * 获取当前信息
     */
    private fun getDeviceInfo() {
        sendShowLoadingDialogMessage()
        repository.queryMainDevice(
            mainDeviceId,
            subsidiaryCode,
            object : DataCallback<MainDeviceParent?> {
                override fun onSuccess(result: MainDeviceParent?) {
                    sendDismissDialogMessage()
                    result?.let { result ->
                        EventBus.getDefault().post(result)
                        for (info in result.getMainDeviceInfoOutDtos()) {
                            if (info.getMainDeviceId() == mainDeviceId) {
                                for (childInfo in info.getSubsidiaryInfoOutDtos()) {
                                    if (childInfo.getSubsidiaryCode() == subsidiaryCode) {
                                        overSizeCount.value = childInfo.getCellInfo().getOverSizeCount()
                                        largeCount.value = childInfo.getCellInfo().getLargeCount()
                                        mediumCount.value = childInfo.getCellInfo().getMediumCount()
                                        smallCount.value = childInfo.getCellInfo().getSmallCount()
                                        superSmallCount.value =
                                            childInfo.getCellInfo().getSuperSmallCount()
                                        break
                                    }
                                }
                            }
                        }
                        // changeBoxCount(false) re-picks boxType against the fresh counts without
                        // using a cell.
                        changeBoxCount(false)
                    }
                }

                // On a failed query, the current size is still decremented by one through
                // changeBoxCount(true).
                override fun onError(code: Int, s: String?) {
                    sendDismissDialogMessage()
                    changeBoxCount(true)
                }
            })
    }

    /**
     * True only on page 1, while a cell is held for the current order.
     */
    fun checkDelivering(): Boolean {
        return pageType.value != null && pageType.value == 1
    }

    /**
     * Calls repository.lockCell on the given cell. On success it posts status 3 with the held
     * cell's label, asking the user to take the parcel out and change cell, so
     * currentSingleBoxApplyInfo must be set.
     */
    fun openBox(cellId: String) {
        sendShowLoadingDialogMessage()
        repository.lockCell(
            mainDeviceSn,
            cellId,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (result.isExcuteResult()) {
                        statusLiveData.value = StatusLiveData(
                            3,
                            "当前格口${currentSingleBoxApplyInfo!!.CustomerSN}-${currentSingleBoxApplyInfo!!.SubsidiaryCode}-${currentSingleBoxApplyInfo!!.SubsidiaryBoxCode}已开启，\n请取出包裹并确认更换格口"
                            , currentSingleBoxApplyInfo
                        )
                    } else {
                        sendShowToastMessage(result.getExcuteMsg())
                    }
                }

                override fun onError(code: Int, s: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage("开箱失败")
                }
            })
    }

    /**
     * 取消投递
     */
    fun cancelDelivery(clear: Boolean = false) {
        if (currentSingleBoxApplyInfo == null) {
            clearData(clear)
            return
        }
        sendShowLoadingDialogMessage()
        repository.bindOrderToCell(
            currentSingleBoxApplyInfo!!.OrderId,
            currentSingleBoxApplyInfo!!.CellId,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(response: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (response.isExcuteResult()) {
                        sendShowLoadingDialogMessage()
                        repository.lockCell(
                            mainDeviceSn,
                            currentSingleBoxApplyInfo!!.CellId,
                            object : HttpCallback<ResponseBooleanBean>() {
                                override fun onSuccess(result: ResponseBooleanBean) {
                                    sendDismissDialogMessage()
                                }

                                override fun onError(code: Int, msg: String) {
                                    sendDismissDialogMessage()
                                }
                            }
                        )
                        excludeCellSn = ""
                        clearData(clear)
                    } else {
                        sendShowToastMessage(response.getExcuteMsg())
                    }
                }

                override fun onError(code: Int, msg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(msg)
                }
            })
    }

    /**
     * 清理数据
     */
    fun clearData(clear: Boolean = false) {
        orderEditTextInfo.phone = ""
        if (!clear) {
            orderEditTextInfo.setPhoneAndOrigin("", OrderInfoOrigin.OCR)
        } else {
            eventResetPhone.postValue(true)
        }
        pageType.value = 0
        outputInfo.clear()
        currentSingleBoxApplyInfo = null
        currentMergeInfo = null
        isWorking = false
        getDeviceInfo()
    }

    /**
     * 格口未关闭时提示
     */
    private fun checkConfirmDeliveryShowError(model: SingleDeliveryViewModel) {
        model.statusLiveData.value = StatusLiveData(
            2,
            "当前格口${model.currentSingleBoxApplyInfo!!.CustomerSN}-${model.currentSingleBoxApplyInfo!!.SubsidiaryCode}-${model.currentSingleBoxApplyInfo!!.SubsidiaryBoxCode}未关闭，\n请先关闭格口门或更换格口"
            , model.currentSingleBoxApplyInfo
        )
    }

    /**
     * 合柜中返回时重置页面
     */
    fun backFilter(): Boolean {
        if (pageType.value == 2) {
            pageType.value = 0
            clearData()
            return true
        }

        return false
    }

    /**
     * 检查是否符合投递要求
     */
    fun checkConfirmDelivery() {
        LogUtils2.logWithTag("expressin", "验证关门")
        sendShowLoadingDialogMessage()
        repository.unlockCell(
            mainDeviceSn,
            currentSingleBoxApplyInfo!!.CellId,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (result.isExcuteResult()) {
                        confirmDelivery()
                    } else {
                        checkConfirmDeliveryShowError(this@SingleDeliveryViewModel)
                    }
                }

                override fun onError(code: Int, s: String) {
                    sendDismissDialogMessage()
                    checkConfirmDeliveryShowError(this@SingleDeliveryViewModel)
                }
            })
    }

    /**
     * 确认投递
     */
    fun confirmDelivery() {
        LogUtils2.logWithTag("expressin", "确认投柜: id:${currentSingleBoxApplyInfo?.OrderId} phone:${outputInfo.phone} sms:${
            outputInfo.smsType
        }")
        sendShowLoadingDialogMessage()
        // The same ossPath goes into the sign URL and bindPicture, so the stored record points
        // where the server was told.
        val ossPath = getOssPath(currentOrder?.getExpressNo() ?: "")
        repository.applyForSingleBox(
            mainDeviceSn,
            currentSingleBoxApplyInfo!!.OrderId,
            currentSingleBoxApplyInfo!!.CellId,
            outputInfo.smsType,
            outputInfo.phoneSource,
            outputInfo.phone,
            getSignPicUrl(currentOrder?.getExpressNo() ?: "", ossPath),
            outputInfo.isForce,
            outputInfo.outName,
            object : DataCallback<SingleBoxApplyResult?> {
                override fun onSuccess(result: SingleBoxApplyResult?) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(result!!.Message)
                    if (result.IsConfirmSuccess) {
                        waitScanLiveData.value = false
                        // 数据统计
                        val map = HashMap<String, Any>()
                        map["warehousingType"] = "多人投柜"
                        EventTracker.reportEvent("warehousing", map)
                        ocrDistinguishLog(
                            warehouseIntoRepository,
                            orderEditTextInfo
                        )

                        if (isSavePicture()) {
                            bindPicture(currentOrder, ossPath)
                        }
                        clearData()
                    }
                }

                override fun onError(code: Int, s: String?) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(s)
                }
            })
    }

    /**
     * Does nothing unless pictureMap holds a local photo for this express number. Otherwise it
     * sets the order's signPicUrl to the configured prefix plus ossPath and stores a PictureUpdate
     * record with the remote path, local path and timestamp in seconds.
     */
    private fun bindPicture(order: Order, ossPath: String, pictureType: Int = getSavePictureType()) {
        val photoPath = pictureMap[order.getExpressNo()] ?: return

        // 签收图片地址前缀
        val baseUrl = MyApplication.getInstance().getConfig(7)

        LogUtils2.logWithTag("debug", "绑定图片${order.getExpressNo()} 路径:$photoPath 上传路径:$ossPath")
        order.setSignPicUrl("$baseUrl$ossPath")

        val picture = PictureUpdate(
            null,
            order.getExpressNo(),
            order.getExpressCompanyId(),
            order.getReceiverMobile(),
            ossPath,
            photoPath,
            System.currentTimeMillis() / 1000,
            0,
            0, pictureType,
            order.getExpressName(), "", 0
        )

        picture.sendOrderId = order.getSendOrderId()

        PictureUpdateController.insertPicture(picture)
    }

    /**
     * Builds "<number>_<formatted current time>.jpg"; for example "SF1" gives "SF1_" plus
     * DateUtils.formatTime of the current seconds, then ".jpg".
     */
    private fun getOssPath(number: String): String {
        return number + "_" + DateUtils.formatTime((System.currentTimeMillis() / 1000).toString()) + ".jpg"
    }

    /**
     * Returns null when no photo was taken for the number, so no URL is sent. Otherwise it gives
     * the same prefix-plus-path form that bindPicture stores.
     */
    private fun getSignPicUrl(number: String, ossPath: String): String? {
        if (pictureMap[number] == null) {
            return null
        }
        return MyApplication.getInstance().getConfig(7) + ossPath
    }

    /**
     * 申请并柜
     */
    fun doNextByMerge(mergeInfo: MultiplePackagesInfo?) {
        if (mergeInfo == null) return
        currentMergeInfo = mergeInfo
        sendShowLoadingDialogMessage()
        repository.confirmOutbound(
            mergeInfo.OrderId ?: "",
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (result.isExcuteResult()) {
                        pageType.value = 2
                        outputInfo.phone = currentOrder.getReceiverMobile()
                        outputInfo.expressNo = currentOrder.getExpressNo()
                        outputInfo.expressCompanyName = currentOrder
                            .getExpressCompanyName()
                        outputInfo.smsType = currentOrder.getSmsType()
                        outputInfo.boxInfo = currentMergeInfo?.CellCode ?: ""
                        startCancelAppendOderTimeOutTask()
                    } else {
                        isWorking = false
                        sendShowToastMessage(result.getExcuteMsg())
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    isWorking = false
                }
            })
    }

    /**
     * Calls confirmOutbound again on the stored merge order and only closes the dialog afterwards.
     * It leaves currentMergeInfo and pageType unchanged.
     */
    fun doCancelMerge() {
        if (currentMergeInfo == null) {
            return
        }
        sendShowLoadingDialogMessage()
        repository.confirmOutbound(
            currentMergeInfo?.OrderId ?: "",
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                }
            })
    }

    /**
     * OCR扫描结果处理
     */
    fun onOcrResultBack(
        expressNo: String?,
        mobile: String?,
        order: OcrOrderDetail?,
        isCapture: Boolean
    ) {
        // On a special device, a non-capture scan only uploads the order and skips every input
        // update below.
        if (isSpecialDevice() && !isCapture) {
            uploadExpressOrder(expressNo, order)
            return
        }

        // When the input was auto-filled, OCR may only replace a stored phone with the same
        // suffix, setting smsType 0 and clearing the suggestion list. It returns in every case.
        if (orderEditTextInfo.hasAutoFill) {
            if (!orderEditTextInfo.phone.isNullOrEmpty()
                && OrderValidator.isSamePhoneSuffix(mobile, orderEditTextInfo.phone)
            ) {
                orderEditTextInfo.smsType = 0
                orderEditTextInfo.applyPhoneInput(mobile, OrderInfoOrigin.OCR)
                receiverMobileLiveData.postValue(emptyList())
            }
            return
        }

        LogUtils2.logWithTag(
            "expressin", "ocr扫描到订单: 原始手机:${outputInfo.phone}, " +
                    "扫描手机:$mobile  扫描单号:${expressNo}"
        )

        // While a cell is held or a merge is open, OCR only updates the number in outputInfo, when
        // its suffix matches or none is stored, and then, when no cell is held, repeats the merge
        // lookup with the current order's number and mobile.
        if (0 != pageType.value) {
            if (mobile.isNullOrEmpty()) return
            if (OrderValidator.isSamePhoneSuffix(mobile, outputInfo.phone) ||
                outputInfo.phone.isEmpty()
            ) {
                outputInfo.phone = mobile
                outputInfo.smsType = 0
                LogUtils2.logWithTag(
                    "expressin",
                    "ocr扫描到完整手机号$mobile 设置smsType = 0 扫描单号:${expressNo}"
                )
                OrderValidator.warnDeliveryUser(mobile, 2)

                val settingBean = settingBean
                if (settingBean != null && settingBean.isEnableMultiplePackageMerge && pageType.value != 1) {
                    getMultiplePackages(
                        currentOrder.getExpressNo(),
                        currentOrder.getReceiverMobile()
                    )
                }
            }
            return
        }

        // Page 0 only: replaceOCRMobile runs first, and checkDoHandleOrder can end the call before
        // any new number is applied.
        replaceOCRMobile(expressNo, mobile)
        if (checkDoHandleOrder(expressNo)) {
            return
        }
        // A new scanned number, different from barCode, is applied unless the order handler is
        // busy. The success sound then plays off PDA devices, followed by the photo prompt check.
        if (!expressNo.isNullOrEmpty() && expressNo != (orderEditTextInfo.barCode)) {
            if (commonOrderHandler.isHandling) return
            orderEditTextInfo.setPhoneAndOrigin(expressNo, OrderInfoOrigin.OCR)
            preHandlerExpressOrder(expressNo, order)
            if (!isPdaDevice) {
                SoundPlayer.getInstance().play(R.raw.success)
            }
            checkSendTakePictureMessage()
        }

        // 尝试让服务端根据单号获取手机
        LogUtils2.logWithTag("expressin", "从服务端获取单号对应手机 扫描单号:${expressNo}")
        // Asks the server for the phone of the scanned number; this runs whether or not the number
        // was applied above.
        preHandlerExpressOrderSync(expressNo, order)


        if (orderEditTextInfo.barCode.isNullOrEmpty()) {
            return
        }

        // An empty phone is filled from OCR only when the scan is blank or matches barCode, and
        // isPhoneNotIn(mobile, barCode) holds.
        if (orderEditTextInfo.phone.isNullOrEmpty()) {
            if (!expressNo.isNullOrEmpty() && orderEditTextInfo.barCode != expressNo) {
                return
            }

            if (OrderValidator.isPhoneNotIn(mobile, orderEditTextInfo.barCode)) {
                orderEditTextInfo.applyPhoneInput(mobile, OrderInfoOrigin.OCR)
                SoundPlayer.getInstance().play(R.raw.success)
                checkSendTakePictureMessage()
            }

        }
    }
}
