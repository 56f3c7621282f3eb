/*
 * Runs an arrival scanning screen. The user types or scans an express number and a phone number,
 * and the view model turns them into pending orders. The view model's LiveData streams are routed
 * either to CommonViewHandler dialogs or to the hosting ArrivalActivity's OCR controls. Pending
 * orders are listed in a bottom sheet, and the sheet's collapsed or expanded state resumes or
 * pauses OCR. initView assigns bottomSheetBehavior, adapter and commonViewHandler, and the later
 * callbacks, observers and onResume all read them.
 */
package com.brirafen.admin.view.activity.function.warehouse.arrival

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.FragmentDeliveryBinding
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.bean.warehouse.ExpressInterceptInfo
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.utils.bottomsheet.BottomSheetHelper
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfOrderAdapter
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.ocr.bean.OcrOrderDetail
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ArrivalFragment : BaseDataBindingVMFragment<ArrivalViewModel, FragmentDeliveryBinding>(),
    ShelfOrderAdapter.OnItemOperateListener, ViewClickBinder.OnViewClickListener<View> {

    /**
     * Taken from binding.container in initView. onPullClick, adjustBottomSheetHeight and onResume
     * read it without a check, so they depend on initView having run first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Nullable so that onDestroy can drop it. Every use goes through ?., so calls made after
     * onDestroy do nothing.
     */
    private var sheetHelper: BottomSheetHelper? = null
    private lateinit var adapter: ShelfOrderAdapter

    /**
     * Created only once, because of the isInitialized guard in initView. A recreated view is
     * rebound to the same handler instead of a new one.
     */
    private lateinit var commonViewHandler: CommonViewHandler
    fun getCommonViewHandler(): CommonViewHandler {
        return commonViewHandler
    }

    fun getCurrentScanBar(): String {
        return viewModel.getCurrentScanBar()
    }

    /**
     * A null activity gives null, which callers skip with ?.; a host of any other type makes the
     * cast throw.
     */
    fun getArrivalActivity(): ArrivalActivity? {
        return activity as ArrivalActivity?
    }

    /**
     * Passes the OCR text, barcode and parsed detail to the view model unchanged.
     */
    fun handleOcrResult(
        data: String?,
        barCode: String?,
        ocrOrder: OcrOrderDetail?,
    ) {
        viewModel.onOcrResultBack(data, barCode, ocrOrder)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        // Stops and releases any helper from an earlier initView before replacing it, so an older
        // helper does not keep running alongside the new one.
        sheetHelper?.stop()
        sheetHelper?.release()
        sheetHelper = BottomSheetHelper(activity).apply {
            setHeaderView(binding.headerView)
            container = binding.container
        }
        // Posting defers the work until after the header is laid out, so adjustBottomSheetHeight
        // reads a measured header height.
        binding.headerView.post { onHeaderPosted() }
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed starts the helper and resumes OCR, and expanded does the reverse.
                // Dragging and settling states change nothing here, while onSlide stops the OCR
                // scan on every movement of the sheet.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        sheetHelper?.start()
                        getArrivalActivity()?.resumeOcr()
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        sheetHelper?.stop()
                        getArrivalActivity()?.pauseOcr()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                getArrivalActivity()?.stopOcrScan()
            }
        })

        adapter = ShelfOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { view, i -> onItemClick(view, i) }
        adapter.setOnItemOperateListener(this)
        binding.tvExpressCompany.setOnClickListener { view -> onExpressCompanyClick(view) }
        binding.ivPhone.setOnClickListener { view -> onPhoneClick(view) }
        binding.ivPull.setOnClickListener { view -> onPullClick(view) }
        // The listener object is not kept. When the express number is confirmed, the text goes to
        // preHandlerExpressOrder.
        OrderNumberEditTextListener(binding.etExpressNumber).apply {
            setOnEditTextDoNextListener(object : OnEditTextDoNextListener {
                override fun onTextConfirmed(value: String) {
                    viewModel.preHandlerExpressOrder(value)
                }
            })
        }
        // Both fields call updateScanTip after each edit, so the OCR mode and prompt follow which
        // field still needs input.
        binding.etExpressNumber.addTextChangedListener(object :
            ScanInputWatcher(binding.etExpressNumber) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateScanTip()
            }
        })
        binding.etPhone.addTextChangedListener(object : ScanInputWatcher(binding.etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateScanTip()
            }
        })
        // Skipped when the handler already exists, so a second initView only rebinds it to the
        // current views and adapter.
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
        // Routes btnBatchUpload clicks to onViewClick.
        ViewClickBinder.bind(this, binding.btnBatchUpload)
        // Sets the prompt for the fields' starting contents, before any edit fires the watchers.
        updateScanTip()
    }

    /**
     * Each LiveData is observed with the fragment as lifecycle owner and forwarded to one private
     * handler.
     */
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.run {
            expressCompanyLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onExpressCompanyList(
                    result
                )
            }
            showExpressCompanyReportLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onShowReport(
                    result
                )
            }
            expressAndPhoneLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onExpressAndPhone(
                    result
                )
            }
            waitUploadOrdersLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onUploadOrdersUpdated(
                    result
                )
            }
            vibrateLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onVibrate(
                    result
                )
            }
            waitScanLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onWaitScan(
                    result
                )
            }
            expressCompanySelectorLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onExpressCompanySelector(
                    result
                )
            }
            takePictureLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onTakePicture(
                    result
                )
            }
            interceptorOrderLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onInterceptOrder(
                    result
                )
            }
            orderTakePictureSwitchLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onTakePictureSwitch(
                    result
                )
            }
            receiverMobileLiveData.observe(this@ArrivalFragment) { result ->
                this@ArrivalFragment.onReceiverMobile(
                    result
                )
            }
        }
    }

    /**
     * Replaces the whole list and updates the upload button text with the count. It then
     * recomputes the peek height, since the list may have become empty or gained its first item.
     */
    private fun onUploadOrdersUpdated(result: ArrayList<Order>) {
        adapter.setAll(result)
        commonViewHandler.updateBatchUploadText(result.size, binding.btnBatchUpload)
        adjustBottomSheetHeight()
    }

    /**
     * Sizes the sheet first, then starts the helper once the header has a measured height.
     */
    private fun onHeaderPosted() {
        adjustBottomSheetHeight()
        sheetHelper?.start()
    }

    private fun onItemClick(view: View?, position: Int) {
        commonViewHandler.showEditOrderDialog(position)
    }

    private fun onExpressCompanyClick(view: View) {
        commonViewHandler.showSelectExpressCompanyDialog()
    }

    private fun onPhoneClick(view: View) {
        // The scanned value is stored as the phone with origin INPUT.
        getArrivalActivity()?.startScan { viewModel.orderEditTextInfo.setPhoneAndOrigin(it, OrderInfoOrigin.INPUT) }
    }

    /**
     * Any state other than expanded, including dragging or settling, switches the sheet to
     * expanded.
     */
    private fun onPullClick(view: View) {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * With an empty list the peek is exactly the header height. Otherwise the peek only grows, to
     * at least the header plus one item. For example, with a header of 120 and an item of 80, a
     * peek of 100 becomes 200 and a peek of 250 stays. Emptying the list returns the peek to 120.
     */
    private fun adjustBottomSheetHeight() {
        if (adapter.data.size == 0) {
            if (bottomSheetBehavior.peekHeight != binding.headerView.measuredHeight) {
                bottomSheetBehavior.peekHeight = binding.headerView.measuredHeight
            }
        } else {
            if (bottomSheetBehavior.peekHeight < binding.headerView.measuredHeight + adapter.getItemHeight(
                    requireContext()
                )
            ) {
                bottomSheetBehavior.peekHeight =
                    binding.headerView.measuredHeight + adapter.getItemHeight(requireContext())
            }
        }
    }

    private fun onVibrate(result: Boolean) {
        getArrivalActivity()?.checkVibrator()
    }

    private fun onWaitScan(result: Boolean) {
        // Resumes OCR, moves focus to the express field, then stops the current OCR scan, in that
        // order.
        getArrivalActivity()?.resumeOcr()
        binding.etExpressNumber.requestFocus()
        getArrivalActivity()?.stopOcrScan()
    }

    private fun onExpressCompanySelector(result: Boolean) {
        commonViewHandler.showSelectExpressCompanyDialog()
    }

    private fun onTakePicture(result: String) {
        // Passes the view model with the emitted string so the activity can save the order
        // picture.
        getArrivalActivity()?.saveOrderPicture(viewModel, result)
    }

    private fun onInterceptOrder(result: ExpressInterceptInfo) {
        commonViewHandler.showExpressInterceptDialog(result)
    }

    private fun onTakePictureSwitch(result: Boolean) {
        // True shows the activity's panel, false hides it.
        if (result) {
            getArrivalActivity()?.showPanel()
        } else {
            getArrivalActivity()?.hidePanel()
        }
    }

    private fun onReceiverMobile(result: List<OCRValidData>) {
        commonViewHandler.showMobileDialog(result)
    }

    private fun onExpressCompanyList(result: List<ExpressCompany>) {
        commonViewHandler.showExpressCompanySelector(result)
    }

    private fun onShowReport(result: String) {
        commonViewHandler.showExpressCompanyNotReportedDialog(result)
    }

    /**
     * If no receiver mobile came back, focus moves to the phone field so it is entered next.
     */
    private fun onExpressAndPhone(result: ExpressAndPhoneBean) {
        if (result.receiverMobile.isNullOrEmpty()) {
            binding.etPhone.requestFocus()
        }
    }

    /**
     * A click on btnBatchUpload uploads the pending orders, and a click on tvShelfNumberType opens
     * DeliverCodeActivity.
     */
    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.btnBatchUpload -> {
                commonViewHandler.uploadOrders()
            }
            R.id.tvShelfNumberType -> {
                startActivity(Intent(activity, DeliverCodeActivity::class.java))
            }
        }
    }

    /**
     * Released in onDestroy rather than onDestroyView, matching its creation in initView, which
     * replaces any earlier helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        sheetHelper?.stop()
        sheetHelper?.release()
        sheetHelper = null
    }

    /**
     * Reloads the company list and the pending orders on every resume. The helper is restarted
     * only while the sheet is collapsed, posted to the header so it runs after layout, as in the
     * collapsed callback.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getExpressCompanyList()
        viewModel.refreshWaitUploadOrders()
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.headerView.post { sheetHelper?.start() }
        }
    }

    /**
     * True when the adapter holds at least one pending order.
     */
    fun hasWaitUploadOrders(): Boolean {
        return adapter.data.isNotEmpty()
    }

    override fun onItemOperate(position: Int, item: Order) {
        // The callback recomputes the peek height after the delete dialog finishes.
        commonViewHandler.showDeleteOrderDialog(position, item) {
            adjustBottomSheetHeight()
        }
    }

    fun handleOrder() {
        viewModel.handleOrder()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Empties viewCache once the view is gone, so no cached view outlives it.
     */
    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * When isDgjCdl() is false, the prompt is left to commonViewHandler. Otherwise there are three
     * cases. An empty express field selects mode 3 with the whole-sheet prompt. An express number
     * with a phone that fails isValidMobile selects mode 4 with the phone prompt. An express
     * number with a valid phone selects mode 3 again.
     */
    fun updateScanTip() {
        if (!isDgjCdl()) {
            commonViewHandler.updateScanTopText()
        } else {
            if (binding.etExpressNumber.text.toString().isEmpty()) {
                getArrivalActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
                getArrivalActivity()?.applyOcrScanModel(3)
                // Focus moves to the express field only if it lacks focus and the phone is empty,
                // so typing a phone first is not interrupted.
                if (!binding.etExpressNumber.hasFocus() && binding.etPhone.text.isNullOrEmpty()) {
                    binding.etExpressNumber.requestFocus()
                }
            } else {
                if (!OrderValidator.isValidMobile(binding.etPhone.text.toString())) {
                    getArrivalActivity()?.applyOcrScanModel(4)
                    getArrivalActivity()?.getFinderView()?.setTopText("请将手机号放入扫描框内")
                } else {
                    getArrivalActivity()?.applyOcrScanModel(3)
                    getArrivalActivity()?.getFinderView()?.setTopText("请将整张面单放入屏幕内")
                }
            }
        }
    }

}
