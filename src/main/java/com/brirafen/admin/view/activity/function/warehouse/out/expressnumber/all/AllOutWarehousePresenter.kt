/*
 * Runs the bulk stock-out flow for a list of unsigned waybills. It applies selection rules to the
 * view's adapter rows, turns the selected rows into Order objects, and sends them either straight
 * to batch processing or through a bag and payment check first. The special path applies only when
 * OrderValidator accepts a row's company and number and the cached station report's excuteResult
 * passes isTypeOne, so until the report loads every row takes the plain path. A matching order
 * goes checkBagInfo, then handleBagOut, then checkPayment, and the two payment dialogs loop back
 * through checkPayment or payByMethod until submitOrders is called. Batch progress returns through
 * onProcessOrder, which sums processed orders and reports once count reaches 100.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.all

import android.content.Context
import com.brirafen.admin.R
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.JdStationReportInfo
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k.JdPaymentPresenter
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.JdPayDialog
import com.brirafen.admin.widget.dialog.PaymentMoneyDialog
import com.brirafen.admin.widget.dialog.bag.PayConfirmDialog
import com.brirafen.dynetlib.http.callback.HttpCallback
import app.net.callback.DataCallback
import app.data.repo.PermissionRepository
import app.express.repository.ExpressRepository
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class AllOutWarehousePresenter(context: Context) :
    BasePresenter<AllOutWarehouseView, PermissionRepository>(context), OrderProcessCallback<Order> {
    /**
     * Built on first use; submitOrders passes this presenter to it as the OrderProcessCallback.
     */
    private val orderBatchOutRepository: OrderBatchOutRepository<Order> by lazy { OrderBatchOutRepository() }
    /**
     * Reset by submitOrders and summed in onProcessOrder, so it counts only the current batch.
     */
    private var processedCount = 0
    /**
     * Null until loadStationReport succeeds; nothing here clears it, so the first report is kept
     * for the presenter's lifetime.
     */
    private var stationReportInfo: JdStationReportInfo? = null
    private var payConfirmDialog: PayConfirmDialog? = null
    private var jdPayDialog: JdPayDialog? = null
    private var jdPaymentPresenter: JdPaymentPresenter? = null
    /**
     * Latest payment response; payByMethod reopens the pay dialog with it on failure, and a fully
     * successful batch clears it.
     */
    private var jdPaymentBean: JDPaymentBean? = null
    /**
     * Set when the pay dialog's cancel button is pressed; the confirm dialog prefers it over the
     * order's own number.
     */
    private var payExpressNo: String? = null

    override fun createModel(): PermissionRepository {
        // Created as a side effect of building the model, and checkPayment and loadStationReport
        // call it through a safe call, so they do nothing before createModel has run.
        jdPaymentPresenter = JdPaymentPresenter(mContext)
        return PermissionRepository(mContext)
    }

    /**
     * Throws if the view has no adapter yet.
     */
    fun countSelected(): Int =
        view.getAdapter()!!.data.count { it.isSelected }

    fun selectAll(isSelect: Boolean) {
        // Matching rows are set to unselected, so select-all only picks rows that take the plain
        // path.
        if (isSelect) {
            view.getAdapter()!!.data.forEach {
                val expressCompanyId = "${it.expressCompanyId}"
                it.isSelected =
                    !isCompanyOrderMatch(expressCompanyId, it.expressNo)
            }
        } else {
            view.getAdapter()!!.data.forEach {
                it.isSelected = false
            }
        }
    }

    fun isAllSelected(): Boolean {
        val data = view?.getAdapter()?.data
        // An empty list returns false here, whereas all() alone would return true.
        if (data.isNullOrEmpty()) return false
        return data.all { it.isSelected }
    }

    fun toggleSelection(expressOrderBean: NotSignedWaybillBean.ListDataBean) {
        val expressCompanyId = "${expressOrderBean.expressCompanyId}"
        val expressNo = expressOrderBean.expressNo
        // Matching rows are grouped by the part of the number before the dash, and plain rows can
        // never share a selection with them.
        if (isCompanyOrderMatch(expressCompanyId, expressNo)) {
            // Matching orders are toggled together; everything else is deselected
            val prefix = OrderValidator.beforeDash(expressOrderBean.expressNo)
            val shouldSelect = !expressOrderBean.isSelected
            view.getAdapter()!!.data.forEach { item ->
                if (item.expressNo.contains(prefix)) {
                    item.isSelected = shouldSelect
                } else {
                    item.isSelected = false
                }
            }
            return
        }

        // Tapping a plain row clears every matching row first, and the other plain rows keep their
        // state.
        view.getAdapter()!!.data.forEach { item ->
            val expressCompanyId = "${item.expressCompanyId}"
            val expressNo = item.expressNo
            if (isCompanyOrderMatch(expressCompanyId, expressNo)) {
                item.isSelected = false
            }
        }
        expressOrderBean.isSelected = !expressOrderBean.isSelected
    }

    private fun isCompanyOrderMatch(expressCompanyId: String, expressNo: String): Boolean {
        return OrderValidator.checkCompanyOrder(expressCompanyId, expressNo) && isStationExcuteOk()
    }

    fun isStationExcuteOk(): Boolean {
        // With no report loaded, -1 is what isTypeOne receives.
        val excuteResult = stationReportInfo?.excuteResult ?: -1
        return OrderValidator.isTypeOne(excuteResult)
    }


    fun submitSelected() {
        val count = countSelected()
        if (count == 0) {
            ToastUtils.showNotNull(mContext.applicationContext, "请选择")
            return
        }

        // The station report is loaded first; submitSelected runs again once it arrives
        loadStationReport(true) ?: return

        // Paired with the hideLoading calls in the later steps and callbacks.
        view?.showMessage("")

        // Each selected row becomes an Order with fixed type, signDirection and upStatus values;
        // time is in whole seconds.
        val orderList = view.getAdapter()!!.data
            .filter { it.isSelected }
            .mapTo(ArrayList()) { model ->
                Order().apply {
                    expressNo = model.expressNo
                    expressName = model.expressCompanyName
                    expressCompanyId = "${model.expressCompanyId}"
                    receiverMobile = model.receiverMobile
                    huoHao = model.shelfNo
                    type = 301
                    signDirection = "本人签收"
                    upStatus = 1
                    time = System.currentTimeMillis() / 1000
                    arrivePayAmount = "${model.arrivePayAmount}"
                    sendOrderId = model.sendOrderId
                }
            }

        if (orderList.isEmpty()) {
            view?.hideLoading()
            ToastUtils.showNotNull(mContext.applicationContext, "请选择")
            return
        }

        // Only the first order picks the path. Selection rules keep matching rows apart from plain
        // ones, so on the matching path only this first order goes on to checkBagInfo.
        val expressNo = orderList[0].expressNo
        val expressCompanyId = orderList[0].expressCompanyId

        if (isCompanyOrderMatch(expressCompanyId, expressNo)) {
            checkBagInfo(orderList[0])
        } else {
            showTotalArrivePay(orderList)
            submitOrders(orderList)
        }
    }

    private fun showTotalArrivePay(orderList: ArrayList<Order>) {
        var totalMoney = 0f
        // Amounts that fail to parse count as 0. For example, "5.5", "abc" and "2" sum to 7.5, so
        // the sound plays and the dialog shows "7.5"; a total of 0 shows nothing.
        orderList.forEach { totalMoney += it.arrivePayAmount.toFloatOrNull() ?: 0f }
        if (totalMoney > 0f) {
            SoundPlayer.getInstance().playById(15)
            showPaymentMoneyDialog(totalMoney.toString())
        }
    }

    private fun showPaymentMoneyDialog(money: String) {
        // show is called before the listener and amount are set, then again only if the dialog is
        // not showing.
        PaymentMoneyDialog(mContext).apply {
            show()
            setListener(EmptyDialogListener())
            setMoney(money)
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Does nothing; the payment-amount dialog needs a listener but no reaction.
     */
    private class EmptyDialogListener : JdOutDialog.OnJdOutListener {
        override fun showCloth() {

        }

        override fun hideCloth() {

        }
    }

    fun submitOrders(selectedOrderData: ArrayList<Order>) {
        // Must be reset before processing starts, or onProcessOrder would compare totals from
        // earlier batches.
        processedCount = 0
        view?.apply {
            showMessage("")
            orderBatchOutRepository.processOrders(false, selectedOrderData, this@AllOutWarehousePresenter)
        }
    }

    private fun checkBagInfo(order: Order) {
        view?.showMessage("")
        val mapParams = UserGuard.getRequestParams(mContext)
        mapParams["BagExpressNo"] = order.expressNo
        // The bag is queried by the order's express number with OrderStatus "3".
        mapParams["OrderStatus"] = "3"
        mapParams["ExpressCompanyId"] = order.expressCompanyId
        ExpressRepository.getInstance().queryBagInfo(
            mContext,
            mapParams,
            UserGuard.getDeviceId(),
            object : DataCallback<BagInformationBean> {
                override fun onSuccess(t: BagInformationBean) {
                    view?.hideLoading()
                    handleBagOut(t, order)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    view?.hideLoading()
                    ToastUtils.showNotNull(mContext.applicationContext, errorMsg)
                }

            })
    }


    private fun handleBagOut(bean: BagInformationBean, order: Order) {
        // A bag is refused unless Type is nonzero and isChange is set, and then also when
        // enteredBagQuatity is 0.
        if (bean.Type == 0 || !bean.isChange) {
            ToastUtils.showNotNull(mContext, "该包裹没有入库，不能出库")
            SoundPlayer.getInstance().playFiltered(R.raw.express_number_not_in_warehouse_warning)
            return
        }

        if (bean.enteredBagQuatity == 0) {
            ToastUtils.showNotNull(mContext, "该包裹没有到站，不能出库")
            return
        }

        when {
            // Both counts continue to checkPayment with the bag's own number rather than the
            // order's.
            bean.enteredBagQuatity > 1 -> checkPayment(bean.bagExpressNo, order, false)
            else -> checkPayment(bean.bagExpressNo, order, false)
        }
    }

    fun checkPayment(
        expressNo: String,
        order: Order,
        hasSubmitOrder: Boolean = false
    ) {
        view?.showMessage("")
        val mapParams = UserGuard.getRequestParams(mContext)
        mapParams["ExpressNo"] = expressNo
        jdPaymentPresenter?.requestPayment(
            mapParams,
            object : DataCallback<JDPaymentBean> {
                override fun onSuccess(t: JDPaymentBean) {
                    jdPaymentBean = t
                    view?.hideLoading()
                    // NeedPay 2 submits the order at once, 1 opens the pay dialog, and any other
                    // value only shows MessageTip.
                    when (t.NeedPay) {
                        2 -> {
                            submitOrders(arrayListOf(order))
                        }

                        1 -> {
                            if (hasSubmitOrder) {
                                ToastUtils.showNotNull(
                                    mContext.applicationContext,
                                    "支付结果确认中，请稍后重试"
                                )
                            }
                            showJdPayDialog(expressNo, t, order)
                        }

                        0 -> {
                            ToastUtils.showNotNull(mContext.applicationContext, t.MessageTip)
                        }

                        else -> {
                            ToastUtils.showNotNull(mContext.applicationContext, t.MessageTip)
                        }
                    }
                    // Set when returning from the pay dialog's enter button: after handling the
                    // response, the payment is also checked with method 1.
                    if (hasSubmitOrder) {
                        payByMethod(expressNo, 1, order)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    // Error code -2 is handled by submitting the order without payment.
                    if (errorCode == -2) {
                        submitOrders(arrayListOf(order))
                    } else {
                        view?.hideLoading()
                        ToastUtils.showNotNull(mContext.applicationContext, errorMsg)
                    }
                }
            }
        )
    }

    /**
     * Method 1 comes from checkPayment and only confirms, so success submits nothing. Method 2
     * comes from the confirm dialog, and success submits the order. Any failure reopens the pay
     * dialog.
     */
    fun payByMethod(
        expressNo: String,
        payMethod: Int,
        order: Order
    ) {
        view!!.showMessage("")
        val mapParams = UserGuard.getRequestParams(mContext)
        mapParams["ExpressNo"] = expressNo
        mapParams["PayMethod"] = payMethod.toString()

        model?.checkPermission(mapParams, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                view?.hideLoading()
                if (responseBooleanBean.isExcuteResult) {
                    if (payMethod != 1) {
                        submitOrders(arrayListOf(order))
                    }
                } else {
                    ToastUtils.showNotNull(
                        mContext.applicationContext,
                        responseBooleanBean.excuteMsg
                    )
                    // Relies on checkPayment having stored jdPaymentBean, which every caller of
                    // this method does first.
                    showJdPayDialog(expressNo, jdPaymentBean!!, order)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.hideLoading()
                ToastUtils.showNotNull(mContext.applicationContext, errorMsg)
                jdPaymentBean?.let { showJdPayDialog(expressNo, it, order) }
            }
        })
    }

    // Returns the cached report, or null while it is being requested
    fun loadStationReport(isOutWarehouse: Boolean = false): JdStationReportInfo? {
        // A cached report is returned at once with no request.
        if (stationReportInfo != null) {
            return stationReportInfo
        }

        view?.showMessage("")
        jdPaymentPresenter?.requestStationReport(object :
            HttpCallback<JdStationReportInfo>() {
            override fun onSuccess(info: JdStationReportInfo) {
                view?.hideLoading()
                stationReportInfo = info
                // Only the stock-out path re-enters submitSelected; other callers only have the
                // empty view shown.
                if (isOutWarehouse) {
                    submitSelected()
                } else {
                    view?.showEmpty()
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.hideLoading()
                ToastUtils.showNotNull(mContext.applicationContext, errorMsg)
            }
        })
        // Still null here unless the callback ran synchronously, which is what callers test for.
        return stationReportInfo
    }

    override fun onProcessOrder(
        list: List<Order>?,
        failOrderList: List<OrderOutFailBean>?,
        totalCount: Int,
        count: Int,
        error: String?
    ) {
        // Rows whose numbers appear in this chunk's processed list are passed to the view.
        if (!list.isNullOrEmpty()) {
            view?.showWaybills(view.getAdapter()!!.data.filter { bean ->
                list.any { it.expressNo == bean.expressNo }
            })
        }
        processedCount += list?.size ?: 0
        // At 100 or more the batch is treated as finished. For example, totalCount 5 with 3
        // processed shows a failure toast with the number 2; 5 of 5 clears the payment bean, plays
        // the success sound and shows the success toast.
        if (count >= 100) {
            view?.hideLoading()
            view.refreshList()
            if (processedCount == totalCount && processedCount != 0) {
                clearJdPaymentBean()
                SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
                ToastUtils.showNonEmptyText("出库成功")
            } else if (totalCount - processedCount > 0) {
                ToastUtils.showNonEmptyText("${totalCount - processedCount}个订单出库失败")
            }
        }
    }


    fun clearJdPaymentBean() {
        jdPaymentBean = null
    }

    private fun showPayConfirmDialog(bean: JDPaymentBean, order: Order) {
        // The dialog is created once and reused, but a new listener is set on every show, bound to
        // the latest bean and order.
        if (payConfirmDialog == null) {
            payConfirmDialog = PayConfirmDialog(mContext)
        }
        payConfirmDialog?.show()
        val expressNo = payExpressNo ?: order.expressNo
        payConfirmDialog?.setListener(object : PayConfirmDialog.PayConfirmListener {
            override fun onCancel() {
            }

            // Cancelling the confirmation returns to the pay dialog for the same number.
            override fun onCancelPay() {
                payConfirmDialog?.dismiss()
                showJdPayDialog(expressNo, bean, order)
            }

            override fun onConfirm() {
                payConfirmDialog?.dismiss()
                // Confirming pays with method 2, so payByMethod submits the order when the server
                // accepts.
                payByMethod(expressNo, 2, order)
            }
        })
    }

    private fun showJdPayDialog(
        expressNo: String,
        bean: JDPaymentBean,
        order: Order
    ) {
        // Reused like the confirm dialog; showPayment refreshes its content with the current
        // number and bean.
        if (jdPayDialog == null) {
            jdPayDialog = JdPayDialog(mContext)
        }
        jdPayDialog?.show()
        jdPayDialog?.showPayment(expressNo, bean)
        jdPayDialog?.setListener(object : JdPayDialog.JdPayListener {
            override fun onCancel() {

            }

            override fun onCancelButtonClick() {
                jdPayDialog?.dismiss()
                // Stored so the confirm dialog pays for this number even if it differs from the
                // order's.
                payExpressNo = expressNo
                showPayConfirmDialog(bean, order)
            }

            override fun onEnterClick() {
                jdPayDialog?.dismiss()
                // The enter button re-checks payment with hasSubmitOrder set, so a NeedPay of 1
                // shows a pending toast and the dialog again, followed by a method-1 check.
                checkPayment(expressNo, order, true)
            }
        })
    }

}
