/*
 * Runs a PDA-mode warehouse move screen: a form for express number, phone and express company sits
 * above a bottom sheet listing orders waiting for batch upload. User input goes to
 * WarehouseMoveModel. Its LiveData results come back through observeStatusData into the list
 * adapter, the dialogs run by CommonViewHandler and the printer icon. onResume reloads companies,
 * settings, pending orders and shelf info. onPause and onSaveInstanceState save shelf info, and
 * onDestroy detaches from the shared PrinterManager and releases it.
 */
package com.brirafen.admin.view.activity.function.warehouse.move.pdamode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentWarehouseMovePdaBinding
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.MergeShelfDialog
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.view.activity.function.warehouse.move.WarehouseMoveModel
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult
import com.brirafen.ocr.util.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.printer.callback.PrinterStatusListener

/**
 * Listens for row operations from ShelfOrderAdapter, view clicks routed by ViewClickBinder, and
 * printer callbacks from PrinterManager.
 */
class MoveFragment : BaseDataBindingVMFragment<WarehouseMoveModel, FragmentWarehouseMovePdaBinding>(),
    ShelfOrderAdapter.OnItemOperateListener, ViewClickBinder.OnViewClickListener<View>, PrinterStatusListener {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var adapter: ShelfOrderAdapter
    /**
     * Readable from outside but set only here; it is created once and kept if initView runs again,
     * because of the isInitialized check in initView.
     */
    lateinit var commonViewHandler: CommonViewHandler
        private set

    /**
     * Null while the fragment is detached; a non-null host that is not a ScanActivity makes the
     * cast throw.
     */
    val scanActivity get() = (activity as ScanActivity<*, *>?)

    /**
     * Visibility is assigned only when it would change, so repeated list refreshes do not reset
     * the empty layout.
     */
    private fun updateEmptyLayout() {
        if (adapter.data.isEmpty()) {
            if (binding.emptyLayout.visibility != View.VISIBLE) {
                binding.emptyLayout.visibility = View.VISIBLE
            }
        } else {
            if (binding.emptyLayout.visibility != View.GONE) {
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        viewModel.isShelfBarMode(false)
        // Posted so that it runs after layout, when the measured heights used by updatePeekHeight
        // are set; bottomSheetBehavior is assigned on the next line, before the posted block runs.
        binding.headerView.post { updatePeekHeight() }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The keyboard is hidden on every slide event, so dragging the sheet never leaves
                // the soft keyboard covering it.
                this@MoveFragment.scanActivity?.let { KeyboardUtils.hideKeyboard(it) }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })

        adapter = ShelfOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemOperateListener(this)
        // Tapping a row opens the edit dialog; the edited order is checked remotely for a repeated
        // shelf, and success closes the dialog through checkEditOrderSuccessLiveData.
        adapter.setOnItemClickListener { view, position ->
            commonViewHandler.showEditOrderDialog(position) { viewModel.checkShelfRepeatForRemote(it) }
        }
        binding.tvExpressCompany.setOnClickListener {
            commonViewHandler.showSelectExpressCompanyDialog()
        }
        binding.ivPhone.setOnClickListener {
            this@MoveFragment.scanActivity?.startScan {
                viewModel.orderEditTextInfo.setPhoneAndOrigin(it, OrderInfoOrigin.INPUT)
            }
        }
        binding.ivPull.setOnClickListener {
            // Any state other than expanded, including dragging or settling, leads to expanding
            // the sheet.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // A confirmed express number, typed or scanned, starts the view model's order handling.
        OrderNumberEditTextListener(binding.etExpressNumber)
            .setOnEditTextDoNextListener(object : OnEditTextDoNextListener {
                override fun onTextConfirmed(value: String) {
                    viewModel.preHandlerExpressOrder(value)
                }
            })
        binding.etExpressNumber.addTextChangedListener(
            ExpressNumberTextWatcher(binding.etExpressNumber)
        )
        binding.etPhone.addTextChangedListener(PhoneTextWatcher(binding.etPhone))
        if (!::commonViewHandler.isInitialized) commonViewHandler = CommonViewHandler()
        // Connects the phone and express fields, the adapter and the upload button to the view
        // model, so the dialogs and uploads below work on the same list.
        commonViewHandler.bindViewsWithAdapter(
            activity,
            baseContext,
            viewModel,
            adapter,
            binding.etPhone,
            binding.etExpressNumber,
            binding.btnBatchUpload
        )
        binding.viewModel = viewModel
        // Clicks on these two views arrive in onViewClick.
        ViewClickBinder.bind(this, binding.rlShelfNumber, binding.btnBatchUpload)
    }

    /**
     * Printer callback: once printing ends, the icon shows offline.
     */
    override fun onFinished() {
        updatePrinterIcon(false)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) {
            commonViewHandler.showExpressCompanySelector(it)
        }
        viewModel.showExpressCompanyReportLiveData.observe(this) {
            commonViewHandler.showExpressCompanyNotReportedDialog(it)
        }
        viewModel.expressAndPhoneLiveData.observe(this) {
            val phone = it.receiverMobile

            // If the lookup found no receiver phone, focus moves to the phone field for manual
            // entry.
            if (phone.isNullOrEmpty()) {
                binding.etPhone.requestFocus()
            }
        }
        // Each new pending list refreshes the rows, the count on the upload button, the sheet's
        // peek height and the empty layout together.
        viewModel.waitUploadOrdersLiveData.observe(this) { waitUploadOrders ->
            adapter.setAll(waitUploadOrders)
            commonViewHandler.updateBatchUploadText(
                waitUploadOrders.size,
                binding.btnBatchUpload
            )
            updatePeekHeight()
            updateEmptyLayout()
        }
        viewModel.printerStateLiveData.observe(this) { updatePrinterIcon(it) }
        viewModel.vibrateLiveData.observe(this) { scanActivity?.checkVibrator() }
        viewModel.waitScanLiveData.observe(this) { scanActivity?.doWaitScan() }
        viewModel.expressCompanySelectorLiveData.observe(this) { commonViewHandler.showSelectExpressCompanyDialog() }
        viewModel.shelfEditTextEnableLiveData.observe(this) { binding.etShelfNumber.isEnabled = it }
        viewModel.settingBeanLiveData.observe(this) {
            // If printing is needed, the fragment registers as a listener, attaches the host
            // activity and connects, and the icon shows the current connection state. activity!!
            // throws if the fragment is detached. Otherwise the icon is INVISIBLE, so it keeps its
            // space in the layout.
            if (viewModel.isNeedPrint()) {
                PrinterManager.getInstance().apply {
                    addOnPrintConnectListener(this@MoveFragment)
                }.also {
                    it.attachActivity(activity!!)
                }.connect()
                updatePrinterIcon(PrinterManager.getInstance().isConnected)
                binding.ivPrinter.visibility = View.VISIBLE
            } else {
                binding.ivPrinter.visibility = View.INVISIBLE
            }
        }
        viewModel.addOrderSuccessLiveData.observe(this) {
            // After an order is added, focus returns to the express number field for the next
            // scan, with the keyboard hidden.
            binding.etExpressNumber.requestFocus()
            scanActivity?.let { KeyboardUtils.hideKeyboard(it) }
        }
        viewModel.takePictureLiveData.observe(this) {
            scanActivity?.saveOrderPicture(viewModel, it)
        }
        viewModel.interceptorOrderLiveData.observe(this) {
            commonViewHandler.showExpressInterceptDialog(it)
        }
        viewModel.jdMultiPackageMergeDialogLiveData.observe(this) {
            // Confirming the merge dialog passes the chosen order to the view model for the JD
            // multi-package merge.
            commonViewHandler.showOperateDialog(it, object : MergeShelfDialog.MergeShelfListener {
                override fun onConfirm(dialog: MergeShelfDialog?, mergeOrder: Order) {
                    viewModel.mergeJdPackage(mergeOrder)
                }
            })
        }
        viewModel.checkEditOrderSuccessLiveData.observe(this) {
            commonViewHandler.getHideCallback()?.invoke()
        }
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.rlShelfNumber -> {
                // The shelf number row opens DeliverCodeActivity, which is left for onResume to
                // reflect when the screen returns.
                startActivity(Intent(activity, DeliverCodeActivity::class.java))
            }
            R.id.btnBatchUpload -> {
                commonViewHandler.uploadOrders()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_warehouse_move_pda
    }

    class ExpressNumberTextWatcher(view: ClearEditTextView) : ScanInputWatcher(view)

    class PhoneTextWatcher(view: ClearEditTextView) : ScanInputWatcher(view)

    override fun onDestroy() {
        super.onDestroy()
        /**
         * The listener is removed before the shared instance is released, so callbacks stop
         * reaching this destroyed fragment.
         */
        PrinterManager.getInstance().removeOnPrintConnectListener(this)
        PrinterManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Shelf info is saved whenever the screen leaves the foreground, matching the reload in
        // onResume.
        viewModel.saveShelfInfo()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getExpressCompanyList()
        viewModel.getSettingInfo()
        viewModel.loadWaitUploadOrders()
        viewModel.getShelfInfo()
        // Shows the description of the shelf rule currently held by ShelfManager.
        binding.tvShelfNumberType.text = ShelfManager.getInstance().shelfInfo.shelfRulEnum.desc
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveShelfInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards an OCR result to the view model; either value may be null.
     */
    fun onOcrResult(value: String?, imagePath: String?) {
        viewModel.onOcrResultBack(value, imagePath)
    }

    override fun onStatusChanged(printerStatusEnum: PrinterStatusEnum) {
        // Unused
    }

    override fun onResult(result: PrintResult) {
        // The icon shows online only when the result code equals 101, and offline for any other
        // code.
        updatePrinterIcon(result.code == 101)
    }

    override fun onItemOperate(position: Int, order: Order) {
        // Deleting a row changes the list size, so the callback refreshes the peek height and the
        // empty layout.
        commonViewHandler.showDeleteOrderDialog(position, order) {
            updatePeekHeight()
            updateEmptyLayout()
        }
    }

    private fun updatePrinterIcon(isConnected: Boolean) {
        if (isConnected) {
            binding.ivPrinter.setImageResource(R.drawable.ic_printer_state_online)
        } else {
            binding.ivPrinter.setImageResource(R.drawable.ic_printer_state_offline)
        }
    }

    /**
     * The sheet peeks to fill the parent below the header, minus a 4dp gap. Example: a parent of
     * 1200px and a header of 300px, with 4dp giving 12px, results in 888px. Measured heights are
     * zero before layout, which is why initView posts the first call.
     */
    private fun updatePeekHeight() {
        val peekHeight =
            binding.prentView.measuredHeight - binding.headerView.measuredHeight - DimensionUtils.dp2px(4).toInt()
        // The value is assigned only when it differs, because setting peekHeight can move a
        // collapsed sheet.
        if (bottomSheetBehavior.peekHeight != peekHeight) {
            bottomSheetBehavior.peekHeight = peekHeight
        }
    }

    /**
     * True when at least one order waits for upload.
     */
    fun hasData(): Boolean {
        return adapter.data.isNotEmpty()
    }

    /**
     * Delegates to the view model each time it is read.
     */
    val currentScanBar get() = viewModel.getCurrentScanBar()
}
