/*
 * Runs the handheld-scanner arrival screen. Express-number and phone inputs sit in a header, and
 * the orders waiting for upload sit in a list inside a bottom sheet. Confirmed input, scan results
 * and OCR results go to ArrivalViewModel. Its LiveData streams come back through observeStatusData
 * and drive the list adapter, the dialogs raised by CommonViewHandler and the scanner, camera and
 * vibration calls on the host ArrivalByPdaActivity. The adapter, the sheet behavior and the
 * handler are lateinit fields set in initView, so every observer and click handler depends on
 * initView having run first.
 */
package com.brirafen.admin.view.activity.function.warehouse.arrival.pdamode

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentDeliveryPdaBinding
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.bean.warehouse.ExpressInterceptInfo
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.arrival.ArrivalViewModel
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.util.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Acts as the adapter's item-operate listener for deleting an order and as the click listener for
 * the batch upload button.
 */
class ArrivalFragment : BaseDataBindingVMFragment<ArrivalViewModel, FragmentDeliveryPdaBinding>(),
    ShelfOrderAdapter.OnItemOperateListener, ViewClickBinder.OnViewClickListener<View> {
    private lateinit var adapter: ShelfOrderAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Given the view model, adapter, both inputs and the upload button, so it can show dialogs and
     * run uploads against the same state as this fragment.
     */
    private lateinit var commonViewHandler: CommonViewHandler

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        // Waits until the header has been laid out, because measuredHeight is 0 before layout and
        // would give the wrong peek height.
        binding.headerView.post { onLayoutReady() }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Hides the soft keyboard on every slide step while the sheet is dragged or
                // settling.
                getArrivalActivity()?.let { KeyboardUtils.hideKeyboard(it) }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

        })

        adapter = ShelfOrderAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { itemView, position ->
            onItemClick(itemView, position)
        }
        adapter.setOnItemOperateListener(this)

        binding.tvExpressCompany.setOnClickListener {
            onExpressCompanyClick(it)
        }

        binding.ivPhone.setOnClickListener {
            onPhoneClick(it)
        }

        binding.ivPull.setOnClickListener {
            onPullClick(it)
        }

        // Text the listener treats as confirmed is handed to preHandlerExpressOrder, which starts
        // handling that express order.
        OrderNumberEditTextListener(orderNumberEditText = binding.etExpressNumber).setOnEditTextDoNextListener(
            object : OnEditTextDoNextListener {
                override fun onTextConfirmed(value: String) {
                    viewModel.preHandlerExpressOrder(value)
                }
            })
        binding.etExpressNumber.addTextChangedListener(
            ExpressNumberWatcher(
                binding.etExpressNumber
            )
        )
        binding.etPhone.addTextChangedListener(
            PhoneNumberWatcher(
                binding.etPhone
            )
        )
        //初始化公共功能类
        if (!::commonViewHandler.isInitialized) {
            // Keeps an existing handler if initView runs again on the same fragment instance, so
            // state already bound to it is not replaced.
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
        // Makes the view model available to expressions in the data-binding layout.
        binding.viewModel = viewModel

        // Sends clicks on btnBatchUpload to onViewClick below.
        ViewClickBinder.bind(this, binding.btnBatchUpload)
    }

    private fun onLayoutReady() {
        updatePeekHeight()
    }

    private fun onItemClick(itemView: View, position: Int) {
        commonViewHandler.showEditOrderDialog(position)
    }

    private fun onExpressCompanyClick(itemView: View) {
        commonViewHandler.showSelectExpressCompanyDialog()
    }

    private fun onPhoneClick(itemView: View) {
        // Does nothing when the fragment is detached; otherwise the scanned value is stored as the
        // phone with origin INPUT.
        getArrivalActivity()?.startScan {
            viewModel.orderEditTextInfo.setPhoneAndOrigin(it, OrderInfoOrigin.INPUT)
        }
    }

    private fun onPullClick(itemView: View) {
        // Any state other than expanded, including dragging or settling, is treated as closed and
        // expands the sheet.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Every observer uses this fragment as its lifecycle owner, so updates arrive only while
        // the fragment is at least started.
        viewModel.expressCompanyLiveData.observe(this) {
            onExpressCompanyList(it)
        }
        //未上报快递公司
        viewModel.showExpressCompanyReportLiveData.observe(this) {
            onExpressCompanyReport(it)
        }
        //用户手机号
        viewModel.expressAndPhoneLiveData.observe(this) {
            onExpressAndPhone(it)
        }
        viewModel.waitUploadOrdersLiveData.observe(this) {
            onWaitUploadOrders(it)
        }
        //振动
        viewModel.vibrateLiveData.observe(this) {
            onVibrate(it)
        }
        //等待扫描
        viewModel.waitScanLiveData.observe(this) {
            onWaitScan(it)
        }
        //快递公司选择
        viewModel.expressCompanySelectorLiveData.observe(this) {
            onExpressCompanySelector(it)
        }
        //拍照订单
        viewModel.takePictureLiveData.observe(this) {
            onTakePicture(it)
        }
        //拦截件信息
        viewModel.interceptorOrderLiveData.observe(this) {
            onInterceptInfo(it)
        }
        //拍照开关
        viewModel.orderTakePictureSwitchLiveData.observe(this) {
            onTakePictureSwitch(it)
        }
        //收件人手机号
        viewModel.receiverMobileLiveData.observe(this) {
            onReceiverMobile(it)
        }
    }

    private fun onExpressCompanyList(it: List<ExpressCompany>) {
        commonViewHandler.showExpressCompanySelector(it)
    }

    private fun onExpressCompanyReport(it: String) {
        commonViewHandler.showExpressCompanyNotReportedDialog(it)
    }

    private fun onExpressAndPhone(it: ExpressAndPhoneBean) {
        // Moves focus to the phone field only when the receiver mobile is null or empty, so the
        // operator types it next.
        if (it.receiverMobile.isNullOrEmpty()) {
            binding.etPhone.requestFocus()
        }
    }

    private fun onWaitUploadOrders(it: ArrayList<Order>) {
        // After the list is replaced, the button label takes the new count, then the peek height
        // and empty view are recomputed for the new content.
        adapter.setAll(it)
        val sizes = it.size
        commonViewHandler.updateBatchUploadText(sizes, binding.btnBatchUpload)
        updatePeekHeight()
        updateEmptyView()
    }

    private fun onVibrate(it: Boolean?) {
        getArrivalActivity()?.checkVibrator()
    }

    private fun onWaitScan(it: Boolean?) {
        // Restarts the scanner, returns focus to the express field and hides the keyboard, leaving
        // the screen ready for the next scan.
        getArrivalActivity()?.restartScan()
        binding.etExpressNumber.requestFocus()
        getArrivalActivity()?.let { KeyboardUtils.hideKeyboard(it) }
    }

    private fun onExpressCompanySelector(it: Boolean?) {
        commonViewHandler.showSelectExpressCompanyDialog()
    }

    private fun onTakePicture(it: String?) {
        // Passes the view model along with the value so the activity can save the picture against
        // the current order.
        getArrivalActivity()?.saveOrderPicture(viewModel, it)
    }

    private fun onInterceptInfo(it: ExpressInterceptInfo) {
        commonViewHandler.showExpressInterceptDialog(it)
    }

    private fun onTakePictureSwitch(it: Boolean) {
        if (it) {
            getArrivalActivity()?.enableTakePicture()
        } else {
            getArrivalActivity()?.disableTakePicture()
        }
    }

    private fun onReceiverMobile(it: List<OCRValidData>) {
        commonViewHandler.showMobileDialog(it)
    }

    private fun updateEmptyView() {
        // Assigns visibility only when it would change.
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

    private fun updatePeekHeight() {
        // Example: parent 1200px, header 300px and dp2px(4) = 8 at density 2.0 give a peek height
        // of 1200 − 300 − 8 = 892px; toInt truncates any fraction.
        val newPeekHeight =
            binding.prentView.measuredHeight - binding.headerView.measuredHeight - DimensionUtils.dp2px(4).toInt()
        // Skips the assignment when the height is unchanged.
        if (bottomSheetBehavior.peekHeight != newPeekHeight) {
            bottomSheetBehavior.peekHeight = newPeekHeight
        }
    }

    fun handleOrder() {
        // Public so code holding the fragment can trigger order handling in the view model.
        viewModel.handleOrder()
    }

    fun hasOrders(): Boolean {
        // Reads the adapter's data, so it reflects the last list update or deletion.
        return adapter.data.isNotEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads both the express companies and
        // the pending orders.
        viewModel.getExpressCompanyList()
        viewModel.refreshWaitUploadOrders()
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            // Uploads the pending orders through the shared handler.
            R.id.btnBatchUpload -> commonViewHandler.uploadOrders()
            R.id.tvShelfNumberType -> startActivity(
                Intent(
                    activity,
                    DeliverCodeActivity::class.java
                )
            )
        }
    }

    override fun onItemOperate(position: Int, order: Order) {
        // The callback runs after the delete dialog finishes and re-sizes the sheet and the empty
        // view for the shortened list.
        commonViewHandler.showDeleteOrderDialog(position, order) {
            updatePeekHeight()
            updateEmptyView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_pda
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getCurrentScanBar(): String {
        return viewModel.getCurrentScanBar()
    }

    fun getArrivalActivity(): ArrivalByPdaActivity? {
        // A safe-call-free nullable cast: it gives null when the fragment is not attached, but
        // throws ClassCastException if the host activity is of another type.
        return activity as ArrivalByPdaActivity?
    }

    fun getCommonViewHandler(): CommonViewHandler {
        return commonViewHandler
    }

    fun onOcrResult(
        resultText: String?,
        resultExtra: String?,
        orderDetail: OcrOrderDetail?
    ) {
        // Passes the OCR text, extra data and parsed details to the view model unchanged.
        viewModel.onOcrResultBack(resultText, resultExtra, orderDetail)
    }
}
