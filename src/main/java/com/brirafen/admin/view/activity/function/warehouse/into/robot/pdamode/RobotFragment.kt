/*
 * Runs a warehouse intake screen where an express number and a receiver phone are typed, scanned
 * or filled from OCR, while a bottom sheet lists the orders waiting for upload. initView builds
 * the list adapter, wires the inputs and binds one CommonViewHandler, through which all dialogs,
 * edits, deletions and the batch upload pass. observeStatusData sends each RobotViewModel LiveData
 * either to that handler or to the host activity. onResume reloads express companies and pending
 * orders, and the resulting list refreshes the adapter, the upload button text, the sheet peek
 * height and the empty view. Results from DeliveryAddressActivity (request codes 100 and 101) go
 * back to the view model.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot.pdamode

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentRobotPdaBinding
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.robot.RobotViewModel
import com.brirafen.admin.view.activity.function.warehouse.into.robot.deliveryaddress.DeliveryAddressActivity
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.util.DimensionUtils
import com.brirafen.admin.utils.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RobotFragment : BaseDataBindingVMFragment<RobotViewModel, FragmentRobotPdaBinding>(),
    ShelfOrderAdapter.OnItemOperateListener, ViewClickBinder.OnViewClickListener<View> {

    /**
     * Read from the fragment arguments in initView and passed to the view model there.
     */
    private var isRobot = false
    private lateinit var adapter: ShelfOrderAdapter
    private lateinit var commonViewHandler: CommonViewHandler
    /**
     * Assigned in initView, so updateSheetPeekHeight throws if it runs before that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    // 缓存本地ui
    var viewCache99: MutableMap<Int, View> = mutableMapOf()

    /**
     * Adds no behavior to ScanInputWatcher; it is attached to the express number field in
     * initView.
     */
    class ExpressNumberWatcher(editText: ClearEditTextView) : ScanInputWatcher(editText)

    class PhoneWatcher(editText: ClearEditTextView) : ScanInputWatcher(editText)

    /**
     * 刷新空页面
     */
    private fun updateEmptyView() {
        // Visibility is written only when it differs, so repeated list updates leave an already
        // correct state untouched.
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

    /**
     * 更新滑动区域高度
     */
    private fun updateSheetPeekHeight() {
        // Peek height is the parent height minus the header height minus 4dp. For example, with a
        // 1600px parent, a 400px header and 4dp = 12px, the peek is 1188px.
        val measuredHeight = binding.prentView.measuredHeight
        val headerViewHeight = binding.headerView.measuredHeight
        val topSpace = DimensionUtils.dp2px(4).toInt()
        val peekHeight = measuredHeight - headerViewHeight - topSpace
        if (bottomSheetBehavior.peekHeight != peekHeight) {
            bottomSheetBehavior.peekHeight = peekHeight
        }
    }

    /**
     * Delegates to the view model, which holds the barcode currently being processed.
     */
    fun getCurrentScanBarcode(): String {
        return this.viewModel.getCurrentScanBar()
    }

    fun getScanActivity(): WarehouseIntoRobotByPdaModeActivity? {
        // Returns null while the fragment is detached. A host of any other activity type makes the
        // cast throw.
        return this.activity as WarehouseIntoRobotByPdaModeActivity?
    }

    /**
     * Forwards the OCR output unchanged; every argument may be null.
     */
    fun onOcrResult(content: String?, primaryKey: String?, result: OcrOrderDetail?) {
        this.viewModel.onOcrResultBack(content, primaryKey, result)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()

        // 是否机器人模式
        isRobot = arguments?.getBoolean("isRobot") ?: false
        viewModel.isRobot(isRobot)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        // Posted so the header and parent have been measured; before layout both heights are 0.
        binding.headerView.post {
            this.updateSheetPeekHeight()
        }

        // 滑动时隐藏键盘
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // Called on every slide offset change, so the keyboard closes as soon as the sheet
            // moves.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                KeyboardUtils.hideSoftInput(activity)
            }
        })

        // 待上传订单
        adapter = ShelfOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Each click opens the edit dialog and re-registers its callback, which opens the address
        // picker with request code 101.
        adapter.setOnItemClickListener { _, position ->
            //编辑
            commonViewHandler.showEditOrderDialog(position)
            commonViewHandler.setEditDialogCallback {
                startActivityForResult(
                    Intent(activity, DeliveryAddressActivity::class.java),
                    101
                )
            }
        }

        adapter.setOnItemOperateListener(this)

        // 快递公司切换监听
        binding.tvExpressCompany.setOnClickListener {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        // 电话扫描
        binding.ivPhone.setOnClickListener {
            this.getScanActivity()?.let { activity ->
                activity.startScan {
                    // A scanned phone is applied with origin INPUT, the same origin as typed text.
                    viewModel.orderEditTextInfo.applyPhoneInput(it, OrderInfoOrigin.INPUT)
                }
            }
        }

        // 滑动区域
        binding.ivPull.setOnClickListener {
            // Any state other than expanded, including dragging or settling, toggles to expanded.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // 单号输入
        OrderNumberEditTextListener(binding.etExpressNumber).setOnEditTextDoNextListener(object : OnEditTextDoNextListener {
            override fun onTextConfirmed(text: String) {
                // A confirmed express number starts order pre-handling in the view model.
                viewModel.preHandlerExpressOrder(text)
            }
        })

        binding.etExpressNumber.addTextChangedListener(ExpressNumberWatcher(binding.etExpressNumber))
        binding.etPhone.addTextChangedListener(PhoneWatcher(binding.etPhone))

        // Keeps an existing handler when the view is rebuilt, then rebinds it to the new views and
        // adapter below.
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

        // Both views route their clicks to onViewClick.
        ViewClickBinder.bindClicks(this, binding.btnBatchUpload, binding.rlDeliverAddress)
    }

    override fun observeStatusData() {
        super.observeStatusData()

        // 快递公司列表
        viewModel.expressCompanyLiveData.observe(this@RobotFragment) {
            commonViewHandler.showExpressCompanySelector(it)
        }

        // 选中快递公司未报备
        viewModel.showExpressCompanyReportLiveData.observe(this@RobotFragment) {
            commonViewHandler.showExpressCompanyNotReportedDialog(it)
        }

        // 当前快递信息
        viewModel.expressAndPhoneLiveData.observe(this@RobotFragment) {
            // When the current express info has no receiver mobile, focus moves to the phone field
            // so it can be filled next.
            if (it.receiverMobile.isNullOrEmpty()) {
                binding.etPhone.requestFocus()
            }
        }

        // 订单信息
        viewModel.waitUploadOrdersLiveData.observe(this@RobotFragment) {
            // The new list drives the upload button count, the sheet height and the empty view, in
            // that order.
            adapter.setAll(it)
            commonViewHandler.updateBatchUploadText(it.size, binding.btnBatchUpload)
            updateSheetPeekHeight()
            updateEmptyView()
        }

        // 更新震动
        viewModel.vibrateLiveData.observe(this@RobotFragment) {
            // The host activity decides whether to vibrate; nothing happens while detached.
            this@RobotFragment.getScanActivity()?.checkVibrator()
        }

        // 等待扫描
        viewModel.waitScanLiveData.observe(this@RobotFragment) {
            // Returns to scanning: OCR resumes, the express field takes focus and the keyboard is
            // hidden.
            this@RobotFragment.getScanActivity()?.resumeOcr()
            binding.etExpressNumber.requestFocus()
            KeyboardUtils.hideSoftInput(activity)
        }

        // 快递公司刷新
        viewModel.expressCompanySelectorLiveData.observe(this@RobotFragment) {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        // 保存订单照片
        viewModel.takePictureLiveData.observe(this@RobotFragment) {
            this@RobotFragment.getScanActivity()?.saveOrderPicture(viewModel, it)
        }

        // 拦截信息回调
        viewModel.interceptorOrderLiveData.observe(this@RobotFragment) {
            commonViewHandler.showExpressInterceptDialog(it)
        }

        // 投递地址
        viewModel.deliveryAddressLiveData.observe(this@RobotFragment) {
            // Null addresses are ignored.
            it?.let { commonViewHandler.setDeliveryAddress(it) }
        }

        // 手机号码
        viewModel.receiverMobileLiveData.observe(this@RobotFragment) {
            commonViewHandler.showMobileDialog(it)
        }
    }

    fun hasWaitUploadData(): Boolean {
        // Requires initView to have created the adapter.
        return !adapter.data.isEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its codes; the view model tells 100 (delivery address
        // row) from 101 (edit dialog).
        viewModel.handleResult(requestCode, resultCode, data)
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            // 批量上传
            R.id.btnBatchUpload -> {
                // Upload goes through the handler, which holds the adapter and the view model.
                commonViewHandler.uploadOrders()
            }
            // 交接地址
            R.id.rlDeliverAddress -> {
                // Request code 100 marks the handover address chosen from the address row.
                startActivityForResult(
                    Intent(activity, DeliveryAddressActivity::class.java),
                    100
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from DeliveryAddressActivity also reloads the list.
        viewModel.getExpressCompanyList()
        viewModel.reloadWaitUploadOrders()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_robot_pda
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onItemOperate(position: Int, order: Order) {
        // After the handler deletes the order, the sheet height and empty view are refreshed,
        // since the list shrank.
        commonViewHandler.showDeleteOrderDialog(position, order) {
            updateSheetPeekHeight()
            updateEmptyView()
        }
    }

    fun getCommonViewHandler(): CommonViewHandler {
        return commonViewHandler
    }

    override fun clearViews() {
        // Clears only the view cache; the handler and adapter are kept.
        viewCache99.clear()
    }
}
