/*
 * Runs the PDA screen for delivering parcels into a single box's cells: it takes order numbers and
 * phone numbers from OCR scans, scanner input or typing, and passes each one to
 * SingleDeliveryViewModel. The screen reacts to the view model's LiveData streams, and
 * statusLiveData is the main one: its type code picks which JdOutDialog to show, which box size to
 * highlight, or whether to finish with a result. Each dialog sends the user's choice back to the
 * view model, which can post a new status, so control moves between the view model and the
 * dialogs. Box size is kept in viewModel.boxType and shown as exactly one selected size tile. Back
 * navigation asks for confirmation while a delivery is still in progress.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.pdamode

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.ActivitySingleBoxDeliverByPdaBinding
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyInfo
import com.brirafen.admin.db.bean.deliver.singlebox.StatusLiveData
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.service.MqttFunctionService
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.MultiplePackageByDeliveryDialog
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.ocr.bean.OcrOrderDetail

class SingleBoxDeliverPdaActivity : ScanActivity<SingleDeliveryViewModel, ActivitySingleBoxDeliverByPdaBinding>(), ViewClickBinder.OnViewClickListener<View> {

    override fun getContentLayoutId(): Int = R.layout.activity_single_box_deliver_by_pda

    override fun getTitleText() = "多人投递"

    /**
     * 获取当前操作订单号
     */
    override fun getCurrentOrderNo(): String = viewModel.getCurrentScanBar()

    override fun onResume() {
        super.onResume()
        // Asks for the express company list again on every resume. The reply arrives through
        // expressCompanyLiveData and is shown by commonViewHandler.
        viewModel.getExpressCompanyList()
    }

    /**
     * Lateinit and created in initView. The observers in observeStatusData use it, so initView
     * must run before any of those LiveData emit, or access throws.
     */
    private lateinit var commonViewHandler: CommonViewHandler

    /**
     * Returning false turns off preview upload for this screen's scans.
     */
    override fun shouldUploadPreview() = false

    override fun onBackPressed() {
        // The hardware back key goes through the finish button's handler. It therefore skips the
        // backFilter check that the toolbar back icon runs, and closes with result 102 rather than
        // 103 when nothing is being delivered.
        binding.btnOpenFinish.performClick()
    }

    override fun onScanResultReady(orderNo: String?, phone: String?, ocrOrderDetail: OcrOrderDetail?, isOffline: Boolean) {
        // Scan results are dropped while the merge dialog is on screen, so a stray scan cannot
        // start a new order in the middle of choosing a merge.
        multiplePackageDialog?.takeIf { it.isShowing }?.let {
            return
        }
        viewModel.onOcrResultBack(orderNo, phone, ocrOrderDetail, isOffline)
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.btn_start_scan -> requestCameraCapture()
            R.id.btn_input_enter -> viewModel.handleOrder()
            // Only asks the view model to check. Any follow-up arrives later through
            // statusLiveData.
            R.id.btnConfirm -> viewModel.checkConfirmDelivery()
            R.id.btn_open_finish -> {
                // While a delivery is open, the user must confirm it through the dialog instead of
                // leaving at once.
                if (viewModel.checkDelivering()) {
                    showConfirmDeliveryDialog()
                } else {
                    setResult(102)
                    finish()
                }
            }

            R.id.btnCancelDelivery -> viewModel.cancelDelivery()
            R.id.btn_phone_edit -> {
                // Same cancel as btnCancelDelivery but with the flag set, which the phone edit
                // button uses.
                viewModel.cancelDelivery(true)
            }
        }
    }

    /**
     * Highlights the tile that matches viewModel.boxType by clicking it in code, so the tile's
     * click listener sets boxType again, calls checkBox and fixes the selection states. For
     * example, boxType 3 clicks llBig, which sets boxType to 3 and selects only the big tile. Any
     * value outside 0..4, such as 7, falls back to the small tile, which changes boxType to 1.
     */
    private fun selectBoxTypeView() {
        when (viewModel.boxType) {
            0 -> {
                // Clicking in code only works after initView has set the tile listeners. Before
                // that it would do nothing.
                binding.llSuperSmall.performClick()
            }

            1 -> {
                binding.llSmall.performClick()
            }

            2 -> {
                binding.llMid.performClick()
            }

            3 -> {
                binding.llBig.performClick()
            }

            4 -> {
                binding.llSuperBig.performClick()
            }

            else -> {
                binding.llSmall.performClick()
            }
        }
        // The excluded cell is cleared after the size is chosen again, so the next box request
        // does not skip that cell.
        viewModel.excludeCellSn = ""
    }

    /**
     * 关闭信息提示框
     */
    private fun showBoxClosedDialog(data: StatusLiveData) {
        val boxClosedDialog = JdOutDialog(getActivity())
        boxClosedDialog.show()
        boxClosedDialog.showCloth()
        boxClosedDialog.setContentText(data.message)
        boxClosedDialog.setCancelText("更换格口")
        boxClosedDialog.setEnterText("已关门")
        boxClosedDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {
                // The data must be a SingleBoxApplyInfo for this status, or the cast throws. The
                // cell is reopened using its CellId.
                val cellId = (data.data as SingleBoxApplyInfo).CellId
                viewModel.openBox(cellId)
            }

            override fun showCloth() {
                boxClosedDialog.dismiss()
                // Confirming here finishes the delivery into the cell that was already assigned.
                viewModel.confirmDelivery()
            }

        })
    }

    /**
     * 新建格口信息提示框
     */
    private fun showNewBoxDialog(data: StatusLiveData) {
        val newBoxDialog = JdOutDialog(getActivity())
        newBoxDialog.show()
        newBoxDialog.showCloth()
        newBoxDialog.setContentText(data.message)
        newBoxDialog.setCancelText("取消投递")
        newBoxDialog.setEnterText("打开新格口")
        newBoxDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {
                viewModel.cancelDelivery()
            }

            override fun showCloth() {
                newBoxDialog.dismiss()
                // The "newBox" argument asks handleOrder to take the new-box path rather than the
                // normal order path.
                viewModel.handleOrder("newBox")
            }

        })
    }

    /**
     * 箱子返回提示框
     */
    private fun showBoxReturnDialog(data: StatusLiveData) {
        val boxReturnDialog = JdOutDialog(getActivity())
        boxReturnDialog.show()
        boxReturnDialog.showCloth()
        boxReturnDialog.setContentText(data.message)
        boxReturnDialog.setCancelText("取消")
        boxReturnDialog.setEnterText("确定")
        boxReturnDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {

            }

            override fun showCloth() {
                boxReturnDialog.dismiss()
                // Posts a status 200 with the same message and data, which leads to the finish
                // branch in observeStatusData. That branch casts data to Int, so a status 202 must
                // carry an Int box type.
                viewModel.statusLiveData.setValue(StatusLiveData(200, data.message, data.data))

            }

        })
    }

    /**
     * 单号确认提示框
     */
    private fun showOrderConfirmDialog(data: StatusLiveData) {
        val orderConfirmDialog = JdOutDialog(getActivity())
        orderConfirmDialog.show()
        orderConfirmDialog.showCloth()
        orderConfirmDialog.setContentText(data.message)
        orderConfirmDialog.setCancelText("取消投递")
        orderConfirmDialog.setEnterText("更换格口")
        orderConfirmDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {
                viewModel.cancelDelivery()
            }

            override fun showCloth() {
                orderConfirmDialog.dismiss()
                // Calls handleOrder with no argument, which repeats the normal order handling to
                // get another cell.
                viewModel.handleOrder()
            }

        })
    }

    /**
     * Asks the user to confirm before leaving while a delivery is open. Confirming calls
     * confirmDelivery. The other button only closes the dialog and keeps the screen open.
     */
    private fun showConfirmDeliveryDialog() {
        val confirmDeliveryDialog = JdOutDialog(getActivity())
        confirmDeliveryDialog.show()
        confirmDeliveryDialog.showCloth()
        confirmDeliveryDialog.setContentText("包裹投递结束\n请确认包裹已放入格口")
        confirmDeliveryDialog.setCancelText("确认")
        confirmDeliveryDialog.setEnterText("取消")
        confirmDeliveryDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {
                viewModel.confirmDelivery()
            }

            override fun showCloth() {
                confirmDeliveryDialog.dismiss()
            }

        })
    }


    /**
     * Created on the first status 401 and kept for reuse. onScanResultReady also reads it to
     * ignore scans while it is showing.
     */
    private var multiplePackageDialog: MultiplePackageByDeliveryDialog? = null

    /**
     * Sets the finder prompt from the inputs. With no order number it asks for the whole waybill.
     * With an order number but a phone that fails isValidMobile it asks for the phone. When both
     * are present and valid it asks for the waybill again. It is called after every text change in
     * either field.
     */
    fun updateTopHint() {
        val orderNumberLength = binding.etExpressNumber.text.toString().length
        if (orderNumberLength == 0) {
            getFinderView()?.setTopText("请将整张面单放入屏幕内")
            // 订单号输入框没有焦点且手机号为空时分配焦点
            binding.etExpressNumber.takeIf { !it.hasFocus() && binding.etPhone.text.isNullOrEmpty() }
                ?.requestFocus()
        } else {
            if (!OrderValidator.isValidMobile(binding.etPhone.text.toString())) {
                // 号码验证不通过提示输入号码
                getFinderView()?.setTopText("请将手机号放入扫描框内")
            } else {
                // 否则提示放入整张面单
                getFinderView()?.setTopText("请将整张面单放入屏幕内")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) {
            commonViewHandler.showExpressCompanySelector(it)
        }
        viewModel.showExpressCompanyReportLiveData.observe(this) {
            commonViewHandler.showExpressCompanyNotReportedDialog(it)
        }
        viewModel.expressAndPhoneLiveData.observe(this) {
            // When an order comes back without a receiver mobile, focus moves to the phone field
            // so the next input fills it.
            if (it.receiverMobile.isNullOrEmpty()) {
                binding.etPhone.requestFocus()
            }
        }
        viewModel.vibrateLiveData.observe(this) {
            checkVibrator()
        }
        viewModel.waitScanLiveData.observe(this) {
            // Fires once a delivery step is done. It starts the scanner again, puts focus back on
            // the order field and hides any loading state that is still showing.
            restartScan()
            binding.etExpressNumber.requestFocus()
            hideLoading()
        }
        viewModel.expressCompanySelectorLiveData.observe(this) {
            commonViewHandler.showSelectExpressCompanyDialog()
        }
        viewModel.takePictureLiveData.observe(this) {
            saveOrderPicture(viewModel, it)
        }
        viewModel.interceptorOrderLiveData.observe(this) {
            commonViewHandler.showExpressInterceptDialog(it)
        }
        viewModel.receiverMobileLiveData.observe(this) {
            commonViewHandler.showMobileDialog(it)
        }
        // Sets the mode of the action area. Mode 1 shows the cancel and confirm buttons. Mode 2 is
        // append mode: it hides the confirm button, leaves the cancel button's space empty, shows
        // the merge controls and turns cancel-merge back on. Mode 0 only sets the title and leaves
        // visibility as it is.
        viewModel.pageType.observe(this) {
            when (it) {
                0 -> {
                    updateTitle("多人投递")
                }

                1 -> {
                    binding.btnCancelDelivery.visibility = View.VISIBLE
                    binding.tvCancleMerge.visibility = View.GONE
                    binding.tvMerge.visibility = View.GONE
                    binding.btnConfirm.visibility = View.VISIBLE
                    updateTitle("多人投递")
                }

                2 -> {
                    binding.btnCancelDelivery.visibility = View.INVISIBLE
                    binding.tvMerge.visibility = View.VISIBLE
                    binding.tvCancleMerge.visibility = View.VISIBLE
                    binding.tvCancleMerge.isEnabled = true
                    binding.btnConfirm.visibility = View.GONE
                    updateTitle("投递追加")
                }
            }

        }
        // The type code picks the reaction. 1, 2, 3 and 202 open the dialogs above. 4 chooses the
        // box size again. 200 finishes the screen. 201 starts the MQTT service. 401 opens the
        // merge dialog. 402 and 403 update the cancel-merge label. Codes not listed here are
        // ignored.
        viewModel.statusLiveData.observe(this) {
            when (it.type) {
                1 -> {
                    showOrderConfirmDialog(it)
                }

                2 -> {
                    showBoxClosedDialog(it)
                }

                3 -> {
                    showNewBoxDialog(it)
                }

                4 -> {
                    selectBoxTypeView()
                }

                200 -> {
                    val intent = Intent()
                    // The data must be an Int here. It is passed back as the "boxType" extra with
                    // result code 101.
                    intent.putExtra("boxType", it.data as Int)
                    setResult(101, intent)
                    finish()
                }

                201 -> {
                    // startService is called again on every status 201. Android sends each call to
                    // the service that is already running.
                    startService(Intent(getActivity(), MqttFunctionService::class.java))
                }

                202 -> {
                    showBoxReturnDialog(it)
                }

                401 -> {
                    if (multiplePackageDialog == null) {
                        multiplePackageDialog =
                            MultiplePackageByDeliveryDialog(getActivity())
                    }
                    // The data must be a list of MultiplePackagesInfo. The dialog is reused, so
                    // its package list and merge listener are set again each time.
                    multiplePackageDialog?.showPackages(it.data as ArrayList<MultiplePackagesInfo>)
                    multiplePackageDialog?.setMergeListener(object :
                        MultiplePackageByDeliveryDialog.MultiplePackageMergeListener {
                        override fun onPackageMerged(mergeInfo: MultiplePackagesInfo) {
                            viewModel.doNextByMerge(mergeInfo)
                        }

                        override fun onContinue() {
                            // Choosing to continue instead of merging stops the append timeout
                            // task first, then asks for a box to open.
                            viewModel.stopCancelAppendOderTimeOutTask()
                            viewModel.applyOpenBox()
                        }
                    })
                    multiplePackageDialog?.show()
                    SoundPlayer.getInstance().playFiltered(R.raw.please_select_merge_box_hint)
                }

                402 -> {
                    binding.tvCancleMerge.text = it.message
                }

                403 -> {
                    // After a 403 the cancel-merge control stays disabled until page mode 2 turns
                    // it back on.
                    binding.tvCancleMerge.isEnabled = false
                    binding.tvCancleMerge.text = it.message
                }
            }
        }
    }

    override fun initView() {
        setToolbarBackground()
        scanModel = 6
        // Applies the OCR scan mode stored in scanModel to the scanner.
        applyOcrScanModel(scanModel)
        setLeftImageFinish {
            // backFilter gets the first chance to handle the toolbar back press. When it returns
            // true the press is used up and nothing else happens.
            if (viewModel.backFilter()) {
                return@setLeftImageFinish
            }
            if (viewModel.checkDelivering()) {
                showConfirmDeliveryDialog()
            } else {
                setResult(103)
                finish()
            }
        }
        // The four device and subsidiary extras are required, and the !! makes a missing one throw
        // during setup. The box count extras further down default to 0.
        viewModel.mainDeviceSn = intent.getStringExtra("mainDeviceSn")!!
        viewModel.subsidiaryCode = intent.getStringExtra("subsidiaryCode")!!
        viewModel.mainDeviceId = intent.getStringExtra("mainDeviceId")!!
        viewModel.mainDeviceName = intent.getStringExtra("mainDeviceName")!!
        viewModel.nextDesk = intent.getIntExtra("hasNextDesk", 0)
        // boxType defaults to 1 when no extra is given. selectBoxTypeView later shows this value
        // on the tiles.
        viewModel.boxType = intent.getIntExtra("boxType", 1)
        binding.tvDeskTips.text = intent.getStringExtra("deskTips") ?: ""
        binding.tvExpressCompany.setOnClickListener { commonViewHandler.showSelectExpressCompanyDialog() }
        binding.ivPhone.setOnClickListener {
            // Starts a separate scan for the phone number and writes the result into the order
            // input as if it had been typed.
            startScan(this) {
                viewModel.orderEditTextInfo.applyPhoneInput(it, OrderInfoOrigin.INPUT)
            }
        }
        // 订单号输入框
        binding.etExpressNumber.let {
            val orderNumberEditTextListener =
                OrderNumberEditTextListener(it)
            orderNumberEditTextListener.setOnEditTextDoNextListener(object :
                OnEditTextDoNextListener {
                override fun onTextConfirmed(value: String) {
                    // A confirmed order number goes to preHandlerExpressOrder, not to handleOrder.
                    viewModel.preHandlerExpressOrder(value)
                }
            })
            it.addTextChangedListener(object : ScanInputWatcher(it) {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    updateTopHint()
                }
            })
        }
        binding.etPhone.let {
            it.addTextChangedListener(object : ScanInputWatcher(it) {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    updateTopHint()
                }

            })
        }
        // The guard keeps an existing handler if initView runs again, and only creates one the
        // first time.
        if (!::commonViewHandler.isInitialized) {
            commonViewHandler = CommonViewHandler()
        }
        // Links the handler to the view model and both input fields. This must happen before
        // updateTopHint and before any observer that uses the handler fires.
        commonViewHandler.bindViews(this, getActivity(), viewModel, binding.etPhone, binding.etExpressNumber)
        binding.viewModel = viewModel
        // Sets the first prompt from the fields, which may be empty, before anything is typed.
        updateTopHint()
        // Fills the per-size box counts from the extras. Each one defaults to 0 when missing.
        viewModel.overSizeCount.setValue(intent.getIntExtra("overSizeCount", 0))
        viewModel.largeCount.setValue(intent.getIntExtra("largeCount", 0))
        viewModel.mediumCount.setValue(intent.getIntExtra("mediumCount", 0))
        viewModel.smallCount.setValue(intent.getIntExtra("smallCount", 0))
        viewModel.superSmallCount.setValue(intent.getIntExtra("superSmallCount", 0))
        ViewClickBinder.bindClickListener(
            this,
            binding.btnStartScan,
            binding.btnInputEnter,
            binding.btnConfirm,
            binding.btnOpenFinish,
            binding.btnCancelDelivery,
            binding.btnPhoneEdit
        )
        // Each size tile stores its size code (0 super small through 4 super big) in boxType,
        // calls checkBox, and selects only its own text and layout views. This keeps exactly one
        // tile highlighted.
        binding.llSuperSmall.setOnClickListener {
            viewModel.boxType = 0
            viewModel.checkBox()
            binding.tvSuperSmall.isSelected = true
            binding.llSuperSmall.isSelected = true
            binding.tvSmall.isSelected = false
            binding.llSmall.isSelected = false
            binding.tvMid.isSelected = false
            binding.llMid.isSelected = false
            binding.tvBig.isSelected = false
            binding.llBig.isSelected = false
            binding.tvSuperBig.isSelected = false
            binding.llSuperBig.isSelected = false
        }
        binding.llSmall.setOnClickListener {
            viewModel.boxType = 1
            viewModel.checkBox()
            binding.tvSuperSmall.isSelected = false
            binding.llSuperSmall.isSelected = false
            binding.tvSmall.isSelected = true
            binding.llSmall.isSelected = true
            binding.tvMid.isSelected = false
            binding.llMid.isSelected = false
            binding.tvBig.isSelected = false
            binding.llBig.isSelected = false
            binding.tvSuperBig.isSelected = false
            binding.llSuperBig.isSelected = false
        }
        binding.llMid.setOnClickListener {
            viewModel.boxType = 2
            viewModel.checkBox()
            binding.tvSuperSmall.isSelected = false
            binding.llSuperSmall.isSelected = false
            binding.tvSmall.isSelected = false
            binding.llSmall.isSelected = false
            binding.tvMid.isSelected = true
            binding.llMid.isSelected = true
            binding.tvBig.isSelected = false
            binding.llBig.isSelected = false
            binding.tvSuperBig.isSelected = false
            binding.llSuperBig.isSelected = false
        }
        binding.llBig.setOnClickListener {
            viewModel.boxType = 3
            viewModel.checkBox()
            binding.tvSuperSmall.isSelected = false
            binding.llSuperSmall.isSelected = false
            binding.tvSmall.isSelected = false
            binding.llSmall.isSelected = false
            binding.tvMid.isSelected = false
            binding.llMid.isSelected = false
            binding.tvBig.isSelected = true
            binding.llBig.isSelected = true
            binding.tvSuperBig.isSelected = false
            binding.llSuperBig.isSelected = false
        }
        binding.llSuperBig.setOnClickListener {
            viewModel.boxType = 4
            viewModel.checkBox()
            binding.tvSuperSmall.isSelected = false
            binding.llSuperSmall.isSelected = false
            binding.tvSmall.isSelected = false
            binding.llSmall.isSelected = false
            binding.tvMid.isSelected = false
            binding.llMid.isSelected = false
            binding.tvBig.isSelected = false
            binding.llBig.isSelected = false
            binding.tvSuperBig.isSelected = true
            binding.llSuperBig.isSelected = true
        }
        // Runs after all five tile listeners are set, because selectBoxTypeView works by clicking
        // one of them in code.
        selectBoxTypeView()
        binding.tvMerge.setOnClickListener {
            viewModel.appendOrder()
        }
        binding.tvCancleMerge.setOnClickListener {
            // backFilter runs after the merge is cancelled, and its return value is not used here.
            viewModel.doCancelMerge()
            viewModel.backFilter()
        }

    }
}
