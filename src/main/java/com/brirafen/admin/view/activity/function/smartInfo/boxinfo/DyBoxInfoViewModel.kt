/*
 * Drives the detail screen for one smart-locker cell: it holds the selected cell's BoxState, loads
 * the order stored in that cell and exposes each result through LiveData fields that the screen
 * observes. initData must run first, because the other calls read deviceGroupSN, deviceType and
 * boxState from it. The last posted PackageManagerInfoBean in eventPackageInfo also serves as the
 * current order: remote pickup, resending the message, calling the receiver and editing phone or
 * company all read it. Actions that change cell or order state post RefreshSmartEvent(false) on
 * EventBus.
 */
package com.brirafen.admin.view.activity.function.smartInfo.boxinfo

import android.telephony.PhoneNumberUtils
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.MQTTBean.MQTTBox
import com.brirafen.admin.db.bean.OrderOperateTimeInfo
import com.brirafen.admin.db.bean.PackageManagerInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendOrderMessageBean
import com.brirafen.admin.db.bean.cell.CellDetail
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.packagedetails.repository.PackageRepository
import com.brirafen.admin.view.activity.function.smartInfo.SmartInfoRequest
import com.brirafen.admin.view.activity.function.smartInfo.n.RefreshSmartEvent
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.request.SingleBoxApi
import com.brirafen.admin.widget.BoxState
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

import app.data.repo.OrderCellRepo

import org.greenrobot.eventbus.EventBus

class DyBoxInfoViewModel : BaseViewModel() {

    /**
     * Its count is fed the cell's displayState in initData.
     */
    val viewState by lazy { BoxCountViewModel() }

    /**
     * Used only for submitPackage and queryExpressCompanies; the cell and order calls go through
     * packageModel.
     */
    private val model by lazy { PackageRepository() }

    /**
     * Set by initData; until then requests send an empty group SN.
     */
    var deviceGroupSN: String = ""

    var deviceType: String = ""

    /**
     * Null until initData runs. openBox then returns at once, and getCellDetailWithUnLock sends
     * the text "null", because Kotlin's toString on a null value gives "null".
     */
    var boxState: BoxState? = null

    /**
     * Posted true when a request starts and false when it ends, on success and on error alike.
     */
    var eventLoading = MutableLiveData<Boolean>()

    var eventTip = MutableLiveData<String>()

    /**
     * Also read back through value as the current order. Null is posted when the cell has no order
     * or the load fails, and later actions then stop with a tip.
     */
    var eventPackageInfo = MutableLiveData<PackageManagerInfoBean>()

    var eventUpdateLock = MutableLiveData<Boolean>()

    var eventCallPhone = MutableLiveData<String>()

    var eventCellLockInfo = MutableLiveData<CellDetail>()

    var eventClosePage = MutableLiveData<Boolean>()

    var eventUpdateCompany = MutableLiveData<ExpressCompany>()

    var eventUpdatePhone = MutableLiveData<ExpressCompany>()

    /**
     * Holds the first operate time of the status 3 record found by getOrderOperateTime.
     */
    var eventInTime = MutableLiveData<String>()


    /**
     * Filled with setValue, unlike the other fields, and setValue may only be called on the main
     * thread.
     */
    val listExpress = MutableLiveData<List<ExpressCompany>>()


    private val packageModel by lazy { OrderCellRepo(MyApplication.getApplication()) }

    private val smartInfoRepository by lazy { SmartInfoRequest() }

    private val singleBoxRepository by lazy { SingleBoxApi() }

    /**
     * Stores the cell context and then loads the order only when the cell is occupied and names a
     * real order. For example, occupy 1 with orderId "12345" loads order 12345. Occupy 0, an empty
     * orderId or "0" instead posts loading false and a null package, so the screen shows an empty
     * cell.
     */
    fun initData(deviceGroupSN: String, deviceType: String, boxState: BoxState) {
        LogUtils2.logWithTag("debug_1", "${this.hashCode()}->当前盒子状态: ${boxState.displayState}")
        this.boxState = boxState
        this.deviceGroupSN = deviceGroupSN
        this.deviceType = deviceType
        viewState.count.postValue(boxState.displayState)
        if (boxState.occupy == 1 && !TextUtils.isEmpty(boxState.orderId) && "0" != boxState.orderId) {
            // The !! holds because the condition above already rejected an empty or null orderId.
            getOrderInfo(boxState.orderId!!)
        } else {
            LogUtils2.logWithTag("debug", "无格口订单信息")
            eventLoading.postValue(false)
            eventPackageInfo.postValue(null)
        }
    }

    /**
     * Fetches the cell detail, such as lock info, for the current cell. On error it only hides
     * loading and shows no tip.
     */
    fun getCellDetailWithUnLock() {
        eventLoading.postValue(true)
        packageModel.getCellDetail(
            deviceGroupSN,
            boxState?.cellId.toString(), boxState?.cellSN.toString(),
            boxState?.statusType.toString(),
            object : HttpCallback<CellDetail>() {
                override fun onSuccess(t: CellDetail) {
                    eventCellLockInfo.postValue(t)
                    eventLoading.postValue(false)
                }

                override fun onError(code: Int, errorMsg: String) {
                    eventLoading.postValue(false)
                }

            }
        )
    }

    /**
     * Starts two requests at once: the package details and the operate times. Their results arrive
     * independently and in no fixed order.
     */
    fun getOrderInfo(orderId: String) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SendOrderId"] = orderId
        packageModel.getPackageManagerInfo(params, object : HttpCallback<PackageManagerInfoBean>() {
            override fun onSuccess(t: PackageManagerInfoBean) {
                eventPackageInfo.postValue(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                eventTip.postValue(errorMsg)
                eventPackageInfo.postValue(null)
            }

        })
        getOrderOperateTime(orderId)
    }

    /**
     * Scans the records in order and uses the first one whose status is 3 and whose operateTimes
     * is not empty. For example, [{1,["a"]},{3,[]},{3,["t1","t2"]}] posts "t1". If no record
     * matches, it posts a failure tip.
     */
    fun getOrderOperateTime(orderId: String) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SendOrderId"] = orderId
        packageModel.getOrderOperateTimes(
            params,
            object : HttpCallback<List<OrderOperateTimeInfo>>() {
                override fun onSuccess(t: List<OrderOperateTimeInfo>) {
                    for (order in t) {
                        if (order.status == 3) {
                            if (order.operateTimes.isNotEmpty()) {
                                eventInTime.postValue(order.operateTimes[0])
                                // Leaves onSuccess so the "no data" tip below is skipped.
                                return
                            }
                        }
                    }
                    eventTip.postValue("入库时间获取失败: 无对应数据")
                }

                override fun onError(code: Int, errorMsg: String) {
                    eventTip.postValue("入库时间获取失败: $errorMsg")
                }

            })
    }

    /**
     * Works like getOrderInfo but uses getPackageInfoByParams and does not fetch the operate
     * times.
     */
    fun getStationOrderInfo(orderId: String) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SendOrderId"] = orderId
        packageModel.getPackageInfoByParams(params, object : HttpCallback<PackageManagerInfoBean>() {
            override fun onSuccess(t: PackageManagerInfoBean) {
                eventPackageInfo.postValue(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                eventTip.postValue(errorMsg)
                eventPackageInfo.postValue(null)
            }

        })
    }

    /**
     * Sends the lock-cell request for the stored cell. Success and error both hide loading, toast
     * the message and broadcast a refresh, so the list reloads whatever the outcome.
     */
    fun openBox() {
        val box: BoxState = boxState ?: return

        box.deskAddress
        val mqttBox = MQTTBox(
            box.cellSN, box.deskAddress,
            box.deskBoxAddress,
            0, box.cellId, box.cellTypeId
        )
        listOf(mqttBox)
        singleBoxRepository.lockCell(
            deviceGroupSN, boxState!!.cellId.toString(),
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    eventLoading.postValue(false)
                    sendShowToastMessage(t.excuteMsg)
                    EventBus.getDefault().post(RefreshSmartEvent(false))
                }

                override fun onError(code: Int, errorMsg: String) {
                    eventLoading.postValue(false)
                    sendShowToastMessage(errorMsg)
                    EventBus.getDefault().post(RefreshSmartEvent(false))
                }
            })

    }

    /**
     * Changes the lock state of the given cell by desk and desk-box number rather than by cellId.
     * On error it only hides loading.
     */
    fun switchBoxLocked(boxState: BoxState, isLock: Boolean, remark: String) {
        eventLoading.postValue(true)
        packageModel.setCellLockStatus(
            deviceGroupSN,
            deviceType,
            boxState.deskNo.toString(),
            boxState.deskBoxNo.toString(),
            isLock,
            remark,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    eventLoading.postValue(false)
                    // Updates the passed object in place so the screen can redraw without
                    // reloading. The field boxState changes too only if it is the same instance.
                    boxState.locked = if (isLock) 1 else 0
                    boxState.statusType
                    eventUpdateLock.postValue(true)
                    EventBus.getDefault().post(RefreshSmartEvent(false))
                }

                override fun onError(code: Int, errorMsg: String) {
                    eventLoading.postValue(false)
                }

            }
        )

    }

    /**
     * Posts the current value again so observers redraw from it. For example, updatePhone uses
     * this to put the stored number back after a rejected input.
     */
    fun refreshView() {
        eventPackageInfo.postValue(eventPackageInfo.value)
    }

    /**
     * Needs a loaded order and stops with a tip otherwise. If the server accepts codes 310 or 301,
     * the page closes and the list refreshes. Any other accepted code reloads this order in place.
     * A rejected result only shows its message.
     */
    fun remoteOperate(operideCode: Int) {
        val orderInfo = eventPackageInfo.value
        val orderId: Long = orderInfo?.sendOrderId ?: run {
            eventTip.postValue("订单信息错误")
            return
        }
        packageModel.setOrderOutType(
            orderId.toString(),
            operideCode,
            0,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (t.isExcuteResult) {
                        eventTip.postValue(t.excuteMsg ?: "操作成功")
                        if (operideCode == 310 || operideCode == 301) {
                            eventClosePage.postValue(true)
                            EventBus.getDefault().post(
                                RefreshSmartEvent(false)
                            )
                        } else {
                            getOrderInfo(orderId.toString())
                        }
                    } else {
                        eventTip.postValue(t.excuteMsg ?: "操作失败")
                    }

                }

                // A network error still broadcasts a refresh, since the cell may have changed
                // anyway.
                override fun onError(code: Int, errorMsg: String) {
                    eventTip.postValue(errorMsg)
                    EventBus.getDefault().post(RefreshSmartEvent(false))
                }

            }
        )
    }

    /**
     * Sends the notification again for the current order as a one-item list of express number,
     * receiver mobile and company id, then reloads the order if the server accepts.
     */
    fun resendMsg() {
        val packageInfo = eventPackageInfo.value ?: run {
            eventTip.postValue("订单信息错误")
            return
        }

        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val chooseOrderList: MutableList<SendOrderMessageBean> = mutableListOf()
        with(packageInfo) {
            chooseOrderList.add(
                SendOrderMessageBean(
                    expressNo, receiverMobile, expressCompanyId.toString()
                )
            )
        }

        // The user parameters are copied into a new map with Any values, which can hold the list
        // under "Data".
        val map: HashMap<String, Any> = HashMap()
        val keySet = params.keys
        for (str in keySet) {
            map[str] = params.getValue(str)
        }

        map["Data"] = chooseOrderList
        packageModel.postObjParams(
            map, object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (t.isExcuteResult) {
                        eventTip.postValue(t.excuteMsg ?: "操作成功")
                        getOrderInfo(packageInfo.sendOrderId.toString())
                    } else {
                        eventTip.postValue(t.excuteMsg ?: "操作失败")
                    }

                }

                override fun onError(code: Int, errorMsg: String) {
                    eventTip.postValue(errorMsg)
                }
            }
        )
    }

    /**
     * Saves the phone, shelf and company of an order. On an accepted result it patches the cached
     * order in place and posts it again, so the screen updates without another fetch.
     */
    fun submitDataV2(
        strSendOrderId: String,
        phoneNumber: String,
        shelfNo: String,
        expressId: String,
        expressName: String,
        isManuallyInput: Boolean = false
    ) {
        sendShowLoadingDialogMessage()
        model.submitPackage(
            strSendOrderId,
            phoneNumber,
            shelfNo,
            expressId,
            isManuallyInput,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    eventLoading.postValue(false)
                    sendShowToastMessage(t.excuteMsg)
                    if (t.isExcuteResult) {
                        // If no order is cached there is nothing to patch, and only the toast
                        // above is shown.
                        val packageInfo = eventPackageInfo.value ?: return
                        packageInfo.receiverMobile = phoneNumber
                        packageInfo.expressCompanyName = expressName
                        try {
                            // A non-numeric id such as "abc" throws here and is caught. The new
                            // company name is then kept alongside the old id.
                            packageInfo.expressCompanyId = expressId.toInt()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        eventPackageInfo.postValue(packageInfo)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    eventLoading.postValue(false)
                    sendShowToastMessage(errorMsg)
                }

            })
    }

    /**
     * Loads the express companies for the picker into listExpress, with a dialog shown while it
     * runs.
     */
    fun getAllExpress() {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        model.queryExpressCompanies(
            params,
            object : HttpCallback<List<ExpressCompany>>() {
                override fun onSuccess(t: List<ExpressCompany>) {
                    sendDismissDialogMessage()
                    listExpress.setValue(t)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }

            }
        )
    }

    /**
     * Keeps the order's current mobile and shelf and swaps only the company. Without a cached
     * order it stops with a tip.
     */
    fun updateCompany(companyName: String, companyId: String, isManuallyInput: Boolean = false) {
        eventLoading.postValue(true)
        val orderInfo = eventPackageInfo.value ?: run {
            eventTip.postValue("订单有误")
            eventLoading.postValue(false)
            return
        }
        submitDataV2(
            orderInfo.sendOrderId.toString(), orderInfo.receiverMobile.toString(),
            orderInfo.shelfNo.toString(), companyId, companyName, isManuallyInput
        )
    }

    /**
     * Rejects numbers that PhoneNumberUtils does not accept as global phone numbers, redisplaying
     * the stored one. An unchanged number sends nothing. Otherwise it submits with the order's
     * current company, and submitDataV2 clears loading when it finishes.
     */
    fun updatePhone(newPhone: String) {
        eventLoading.postValue(true)
        if (!PhoneNumberUtils.isGlobalPhoneNumber(newPhone)) {
            eventTip.postValue("号码输入有误")
            refreshView()
            eventLoading.postValue(false)
            return
        }
        val orderInfo = eventPackageInfo.value ?: run {
            eventTip.postValue("订单异常")
            eventLoading.postValue(false)
            return
        }
        if (newPhone == orderInfo.receiverMobile) {
            eventLoading.postValue(false)
            return
        }
        submitDataV2(
            orderInfo.sendOrderId.toString(), newPhone,
            orderInfo.shelfNo.toString(), orderInfo.expressCompanyId.toString(),
            orderInfo.expressCompanyName
        )
    }

    /**
     * Posts the receiver's mobile for the screen to dial, or a tip if no order is loaded.
     */
    fun callPhone() {
        if (eventPackageInfo.value == null) {
            eventTip.postValue("包裹信息错误")
        } else {
            eventCallPhone.postValue(eventPackageInfo.value?.receiverMobile.toString())
        }
    }

}
