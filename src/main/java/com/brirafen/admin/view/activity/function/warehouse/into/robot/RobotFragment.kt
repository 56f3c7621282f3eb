/*
 * Drives a scan-and-enter screen for incoming parcels: the user types or scans an express number
 * and phone, and pending orders are listed in a bottom sheet that overlays the camera view of
 * WarehouseIntoByRobotActivity. initView wires the input fields, the sheet and a CommonViewHandler
 * that owns the dialogs and upload button, and observeStatusData routes each RobotViewModel
 * LiveData event to that handler, the list or the activity's scanner. The sheet's expand and
 * collapse states pause and resume OCR and start and stop the BottomSheetHelper. Results from
 * DeliveryAddressActivity come back through onActivityResult to the view model.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentRobotBinding
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.sheet.BottomSheetHelper
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState
import com.brirafen.admin.view.activity.function.warehouse.into.robot.deliveryaddress.DeliveryAddressActivity
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.util.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Also acts as the list's delete-operation listener and as the click target for the batch upload
 * button and delivery address row.
 */
class RobotFragment : BaseDataBindingVMFragment<RobotViewModel, FragmentRobotBinding>(), ShelfOrderAdapter.OnItemOperateListener,
    ViewClickBinder.OnViewClickListener<View> {

    /**
     * Read from the IS_ROBOT argument in initView and passed to the view model; false when no
     * arguments are set.
     */
    private var isRobot = false
    private lateinit var commonViewHandler: CommonViewHandler
    private lateinit var adapter: ShelfOrderAdapter

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private var sheetHelper: BottomSheetHelper? = null

    fun getCommonViewHandler(): CommonViewHandler = commonViewHandler

    fun getCurrentScanBar(): String? = viewModel.getCurrentScanBar()

    /**
     * Returns null when the fragment is detached; a host of another type makes the cast throw.
     */
    fun getWarehouseActivity(): WarehouseIntoByRobotActivity? = activity as WarehouseIntoByRobotActivity?

    fun onOcrResult(arg1: String?, arg2: String?, orderDetail: OcrOrderDetail?) {
        viewModel.onOcrResultBack(arg1, arg2, orderDetail)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // The view model is told the mode before any listener below can send input to it.
        isRobot = arguments?.getBoolean(IS_ROBOT) ?: false
        viewModel.isRobot(isRobot)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        sheetHelper = BottomSheetHelper(activity).apply {
            setHeaderView(binding.headerView)
            setContainer(binding.container)
        }

        // The header has no measured height until it is laid out, so the peek height and the
        // helper start are deferred until then.
        binding.headerView.post {
            updateSheetHeight()
            sheetHelper?.start()
        }

        // Only the expanded and collapsed states act; dragging, settling and other states leave
        // OCR and the helper as they are, while any slide switches the camera preview off.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                getWarehouseActivity()?.setPreviewActive(false)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetHelper?.stop()
                    getWarehouseActivity()?.pauseOcr()
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetHelper?.start()
                    getWarehouseActivity()?.resumeOcr()
                }
            }
        })

        adapter = ShelfOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Request code 101 here and 100 from the address row let handleResult tell the two address
        // requests apart.
        adapter.setOnItemClickListener { view, position ->
            commonViewHandler.showEditOrderDialog(position)
            commonViewHandler.setEditDialogCallback {
                startActivityForResult(Intent(activity, DeliveryAddressActivity::class.java), 101)
            }
        }

        adapter.setOnItemOperateListener(this)

        binding.tvExpressCompany.setOnClickListener {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        binding.ivPhone.setOnClickListener {
            // A phone scanned this way goes through the same applyPhoneInput path as typed input,
            // marked with OrderInfoOrigin.INPUT.
            getWarehouseActivity()?.startScan {
                viewModel.orderEditTextInfo.applyPhoneInput(it, OrderInfoOrigin.INPUT)
            }
        }

        // Toggles between expanded and collapsed; any other state is treated as not expanded and
        // so expands.
        binding.ivPull.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Confirmed express numbers go to preHandlerExpressOrder; plain edits only refresh the
        // hint through the watchers below.
        OrderNumberEditTextListener(binding.etExpressNumber).apply {
            setOnEditTextDoNextListener(object : OnEditTextDoNextListener {
                override fun onTextConfirmed(value: String) {
                    viewModel.preHandlerExpressOrder(value)
                }
            })
        }

        binding.etExpressNumber.addTextChangedListener(object : ScanInputWatcher(binding.etExpressNumber) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateTopHint()
            }
        })

        binding.etPhone.addTextChangedListener(object : ScanInputWatcher(binding.etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateTopHint()
            }
        })

        // The click lambdas above read commonViewHandler only when they run, so it is enough that
        // it is assigned here, and an existing handler is kept across view recreation.
        if (!::commonViewHandler.isInitialized) {
            commonViewHandler = CommonViewHandler()
        }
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
        ViewClickBinder.bind(this, binding.btnBatchUpload, binding.rlDeliverAddress)
        updateTopHint()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) { commonViewHandler.showExpressCompanySelector(it) }
        viewModel.showExpressCompanyReportLiveData.observe(this) { commonViewHandler.showExpressCompanyNotReportedDialog(it) }

        viewModel.expressAndPhoneLiveData.observe(this) {
            if (it.receiverMobile.isNullOrEmpty()) binding.etPhone.requestFocus()
        }

        // Each new list replaces the adapter data, relabels the upload button with the count and
        // resizes the sheet.
        viewModel.waitUploadOrdersLiveData.observe(this) {
            adapter.setAll(it)
            commonViewHandler.updateBatchUploadText(it.size, binding.btnBatchUpload)
            updateSheetHeight()
        }

        viewModel.vibrateLiveData.observe(this) {
            getWarehouseActivity()?.checkVibrator()
        }

        // Prepares for the next parcel: the scanner restarts, focus returns to the express field
        // and the preview is switched off.
        viewModel.waitScanLiveData.observe(this) {
            getWarehouseActivity()?.restartScan()
            binding.etExpressNumber.requestFocus()
            getWarehouseActivity()?.setPreviewActive(false)
        }

        viewModel.expressCompanySelectorLiveData.observe(this) {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        viewModel.takePictureLiveData.observe(this) {
            getWarehouseActivity()?.saveOrderPicture(viewModel, it)
        }

        viewModel.interceptorOrderLiveData.observe(this) {
            commonViewHandler.showExpressInterceptDialog(it)
        }

        viewModel.deliveryAddressLiveData.observe(this) {
            it?.let { commonViewHandler.setDeliveryAddress(it) }
        }

        viewModel.receiverMobileLiveData.observe(this) {
            commonViewHandler.showMobileDialog(it)
        }
    }

    /**
     * The same hint is shown while the express number is empty and once the phone is valid; a
     * different hint appears only when an express number is present but the phone fails
     * isValidMobile.
     */
    fun updateTopHint() {
        if (binding.etExpressNumber.text.toString().isEmpty()) {
            getWarehouseActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
            // Focus is pulled back to the express field only if the phone field is also empty, so
            // a user typing a phone first is not interrupted.
            if (!binding.etExpressNumber.hasFocus() && binding.etPhone.text.isNullOrEmpty()) {
                binding.etExpressNumber.requestFocus()
            }
        } else if (!OrderValidator.isValidMobile(binding.etPhone.text.toString())) {
            getWarehouseActivity()?.getFinderView()?.setTopText("请将手机号放入扫描框内")
        } else {
            getWarehouseActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
        }
    }

    /**
     * With no orders the sheet peeks exactly the header; otherwise the peek is only raised, never
     * lowered. For example, a 120px header, an 80px item and DimensionUtils.toPixels(10f) giving
     * 30 need at least 230px, so a peek of 200 becomes 230 and one of 260 is kept.
     */
    private fun updateSheetHeight() {
        if (adapter.data.isEmpty()) {
            if (bottomSheetBehavior.peekHeight != binding.headerView.measuredHeight) {
                bottomSheetBehavior.peekHeight = binding.headerView.measuredHeight
            }
        } else {
            if (bottomSheetBehavior.peekHeight < binding.headerView.measuredHeight + adapter.getItemHeight(requireContext()) + DimensionUtils.toPixels(10f).toInt()) {
                bottomSheetBehavior.peekHeight = (binding.headerView.measuredHeight + adapter.getItemHeight(requireContext()) + DimensionUtils.toPixels(10f)).toInt()
            }
        }
    }

    /**
     * Reflects the adapter data, which the waitUploadOrdersLiveData observer replaces.
     */
    val hasOrders: Boolean
        get() = adapter.data.isNotEmpty()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleResult(requestCode, resultCode, data)
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.btnBatchUpload -> commonViewHandler.uploadOrders()
            R.id.rlDeliverAddress -> startActivityForResult(Intent(activity, DeliveryAddressActivity::class.java), 100)
        }
    }

    /**
     * The sheet helper is released with each view in onDestroyView, and here as well if one is
     * still held when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        sheetHelper?.stop()
        sheetHelper?.release()
        sheetHelper = null
    }

    /**
     * Expects initView to have set bottomSheetBehavior, since reading an unset lateinit throws;
     * company list and pending orders are reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getExpressCompanyList()
        viewModel.reloadWaitUploadOrders()

        // Restarts the helper only when collapsed, matching the sheet callback, which stops it
        // while expanded.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.headerView.post { sheetHelper?.start() }
        }
    }

    override fun onItemOperate(position: Int, order: Order) {
        commonViewHandler.showDeleteOrderDialog(position, order) { updateSheetHeight() }
    }

    override fun getLayoutId(): Int = R.layout.fragment_robot

    /**
     * The helper holds this view's header and container, so it is stopped and dropped with the
     * view; onDestroy then finds null and does nothing more.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sheetHelper?.stop()
        sheetHelper?.release()
        sheetHelper = null
    }

    companion object {
        /**
         * Argument key read in initView to choose the mode.
         */
        const val IS_ROBOT = "isRobot"
    }
}
