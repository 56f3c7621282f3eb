/*
 * Drives a single-order warehouse checkout screen, taking a located order to submission through a
 * chain of server checks. buildLocationOrder stores the order in curLocationOrderInfo, and every
 * later step reads it. It then either fills the OutForm or, in fast-out mode, goes straight to
 * judgeJdOrderAndOut. Orders that need the bag query go through onJdBagInformation and then
 * getJDPayment, which either commits, publishes payment data, or clears. After a result,
 * getNotSignedWaybill looks up other unsigned waybills for the same mobile number. The three
 * LiveData fields hand dialogs to the view, and onClearCurrentOrder resets the shared state.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderSignRemark
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expressout.AppointOrderNumBean
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.warehouse.out.BaseOrderOutViewModel
import com.brirafen.admin.view.activity.function.warehouse.out.OutForm
import com.brirafen.admin.view.activity.function.warehouse.out.appoint.repository.AppointOrderRepository
import com.brirafen.dynetlib.http.callback.HttpCallback
import app.net.callback.DataCallback

class SingleOrderOutViewModel : BaseOrderOutViewModel() {
    /**
     * Created on first use, since only getAppointOrderNum needs this repository.
     */
    private val mAppointOrderRepository : AppointOrderRepository by lazy { AppointOrderRepository() }
    val viewEditModel : OutForm by lazy { OutForm() }
    /**
     * Set by buildLocationOrder and nulled by onClearCurrentOrder; the commit, payment and waybill
     * steps all read it, so it must be set before they run.
     */
    var curLocationOrderInfo : Order? = null
    val showMultiExpressNumberInfo = MutableLiveData<NotSignedWaybillBean>()
    val mJDPaymentBean = MutableLiveData<JDPaymentBean>()
    val showJDMultiPackageOutInfo = MutableLiveData<BagInformationBean>()

    /**
     * Returns true to signal the order was handled here. Code 3 also clears the order, while codes
     * 1 and 2 behave the same: they keep the order, show a toast and loop the intercept sound. Any
     * other code returns false.
     */
    override fun handleInterceptOrder(orderInfo: OrderInformationBean): Boolean {
        if (orderInfo.isInterceptCode == 3) {
            sendShowToastMessage(orderInfo.msg ?: "京东测已拒收请操作退回")
            onClearCurrentOrder()
            return true
        } else if (orderInfo.isInterceptCode == 1) {
            sendShowToastMessage(orderInfo.msg ?: "运单被拦截")
            SoundPlayer.instance.playLooped(R.raw.express_number_intercepted, true)
            return true;
        } else if (orderInfo.isInterceptCode == 2) {
            sendShowToastMessage(orderInfo.msg ?: "运单被拦截")
            SoundPlayer.instance.playLooped(R.raw.express_number_intercepted, true)
            return true
        }
        return false
    }

    override fun getOutType(): Int {
        return 301
    }

    /**
     * Always returns true after starting the unsigned-waybill query; that query's outcome decides
     * whether the order is cleared or the waybill list is shown.
     */
    override fun interruptOutResult(): Boolean {
        getNotSignedWaybill()//查询同一手机号是否有未签收的运单
        return true
    }

    /**
     * The order is stored before the fast-out check, because judgeJdOrderAndOut reads
     * curLocationOrderInfo.
     */
    override fun buildLocationOrder(order: Order) {
        curLocationOrderInfo = order;
        if (settingBean.isFastOutWareHouse) {
            judgeJdOrderAndOut()
            return
        }
        // Copies fields from the located order into the form exactly as assigned here.
        viewEditModel.phone = order.expressCompanyName
        viewEditModel.courier = order.expressNo
        viewEditModel.billCode = order.expressCompanyLogo
        viewEditModel.outName = order.customerName ?: ""
        viewEditModel.isPhotoRequired = true
        // Switches the notify, print and SMS flags only when pickupRemark differs from signRemark.
        // For example, a pickupRemark equal to OTHER_SIGN enables printing only. A remark matching
        // none of the three leaves the flags unchanged.
        if (viewEditModel.pickupRemark != viewEditModel.signRemark) {
            if (viewEditModel.pickupRemark == OrderSignRemark.SELF_SIGN.remark) {
                viewEditModel.isAutoNotify = true
                viewEditModel.isPrintEnabled = false
                viewEditModel.isSmsEnabled = false
            } else if (viewEditModel.pickupRemark == OrderSignRemark.OTHER_SIGN.remark) {
                viewEditModel.isAutoNotify = false
                viewEditModel.isPrintEnabled = true
                viewEditModel.isSmsEnabled = false
            } else if (viewEditModel.pickupRemark == OrderSignRemark.STATION_SIGN.remark) {
                viewEditModel.isAutoNotify = false
                viewEditModel.isPrintEnabled = false
                viewEditModel.isSmsEnabled = true
            }
        }
    }

    /**
     * Resets the form fields that buildLocationOrder filled and drops the stored order.
     * setValue(null) on the payment LiveData must run on the main thread and sends null to its
     * observers.
     */
    override fun onClearCurrentOrder(isLife: Boolean, time: Long) {
        super.onClearCurrentOrder(isLife, time)
        viewEditModel.isPhotoRequired = false
        viewEditModel.phone = ""
        viewEditModel.courier = ""
        viewEditModel.outName = ""
        mJDPaymentBean.setValue(null)
        curLocationOrderInfo = null
    }

    override fun isNeedTakePicture(): Boolean {
        return viewEditModel.isUploading
    }

    /**
     * Takes the bag query only when curOrderInformation reports type one and the company/number
     * check passes; otherwise it commits with the current sign remark. With no order information
     * it clears instead.
     */
    fun judgeJdOrderAndOut() {
        if (curOrderInformation != null) {
            if (OrderValidator.isTypeOne(curOrderInformation?.isJdReport ?: -1) && OrderValidator.checkCompanyOrder(curLocationOrderInfo?.expressCompanyId, curLocationOrderInfo?.expressNo)) {
                // Guards the null case, since the check above was called with nullable values.
                val orderInfo = curLocationOrderInfo ?: return
                getBagInformation(orderInfo.expressNo, orderInfo.expressCompanyId)
            } else {
                commitOrder(curLocationOrderInfo, viewEditModel.signRemark)
            }
        } else {
            onClearCurrentOrder(true)
        }
    }

    /**
     * Without a receiver mobile there is nothing to query, so the order is cleared at once.
     */
    private fun getNotSignedWaybill() {
        val reviceMobile = curLocationOrderInfo?.receiverMobile ?: ""
        if (TextUtils.isEmpty(reviceMobile)) {
            onClearCurrentOrder(false)
            return
        }
        sendShowLoadingDialogMessage()
        val requestParams = UserGuard.getRequestParams(MyApplication.getInstance())
        requestParams["ReceiverMobile"] = reviceMobile
        mOrderOutRepository.queryNotSignedWaybill(requestParams, object : HttpCallback<NotSignedWaybillBean>() {
            override fun onSuccess(result: NotSignedWaybillBean) {
                sendDismissDialogMessage()
                // Any positive total publishes the list to the view and leaves the order in place.
                // Zero results and errors both clear the order.
                if (result.total > 0) {
                    showMultiExpressNumberInfo.setValue(result)
                } else {
                    onClearCurrentOrder(false)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                onClearCurrentOrder(false)
            }
        })
    }

    /**
     * More than one entered bag hands the info to the view for a multi-package dialog; one or zero
     * goes straight to the payment check with the bag's express number.
     */
    override fun onJdBagInformation(bagInfo: BagInformationBean) {
        if (bagInfo.enteredBagQuatity > 1) {
            showJDMultiPackageOutInfo.setValue(bagInfo)
        } else {
            getJDPayment(bagInfo.bagExpressNo)
        }
    }

    /**
     * Builds a summary text only when both counts are positive. For example, Accounts 2 and Nums 5
     * puts both numbers into the message. Errors are ignored and leave the previous text.
     */
    fun getAppointOrderNum() {
        mAppointOrderRepository.fetchOrderNum(object : HttpCallback<AppointOrderNumBean>() {
            override fun onSuccess(result: AppointOrderNumBean) {
                if (result.Accounts > 0 && result.Nums > 0) {
                    viewEditModel.customerName = "有" + result.Accounts + "位用户预约取件，共" + result.Nums + "个包裹"
                } else {
                    viewEditModel.customerName = ""
                }
            }

            override fun onError(code: Int, errorMsg: String) {

            }
        })
    }

    //京东补缴校验和补缴
    fun getJDPayment(expressNo: String, isfirstPayStateCheck: Boolean = false) {
        sendShowLoadingDialogMessage()
        val requestParams = UserGuard.getRequestParams(MyApplication.getInstance())
        requestParams["ExpressNo"] = expressNo
        mOrderOutRepository.queryJDPayment(requestParams, object : DataCallback<JDPaymentBean> {
            override fun onSuccess(jdPaymentBean: JDPaymentBean) {
                sendDismissDialogMessage()
                // NeedPay 0 and any unlisted value show the server tip, clear the order and return
                // early, so the sync below is skipped. Value 1 publishes the bean to the view, and
                // value 2 commits.
                when (jdPaymentBean.NeedPay) {
                    0 -> {
                        sendShowToastMessage(jdPaymentBean.MessageTip)
                        onClearCurrentOrder()
                        return
                    }
                    1 -> {
                        if (isfirstPayStateCheck) sendShowToastMessage("支付结果确认中，请稍后重试")
                        mJDPaymentBean.setValue(jdPaymentBean)
                    }
                    2 -> commitOrder(curLocationOrderInfo, viewEditModel.signRemark)
                    else -> {
                        sendShowToastMessage(jdPaymentBean.MessageTip)
                        onClearCurrentOrder()
                        return
                    }
                }
                // Reached only for NeedPay 1 or 2; on the first pay-state check it also syncs pay
                // method 1 for the stored order.
                if (isfirstPayStateCheck) syncPayMethod(curLocationOrderInfo?.expressNo ?: "", 1)
            }

            override fun onError(code: Int, s: String?) {
                // Error code -2 commits the order anyway and leaves the loading dialog to the
                // commit flow. Other errors dismiss it, toast the message and clear the order.
                if (code == -2) {
                    commitOrder(curLocationOrderInfo, viewEditModel.signRemark)
                } else {
                    sendDismissDialogMessage()
                    sendShowToastMessage(s)
                    onClearCurrentOrder()
                }
            }
        })
    }

    /**
     * 同步支付方式
     */
    fun syncPayMethod(expressNo: String, payMethod: Int) {
        sendShowLoadingDialogMessage()
        // The pay method is sent as its decimal string.
        var requestParams = UserGuard.getRequestParams(MyApplication.getInstance())
        requestParams["ExpressNo"] = expressNo
        requestParams["PayMethod"] = payMethod.toString() + ""
        mOrderOutRepository.syncPayMethod(requestParams, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (responseBooleanBean.isExcuteResult) {
                    // For pay method 1 a successful sync ends here and changes nothing. Other
                    // methods show the server message and commit. A false result or an error
                    // clears the order.
                    if (payMethod == 1) return
                    val excuteMsgValues = responseBooleanBean.excuteMsg
                    sendShowToastMessage(excuteMsgValues)
                    commitOrder(curLocationOrderInfo, viewEditModel.signRemark)
                } else onClearCurrentOrder()
            }

            override fun onError(errorCode: Int, msg: String) {
                sendDismissDialogMessage()
                onClearCurrentOrder()
            }
        })
    }


}
