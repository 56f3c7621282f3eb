/*
 * Fragment for inbound delivery: the user enters or scans an express number and a phone number,
 * and pending orders are listed in a bottom sheet below them. The host WarehouseIntoActivity does
 * the camera OCR and passes results in through onOcrResult. DeliveryViewModel publishes LiveData
 * that the observers turn into list refreshes, focus changes and dialogs, and most dialogs go
 * through CommonViewHandler. The sheet state also drives scanning: collapsing it resumes OCR and
 * starts BottomSheetHelper, while expanding it pauses OCR and stops the helper. initView must run
 * before onResume, because onResume reads the lateinit bottomSheetBehavior.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.delivery

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentDeliveryBinding
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.sheet.BottomSheetHelper
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.phonemode.WarehouseIntoActivity
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.ocr.bean.OcrOrderDetail
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.widget.LinearLayout

class DeliveryFragment :
    BaseDataBindingVMFragment<DeliveryViewModel, FragmentDeliveryBinding>(),
    ShelfOrderAdapter.OnItemOperateListener, ViewClickBinder.OnViewClickListener<View> {

    /**
     * Created in initView and shared with CommonViewHandler; the sheet height and hasItems both
     * read its data list.
     */
    private lateinit var adapter: ShelfOrderAdapter
    /**
     * Nullable so onDestroy can drop it; posted callbacks then reach it through ?. and do nothing.
     */
    private var bottomSheetHelper: BottomSheetHelper? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Public and lateinit, so a handler assigned from outside before initView is kept rather than
     * replaced.
     */
    lateinit var commonViewHandler:CommonViewHandler
    private var isRobot = false
    companion object Factory {
        /**
         * The flag travels in the arguments Bundle so it is still there when the fragment is
         * recreated; initView reads it back and defaults to false.
         */
        fun newInstance(isRobot: Boolean): DeliveryFragment {
            val fragment = DeliveryFragment()
            val bundle = Bundle()
            bundle.putBoolean("isRobot",isRobot)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * The peek height only grows while the list has items, so the header plus at least one row
     * stays visible. Example: header 120 px and row 80 px with peek 150 gives peek 200; a peek of
     * 300 is left as it is. When the list is empty, peek is reset to exactly the header height.
     */
    private fun updateSheetHeight() {
        if (adapter.data.size == 0) {
            // 列表为空时折叠高度等于头部高度
            if (bottomSheetBehavior.peekHeight != binding.headerView.measuredHeight) {
                bottomSheetBehavior.setPeekHeight(binding.headerView.measuredHeight)
            }
        } else {
            //列表不为0，修改列表高度
            // 如果折叠高度小于控件高度 + 一行高度, 修改它
            if (bottomSheetBehavior.peekHeight < binding.headerView.measuredHeight + adapter.getItemHeight(requireContext())) {
                bottomSheetBehavior.setPeekHeight(
                    binding.headerView.measuredHeight +
                            adapter.getItemHeight(requireContext())
                )
            }
        }
    }

    fun currentScanBar():String{
       return viewModel.getCurrentScanBar()
    }

    /**
     * The nullable cast gives null once the fragment is detached, so every caller uses ?. on the
     * result.
     */
    fun intoActivity() = (activity as WarehouseIntoActivity?)

    /**
     * Entry point for the host activity to forward OCR output; the view model decides what the
     * values fill in.
     */
    fun onOcrResult(barCode: String?, ocrText: String?, detail: OcrOrderDetail?, isCameraBack: Boolean){
        viewModel.onOcrResultBack(barCode,ocrText,detail,isCameraBack)
    }

    /**
     * 初始化 View：
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        isRobot = arguments?.getBoolean("isRobot")?:false
        viewModel.isRobot(isRobot)
        // ---- 创建 BottomSheetBehavior ----
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        // ---- 创建 BottomSheetHelper ----
        bottomSheetHelper?.stop()
        // initView can run again for a new view, so the previous helper is stopped and released
        // before it is replaced.
        bottomSheetHelper?.release()
        bottomSheetHelper = BottomSheetHelper(activity)
        bottomSheetHelper?.setHeaderView(binding.headerView)
        bottomSheetHelper?.setContainer(binding.container)

        // ---- 设置初始高度 ----
        binding.headerView.post {
            // measuredHeight is only valid after layout, so sizing and the helper start are posted
            // to the header view.
            updateSheetHeight()
            bottomSheetHelper?.start()
        }

        // ---- 设置 Behavior 回调 ----
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // onSlide fires for every offset change during a drag, so setPreviewActive is called
                // many times per gesture, not once.
                intoActivity()?.setPreviewActive(false)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the two settled states change anything; dragging and settling leave OCR and
                // the helper as they are.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetHelper?.start()
                        intoActivity()?.resumeOcr()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomSheetHelper?.stop()
                        intoActivity()?.pauseOcr()
                    }
                }
            }
        })

        adapter = ShelfOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, index ->
            commonViewHandler.showEditOrderDialog(index)
        }

        adapter.setOnItemOperateListener(this)
        binding.tvExpressCompany.setOnClickListener { commonViewHandler.showSelectExpressCompanyDialog() }
        binding.ivPhone.setOnClickListener {
            intoActivity()?.startScan {
                viewModel.orderEditTextInfo.applyPhoneInput(it, OrderInfoOrigin.INPUT)
            }
        }

        binding.ivPull.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.setState(
                BottomSheetBehavior.STATE_COLLAPSED
            )
            else bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }


        // Confirming the express number, whether by IME action or scan, sends it to the view model
        // for preprocessing.
        OrderNumberEditTextListener(binding.etExpressNumber).setOnEditTextDoNextListener(object :
            OnEditTextDoNextListener {
            override fun onTextConfirmed(text: String) {
                viewModel.preHandlerExpressOrder(text)
            }
        })

        binding.etExpressNumber.addTextChangedListener(object :
            ScanInputWatcher(binding.etExpressNumber) {
            // Both input fields re-evaluate the finder hint after each change, because the hint
            // depends on the two values together.
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateScanHint()
            }
        })

        binding.etPhone.addTextChangedListener(object :
            ScanInputWatcher(binding.etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateScanHint()
            }
        })

        // The handler must exist before bindViewsWithAdapter; the click lambdas set up above only
        // use it later, when they fire.
        if (!::commonViewHandler.isInitialized) {
            commonViewHandler = CommonViewHandler() // 创建对象
        }

        commonViewHandler.bindViewsWithAdapter(
            activity,
            mContext,
            viewModel,
             adapter,
            binding.etPhone,
            binding.etExpressNumber,
            binding.btnBatchUpload)
        binding.viewModel = viewModel
        // Only the batch upload button is bound here, so onViewClick receives its clicks.
        ViewClickBinder.bind(this, binding.btnBatchUpload)
        updateScanHint()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) {
            commonViewHandler.showExpressCompanySelector(it)
        }

        viewModel.showExpressCompanyReportLiveData.observe(this) {
            commonViewHandler.showExpressCompanyNotReportedDialog(it)
        }

        // When the parsed result has no receiver mobile, focus moves to the phone field so the
        // user can type it.
        viewModel.expressAndPhoneLiveData.observe(this) {
            if (it.receiverMobile.isNullOrEmpty()) {
                binding.etPhone.requestFocus()
            }
        }

        // Each new pending list refreshes the rows, the count on the upload button and the sheet
        // peek height, in that order.
        viewModel.waitUploadOrdersLiveData.observe(this) {
            adapter.setAll(it)
            val size = it.size
            commonViewHandler.updateBatchUploadText(size, binding.btnBatchUpload)
            updateSheetHeight()
        }

        viewModel.vibrateLiveData.observe(this) {
            intoActivity()?.checkVibrator()
        }

        // Ready for the next parcel: OCR resumes, the express field takes focus and the preview is
        // turned off.
        viewModel.waitScanLiveData.observe(this) {
            intoActivity()?.resumeOcr()
            binding.etExpressNumber.requestFocus()
            intoActivity()?.setPreviewActive(false)
        }

        viewModel.expressCompanySelectorLiveData.observe(this) { commonViewHandler.showSelectExpressCompanyDialog() }

        viewModel.takePictureLiveData.observe(this) { intoActivity()?.saveOrderPicture(viewModel,it) }

        viewModel.interceptorOrderLiveData.observe(this) {
            commonViewHandler.showExpressInterceptDialog(it)
        }

        viewModel.receiverMobileLiveData.observe(this) {
            commonViewHandler.showMobileDialog(it)
        }
    }

    /**
     * Checks run in order: an empty express number asks for the whole waybill and may take focus;
     * an invalid phone asks for the phone; otherwise the waybill hint is shown again. Focus moves
     * only when the express field lacks it and the phone is empty, which keeps it from leaving a
     * phone being typed.
     */
    fun updateScanHint() {
        if (binding.etExpressNumber.text.toString().isEmpty()) {
            intoActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
            if (!binding.etExpressNumber.hasFocus() && binding.etPhone.text.isNullOrEmpty()) {
                binding.etExpressNumber.requestFocus()
            }
            return
        }
        if (!OrderValidator.isValidMobile(binding.etPhone.text.toString())) {
            intoActivity()?.getFinderView()?.setTopText("请将手机号放入扫描框内")
            return
        }
        intoActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
    }

    fun hasItems(): Boolean {
        return adapter.data.isNotEmpty()
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.btnBatchUpload -> commonViewHandler.uploadOrders()
            R.id.tvShelfNumberType -> startActivity(Intent(activity, DeliverCodeActivity::class.java))
        }
    }

    /**
     * The helper is released here, since initView only replaces it when a new one is created.
     */
    override fun onDestroy() {
        super.onDestroy()
        // ---- 清理资源 ----
        bottomSheetHelper?.stop()
        bottomSheetHelper?.release()
        bottomSheetHelper = null
    }

    override fun getLayoutId(): Int {
        return  R.layout.fragment_delivery
    }

    /**
     * Reloads the company list and pending orders on every return to the screen. The helper is
     * restarted only if the sheet is collapsed, to match the state callback.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getExpressCompanyList()
        viewModel.loadWaitUploadOrders()
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.headerView.post {
                bottomSheetHelper?.start()
            }
        }
    }


    /**
     * Deletion is confirmed through a dialog, and the sheet height is recomputed in its callback
     * once the row is gone.
     */
    override fun onItemOperate(position: Int, order: Order) {
        commonViewHandler.showDeleteOrderDialog(position, order) {
            updateSheetHeight()
        }
    }
    fun getCommonHandler():CommonViewHandler{
        return commonViewHandler
    }
}
