/*
 * Runs the phone-mode warehouse move screen: a scanner view from the host activity, with shelf,
 * express-number and phone inputs, and a bottom sheet that lists orders waiting for upload.
 * initView wires the sheet, the list adapter, the input watchers and a shared CommonViewHandler.
 * observeStatusData then routes each view-model LiveData to views, dialogs or scanner calls.
 * Expanding the sheet pauses OCR and the sheet helper, and collapsing resumes both. updateScanHint
 * recomputes the scanner prompt from the three inputs whenever any of them changes. onResume
 * reloads companies, settings, pending orders and shelf info, and onPause and onSaveInstanceState
 * save the shelf info.
 */
package com.brirafen.admin.view.activity.function.warehouse.move.phonemode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentWarehouseMoveBinding
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.bottomsheet.BottomSheetHelper
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.MergeShelfDialog
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.view.activity.function.warehouse.move.WarehouseMoveModel
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.printer.callback.PrinterStatusListener

/**
 * Acts as its own listener for adapter item operations, for clicks on the shelf row and the
 * batch-upload button, and for printer status once printing is enabled.
 */
class MoveFragment : BaseDataBindingVMFragment<WarehouseMoveModel, FragmentWarehouseMoveBinding>(),
    ShelfOrderAdapter.OnItemOperateListener, ViewClickBinder.OnViewClickListener<View>,
    PrinterStatusListener {
    /**
     * Assigned in initView; adjustSheetHeight and hasWaitUploadOrders read it, so calling either
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ShelfOrderAdapter
    /**
     * Built from the binding's container in initView; onResume reads its state, so it must be
     * assigned first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Created only once, even if initView runs again, but rebound to the current adapter and views
     * on every initView.
     */
    private lateinit var commonViewHandler: CommonViewHandler

    /**
     * Casts the host activity on each read; it gives null when detached, and it throws
     * ClassCastException if the host is not a ScanActivity.
     */
    val scanActivity: ScanActivity<*, *>?
        get() = activity as ScanActivity<*, *>?

    private var sheetHelper: BottomSheetHelper? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()

        requireViewModel().isShelfBarMode(false)
        requireBinding().run {
            bottomSheetBehavior = BottomSheetBehavior.from(container)
            // 创建 helper
            sheetHelper?.stop()
            // Stops and releases any helper left from an earlier initView before replacing it, so
            // that two helpers never run at once.
            sheetHelper?.release()
            sheetHelper = BottomSheetHelper(activity).apply {
                rootLayout = requireBinding().constraintLayout
                container = requireBinding().container
            }
            // Deferred until headerView has been laid out, so that its measuredHeight is real when
            // the peek height is set and before the helper starts.
            requireBinding().headerView.post {
                adjustSheetHeight()
                sheetHelper?.start()
            }
            // BottomSheetBehavior 状态变化监听
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Only the fully expanded and collapsed states act here; dragging and settling
                // states fall through with no change.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            sheetHelper?.stop()
                            scanActivity?.pauseOcr()
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            sheetHelper?.start()
                            scanActivity?.resumeOcr()
                        }
                    }
                }

                // Any drag stops the OCR scan, and it stays stopped until the sheet settles
                // collapsed and resumeOcr runs.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val realActivity: ScanActivity<*, *>? = scanActivity
                    realActivity?.stopOcrScan()
                }
            })
            // 配置 RecyclerView
            adapter = ShelfOrderAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setOnItemOperateListener(this@MoveFragment)
            // Opens the edit dialog for the tapped row; the dialog hands back the edited remote,
            // which is checked again for a shelf repeat.
            adapter.setOnItemClickListener { _, position ->
                commonViewHandler.showEditOrderDialog(position) { remote ->
                    requireViewModel().checkShelfRepeatForRemote(remote)
                }
            }

            // 设置点击事件
            tvExpressCompany.setOnClickListener {
                commonViewHandler.showSelectExpressCompanyDialog()
            }

            ivPhone.setOnClickListener {
                // Does nothing while detached; a scanned result is written into the phone field
                // with origin INPUT.
                scanActivity?.let { it1 ->
                    it1.startScan() { content ->
                        requireViewModel().orderEditTextInfo.setPhoneAndOrigin(
                            content, OrderInfoOrigin.INPUT
                        )
                    }
                }
            }
            // 设置按钮事件
            ivPull.setOnClickListener {
                // Every state other than expanded, including dragging or settling, leads to an
                // expand.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            // 初始化 EditText 监听器
            OrderNumberEditTextListener(etExpressNumber).setOnEditTextDoNextListener(
                object : OnEditTextDoNextListener {
                    // Fires once the express number is confirmed, handing the raw text to the view
                    // model's pre-handling.
                    override fun onTextConfirmed(value: String) {
                        requireViewModel().preHandlerExpressOrder(value)
                    }
                })

            etExpressNumber.addTextChangedListener(object :
                ScanInputWatcher(etExpressNumber) {
                // The hint is refreshed after the base watcher has processed the text, so it sees
                // the final field content.
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    updateScanHint()
                }
            })

            etPhone.addTextChangedListener(object : ScanInputWatcher(etPhone) {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    updateScanHint()
                }
            })

            // 监听货架号输入变化，输入后自动聚焦面单输入框
            etShelfNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Only afterTextChanged matters here, because the hint depends only on whether the
                // shelf field is empty.
                override fun afterTextChanged(s: Editable?) {
                    updateScanHint()
                }
            })

            // The guard keeps dialog state held by the handler across repeated view creation.
            if (!::commonViewHandler.isInitialized) {
                commonViewHandler = CommonViewHandler()
            }
            commonViewHandler.bindViewsWithAdapter(
                activity, baseContext, requireViewModel(), adapter,
                etPhone, etExpressNumber, btnBatchUpload
            )

            setViewModel(requireViewModel())
            // Only these two views report to onViewClick; every other click listener is set
            // directly above.
            ViewClickBinder.bindClick(this@MoveFragment, rlShelfNumber, btnBatchUpload)
            // Sets the first prompt and, through updateScanHint, may move focus to the express
            // field.
            updateScanHint()
        }
    }

    /**
     * 设置打印机在线状态并更新UI
     */
    private fun setPrinterOnline(isOnline: Boolean) {
        // Swaps only the icon; whether the icon is visible is decided in the settings observer.
        if (isOnline) {
            requireBinding().ivPrinter.setImageResource(R.drawable.ic_printer_state_online)
        } else {
            requireBinding().ivPrinter.setImageResource(R.drawable.ic_printer_state_offline)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_warehouse_move
    }

    /**
     * Each observer is tied to the fragment's lifecycle, so commonViewHandler and adapter must
     * already exist from initView.
     */
    override fun observeStatusData() {
        super.observeStatusData()

        // 监听快递公司列表更新
        requireViewModel().expressCompanyLiveData.observe(this) { list ->
            commonViewHandler.showExpressCompanySelector(list)
        }

        // 监听快递公司未报备的情况
        requireViewModel().showExpressCompanyReportLiveData.observe(this) { name ->
            commonViewHandler.showExpressCompanyNotReportedDialog(name)
        }

        // 监听拍照和扫码的结果
        requireViewModel().expressAndPhoneLiveData.observe(this) { data ->
            if (data.receiverMobile.isNullOrEmpty()) {
                // Recognized data without a receiver mobile moves focus to the phone field for
                // manual entry.
                requireBinding().etPhone.requestFocus()
            }
        }

        // A new pending list refills the adapter, updates the upload button's count text and
        // resizes the sheet.
        requireViewModel().waitUploadOrdersLiveData.observe(this) { item ->
            adapter.setAll(item)
            val size: Int = item.size
            commonViewHandler.updateBatchUploadText(size, requireBinding().btnBatchUpload)
            adjustSheetHeight()
        }

        requireViewModel().printerStateLiveData.observe(this) { isConnected ->
            setPrinterOnline(isConnected)
        }
        requireViewModel().vibrateLiveData.observe(this) {
            scanActivity?.checkVibrator()
        }

        requireViewModel().waitScanLiveData.observe(this) {
            scanActivity?.restartScan()
        }

        requireViewModel().expressCompanySelectorLiveData.observe(this) {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        requireViewModel().shelfEditTextEnableLiveData.observe(this) {
            requireBinding().etShelfNumber.isEnabled = it
        }

        requireViewModel().settingBeanLiveData.observe(this) { settingBean ->
            if (requireViewModel().isNeedPrint()) {
                PrinterManager.getInstance().addOnPrintConnectListener(this)
                PrinterManager.getInstance().attachActivity(activity!!)
                PrinterManager.getInstance().connect()
                setPrinterOnline(PrinterManager.getInstance().isConnected)
                requireBinding().ivPrinter.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                requireBinding().ivPrinter.visibility = View.INVISIBLE
            }
        }
        requireViewModel().addOrderSuccessLiveData.observe(this) { order ->
            requireBinding().etExpressNumber.requestFocus()
            scanActivity?.stopOcrScan()
        }

        requireViewModel().takePictureLiveData.observe(this) { imagePath ->
            scanActivity?.saveOrderPicture(requireViewModel(), imagePath)
        }

        requireViewModel().interceptorOrderLiveData.observe(this) { result ->
            commonViewHandler.showExpressInterceptDialog(result)
        }

        requireViewModel().jdMultiPackageMergeDialogLiveData.observe(this) { order ->
            commonViewHandler.showOperateDialog(
                order,
                object : MergeShelfDialog.MergeShelfListener {
                    override fun onConfirm(dialog: MergeShelfDialog?, order: Order) {
                        // Confirming the merge dialog passes the order to mergeJdPackage.
                        requireViewModel().mergeJdPackage(order)
                    }
                })
        }

        requireViewModel().checkEditOrderSuccessLiveData.observe(this) {
            // If no hide callback is set, the safe call does nothing.
            commonViewHandler.getHideCallback()?.invoke()
        }
    }

    fun getCommonViewHandler(): CommonViewHandler {
        return commonViewHandler
    }

    fun getScanBar(): String {
        return requireViewModel().getCurrentScanBar()
    }

    fun onOcrResult(phoneNumber: String?, expressNumber: String?) {
        requireViewModel().onOcrResultBack(phoneNumber, expressNumber)
    }

    /**
     * Decision trace: an empty shelf field gives the shelf-barcode prompt. With a shelf and an
     * empty express field, it gives the whole-waybill prompt. With both filled, an invalid phone
     * gives the phone prompt, and a valid phone gives the waybill prompt again. For example, shelf
     * "A1", express filled and phone rejected by isValidMobile gives the phone prompt.
     */
    fun updateScanHint() {
        val shelfNumberLength = requireBinding().etShelfNumber.text.toString().length

        if (shelfNumberLength == 0) {
            scanActivity?.getFinderView()?.setTopText("请将货架号条码放入屏幕内")
        } else {
            if (requireBinding().etExpressNumber.text.toString().isEmpty()) {
                scanActivity?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
                // 如果手机号输入框也没有输入，而且面单输入框没有焦点，请求面单输入框焦点
                if (
                    !requireBinding().etExpressNumber.hasFocus() &&
                    requireBinding().etPhone.text.isNullOrEmpty()
                ) {
                    // Focus moves only when the phone field is empty, so it never pulls the cursor
                    // away from someone typing a phone number.
                    requireBinding().etExpressNumber.requestFocus()
                }
            } else {
                // 检查手机号输入框是否已输入
                if (!OrderValidator.isValidMobile(requireBinding().etPhone.text.toString())) {
                    scanActivity?.getFinderView()?.setTopText("请将手机号放入扫描框内")
                } else {
                    scanActivity?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
                }
            }
        }
    }

    /**
     * Reads the adapter, not the view model, so it reflects the last list the observer applied.
     */
    fun hasWaitUploadOrders(): Boolean {
        return adapter.data.isNotEmpty()
    }

    /**
     * After the delete dialog completes, the sheet is resized for the shorter list.
     */
    override fun onItemOperate(position: Int, order: Order) {
        commonViewHandler.showDeleteOrderDialog(position, order) {
            adjustSheetHeight()
        }
    }

    /**
     * An empty list sets the peek to the header height. Otherwise the peek is raised to header
     * plus one item height, but never lowered. For example, with a header of 120 and items of 80,
     * an empty list gives 120, the first order raises it to 200, further orders keep 200, and
     * emptying the list drops it back to 120.
     */
    private fun adjustSheetHeight() {
        if (adapter.data.size == 0) {
            if (bottomSheetBehavior.peekHeight != requireBinding().headerView.measuredHeight) {
                bottomSheetBehavior.setPeekHeight(requireBinding().headerView.measuredHeight)
            }
        } else if (bottomSheetBehavior.peekHeight < (requireBinding().headerView.measuredHeight + adapter.getItemHeight(
                requireContext()
            ))
        ) {
            bottomSheetBehavior.setPeekHeight(
                requireBinding().headerView.measuredHeight + adapter.getItemHeight(
                    requireContext()
                )
            )
        }
    }

    override fun onViewClick(view: View?) {
        val id = view?.id
        if (id == R.id.rlShelfNumber) {
            // A tap on the shelf row opens DeliverCodeActivity; the batch-upload button hands the
            // upload to the handler.
            startActivity(Intent(activity, DeliverCodeActivity::class.java))
        } else if (id == R.id.btnBatchUpload) {
            commonViewHandler.uploadOrders()
        }
    }

    /**
     * Intermediate printer statuses are ignored; only finish and result events change the icon.
     */
    override fun onStatusChanged(status: PrinterStatusEnum) {
    }

    override fun onFinished() {
        // A finished print session always shows the printer as offline.
        setPrinterOnline(false)
    }

    override fun onResult(result: PrintResult) {
        // The icon shows online only when the result code is 101; any other code shows offline.
        setPrinterOnline(result.code == 101)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops and releases the sheet helper, then clears the reference so that later callbacks
        // reach nothing.
        sheetHelper?.apply {
            stop()
            release()
        }
        sheetHelper = null
        // Unregisters this listener before releasing the PrinterManager singleton.
        PrinterManager.getInstance().removeOnPrintConnectListener(this)
        PrinterManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Shelf info is saved whenever the screen leaves the foreground.
        requireViewModel().saveShelfInfo()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen reloads companies, settings, pending orders and shelf info;
        // the settings reload triggers the printer observer again.
        requireViewModel().getExpressCompanyList()
        requireViewModel().getSettingInfo()
        requireViewModel().loadWaitUploadOrders()
        requireViewModel().getShelfInfo()
        // The shelf type label is read from ShelfManager's current shelf info.
        requireBinding().tvShelfNumberType.text =
            ShelfManager.getInstance().shelfInfo.shelfRulEnum.desc

        // The helper restarts only when the sheet is collapsed, posted after layout, matching the
        // collapse callback; an expanded sheet keeps it stopped.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            requireBinding().headerView.post {
                sheetHelper?.start()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Also saved here, because the state can be saved without a later onPause running first.
        requireViewModel().saveShelfInfo()
    }
}
