/*
 * Runs the PDA-mode shelving screen, a fragment that feeds scanned, OCR and typed express numbers
 * and phone numbers into ShelfViewModel and shows the pending-upload orders in a bottom sheet.
 * initView builds the sheet, adapter and input listeners, then binds them to a CommonViewHandler,
 * which shows the dialogs. observeStatusData subscribes to the view model's LiveData and reacts by
 * opening dialogs, moving focus or refreshing the list, peek height and empty layout. When
 * settings call for printing, it registers with the PrinterManager singleton and unregisters in
 * onDestroy. Shelf info is saved on pause and state save, and several lists are reloaded on every
 * resume.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.shelf.pdamode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.FragmentShelfPdaBinding
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.batchupload.BatchUploadActivity
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.MergeShelfDialog
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.dialog.MultiplePackageByShelfDialog
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.util.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.printer.callback.PrinterStatusListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * One instance acts as the adapter's item listener, the ViewClickBinder target and the printer
 * status listener; initView and observeStatusData register these roles.
 */
class ShelfFragment : BaseDataBindingVMFragment<ShelfViewModel, FragmentShelfPdaBinding>(),
    ShelfOrderAdapter.OnItemOperateListener,
    ViewClickBinder.OnViewClickListener<View>,
    PrinterStatusListener {

    /**
     * Assigned in initView; updatePeekHeight reads it, so that method must not run before the
     * assignment.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var adapter: ShelfOrderAdapter
    /**
     * Created at most once, so a repeated initView rebinds the same handler instead of replacing
     * it.
     */
    private lateinit var commonViewHandler: CommonViewHandler // 使用公共视图管理类
    /**
     * Created on the first insertStatus event and reused for every later one.
     */
    private var multiplePackageDialog: MultiplePackageByShelfDialog? = null

    companion object {
        /**
         * The flag is stored under "isShelfBarMode" and read back in initView, where a missing
         * argument counts as false.
         */
        fun newInstance(isShelfBarMode: Boolean): ShelfFragment {
            val fragment = ShelfFragment()
            val args = Bundle()
            args.putBoolean("isShelfBarMode", isShelfBarMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initView has run.
     */
    fun requireCommonViewHandler(): CommonViewHandler = commonViewHandler

    fun currentScanBarCode(): String = viewModel.getCurrentScanBar()

    /**
     * Returns null while the fragment is detached; any other host activity that is not a
     * ScanActivity causes a ClassCastException.
     */
    fun scanActivity(): ScanActivity<*, *>? = this.activity as ScanActivity<*, *>?

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()

        viewModel.isShelfBarMode(arguments?.getBoolean("isShelfBarMode", false) ?: false)

        // Posted so the header and parent are measured first; the runnable runs after initView
        // returns, by which point bottomSheetBehavior below is assigned.
        binding.headerView.post {
            updatePeekHeight()
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Any drag of the sheet hides the soft keyboard.
                KeyboardUtils.hideSoftInput(activity)
            }
        })

        adapter = ShelfOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemOperateListener(this)
        // Tapping a row opens the edit dialog for that position, and the dialog's result goes to
        // checkShelfRepeatForRemote.
        adapter.setOnItemClickListener { _, position ->
            commonViewHandler.showEditOrderDialog(position){viewModel.checkShelfRepeatForRemote(it)}
        }

        binding.tvExpressCompany.setOnClickListener {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        // 添加二维码扫描功能
        binding.ivPhone.setOnClickListener {
            // The scanned code fills the phone field with origin INPUT; nothing happens while
            // detached.
            scanActivity()?.also { startScan(it) { result ->
                viewModel.orderEditTextInfo.applyPhoneInput(result, OrderInfoOrigin.INPUT)
            } }
        }

        binding.ivPull.setOnClickListener {
            // Only a fully expanded sheet collapses; any other state, such as collapsed or
            // half-expanded, expands.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        val orderNumberEditTextListener = OrderNumberEditTextListener(binding.etExpressNumber)
        orderNumberEditTextListener.setOnEditTextDoNextListener(object : OnEditTextDoNextListener {
            override fun onTextConfirmed(value: String) {
                // A confirmed express number goes to preHandlerExpressOrder.
                viewModel.preHandlerExpressOrder(value)
            }
        })

        binding.etExpressNumber.addTextChangedListener(ExpressNumberWatcher(binding.etExpressNumber))

        binding.etPhone.addTextChangedListener(PhoneNumberWatcher(binding.etPhone))

        // 初始化公共视图管理类
        if (!::commonViewHandler.isInitialized) {
            commonViewHandler = CommonViewHandler()
        }
        // The handler gets the same view model and adapter, so its dialogs and uploads act on the
        // list shown here.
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

        // Both views route their clicks to onViewClick.
        ViewClickBinder.bindClicks(this, binding.rlShelfNumber, binding.btnBatchUpload)
    }

    override fun onFinished() {
        // When onFinished is called, the printer icon switches to offline.
        updatePrinterState(false)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) {
            commonViewHandler.showExpressCompanySelector(it)
        }

        viewModel.showExpressCompanyReportLiveData.observe(this) {
            commonViewHandler.showExpressCompanyNotReportedDialog(it)
        }

        // 快递单号变化时，把焦点集中到手机号
        viewModel.expressAndPhoneLiveData.observe(this) {
            // Focus moves to the phone field only when the phone number is still empty.
            if (it.receiverMobile.isNullOrEmpty()) binding.etPhone.requestFocus()
        }
        viewModel.waitUploadOrdersLiveData.observe(this) {
            // Each emission replaces the whole list. The later steps read the new data, so they
            // must run after setAll.
            adapter.setAll(it)
            commonViewHandler.updateBatchUploadText(it.size, binding.btnBatchUpload)
            updatePeekHeight()
            updateEmptyLayout()
        }
        viewModel.printerStateLiveData.observe(this) { isOnline ->
            updatePrinterState(isOnline)
        }

        viewModel.vibrateLiveData.observe(this) { scanActivity()?.checkVibrator() }

        // 继续扫描提示流程
        viewModel.waitScanLiveData.observe(this) { scanActivity()?.restartScan() }

        // 开启快递公司选择弹窗
        viewModel.expressCompanySelectorLiveData.observe(this) {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        // 货架号编辑框是否可编辑
        viewModel.shelfEditTextEnableLiveData.observe(this) {
            binding.etShelfNumber.isEnabled = it
        }

        viewModel.settingBeanLiveData.observe(this) {
            // Re-checked on every settings emission. When printing is needed, the fragment
            // registers, attaches the activity and connects; the icon shows isConnected at that
            // moment, and onResult and onFinished update it later. activity!! throws if the
            // fragment is detached.
            if (viewModel.isNeedPrint()) {
                PrinterManager.getInstance().addOnPrintConnectListener(this)
                PrinterManager.getInstance().attachActivity(activity!!)
                PrinterManager.getInstance().connect()

                updatePrinterState(PrinterManager.getInstance().isConnected)

                binding.ivPrinter.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space so the layout does not shift.
                binding.ivPrinter.visibility = View.INVISIBLE
            }
        }

        viewModel.addOrderSuccessLiveData.observe(this) {
            // After a successful add, focus returns to the express field for the next scan, and
            // the keyboard is hidden.
            binding.etExpressNumber.requestFocus()
            KeyboardUtils.hideSoftInput(activity)
        }
        viewModel.takePictureLiveData.observe(this) {
            scanActivity()?.saveOrderPicture(viewModel, it)
        }

        // 开启快递单拦截弹窗
        viewModel.interceptorOrderLiveData.observe(this) {
            commonViewHandler.showExpressInterceptDialog(it)
        }

        viewModel.jdMultiPackageMergeDialogLiveData.observe(this) {
            commonViewHandler.showOperateDialog(it, object : MergeShelfDialog.MergeShelfListener {
                override fun onConfirm(dialog: MergeShelfDialog?, order: Order) {
                    viewModel.mergeJdPackage(order)
                }
            })
        }

        viewModel.checkEditOrderSuccessLiveData.observe(this) {
            commonViewHandler.getHideCallback()?.invoke()
        }

        viewModel.receiverMobileLiveData.observe(this) {
            commonViewHandler.showMobileDialog(it)
        }

        viewModel.insertStatusLiveData.observe(this) {
            if (multiplePackageDialog == null) {
                multiplePackageDialog = MultiplePackageByShelfDialog(baseContext)
            }
            // The listener is set again on each event; cancelling calls doNextByMerge(null), while
            // merging passes the chosen info.
            multiplePackageDialog?.showPackages(it)
            multiplePackageDialog?.setMergeListener(object : MultiplePackageByShelfDialog.MultiplePackageMergeListener {
                override fun onCancel() {
                    viewModel.doNextByMerge(null)
                }

                override fun onMerge(mergeInfo: MultiplePackagesInfo) {
                    viewModel.doNextByMerge(mergeInfo)
                }
            })
            multiplePackageDialog?.show()
        }

        // The interceptor suspends the caller until the user answers the duplicate dialog: true
        // continues entry, false stops it.
        viewModel.setShelfDuplicateInterceptor {
            suspendCoroutine { continuation ->
                LogUtils2.logTraceWithMessage("shelf", "货架号重复, 弹框")

                SoundPlayer.getInstance().playFiltered(R.raw.shelfno_duplicate)

                val messageDialog = MessageDialog(baseContext)
                messageDialog.show()
                messageDialog.setTitleText("提示")
                messageDialog.setContentText("提货号重复，请确认是否继续录入")
                messageDialog.setEnterText("确认录入")
                messageDialog.setCancelText("取消录入")

                // Dismissing without pressing a button counts as continue. If dismissal follows a
                // button callback, the second resume throws IllegalStateException, which is
                // swallowed, so the first answer stands.
                messageDialog.setOnDismissListener {
                    try {
                        continuation.resume(true)
                    } catch (_: Exception) {
                    }
                }

                messageDialog.setListener(object : MessageDialog.MessageDialogListener {
                    override fun onConfirm() {
                        continuation.resume(true)
                    }

                    override fun onCancel() {
                        continuation.resume(false)
                    }
                })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_shelf_pda

    /**
     * 处理OCR结果
     */
    fun onOcrResult(orderNo: String?, phone: String?, ocrOrderDetail: OcrOrderDetail?, isExpress: Boolean) {
        viewModel.onOcrResultBack(orderNo, phone, ocrOrderDetail, isExpress)
    }

    /**
     * 是否有数据
     */
    fun hasOrders(): Boolean {
        // Reads the adapter, so it throws if initView has not run.
        return adapter.data.isNotEmpty()
    }

    /**
     * 更新 BottomSheet 的 Peek 高度
     */
    private fun updatePeekHeight() {
        // Peek = parent height - header height - 4dp; for example, 1200 - 300 - 12 (4dp at 3x
        // density) = 888px. Before layout, both heights are 0, which gives a negative value.
        val measuredHeight = binding.prentView.measuredHeight
        val headerHeight = binding.headerView.measuredHeight
        val margin = DimensionUtils.dp2px(4).toInt()
        val peekHeight = measuredHeight - headerHeight - margin
        // 避免重复设置相同的高度
        if (bottomSheetBehavior.peekHeight != peekHeight) {
            bottomSheetBehavior.peekHeight = peekHeight
        }
    }

    /**
     * 更新空布局显示状态
     */
    private fun updateEmptyLayout() {
        // Visibility is written only when it changes.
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

    override fun onItemOperate(position: Int, order: Order) {
        // After a deletion the handler runs this callback, which refreshes the peek height and the
        // empty layout.
        commonViewHandler.showDeleteOrderDialog(position, order) {
            updatePeekHeight()
            updateEmptyLayout()
        }
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.rlShelfNumber -> {
                val intent = Intent(this.activity, DeliverCodeActivity::class.java)
                startActivity(intent)
            }
            R.id.btnBatchUpload -> {
                // In fast mode the handler uploads directly. Otherwise BatchUploadActivity opens
                // with the inbound type under the "WAREHOUSE_TYPE" extra.
                if (viewModel.isFastInWarehouse()) commonViewHandler.uploadOrders()
                else {
                    val intent = Intent(baseContext, BatchUploadActivity::class.java)
                    intent.putExtra("WAREHOUSE_TYPE", viewModel.getExpressInType())
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the singleton is released.
        PrinterManager.getInstance().removeOnPrintConnectListener(this)
        PrinterManager.release()
    }

    override fun onDetach() {
        super.onDetach()
        // Open dialogs are dismissed when the fragment leaves its activity.
        commonViewHandler.dismissAllDialogs()
    }

    override fun onPause() {
        super.onPause()
        // Shelf info is saved here and in onSaveInstanceState, so it is stored whichever comes
        // first.
        viewModel.saveShelfInfo()
    }

    override fun onResume() {
        super.onResume()
        // The shelf-rule label is refreshed on every resume, after returning from
        // DeliverCodeActivity for example.
        binding.tvShelfNumberType.text = ShelfManager.getInstance().shelfInfo.shelfRulEnum.desc
        viewModel.updateShelfNumberInfo()
        // 读取快递公司列表
        viewModel.getExpressCompanyList()
        // 获取设置信息
        viewModel.getSettingInfo()
        // 读取待上传订单列表
        viewModel.loadWaitUploadOrders()
        // 更新货架号码
        viewModel.getShelfInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveShelfInfo()
    }

    override fun onResult(result: PrintResult) {
        // Only result code 101 shows the printer as online; any other code shows it offline.
        updatePrinterState(result.code == 101)
    }

    /**
     * Status changes are ignored; the icon changes only through onResult, onFinished,
     * printerStateLiveData and the settings observer.
     */
    override fun onStatusChanged(printerStatusEnum: PrinterStatusEnum) { }

    private fun updatePrinterState(isOnline: Boolean) {
        if (isOnline) {
            binding.ivPrinter.setImageResource(R.drawable.ic_printer_state_online)
        } else {
            binding.ivPrinter.setImageResource(R.drawable.ic_printer_state_offline)
        }
    }
}
