/*
 * Runs a locker delivery screen: the courier scans or types an express number and a phone number,
 * picks a box size, and the view model applies for and opens a cell. The launching Intent supplies
 * the device identity, per-size counts and initial box type, which initView copies into the view
 * model. The view model then drives the screen through LiveData events that move focus, switch
 * finder views, toggle buttons and raise JdOutDialog prompts whose callbacks call back into the
 * view model. A numeric type on statusLiveData picks which prompt or exit path runs. The screen
 * ends with result 101 (status 200), 102 (finish button) or 103 (back arrow while nothing is being
 * delivered).
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.ActivitySingleBoxDeliverByPhoneBinding
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyInfo
import com.brirafen.admin.db.bean.deliver.singlebox.StatusLiveData
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.order.listener.OnEditTextDoNextListener
import com.brirafen.admin.order.listener.OrderNumberEditTextListener
import com.brirafen.admin.service.MqttFunctionService
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.ext.startScan
import com.brirafen.admin.view.activity.function.warehouse.CommonViewHandler
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.MultiplePackageByDeliveryDialog
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.JdOutDialog.OnJdOutListener
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.ocr.bean.OcrOrderDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 单个格口投递.
 */
class SingleBoxDeliverPhoneActivity :
    ScanActivity<SingleDeliveryViewModel, ActivitySingleBoxDeliverByPhoneBinding>(),
    ViewClickBinder.OnViewClickListener<View> {

    /**
     * Created once in initView and bound to the phone and express inputs there; as a lateinit, any
     * observer that reached it before that binding would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonViewHandler: CommonViewHandler
    /**
     * Created on the first 401 status and reused for later ones; whether it is showing decides if
     * OCR results are passed on in onScanResultReady.
     */
    private var multiplePackageDialog: MultiplePackageByDeliveryDialog? = null

    override fun onResume() {
        super.onResume()
        // Reloads the express company list each time the screen comes to the foreground; the
        // result arrives through expressCompanyLiveData and opens the selector.
        viewModel.getExpressCompanyList()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) {
            commonViewHandler.showExpressCompanySelector(it)
        }
        viewModel.showExpressCompanyReportLiveData.observe(this) { company ->
            commonViewHandler.showExpressCompanyNotReportedDialog(company)

        }
        // When the parsed order carries no receiver mobile, focus moves to the phone field so the
        // courier enters it next.
        viewModel.expressAndPhoneLiveData.observe(this) {
            if (it.receiverMobile.isNullOrEmpty()) {
                binding.etPhone.requestFocus()
            }
        }
        viewModel.vibrateLiveData.observe(this) {
            checkVibrator()
        }
        // Once a step is done, scanning restarts and focus returns to the express number field
        // with the keyboard hidden, so the next scan lands in that field.
        viewModel.waitScanLiveData.observe(this) {
            restartScan()
            binding.etExpressNumber.requestFocus()
            KeyboardUtils.hideSoftInput(this)
        }
        viewModel.eventResetPhone.observe(this) {
            binding.etPhone.requestFocus()
            // Focus is requested first; the keyboard is shown only after the delay, and any
            // failure is only printed so the screen stays usable.
            lifecycleScope.launch {
                // delay延迟足够时间，才可以弹出软键盘
                delay(200)
                try {
                    val imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etPhone, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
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
        // pageType 0 is the idle state, 1 is input in progress and 2 is append mode; other values
        // change nothing.
        viewModel.pageType.observe(this) {
            when (it) {
                0 -> {// 默认状态
                    binding.finderView2.visibility = View.GONE
                    setFinderView(binding.finderView)
                    setToolbarTitle("多人投递")
                }
                1 -> {// 输入状态中
                    // Phone text containing an asterisk, such as "138****1234", shows finderView2
                    // and makes it the active finder; any other text hides it and goes back to
                    // finderView.
                    if (OrderValidator.containsAsterisk(binding.etPhone.text.toString())) {
                        binding.finderView2.visibility = View.VISIBLE
                        setFinderView(binding.finderView2)
                    } else {
                        binding.finderView2.visibility = View.GONE
                        setFinderView(binding.finderView)
                    }
                    binding.btnCancelDelivery.visibility = View.VISIBLE

                    binding.tvCancleMerge.visibility = View.GONE
                    binding.tvMerge.visibility = View.GONE

                    binding.btnConfirm.visibility = View.VISIBLE
                    setToolbarTitle("多人投递")
                }
                2 -> {// 追加状态中
                    // INVISIBLE rather than GONE keeps the cancel button's space, so the
                    // surrounding layout does not shift while appending.
                    binding.btnCancelDelivery.visibility = View.INVISIBLE
                    binding.tvMerge.visibility = View.VISIBLE

                    binding.tvCancleMerge.visibility = View.VISIBLE
                    binding.tvCancleMerge.isEnabled = true

                    binding.btnConfirm.visibility = View.GONE
                    setToolbarTitle("投递追加")
                }
                else -> {}
            }

        }
        // data.type picks the handling. In every dialog branch below, the showCloth callback
        // dismisses the dialog before acting, while the hideCloth callbacks leave it open.
        viewModel.statusLiveData.observe(this) { data ->
            when (data.type) {
                200 -> {// 结束流程
                    val intent = Intent()
                    // For type 200, data.data must be an Int box type, or the cast throws
                    // ClassCastException; the caller receives it with result code 101.
                    intent.putExtra("boxType", data.data as Int)
                    setResult(101, intent)
                    LogUtils2.logWithTag("testBUG", "副柜用完, 切换下一组")
                    finish()
                }
                201 -> {
                    startService(Intent(getActivity(), MqttFunctionService::class.java))
                }
                // Type 2: hideCloth reopens the cell whose CellId is in the SingleBoxApplyInfo
                // carried in data.data, and showCloth confirms the delivery.
                2 -> {
                    val dialog = JdOutDialog(getActivity())
                    dialog.show()
                    dialog.showCloth()
                    dialog.setContentText(data.message)
                    dialog.setCancelText("更换格口")
                    dialog.setEnterText("已关门")
                    dialog.setListener(object : OnJdOutListener {
                        override fun hideCloth() {
                            viewModel.openBox((data.data as SingleBoxApplyInfo).CellId)
                        }

                        override fun showCloth() {
                            dialog.dismiss()
                            viewModel.confirmDelivery()
                        }
                    })
                }
                // Type 3: hideCloth cancels the delivery, and showCloth calls handleOrder with
                // "newBox", where type 1 calls it with no argument.
                3 -> {
                    val dialog = JdOutDialog(getActivity())
                    dialog.show()
                    dialog.showCloth()
                    dialog.setContentText(data.message)
                    dialog.setCancelText("取消投递")
                    dialog.setEnterText("打开新格口")
                    dialog.setListener(object : OnJdOutListener {
                        override fun hideCloth() {
                            viewModel.cancelDelivery()
                        }

                        override fun showCloth() {
                            dialog.dismiss()
                            viewModel.handleOrder("newBox")
                        }
                    })
                }
                // Type 401: data.data is cast unchecked to a list of MultiplePackagesInfo. The
                // merge listener is set again on every event, so only the latest callbacks stay
                // active.
                401 -> {
                    if (multiplePackageDialog == null) {
                        multiplePackageDialog = MultiplePackageByDeliveryDialog(getActivity())
                    }
                    multiplePackageDialog?.showPackages(data.data as ArrayList<MultiplePackagesInfo>)
                    multiplePackageDialog?.setMergeListener(object :
                        MultiplePackageByDeliveryDialog.MultiplePackageMergeListener {
                        override fun onContinue() {
                            // Continuing without a merge first stops the append-cancel timeout
                            // task, then applies to open a box.
                            viewModel.stopCancelAppendOderTimeOutTask()
                            viewModel.applyOpenBox()
                        }

                        override fun onPackageMerged(mergeInfo: MultiplePackagesInfo) {
                            viewModel.doNextByMerge(mergeInfo)
                        }
                    })
                    multiplePackageDialog?.show()
                    SoundPlayer.getInstance()
                        .playFiltered(R.raw.please_select_merge_box_hint)
                }
                // Type 402 only updates the cancel-merge label. Type 403 also disables it, so a
                // later 403 leaves the label unclickable until pageType 2 enables it again.
                402 -> {
                    binding.tvCancleMerge.text = data.message
                }
                403 -> {
                    binding.tvCancleMerge.isEnabled = false
                    binding.tvCancleMerge.text = data.message
                }
                // Type 202 asks for confirmation. Confirming re-posts the same message and data as
                // status 200, which runs the exit branch, so data.data must also be an Int here.
                202 -> {
                    val dialog = JdOutDialog(getActivity())
                    dialog.show()
                    dialog.showCloth()
                    dialog.setContentText(data.message)
                    dialog.setCancelText("取消")
                    dialog.setEnterText("确定")
                    dialog.setListener(object : OnJdOutListener {
                        override fun hideCloth() {
                        }

                        override fun showCloth() {
                            dialog.dismiss()
                            // setValue on the main thread dispatches straight away to this same
                            // observer, so the 200 branch runs before this callback returns.
                            viewModel.statusLiveData.setValue(
                                StatusLiveData(
                                    200,
                                    data.message,
                                    data.data
                                )
                            )
                        }
                    })
                }
                1 -> {// 更换格口
                    val dialog = JdOutDialog(getActivity())
                    dialog.show()
                    dialog.showCloth()
                    dialog.setContentText(data.message)
                    dialog.setCancelText("取消投递")
                    dialog.setEnterText("更换格口")
                    dialog.setListener(object : OnJdOutListener {
                        override fun hideCloth() {
                            viewModel.cancelDelivery()
                        }

                        override fun showCloth() {
                            dialog.dismiss()
                            viewModel.handleOrder()
                        }
                    })
                }
                // Type 4 re-applies the current boxType selection. This also resets excludeCellSn
                // through performBoxTypeClick.
                4 -> {// 默认选中
                    performBoxTypeClick()
                }
                else -> {

                }
            }
        }
    }

    /**
     * The base scanner uses the view model's current scan bar as the order number for this screen.
     */
    override fun getCurrentOrderNo(): String {
        return viewModel.getCurrentScanBar()
    }


    override fun initView() {
        initScanner()
        // applyOcrScanModel receives the field value, so it must come after the assignment.
        scanModel = 6
        applyOcrScanModel(scanModel)
        setLeftImageFinish {
            // backFilter returning true consumes the tap. Otherwise an ongoing delivery asks for
            // confirmation, and an idle screen closes with result 103.
            if (!viewModel.backFilter()) {
                if (viewModel.checkDelivering()) {// 投递内容中
                    showFinishConfirmDialog()
                } else {
                    setResult(103)
                    finish()
                }
            }
        }
        // The not-null assertions on these four extras make them mandatory: a launch without any
        // of them throws NullPointerException here.
        viewModel.mainDeviceSn = intent.getStringExtra("mainDeviceSn")!!
        viewModel.subsidiaryCode = intent.getStringExtra("subsidiaryCode")!!
        viewModel.mainDeviceId = intent.getStringExtra("mainDeviceId")!!
        viewModel.mainDeviceName = intent.getStringExtra("mainDeviceName")!!
        // A missing boxType defaults to 1, which performBoxTypeClick later turns into the small
        // row being selected.
        viewModel.nextDesk = intent.getIntExtra("hasNextDesk", 0)
        viewModel.boxType = intent.getIntExtra("boxType", 1)
        binding.tvDeskTips.text = intent.getStringExtra("deskTips") ?: ""
        // 快递公司点击
        binding.tvExpressCompany.setOnClickListener {// 选择快递公司
            commonViewHandler.showSelectExpressCompanyDialog()
        }
        binding.ivPhone.setOnClickListener {
            // A value returned by the scan goes into the phone input with INPUT as its origin.
            startScan {
                viewModel.orderEditTextInfo.applyPhoneInput(it, OrderInfoOrigin.INPUT)
            }
        }
        // An express number confirmed with the keyboard's next action goes to
        // preHandlerExpressOrder.
        OrderNumberEditTextListener(binding.etExpressNumber).setOnEditTextDoNextListener(object :
            OnEditTextDoNextListener {
            override fun onTextConfirmed(value: String) {
                viewModel.preHandlerExpressOrder(value)
            }
        })
        // Both watchers only call the ScanInputWatcher behaviour; the overrides add nothing to it.
        binding.etExpressNumber.addTextChangedListener(object :
            ScanInputWatcher(binding.etExpressNumber) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
            }
        })
        binding.etPhone.addTextChangedListener(object : ScanInputWatcher(binding.etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
            }
        })
        // The guard keeps an existing handler if initView runs again, and bindViews then rebinds
        // it to the current views.
        if (!::commonViewHandler.isInitialized) {
            commonViewHandler = CommonViewHandler()
        }
        commonViewHandler.bindViews(
            this,
            getActivity(),
            viewModel,
            binding.etPhone,
            binding.etExpressNumber
        )
        // Gives the layout's data binding access to the view model.
        binding.viewModel = viewModel
        // Per-size cell counts come from the Intent and default to 0 when absent.
        viewModel.overSizeCount.setValue(intent.getIntExtra("overSizeCount", 0))
        viewModel.largeCount.setValue(intent.getIntExtra("largeCount", 0))
        viewModel.mediumCount.setValue(intent.getIntExtra("mediumCount", 0))
        viewModel.smallCount.setValue(intent.getIntExtra("smallCount", 0))
        viewModel.superSmallCount.setValue(intent.getIntExtra("superSmallCount", 0))
        // Only these four buttons are routed to onViewClick.
        ViewClickBinder.bind(
            this,
            binding.btnConfirm,
            binding.btnOpenFinish,
            binding.btnCancelDelivery,
            binding.btnPhoneEdit
        )

        // Each size row sets boxType (0 super small, 1 small, 2 mid, 3 big, 4 super big) before
        // calling checkBox, so checkBox sees the new size. It then marks only its own row and
        // label as selected.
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
        // Selects the row that matches the boxType read from the Intent, so checkBox runs once at
        // startup.
        performBoxTypeClick()
        // 继续投递操作
        binding.tvMerge.setOnClickListener {
            // Appends another package to the current delivery.
            viewModel.appendOrder()
        }
        binding.tvCancleMerge.setOnClickListener {// 快速终止追加
            // Cancels the merge, then calls backFilter; its result is ignored here.
            viewModel.doCancelMerge()
            viewModel.backFilter()
        }
    }

    /**
     * 执行箱格口点击.
     */
    private fun performBoxTypeClick() {
        // performClick runs the row listener synchronously. An out-of-range value such as 7 clicks
        // the small row, which sets boxType to 1.
        when (viewModel.boxType) {
            0 ->
                binding.llSuperSmall.performClick()

            1 ->
                binding.llSmall.performClick()

            2 ->
                binding.llMid.performClick()

            3 ->
                binding.llBig.performClick()

            4 ->
                binding.llSuperBig.performClick()

            else -> binding.llSmall.performClick()
        }
        // Cleared after every selection, including the one triggered by status type 4.
        viewModel.excludeCellSn = ""
    }

    override fun onBackPressed() {
        // The hardware back key takes the finish button's path and never calls super, so it either
        // asks for confirmation or closes with result 102.
        binding.btnOpenFinish.performClick()
    }

    /**
     * 点击事件
     */
    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.btn_start_scan -> {
            }
            R.id.btnConfirm -> {// 确定投递
                viewModel.checkConfirmDelivery()
            }

            R.id.btn_open_finish -> {// 完成
                // While a delivery is in progress, finishing needs confirmation; otherwise the
                // screen closes at once with result 102.
                if (viewModel.checkDelivering()) {// 投递内容中
                    showFinishConfirmDialog()
                } else {
                    setResult(102)
                    finish()
                }

            }
            // 取消投递
            R.id.btnCancelDelivery -> viewModel.cancelDelivery()

            // The phone-edit button cancels with true, while the cancel button uses the
            // no-argument form.
            R.id.btn_phone_edit -> viewModel.cancelDelivery(true)
        }

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_single_box_deliver_by_phone
    }

    override fun getTitleText(): CharSequence? {
        return "多人投递"
    }

    /**
     * 显示完成确认框.
     */
    private fun showFinishConfirmDialog() {
        val dialog = JdOutDialog(getActivity())
        dialog.show()
        dialog.showCloth()
        // In this dialog the hideCloth callback confirms the delivery, while showCloth only
        // dismisses the dialog.
        dialog.setContentText("包裹投递结束\n请确认包裹已放入格口")
        dialog.setCancelText("确认")
        dialog.setEnterText("取消")
        dialog.setListener(object : OnJdOutListener {
            override fun hideCloth() {
                viewModel.confirmDelivery()
            }

            override fun showCloth() {
                dialog.dismiss()
            }
        })
    }

    override fun onScanResultReady(
        trim: String?,
        barcodePhotoFilePath: String?,
        detail: OcrOrderDetail?,
        negative: Boolean
    ) {
        // `!= true` also covers a dialog that was never created (null), so results are passed on
        // until a multi-package dialog is actually on screen.
        if (multiplePackageDialog?.isShowing != true) {// 多包裹弹框不在的时候，才进行处理
            viewModel.onOcrResultBack(trim, barcodePhotoFilePath, detail, negative)
        }
    }

    /**
     * Scan previews from this screen are never uploaded.
     */
    override fun shouldUploadPreview(): Boolean {
        return false
    }
}
