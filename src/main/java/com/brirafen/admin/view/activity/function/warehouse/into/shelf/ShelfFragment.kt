/*
 * Runs the shelf-based intake screen. The user fills a shelf number, an express number and a phone
 * number by scanning, OCR or typing, and the view model turns them into pending orders that are
 * listed in a bottom sheet. initView wires the fields, the sheet and the adapter, and passes most
 * dialogs to a shared CommonViewHandler. observeStatusData links each view model LiveData to a
 * small handler that updates a view or opens a dialog. The sheet's state drives the host
 * ScanActivity: expanding pauses OCR, and collapsing resumes it. onResume reloads data, and
 * onPause and onSaveInstanceState save the shelf info.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.shelf

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import com.brirafen.admin.R
import com.brirafen.admin.databinding.FragmentShelfBinding
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.warehouse.ExpressInterceptInfo
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.sheet.BottomSheetHelper
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.dialog.MergeShelfDialog
import com.brirafen.admin.view.activity.function.warehouse.into.batchupload.BatchUploadActivity
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.dialog.MultiplePackageByShelfDialog
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult
import com.brirafen.ocr.bean.OcrOrderDetail
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.printer.callback.PrinterStatusListener
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.KeyboardUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * One instance listens to three sources: the adapter's per-item operation, clicks routed through
 * ViewClickBinder, and the printer status callbacks.
 */
class ShelfFragment :
    BaseDataBindingVMFragment<ShelfViewModel, FragmentShelfBinding>(),
    ShelfOrderAdapter.OnItemOperateListener,
    ViewClickBinder.OnViewClickListener<View>,
    PrinterStatusListener {

    companion object Factory {
        /**
         * @param isShelfBarMode 是否是扫货架码
         */
        fun newInstance(isShelfBarMode: Boolean): ShelfFragment {
            // The mode flag is stored in the arguments Bundle so the fragment keeps it when it is
            // re-created; initView reads it back and uses false when it is absent.
            return ShelfFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isShelfBarMode", isShelfBarMode)
                }
            }
        }
    }

    /**
     * Created in initView only if it is not already set, so a re-created view reuses the same
     * handler; other classes may read it, but only this class assigns it.
     */
    lateinit var commonViewHandler: CommonViewHandler
        private set
    private lateinit var adapter: ShelfOrderAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Nullable because initView stops and releases any earlier helper before building a new one,
     * and onDestroy releases it and clears the field.
     */
    private var headerHelper: BottomSheetHelper? = null
    /**
     * Built on the first insert-status callback and reused after that, so later callbacks only
     * refresh its packages and its listener.
     */
    private var multiplePackageDialog: MultiplePackageByShelfDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_shelf

    /**
     * Deleting goes through the handler's confirm dialog; its callback re-runs adjustSheetHeight
     * so the peek height follows the changed list.
     */
    override fun onItemOperate(position: Int, order: Order) {
        commonViewHandler.showDeleteOrderDialog(position, order) {
            adjustSheetHeight()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // Passed to the view model before any observer is registered, since later handling depends
        // on whether shelf barcodes are being scanned.
        viewModel.isShelfBarMode(arguments?.getBoolean("isShelfBarMode", false) ?: false)
        bottomSheetBehavior = BottomSheetBehavior.from(dataBinding.container)
        // Any helper left from an earlier view is stopped and released first, so two helpers never
        // drive the same sheet.
        headerHelper?.stop()
        headerHelper?.release()
        headerHelper = BottomSheetHelper(activity).apply {
            setHeaderView(dataBinding.headerView)
            setContainer(dataBinding.container)
        }
        // Posted because headerView has no measured height until layout has run; without the post,
        // adjustSheetHeight would read a measuredHeight of 0.
        dataBinding.headerView.post { refreshSheet() }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Any drag of the sheet hides the soft keyboard.
                KeyboardUtils.hideSoftInput(activity)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the fully expanded and collapsed states act; dragging, settling and other
                // states leave the header helper and OCR as they are.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        headerHelper?.stop()
                        scanActivity?.pauseOcr()
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        headerHelper?.start()
                        scanActivity?.resumeOcr()
                    }
                }
            }
        })

        adapter = ShelfOrderAdapter()
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemOperateListener(this)
        adapter.setOnItemClickListener { _, position ->
            onShelfItemClick(position)
        }
        dataBinding.tvExpressCompany.setOnClickListener { onExpressCompanyClick(it) }
        dataBinding.ivPhone.setOnClickListener { onPhoneIconClick(it) }
        dataBinding.ivPull.setOnClickListener { onPullClick(it) }
        // When this listener reports a confirmed express number, the view model pre-handles it
        // before anything else.
        val numberEditTextListener = OrderNumberEditTextListener(dataBinding.etExpressNumber)
        numberEditTextListener.setOnEditTextDoNextListener(object : OnEditTextDoNextListener {
            override fun onTextConfirmed(value: String) {
                // 执行预处理操作
                viewModel.preHandlerExpressOrder(value)
            }
        })
        // Each edit of the express, phone or shelf field re-runs updateScanHint; the first two
        // call super first so ScanInputWatcher keeps its own handling.
        dataBinding.etExpressNumber.addTextChangedListener(object :
            ScanInputWatcher(dataBinding.etExpressNumber) {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                updateScanHint()
            }
        })
        dataBinding.etPhone.addTextChangedListener(object : ScanInputWatcher(dataBinding.etPhone) {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                updateScanHint()
            }
        })
        dataBinding.etShelfNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable) {
                updateScanHint()
            }
        })

        // The isInitialized check is needed because a lateinit property cannot be null-checked; it
        // keeps one handler across view re-creation.
        if (!::commonViewHandler.isInitialized) {
            commonViewHandler = CommonViewHandler()
        }
        // The handler receives the adapter and the phone, express and upload views, so its dialogs
        // can change orders and refresh the upload button directly.
        commonViewHandler.bindViewsWithAdapter(
            activity,
            mContext,
            viewModel,
            adapter,
            dataBinding.etPhone,
            dataBinding.etExpressNumber,
            dataBinding.btnBatchUpload
        )
        dataBinding.setViewModel(viewModel)
        // Only these two views send clicks to onViewClick.
        ViewClickBinder.bind(this, dataBinding.rlShelfNumber, dataBinding.btnBatchUpload)
        // Sets the first hint before any text has been entered.
        updateScanHint()
    }

    override fun onFinished() {
        // This printer callback always switches the icon to offline.
        updatePrinterState(false)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Each observer uses the fragment as lifecycle owner, so callbacks are delivered only
        // while it is active.
        viewModel.expressCompanyLiveData.observe(this) {
            onExpressCompanyChanged(it)
        }
        viewModel.showExpressCompanyReportLiveData.observe(this) {
            onExpressCompanyReport(it)
        }
        viewModel.expressAndPhoneLiveData.observe(this) {
            onExpressAndPhoneChanged(it)
        }
        viewModel.waitUploadOrdersLiveData.observe(this) {
            onWaitUploadOrdersChanged(it)
        }
        // 打印机状态变更
        viewModel.printerStateLiveData.observe(this) {
            onPrinterStateChanged(it)
        }
        viewModel.vibrateLiveData.observe(this) {
            onVibrate(it)
        }
        viewModel.waitScanLiveData.observe(this) {
            onWaitScan(it)
        }
        viewModel.expressCompanySelectorLiveData.observe(this) {
            onExpressCompanySelector(it)
        }
        viewModel.shelfEditTextEnableLiveData.observe(this) {
            onShelfEditEnabled(it)
        }
        viewModel.settingBeanLiveData.observe(this) {
            onSettingChanged(it)
        }
        viewModel.addOrderSuccessLiveData.observe(this) {
            onAddOrderSuccess(it)
        }
        viewModel.takePictureLiveData.observe(this) {
            onTakePicture(it)
        }
        viewModel.interceptorOrderLiveData.observe(this) {
            onInterceptorOrder(it)
        }
        viewModel.jdMultiPackageMergeDialogLiveData.observe(this) {
            onJdMultiPackageMerge(it)
        }
        viewModel.checkEditOrderSuccessLiveData.observe(this) {
            onCheckEditOrderSuccess(it)
        }
        viewModel.receiverMobileLiveData.observe(this) {
            onReceiverMobileChanged(it)
        }
        viewModel.insertStatusLiveData.observe(this) {
            onInsertStatusChanged(it)
        }
        // 拦截货架号是否重复的回调
        viewModel.setShelfDuplicateInterceptor {
            suspendCoroutine { continuation ->
                // 弹框提示用户是否继续录入
                LogUtils2.logWithTag("shelf", "货架号重复, 弹框")
                SoundPlayer.getInstance().play(R.raw.shelfno_duplicate)
                MessageDialog(mContext).apply {
                    show()
                    setTitleText("提示")
                    setContentText("提货号重复，请确认是否继续录入")
                    setEnterText("确认录入")
                    setCancelText("取消录入")
                    // Dismissing the dialog without a button resumes with true, so closing it
                    // counts as continuing. If a button has already resumed the continuation, the
                    // second resume throws IllegalStateException, and the empty catch absorbs it.
                    setOnDismissListener {
                        try {
                            continuation.resume(true)
                        } catch (ignore: Exception) {
                        }
                    }
                    setListener(object : MessageDialog.MessageDialogListener {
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
    }

    /********************* 拍单返回 *************************/
    fun onOcrResult(code: String?, orderNumber: String?, ocrOrderData: OcrOrderDetail?, isCompany: Boolean) {
        // Passes OCR results from the host activity straight to the view model; the fragment keeps
        // no OCR state.
        viewModel.onOcrResultBack(code, orderNumber, ocrOrderData, isCompany)
    }

    private fun onCheckEditOrderSuccess(@Suppress("UNUSED_PARAMETER") unused: Boolean?) {
        // A successful edit check only closes the handler's edit dialog, through its stored hide
        // callback if one is set.
        commonViewHandler.getHideCallback()?.invoke()
    }

    private fun onReceiverMobileChanged(codes: List<OCRValidData>) {
        commonViewHandler.showMobileDialog(codes)
    }

    /** 插入新订单的状态的回调 */
    private fun onInsertStatusChanged(changedStatus: ArrayList<MultiplePackagesInfo>) {
        /* 自定义弹框选择模式  */
        if (multiplePackageDialog == null) multiplePackageDialog =
            MultiplePackageByShelfDialog(mContext)
        // The listener is set again on every callback. Cancel passes null to doNextByMerge, and
        // merge passes the chosen package, so the view model continues the insert either way.
        multiplePackageDialog?.showPackages(changedStatus)
        multiplePackageDialog?.setMergeListener(
            object : MultiplePackageByShelfDialog.MultiplePackageMergeListener {
                override fun onCancel() {
                    viewModel.doNextByMerge(null)
                }

                override fun onMerge(mergeInfo: MultiplePackagesInfo) {
                    viewModel.doNextByMerge(mergeInfo)
                }
            }
        )
        multiplePackageDialog?.show()
    }

    private fun onShelfEditEnabled(enabled: Boolean) {
        dataBinding.etShelfNumber.isEnabled = enabled
    }

    private fun onExpressCompanyChanged(expressCompanies: List<ExpressCompany>) {
        commonViewHandler.showExpressCompanySelector(expressCompanies)
    }

    /** 快递公司上报 */
    private fun onExpressCompanyReport(company: String) {
        commonViewHandler.showExpressCompanyNotReportedDialog(company)
    }

    private fun onExpressAndPhoneChanged(bd: ExpressAndPhoneBean) {
        val receiverMobile = bd.getReceiverMobile()
        // Focus moves to the phone field only when the parsed data has no receiver mobile,
        // prompting the user to enter one.
        if (receiverMobile.isNullOrEmpty()) {
            dataBinding.etPhone.requestFocus()
        }
    }

    private fun onWaitUploadOrdersChanged(orders: ArrayList<Order>) {
        // Replaces the whole list, then updates the upload button and the peek height. For
        // example, three orders set the button count to 3 and make sure the sheet peeks at least
        // the header plus one item.
        adapter.setAll(orders)
        val orderCount = orders.size
        commonViewHandler.updateBatchUploadText(orderCount, dataBinding.btnBatchUpload)
        adjustSheetHeight()
    }

    private fun refreshSheet() {
        // Called only after layout, through the post in initView.
        adjustSheetHeight()
        headerHelper?.start()
    }

    private fun onShelfItemClick(position: Int) {
        commonViewHandler.showEditOrderDialog(position) {
            // The shelf value edited in the dialog is checked remotely for duplicates.
            checkShelfRepeatForRemote(it)
        }
    }

    /*********************** 货架号重复校验 ***********************/
    private fun checkShelfRepeatForRemote(input: String) {
        viewModel.checkShelfRepeatForRemote(input)
    }

    private fun onExpressCompanyClick(view: View?) {
        commonViewHandler.showSelectExpressCompanyDialog()
    }

    private fun onPhoneIconClick(view: View?) {
        // Runs only while attached to an activity; the scanned code is applied as phone input with
        // INPUT origin.
        scanActivity?.let { activity ->
            startScan(activity) { code -> onScanNumber(code) }
        }
    }

    private fun onScanNumber(input: String) {
        viewModel.orderEditTextInfo.applyPhoneInput(input, OrderInfoOrigin.INPUT)
    }

    private fun onPullClick(view: View?) {
        // An expanded sheet collapses; any other state, including dragging or settling, expands.
        bottomSheetBehavior.state =
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
    }

    val currentScanBar: String
        get() = viewModel.getCurrentScanBar()

    /**
     * Null only while the fragment is detached, so callers use ?. on every access.
     */
    val scanActivity: ScanActivity<*, *>?
        get() = activity as ScanActivity<*, *>?

    private fun adjustSheetHeight() {
        // 高度设置
        if (adapter.data.isEmpty()) {
            // With no orders, the peek height equals the header's height, so a collapsed sheet
            // shows only the header.
            if (bottomSheetBehavior.peekHeight != dataBinding.headerView.measuredHeight) {
                bottomSheetBehavior.peekHeight = dataBinding.headerView.measuredHeight
            }
        } else {
            // With orders, the peek height only grows to the header plus one item and never
            // shrinks here. For example, a 120 px header and an 80 px item raise a 150 px peek to
            // 200, but a 260 px peek stays as it is.
            if (bottomSheetBehavior.peekHeight < dataBinding.headerView.measuredHeight + adapter.getItemHeight(requireContext())
            ) {
                bottomSheetBehavior.peekHeight = dataBinding.headerView.measuredHeight + adapter.getItemHeight(requireContext())
            }
        }
    }

    private fun onResumeHeaderPosted() {
        // Restarts the header helper after the post from onResume, once layout has run.
        headerHelper?.start()
    }

    override fun onResult(result: PrintResult) {
        // Only result code 101 shows the printer as online; every other code shows it offline.
        updatePrinterState(result.code == 101)
    }

    /**
     * Status enum changes are ignored; the icon follows onResult, onFinished and the view model's
     * printer state.
     */
    override fun onStatusChanged(printerStatusEnum: PrinterStatusEnum) {
    }

    private fun updatePrinterState(isOnline: Boolean) {
        if (isOnline) {
            dataBinding.ivPrinter.setImageResource(R.drawable.ic_printer_state_online)
        } else {
            dataBinding.ivPrinter.setImageResource(R.drawable.ic_printer_state_offline)
        }
    }

    /** 打印机连接状况 */
    private fun onPrinterStateChanged(isConnected: Boolean) {
        updatePrinterState(isConnected)
    }

    private fun onVibrate(@Suppress("UNUSED_PARAMETER") v: Boolean?) {
        scanActivity?.checkVibrator()
    }

    private fun onWaitScan(wait: Boolean?) {
        scanActivity?.restartScan()
    }

    private fun onExpressCompanySelector(show: Boolean?) {
        commonViewHandler.showSelectExpressCompanyDialog()
    }

    private fun onSettingChanged(setting: SettingBean) {
        // When printing is needed, this fragment registers as a printer listener, attaches the
        // activity, starts connecting and shows the current connection at once, and later
        // callbacks keep the icon current. INVISIBLE keeps the icon's layout space when printing
        // is off.
        if (viewModel.isNeedPrint()) {
            PrinterManager.getInstance().addOnPrintConnectListener(this)
            PrinterManager.getInstance().attachActivity(activity!!)
            PrinterManager.getInstance().connect()
            updatePrinterState(PrinterManager.getInstance().isConnected)
            dataBinding.ivPrinter.visibility = View.VISIBLE
        } else {
            dataBinding.ivPrinter.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view cache so no cached view outlives the destroyed view hierarchy.
        clearFindViewCache()
    }

    /********************* 录入回调 *************************/
    private fun onAddOrderSuccess(order: Order?) {
        // After an order is added, focus returns to the express field for the next parcel and the
        // keyboard is hidden.
        dataBinding.etExpressNumber.requestFocus()
        KeyboardUtils.hideSoftInput(activity)
    }

    private fun onTakePicture(code: String?) {
        // The host activity stores the order picture for this code together with the view model.
        scanActivity?.saveOrderPicture(viewModel, code)
    }

    /*********************** 拦截处理 ***********************/
    private fun onInterceptorOrder(interceptInfo: ExpressInterceptInfo) {
        commonViewHandler.showExpressInterceptDialog(interceptInfo)
    }

    /*********************** 京东多包裹合并 ***********************/
    private fun onJdMultiPackageMerge(order: Order) {
        // Confirming the merge dialog asks the view model to merge the JD package for the order
        // that the dialog returns.
        commonViewHandler.showOperateDialog(order, object : MergeShelfDialog.MergeShelfListener {
            override fun onConfirm(dialog: MergeShelfDialog?, order: Order) {
                viewModel.mergeJdPackage(order)
            }
        })
    }

    fun updateScanHint() {
        // The prompt follows the entry order: shelf first, then express number, then phone.
        if (dataBinding.etShelfNumber.text.toString().isEmpty()) {
            scanActivity?.getFinderView()?.setTopText("请将货架号条码放入屏幕内")
        } else {
            if (dataBinding.etExpressNumber.text.toString().isEmpty()) {
                scanActivity?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
                // With a shelf filled and no express number, focus jumps to the express field only
                // if neither it nor the shelf field has focus and the phone is empty, so it never
                // takes focus away from a field being typed into.
                if (!dataBinding.etExpressNumber.hasFocus()) {
                    val phone = dataBinding.etPhone.text
                    if (phone.isNullOrEmpty() && !dataBinding.etShelfNumber.hasFocus()) {
                        dataBinding.etExpressNumber.requestFocus()
                    }
                }
            } else {
                val phone = dataBinding.etPhone.text.toString()
                // With both numbers filled, an invalid phone asks for the phone; a valid one shows
                // the waybill prompt again for the next parcel.
                val resultPair = OrderValidator.isMobile(phone)
                if (!resultPair) {
                    scanActivity?.getFinderView()?.setTopText("请将手机号放入扫描框内")
                } else {
                    scanActivity?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
                }
            }
        }
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.rlShelfNumber -> {
                // The shelf-number row opens DeliverCodeActivity.
                val intent = Intent(activity, DeliverCodeActivity::class.java)
                startActivity(intent)
            }

            R.id.btnBatchUpload -> {
                // In fast in-warehouse mode the handler uploads here; otherwise
                // BatchUploadActivity opens with the intake type passed as the WAREHOUSE_TYPE
                // extra.
                if (viewModel.isFastInWarehouse()) {
                    commonViewHandler.uploadOrders()
                } else {
                    val intent = Intent(mContext, BatchUploadActivity::class.java).apply {
                        putExtra("WAREHOUSE_TYPE", viewModel.getExpressInType())
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the header helper, then unregisters from PrinterManager before releasing it,
        // which undoes the registration made in onSettingChanged.
        headerHelper?.stop()
        headerHelper?.release()
        headerHelper = null
        PrinterManager.getInstance().removeOnPrintConnectListener(this)
        PrinterManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Shelf info is saved on every pause, so the values are stored before the user leaves the
        // screen.
        viewModel.saveShelfInfo()
    }

    override fun onResume() {
        super.onResume()
        // Reloads shelf, company, setting and pending-order data on every resume, so the screen is
        // fresh when the user returns from another activity.
        viewModel.updateShelfNumberInfo()
        viewModel.getExpressCompanyList()
        viewModel.getSettingInfo()
        viewModel.loadWaitUploadOrders()
        viewModel.getShelfInfo()
        // The shelf rule text comes from the ShelfManager singleton, not from the view model.
        dataBinding.tvShelfNumberType.text =
            ShelfManager.getInstance().shelfInfo.shelfRulEnum.desc
        // Only a collapsed sheet restarts the header helper, which matches onStateChanged; the
        // post waits for layout.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
            dataBinding.headerView.post { onResumeHeaderPosted() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves shelf info again whenever instance state is saved.
        viewModel.saveShelfInfo()
    }

    /**
     * Reads the adapter, so it may be called only after initView has created it.
     */
    fun hasWaitUploadOrders(): Boolean = adapter.data.isNotEmpty()

    fun clearFindViewCache() {
        findViewCache.clear()
    }

    /********************* findViewCache ***********************/
    val findViewCache: MutableMap<Int, View> = mutableMapOf()
}
