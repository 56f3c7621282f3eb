/*
 * Coordinates the dialogs of a warehouse check-in scan screen and routes their results into
 * OrderViewModel and the order list adapter. The host first calls bindViews or
 * bindViewsWithAdapter. Only the second one sets the adapter and the batch-upload button, so
 * listing, editing, deleting and uploading orders depend on it. Intercept, express-company and
 * phone dialogs go through showOrQueueDialog, which parks a show request in dialogWatting while
 * any of those three is open. When one of them closes, hideDialogWithWait shows the
 * lowest-numbered waiting dialog. Editing an order hands off to EditCommitAction, which saves
 * through EditCommitSaveCallback, and to the label and customer loaders.
 */
package com.brirafen.admin.view.activity.function.warehouse

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import app.ui.adapter.BaseRecyclerAdapter
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import com.brirafen.admin.db.bean.warehouse.ExpressInterceptInfo
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.ExpressCompanyPicker
import com.brirafen.admin.order.SelectMobileDialog
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.EditOrderDialog
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.MergeShelfDialog
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.TwoButtonWarningDialog
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.UploadProgressDialog
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

/**
 * 入库公共业务逻辑封装
 */
class CommonViewHandler : OnEditorActionListener {


    // 拦截件提示弹窗
    private var interceptDialog: JdOutDialog? = null

    // 删除订单确认弹窗
    private var deleteDialog: JdOutDialog? = null

    // 信息更新类
    private var operateDialog: MergeShelfDialog? = null

    // 选择手机号弹窗
    private var mobileDialog: SelectMobileDialog? = null

    // 修改面单弹窗
    internal var editDialog: EditOrderDialog? = null

    // 未上传提示框
    private var notUploadDialog: TwoButtonWarningDialog? = null

    // 上传等待弹窗
    private var waitingDialog: UploadProgressDialog? = null

    // 等待队列
    private val dialogWatting: HashMap<Int, () -> Unit> by lazy {
        // Pending show actions keyed by priority: 1 is the intercept dialog, 2 the express-company
        // picker and 3 the phone selection. A second request with the same key replaces the first,
        // so at most one action waits per dialog.
        hashMapOf()
    }

    // 选择快递公司是否来自修改面单弹窗
    private var pendingExpressSelect = false

    /**
     * Nullable, but every dialog built from it below applies !!, so those paths need a non-null
     * activity from the bind call.
     */
    private var activity: Activity? = null
    private lateinit var mContext: Context
    internal lateinit var viewModel: OrderViewModel
    private lateinit var etPhone: EditText
    private lateinit var etExpressNumber: EditText

    /** 订单列表 */
    internal lateinit var adapter: BaseRecyclerAdapter<Order>

    /** 批量上传按钮 */
    internal lateinit var btnBatchUpload: TextView

    // 选择快递公司
    private var selectExpressDialog: ExpressCompanyPicker? = null

    // 未报备提示弹窗
    private var tipDialog: CommonBottomSheetDialog? = null

    /** 修改面单确认后执行的回调 */
    private var hideCallback: (() -> Unit)? = null

    /**
     * 等待队列里的弹窗拉起
     */
    private fun onInterceptDialogDismissed(di: DialogInterface) {
        // Dismissing the intercept dialog, by whichever button, lets the next queued dialog
        // appear.
        hideDialogWithWait(1)
    }


    /**
     * Built once, with the in-type taken from the view model at that time; later calls reuse it
     * and only show it when it is not already visible.
     */
    private fun showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = UploadProgressDialog(activity!!, viewModel.getExpressInType())
        }
        if (waitingDialog?.isShowing != true) {
            waitingDialog?.show()
        }
    }

    /**
     * Runs on every dismissal of the phone dialog, including the one in showMobileDialog's
     * empty-list path. This closes the phone check even when no number was chosen, then releases
     * the queue.
     */
    private fun onMobileDialogDismissed(di: DialogInterface) {
        // 等待下一个弹窗弹出
        hideDialogWithWait(3)
        viewModel.closePhoneCheck()
    }

    private fun handleOrder() {
        viewModel.handleOrder()
    }

    private fun getScanActivity(): ScanActivity<*, *>? {
        // Null passes through as null; an activity that is not a ScanActivity makes the cast
        // throw.
        return activity as ScanActivity<*, *>?
    }

    /**
     * 显示选择手机号对话框
     */
    fun showMobileDialog(mobiles: List<OCRValidData>) {
        // An empty list means there is nothing to choose. An open dialog is closed after the order
        // is processed, and nothing new is shown.
        if (mobiles.isEmpty()) {
            if (mobileDialog?.isShowing == true) {
                viewModel.closePhoneCheck()
                handleOrder()
                mobileDialog?.dismiss()
            }
            return
        }
        // The dismiss listener is attached once, at creation. The selection listener below is
        // replaced on every call.
        if (mobileDialog == null) {
            mobileDialog = SelectMobileDialog(activity!!)
            mobileDialog?.setOnDismissListener {
                onMobileDialogDismissed(it)
            }
        }
        mobileDialog?.setOnClickSelectListener(object : SelectMobileDialog.OnSelectListener {
            override fun onCancel(o: Any) {
                viewModel.closePhoneCheck()
                handleOrder()
            }

            override fun onEnter(mobileInfo: OCRValidData, i: Int) {
                viewModel.closePhoneCheck()
                // Picking a number resets smsType to 0 and records the phone with PRIVACY origin
                // and its user name before the order is processed.
                viewModel.orderEditTextInfo.smsType = 0
                viewModel.orderEditTextInfo.applyPhoneInput(mobileInfo.phone, OrderInfoOrigin.PRIVACY, userName = mobileInfo.userName)
                handleOrder()
            }
        })
        mobileDialog?.setMobileInfos(mobiles)
        // Priority 3, the lowest, so it waits behind a queued intercept or company dialog.
        showOrQueueDialog(3) {
            LogUtils2.logWithTag("order", "显示选择手机号对话框")
            mobileDialog?.show()
        }

    }

    /**
     * 设置修改面单确认后的回调
     */
    fun setHideCallback(callback: (() -> Unit)?) {
        hideCallback = callback
    }

    /**
     * Returns the stored commit so the receiver of showEditOrderDialog's shelf callback can run it
     * when ready.
     */
    fun getHideCallback(): (() -> Unit)? {
        return hideCallback
    }

    /**
     * Has no effect until showEditOrderDialog has created editDialog.
     */
    fun setDeliveryAddress(deliveryAddressBean: DeliveryAddressBean) {
        editDialog?.setDeliveryAddress(deliveryAddressBean)
    }

    fun setEditDialogCallback(callback: (() -> Unit)?) {
        editDialog?.setDeliveryAddressAction(callback)
    }

    @SuppressLint("SetTextI18n")
    fun updateBatchUploadText(i: Int, btnBatchUpload: TextView) {
        // For example, 0 gives "批量上传(0)" with the button disabled, and 2 gives "批量上传(2)" with it
        // enabled again if it was disabled.
        btnBatchUpload.text = "批量上传(${i})"
        if (i == 0) btnBatchUpload.isEnabled = false
        else if (btnBatchUpload.isEnabled.not()) btnBatchUpload.isEnabled = true
    }


    /**
     * 显示上传未完成的弹窗
     */
    fun showOrderNotUploadWarning() {
        // Built once, so its two actions are fixed at the first call. The first only closes the
        // screen. The second moves the orders to uploading, using the list size at click time, and
        // then closes.
        if (notUploadDialog == null) {
            notUploadDialog = TwoButtonWarningDialog(activity!!, {
                activity?.finish()
            }, {
                viewModel.uploadOrderToUploading(adapter.data.size)
                activity?.finish()
            })
        }
        if (notUploadDialog?.isShowing != true) {
            notUploadDialog?.show()
        }

    }

    /**
     * 显示选择快递公司的弹窗
     */
    fun showSelectExpressCompanyDialog() {
        // The keyboard is hidden before the picker is queued at priority 2. If
        // showExpressCompanySelector has not yet built the picker, the action only plays the
        // sound.
        getScanActivity()?.let { KeyboardUtils.hideKeyboard(it) }
        showOrQueueDialog(2) {
            SoundPlayer.instance.play(R.raw.pleasechosecompany)
            selectExpressDialog?.show()
        }
    }

    /**
     * 更新扫描框顶部提示文字
     */
    fun updateScanTopText() {
        // Empty express number: shows the whole-label prompt, and moves focus to the number field
        // when the phone is empty and a shelf is set. A number with an invalid phone: asks for the
        // phone in the frame. Any other case: shows the whole-label prompt.
        val length = etExpressNumber.text.toString().length
        if (length == 0) {
            getScanActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
            if (!etExpressNumber.hasFocus()) {
                if (etPhone.text.isNullOrEmpty() && viewModel.orderEditTextInfo.shelf.isNullOrEmpty().not()) {
                    // 手机号为空时, 快递单号获得焦点
                    etExpressNumber.requestFocus()
                }
            }

        } else if (!OrderValidator.isValidMobile(etPhone.text.toString())) {
            getScanActivity()?.getFinderView()?.setTopText("请将手机号放入扫描框内")
        } else {
            getScanActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
        }
    }

    /**
     * Leaves adapter and btnBatchUpload unset; any later call that reads those lateinit fields
     * throws UninitializedPropertyAccessException.
     */
    fun bindViews(
        activity: Activity?,
        mContext: Context,
        viewModel: OrderViewModel,
        etPhone: EditText,
        etExpressNumber: EditText,
    ) {
        this.activity = activity
        this.mContext = mContext

        this.viewModel = viewModel
        this.etPhone = etPhone
        this.etExpressNumber = etExpressNumber

        etPhone.setOnEditorActionListener(this)

    }

    /**
     * Only the phone field registers this listener. Next on its keyboard processes the order and
     * consumes the event; other actions get default handling.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                handleOrder()
                return true
            }
        }
        return false
    }


    /**
     * 绑定视图，设置监听器
     */
    fun bindViewsWithAdapter(
        activity: Activity?,
        mContext: Context,
        viewModel: OrderViewModel,
        adapter: BaseRecyclerAdapter<Order>,
        etPhone: EditText,
        etExpressNumber: EditText,
        btnBatchUpload: TextView,
    ) {

        this.activity = activity
        this.mContext = mContext

        this.viewModel = viewModel
        this.adapter = adapter
        this.etPhone = etPhone
        this.etExpressNumber = etExpressNumber
        this.btnBatchUpload = btnBatchUpload

        etPhone.setOnEditorActionListener(this)

    }

    /**
     * The queue is cleared first, so dismiss listeners fired by the closes below find nothing to
     * show.
     */
    fun dismissAllDialogs() {
        clearDialogWatting()
        if (interceptDialog?.isShowing == true) {
            interceptDialog?.dismiss()
        }
        if (selectExpressDialog?.isShowing() == true) {
            selectExpressDialog?.dismiss()
        }
        if (mobileDialog?.isShowing == true) {
            mobileDialog?.dismiss()
        }
    }

    /**
     * The upload always starts. The progress dialog follows only above 30 orders when no printer
     * info is saved: 31 orders shows it, 30 does not.
     */
    fun uploadOrders() {
        val size = adapter.data.size
        viewModel.uploadOrderToUploading(size)
        if (size > 30) {
            if (!PrinterInfoCache.isPrinterInfoSaved()) {
                showWaitingDialog()
            }
        }

    }

    fun clearDialogWatting() {
        synchronized(dialogWatting) {
            dialogWatting.clear()
        }
    }

    /**
     * Runs hideCall, then removes and runs only the entry with the smallest key. With keys 3 and 2
     * waiting, the company picker (2) shows, and 3 stays queued until another close.
     */
    fun hideDialogWithWait(index: Int, hideCall: () -> Unit = {}) {
        hideCall()
        if (dialogWatting.isNotEmpty()) {
            val keys = dialogWatting.keys.toList().sorted()
            if (keys.isNotEmpty()) {
                LogUtils2.logWithTag(
                    "dialog",
                    "对话框关闭, 显示预定的对话框 ${keys[0]}"
                )
                synchronized(dialogWatting) {
                    dialogWatting.remove(keys[0])?.invoke()
                }
            }
        }
    }

    /**
     * 设置快递公司选择弹窗的数据与监听
     */
    fun showExpressCompanySelector(expressCompanyList: List<ExpressCompany>) {
        // The listener is bound only when the picker is first built; later calls just replace its
        // company list.
        if (selectExpressDialog == null) {
            selectExpressDialog = ExpressCompanyPicker(activity!!)
            selectExpressDialog?.setOnClickSelectListener(object : ExpressCompanyPicker.OnExpressPickListener {
                override fun onCompanySelected(expressCompany: ExpressCompany, i: Int) {
                    // pendingExpressSelect is set when the edit dialog asked for a company. In
                    // that case the choice goes back into that dialog, which is reopened, instead
                    // of onto the scanned order.
                    if (pendingExpressSelect) {
                        pendingExpressSelect = false
                        editDialog?.show()
                        editDialog?.setExpressCompany(expressCompany)
                    } else {
                        viewModel.currentSelectExpressCompany = expressCompany
                        viewModel.orderEditTextInfo.setExpressCompanyAndOrigin(expressCompany.expressName, OrderInfoOrigin.INPUT)
                        val bean: ExpressAndPhoneBean? = viewModel.currentExpressAndPhoneBean
                        // If the recognised data carries company IDs and the first one differs
                        // from the chosen company's ID, compared as text, a throttled warning
                        // sound plays. The choice is still applied.
                        if (bean?.expressCompanyIds?.isNotEmpty() == true) {
                            val id= bean.expressCompanyIds.first()
                            if (id.toString()!=expressCompany.expressId){
                                SoundPlayer.getInstance().playThrottled(R.raw.warningexpress)
                            }
                        }
                    }
                    hideDialogWithWait(2)
                }

                // Closes the selector without a company. If company name and barcode are both
                // filled, focus moves on to the phone field.
                override fun onOptionSelected(o: Any) {
                    viewModel.closeExpressCompanySelector()
                    pendingExpressSelect = false

                    if (viewModel.orderEditTextInfo.expressCompanyName
                            .isNullOrEmpty().not()
                        && viewModel.orderEditTextInfo.barCode
                            .isNullOrEmpty().not()
                    ) {
                        etPhone.requestFocus()
                    }
                    hideDialogWithWait(2)
                }
            })

        }
        selectExpressDialog?.setExpressCompanies(expressCompanyList)
    }


    /**
     * 删除订单对话框的监听
     */
    private class DeleteOrderCallback(
        private val position: Int,
        private val handler: CommonViewHandler,
        private val order: Order,
        private val call: () -> Unit,
    ) : JdOutDialog.OnJdOutListener {

        override fun hideCloth() {

        }

        /**
         * The position is rechecked on confirm. The row leaves the adapter first, then the view
         * model, the saved picture record and the caller are told, and finally the upload count is
         * refreshed from the new list size.
         */
        override fun showCloth() {
            val holder = handler.adapter
            if (position < holder.data.size) {
                holder.data.removeAt(position)
                holder.notifyItemRemoved(position)
                handler.viewModel.deleteOrder(position, order)
                PictureUpdateController.findOrderAndDelete(order.expressNo, handler.viewModel.getSavePictureType())
                call.invoke()
                handler.updateBatchUploadText(handler.adapter.data.size, handler.btnBatchUpload)
            }
        }
    }


    /**
     * An out-of-range index only refreshes the whole list. On first use the dialog is built, shown
     * and has its cloth hidden during setup; text and listener are then replaced for each order.
     */
    fun showDeleteOrderDialog(i: Int, order: Order, call: () -> Unit) {
        if (i < adapter.data.size) {
            if (deleteDialog == null) {
                deleteDialog = JdOutDialog(mContext)
                deleteDialog?.show()
                deleteDialog?.hideCloth()
                deleteDialog?.setCancelText("取消")
                deleteDialog?.setEnterText("确定")
            }
            deleteDialog?.setContentText("确定删除单号:${order.expressNo}")
            deleteDialog?.setListener(DeleteOrderCallback(i, this, order, call))
            deleteDialog?.show()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 有对话框显示时加入队列, 按序号顺序显示对话框
     */
    fun showOrQueueDialog(index: Int, showCall: () -> Unit) {
        // Only these three dialogs block; edit, delete, operate, tip and upload dialogs never
        // cause queuing.
        val showing = interceptDialog?.isShowing == true
                || selectExpressDialog?.isShowing() == true
                || mobileDialog?.isShowing == true

        if (showing) {
            LogUtils2.logWithTag(
                "dialog",
                "有对话框显示" + interceptDialog?.isShowing + "," + selectExpressDialog?.isShowing() + "," + mobileDialog?.isShowing + " , 入队列: ${index}"
            )
            synchronized(dialogWatting) {
                dialogWatting[index] =
                    showCall
            }
        } else {
            LogUtils2.logWithTag("dialog", "无对话框显示 $index")
            showCall.invoke()
        }
    }


    fun showEditOrderDialog(position: Int, callback: ((String) -> Unit)? = null) {
        if (editDialog == null) editDialog = EditOrderDialog(mContext)
        if (position < adapter.data.size) {
            val order = adapter.data[position]
            editDialog?.setOnOperateListener(object : EditOrderDialog.OperateListener {
                override fun onConfirm(
                    dialog: EditOrderDialog?,
                    company: ExpressCompany?,
                    phone: String,
                    shelfNo: String,
                ) {
                    // The save is wrapped and stored rather than run, so it stays reachable
                    // through getHideCallback.
                    setHideCallback  (
                        EditCommitAction(
                            order,
                            shelfNo,
                            this@CommonViewHandler,
                            phone,
                            company,
                            position
                        )
                    )
                    // When a callback is given and the shelf number changed, the callback gets the
                    // new number and the stored commit waits for it. Otherwise the commit runs at
                    // once.
                    if (callback != null && (shelfNo != order.huoHao)) {
                        callback.invoke(shelfNo ?: "")
                    } else {
                        getHideCallback()?.invoke()
                    }
                }

                override fun onCancel() {
                    // Opens the company picker and marks the request, so the choice returns to
                    // this dialog.
                    pendingExpressSelect = true
                    showSelectExpressCompanyDialog()
                }
            })
            editDialog?.bindOrder(adapter.data[position], viewModel)
            editDialog?.show()
            //编辑功能加载标签
            if (editDialog?.isLabelListEmpty() == true) {
                viewModel.getCustomerLabels(order, LoadCustomerLabelsAction(order, this))
            } else {
                if (order.customerName != "新用户") {
                    viewModel.getCustomerInfo(order) {
                        editDialog?.fillCustomer(order.customerInfo)
                    }
                }
            }
            // Reports one "warehousing" event per opened edit.
            val map = HashMap<String,Any> ()
            map["Edit"] = "编辑"
            EventTracker.reportEvent("warehousing",map)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示快递公司未报备驿站代收的弹窗
     */
    fun showExpressCompanyNotReportedDialog(expressCompanyName: String) {
        // Built once, with a button that only dismisses it; the company name in the text is
        // refreshed on each call.
        if (tipDialog == null) {
            tipDialog = CommonBottomSheetDialog(mContext)
            tipDialog?.setPositiveButton("好的", DismissDialogCallback())
        }
        tipDialog?.setContentText("${expressCompanyName}，未报备【驿站代收】功能，点击右上角设置-派件快递设置-报备驿站代收")
        tipDialog?.show()
    }

    /**
     * 显示拦截件提示
     */
    fun showExpressInterceptDialog(info: ExpressInterceptInfo) {
        if (interceptDialog == null) {
            interceptDialog = JdOutDialog(mContext)
            interceptDialog?.setTitleText("温馨提示")
            interceptDialog?.setEnterText("暂不录入")
            interceptDialog?.setOnDismissListener {
                onInterceptDialogDismissed(it)
            }
        }
        interceptDialog?.setContentText(info.message)
        interceptDialog?.setCancelText(info.getInputButtonText())
        // showCloth drops the scanned order and all queued dialogs. hideCloth keeps the order,
        // stores the intercept code on it and continues processing.
        interceptDialog?.setListener(object : JdOutDialog.OnJdOutListener {

            override fun showCloth() {
                clearDialogWatting()
                viewModel.clearCurrentOrder()
            }

            override fun hideCloth() {
                viewModel.closeHint()
                viewModel.currentOrder.interceptCode = info.interceptCode
                handleOrder()
            }

        })
        // Priority 1, so it shows ahead of any queued company or phone dialog.
        showOrQueueDialog(1) {
            SoundPlayer.instance.playThrottled(R.raw.express_number_intercepted)
            interceptDialog?.show()
        }
    }

    /**
     * 入库更新单号对话框
     */
    fun showOperateDialog(order: Order, listener: MergeShelfDialog.MergeShelfListener) {
        // The caller's listener is wrapped so the dialog is dismissed before the caller gets the
        // confirmed order. The dialog is shown only when not already visible.
        if (operateDialog == null) {
            operateDialog = MergeShelfDialog(mContext)
        }
        operateDialog?.showOrder(order)
        operateDialog?.setOnOperateListener(object : MergeShelfDialog.MergeShelfListener {
            override fun onConfirm(dialog: MergeShelfDialog?, order: Order) {
                dialog?.dismiss()
                listener.onConfirm(dialog, order)
            }
        })
        if (operateDialog?.isShowing == false) {
            operateDialog?.show()

        }

    }


    /**
     * 快递公司报备的弹窗回调
     */
    class DismissDialogCallback : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }

}
