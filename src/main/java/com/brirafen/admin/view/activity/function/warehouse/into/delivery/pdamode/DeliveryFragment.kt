/*
 * Runs the PDA-mode delivery task screen. Express-number and phone inputs, scans and OCR results
 * go to DeliveryViewModel, and a bottom sheet lists the orders waiting for batch upload.
 * CommonViewHandler is created and bound in initView, and the click handlers, item callbacks and
 * LiveData observers all call it through the lateinit field. LiveData from the view model
 * refreshes the list, moves focus, and triggers vibration, picture capture and scan waiting on the
 * parent WarehouseIntoByPdaModeActivity. Each onResume reloads the express companies and pending
 * orders, and the orders observer then resizes the sheet and toggles the empty layout.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.delivery.pdamode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentDeliveryPdaBinding
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.delivery.DeliveryViewModel
import com.brirafen.admin.view.activity.function.warehouse.into.pdamode.WarehouseIntoByPdaModeActivity
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.util.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * @desc    : 配送任务界面
 */
class DeliveryFragment : BaseDataBindingVMFragment<DeliveryViewModel, FragmentDeliveryPdaBinding>(),
    ShelfOrderAdapter.OnItemOperateListener, ViewClickBinder.OnViewClickListener<View?> {

    /**
     * Read from the "isRobot" argument that newInstance writes, and pushed to the view model in
     * initView.
     */
    private var isRobot: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_pda
    }

    /**
     * 获取上级Activity
     */
    fun getWarehouseActivity() = activity as WarehouseIntoByPdaModeActivity?

    private lateinit var adapter: ShelfOrderAdapter

    /**
     * Attached to binding.container in initView; its peek height is recalculated by
     * updatePeekHeight whenever the header or list may have changed.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Created at most once per fragment instance, so a recreated view reuses the same handler and
     * rebinds it to the new views.
     */
    private lateinit var commonViewHandler: CommonViewHandler

    /**
     * Because the field is lateinit, calling this before initView throws
     * UninitializedPropertyAccessException.
     */
    fun getCommonViewHandler():CommonViewHandler {
        return commonViewHandler
    }

    // 提供给父Activity访问的方法
    fun getCurrentScanBar(): String = viewModel.getCurrentScanBar()

    /**
     * Also depends on the lateinit adapter, so it is only valid after initView.
     */
    fun hasData(): Boolean {
        return adapter.data.isNotEmpty()
    }

    /**
     * 统一更新空布局显示状态
     */
    private fun updateEmptyView() {
        // Visibility is written only when it differs, so repeated list updates don't reassign the
        // same value.
        if (adapter.data.isEmpty()) {
            if (binding.emptyLayout.visibility != View.VISIBLE) binding.emptyLayout.visibility =
                View.VISIBLE
        } else {
            if (binding.emptyLayout.visibility != View.GONE) binding.emptyLayout.visibility =
                View.GONE
        }
    }

    // PeekHeight = 父布局高度 - HeaderView 高度 - 4dp
    private fun updatePeekHeight() {
        // For example, a 1200px parent, a 200px header and 4dp at density 2 (8px) give a peek
        // height of 992px.
        val targetPeekHeight =
            binding.prentView.measuredHeight - binding.headerView.measuredHeight - DimensionUtils.dp2px(4).toInt()
        // Skipping equal values avoids re-triggering the sheet layout on every list refresh.
        if (bottomSheetBehavior.peekHeight != targetPeekHeight) {
            bottomSheetBehavior.peekHeight = targetPeekHeight
        }
    }

    /**
     * 接收拍照识别结果并转发给 ViewModel
     */
    fun onOcrResult(
        deviceNumber: String?,
        filePath: String?,
        result: OcrOrderDetail?,
        isSupplementary: Boolean
    ) {
        // Arguments are passed through unchanged; the view model decides how supplementary results
        // are merged.
        viewModel.onOcrResultBack(deviceNumber, filePath, result, isSupplementary)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // When arguments are missing, this falls back to false.
        isRobot = arguments?.getBoolean("isRobot") ?: false
        viewModel.isRobot(isRobot)

        // 初始化 BottomSheetBehavior
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)

        // HeaderView 布局完成后更新 PeekHeight
        binding.headerView.post {
            // Posted so that both views have been measured; calling it directly here would read
            // zero heights.
            updatePeekHeight()
        }

        // 监听状态变化
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // State changes need no handling; only sliding matters.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // Called repeatedly while the sheet is dragged or settling, so the parent Activity
            // turns its camera preview on at every offset change.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // This runs on every slide step and always passes false, so any drag or settle of
                // the sheet deactivates the parent's preview.
                getWarehouseActivity()?.setPreviewActive(false)
            }
        })

        // 初始化RecyclerView
        adapter = ShelfOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Adapter默认点击
        adapter.setOnItemClickListener { _, pos ->
            // 更多信息
            commonViewHandler.showEditOrderDialog(pos)
        }
        // Per-item operation clicks come back through onItemOperate, which opens the delete
        // dialog.
        adapter.setOnItemOperateListener(this)

        // 快递公司改变
        binding.tvExpressCompany.setOnClickListener {
            commonViewHandler.showSelectExpressCompanyDialog()
        }

        // 电话扫码
        binding.ivPhone.run {
            setOnClickListener {
                getWarehouseActivity()?.let {
                    // The scanned text is applied as a phone number with the INPUT origin; nothing
                    // happens when the fragment is detached from its activity.
                    it.startScan { result ->
                        viewModel.orderEditTextInfo.applyPhoneInput(
                            result,
                            OrderInfoOrigin.INPUT
                        )
                    }
                }
            }
        }

        binding.ivPull.setOnClickListener {
            // Any state other than expanded, including dragging or settling, leads to expanding.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // 运单号输入完成
        val orderNumberEditTextListener = OrderNumberEditTextListener(binding.etExpressNumber)
        // Only confirmed text reaches the view model, which decides whether the waybill number is
        // valid.
        orderNumberEditTextListener.setOnEditTextDoNextListener(object : OnEditTextDoNextListener{
            override fun onTextConfirmed(text: String) {
                viewModel.preHandlerExpressOrder(text)
            }

        })

        binding.etExpressNumber.addTextChangedListener(ExpressNumberWatcher(binding.etExpressNumber))

        binding.etPhone.addTextChangedListener(PhoneNumberWatcher(binding.etPhone))


        // The initialization guard keeps handler state when initView runs again on the same
        // instance.
        if (!::commonViewHandler.isInitialized) commonViewHandler = CommonViewHandler()
        // Binding needs the adapter and both edit texts created above, so it must stay after them.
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
        // Routes batch-upload clicks into onViewClick.
        ViewClickBinder.bind(this, binding.btnBatchUpload)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // The observers below delegate dialogs to commonViewHandler, so they rely on initView
        // having set it.
        viewModel.expressCompanyLiveData.observe(this) {
            commonViewHandler.showExpressCompanySelector(it)
        }
        viewModel.showExpressCompanyReportLiveData.observe(this) {
            commonViewHandler.showExpressCompanyNotReportedDialog(it)
        }
        viewModel.expressAndPhoneLiveData.observe(this) {
            // When a scanned waybill has no receiver mobile, focus jumps to the phone field for
            // manual entry.
            if (it.receiverMobile.isNullOrEmpty()) {
                binding.etPhone.requestFocus()
            }
        }
        viewModel.waitUploadOrdersLiveData.observe(this) {
            // The list is replaced wholesale; the button count, peek height and empty view are
            // then derived from the new size.
            adapter.setAll(it)
            commonViewHandler.updateBatchUploadText(it.size, binding.btnBatchUpload)

            updatePeekHeight()
            updateEmptyView()
        }
        viewModel.vibrateLiveData.observe(this) {
            getWarehouseActivity()?.checkVibrator()
        }
        viewModel.waitScanLiveData.observe(this) {
            // A new scan cycle starts: the parent waits for a scan, focus returns to the express
            // field, and the preview is switched off.
            getWarehouseActivity()?.doWaitScan()
            binding.etExpressNumber.requestFocus()
            getWarehouseActivity()?.setPreviewActive(false)
        }
        viewModel.expressCompanySelectorLiveData.observe(this) {
            commonViewHandler.showSelectExpressCompanyDialog()
        }
        viewModel.takePictureLiveData.observe(this) { expressNumber ->
            getWarehouseActivity()?.saveOrderPicture(viewModel, expressNumber)
        }
        // The dialog appears when the view model flags an order as intercepted.
        viewModel.interceptorOrderLiveData.observe(this) {
            commonViewHandler.showExpressInterceptDialog(it)
        }
        viewModel.receiverMobileLiveData.observe(this) {
            commonViewHandler.showMobileDialog(it)
        }
    }

    override fun onDestroyView() {
        // Nothing is released here; the handler and adapter fields survive the view.
        super.onDestroyView()
    }


    // 运单号监听
    class ExpressNumberWatcher(et: ClearEditTextView) : ScanInputWatcher(et) {

    }

    // 手机号码监听
    class PhoneNumberWatcher(et: ClearEditTextView) : ScanInputWatcher(et) {

    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            // Uploading is delegated to the handler, which owns the pending orders' upload flow.
            R.id.btnBatchUpload -> {
                commonViewHandler.uploadOrders()
            }
            R.id.tvShelfNumberType -> {
                startActivity(Intent(activity, DeliverCodeActivity::class.java))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Both are reloaded on every resume, so the list reflects changes made on other screens,
        // such as deletions or uploads.
        viewModel.getExpressCompanyList()
        viewModel.loadWaitUploadOrders()
    }

    override fun onItemOperate(position: Int, order: Order) {
        // After deletion, the sheet size and empty state are refreshed through the callback,
        // because the list shrinks without going through waitUploadOrdersLiveData.
        commonViewHandler.showDeleteOrderDialog(position, order, call = {
            updatePeekHeight()
            updateEmptyView()
        })
    }

    companion object {
        /**
         * 创建实例
         */
        fun newInstance(isRobot: Boolean): DeliveryFragment {
            val fragment = DeliveryFragment()
            val args = Bundle()
            // The key must match the one read in initView.
            args.putBoolean("isRobot", isRobot)
            fragment.arguments = args
            return fragment
        }
    }
}
