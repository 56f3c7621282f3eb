/*
 * Runs the PDA batch-delivery screen, where a courier enters or scans an express number, picks a
 * company, fills in a recipient mobile and drops parcels into the opened cells of a subsidiary
 * cabinet. Input arrives from the scanner (onBarcodeResult), OCR (onOcrResult), voice, the company
 * picker and the text fields. All of it is written into viewModel.orderEditTextInfo and passed to
 * DeliverConfirmModel calls. The view model answers through LiveData: pageChangeStatusLiveData
 * switches between the input page (0), the wait/confirm page (1) and the append view (2).
 * viewStatusLivaData carries numeric codes that open one shared status dialog, whose button
 * handlers are chosen by that same code (mode).
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.control.viewmodel.DeliverConfirmModel
import com.brirafen.admin.databinding.ActivityDeliverConfirmBinding
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.warehouse.ExpressInterceptInfo
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.order.SelectMobileDialog
import com.brirafen.admin.service.MqttFunctionService
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.SpeechRecognizerHelper
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.MultiplePackageByDeliveryDialog
import com.brirafen.admin.widget.dialog.BottomListDialog
import com.brirafen.admin.widget.dialog.BoxSetBadDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import java.util.regex.Pattern

/**
 * PDA 版批量投柜页面
 * 通过扫描枪或手动输入快递单号、手机号完成投柜
 */
class DeliverConfirmPdaActivity : BasicPdaActivity<DeliverConfirmModel, ActivityDeliverConfirmBinding>(), View.OnClickListener {

    /**
     * Mirrors pageChangeStatusLiveData for states 0 and 1 only; state 2 leaves it unchanged.
     */
    private var pageStatus = 0
    /**
     * One dialog reused for every status message; showStatusDialog rewires its text, mode and
     * listener on each call.
     */
    private var statusDialog: TitledMessageDialog? = null
    /**
     * Rebuilt each time companyLivaData emits; it stays null until the first company list arrives.
     */
    private var companyPicker: com.bigkoo.pickerview.OptionsPickerView<*>? = null
    /**
     * Both box dialogs are created together in initBoxDialogs, so they stay null if initView
     * returned early on an empty box list.
     */
    private var boxSetBadDialog: BoxSetBadDialog? = null
    private var bottomListDialog: BottomListDialog? = null
    private var jdOutDialog: JdOutDialog? = null
    private var selectMobileDialog: SelectMobileDialog? = null
    /**
     * Created lazily on the first 401 status code and dismissed whenever the page returns to state
     * 0.
     */
    private var multiplePackageDialog: MultiplePackageByDeliveryDialog? = null

    /**
     * Back is swallowed unless the view model allows leaving; when it does, the finish button is
     * clicked so the same count dialog appears as for a direct tap.
     */
    override fun onBackPressed() {
        if (viewModel.onClickGoBack()) {
            binding.btnOpenFinish.performClick()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_deliver_confirm

    override fun getTitleText(): CharSequence = "批量投柜"

    /**
     * Every button is routed here by setupEventListeners; the merge and cancel-merge labels have
     * their own lambdas instead.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_start_scan -> {
                requestCameraPermission(0)
            }
            R.id.btn_input_enter -> {
                val orderNum2 = binding.etInputNo.text.toString()
                val phone2 = binding.etInputPhone.text.toString()
                val selectCompany2 = binding.tvInputCompany.text.toString()
                // Submits exactly what is currently on screen, so company text typed or restored
                // from preferences is used even if the picker was never opened.
                viewModel.onclickStartDeliver(orderNum2, phone2, selectCompany2)
            }
            R.id.tv_input_company -> {
                // A null picker gives null == false, which is false, so nothing happens until a
                // company list has been loaded.
                if (companyPicker?.isShowing() == false) {
                    // 播放提示音
                    SoundPlayer.getInstance().playById(13)
                    KeyboardUtils.hideSoftInput(currentActivity())
                    companyPicker?.show()
                }
            }
            R.id.btn_phone_edit -> {
                val newPhone = binding.etOutputPhone.text.toString()
                viewModel.onclickEditPhone(newPhone)
            }
            R.id.btn_open_finish -> {
                // The pending confirm order is counted as delivered: with deliverNum 3 and an
                // order still on the confirm page the dialog reads 4.
                val b = viewModel.getConfirmOrder() != null
                var num = viewModel.deliverNum
                if (b) {
                    num += 1
                }
                // Mode 0 means confirm calls exitDeliver(0) and cancel only dismisses, so delivery
                // continues.
                showStatusDialog(0, "当前副柜投递完毕，投递数量为$num", "继续投递", "确认退出")
            }
            R.id.iv_input_listen -> {
                // 语音输入
                startVoiceInput()
            }

            R.id.btn_box_cancel -> viewModel.onclickCancelOrder()
            R.id.btn_set_bad -> {
                // Same null guard as the picker: the bad-box dialog only exists after
                // initBoxDialogs ran.
                if (boxSetBadDialog?.isShowing == false) {
                    boxSetBadDialog?.show()
                }
            }
        }
    }

    /**
     * Reads the device extras, hands them to the view model and registers every LiveData observer;
     * the observers are only registered when the box list is non-empty.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setToolbarBackground()

        // The three main-device string extras must be present; the !! operator throws a
        // NullPointerException if any is missing.
        val bundle = intent.getBundleExtra("boxBundle")
        val mainDeviceSn = intent.getStringExtra("mainDeviceSn")!!
        val mainDeviceId = intent.getStringExtra("mainDeviceId")!!
        val mainDeviceName = intent.getStringExtra("mainDeviceName")!!
        val hasNextDesk = intent.getIntExtra("hasNextDesk", 0)
        val openBoxList = bundle?.getParcelableArrayList<MQTTServiceBox>("openBoxList")

        // Without boxes a mode-0 dialog with only an exit button is shown; returning here skips
        // all observers and listeners below.
        if (openBoxList.isNullOrEmpty()) {
            showStatusDialog(0, "格口数据获取失败", "", "退出投柜")
            return
        }

        // The title uses the first box's subsidiaryCode, e.g. device "A" with code "02" shows
        // "A-02".
        binding.openBoxName.text = "$mainDeviceName-${openBoxList[0].subsidiaryCode}"
        // initDeviceInfo must run before the timer and observers below, because they read device
        // state held by the view model.
        viewModel.initDeviceInfo(mainDeviceSn, mainDeviceId, mainDeviceName, openBoxList, hasNextDesk)
        initBoxDialogs(mainDeviceSn, openBoxList)

        // 启动开箱状态变化定时器
        viewModel.startChangeOpenStatusTime(this, null)

        // ========== LiveData 监听 ==========
        viewModel.deskNoLiveData.observe(this) { no ->
            setRightText("${no}副柜") { }
        }

        // The open-status timer started above only runs until at least one cell is reported open;
        // mode 406 confirm restarts it.
        viewModel.openBoxNumLiveDate.observe(this) { num ->
            if (num > 0) {
                viewModel.stopTimeChangeOpenStatus()
            }
            binding.tvOpenBoxCount.text = "已开启格口数：$num"
        }

        viewModel.confirmTimeOutLiveDate.observe(this) { second ->
            binding.tvUploadTime.text = "${second}s后无法取消"
        }

        // 为手机号输入框添加格式化 TextWatcher
        binding.etOutputPhone.addTextChangedListener(MaskedPhoneWatcher(binding.etOutputPhone))

        // A null order resets all confirm-page labels to their bare prefixes; otherwise the same
        // company, number and phone are shown on both the box card and the editable output
        // section.
        viewModel.confirmOrderLiveData.observe(this) { confirmOrderInfo ->
            if (confirmOrderInfo == null) {
                binding.tvBoxCompany.text = "快递公司："
                binding.tvBoxNo.text = "快递单号："
                binding.tvBoxPhone.text = ""
                binding.tvBoxNumber.text = ""
                binding.tvOutputCompany.text = "快递公司："
                binding.tvOutputNumber.text = "快递单号："
                binding.etOutputPhone.setText("")
            } else {
                binding.tvBoxCompany.text = "快递公司：${confirmOrderInfo.company}"
                binding.tvBoxNo.text = "快递单号：${confirmOrderInfo.nubmer}"
                binding.tvBoxPhone.text = confirmOrderInfo.phone
                binding.tvBoxNumber.text = "${confirmOrderInfo.location}号格口"
                binding.tvOutputCompany.text = "快递公司：${confirmOrderInfo.company}"
                binding.tvOutputNumber.text = "快递单号：${confirmOrderInfo.nubmer}"
                binding.etOutputPhone.setText(confirmOrderInfo.phone)
            }
        }

        // These three observers push view-model values back into the input fields; null becomes an
        // empty string, and setText fires the field watchers set up in setupEventListeners.
        viewModel.inputCompanyNameLiveData.observe(this) { companyName ->
            binding.tvInputCompany.text = companyName ?: ""
        }

        viewModel.inputExpressNoLiveData.observe(this) { expressNo ->
            binding.etInputNo.setText(expressNo ?: "")
        }

        viewModel.inputMobileNumLiveData.observe(this) { phone ->
            binding.etInputPhone.setText(phone ?: "")
        }

        // 0 shows the input page and closes the merge dialog, 1 shows the wait page with phone
        // editing, 2 keeps the wait page but adds the merge cell info and hides the edit button.
        viewModel.pageChangeStatusLiveData.observe(this) { status ->
            when (status) {
                0 -> {
                    pageStatus = 0
                    binding.llInputPage.setVisibility(View.VISIBLE)
                    binding.llWaitPage.setVisibility(View.GONE)
                    binding.tvMergeBox.setVisibility(View.GONE)
                    binding.tvMerge.setVisibility(View.GONE)
                    binding.tvCancleMerge.setVisibility(View.GONE)
                    setToolbarTitle("批量投柜")
                    multiplePackageDialog?.dismiss()
                }
                1 -> {
                    companyPicker?.let {
                        if (it.isShowing()) {
                            it.isShowing()
                        }
                    }
                    KeyboardUtils.hideSoftInput(currentActivity())
                    pageStatus = 1
                    binding.llInputPage.setVisibility(View.GONE)
                    binding.llWaitPage.setVisibility(View.VISIBLE)
                    binding.tvMergeBox.setVisibility(View.GONE)
                    binding.tvMerge.setVisibility(View.GONE)
                    binding.tvCancleMerge.setVisibility(View.GONE)
                    binding.btnPhoneEdit.setVisibility(View.VISIBLE)
                    setToolbarTitle("批量投柜")
                }
                // getCurrentMergeInfo() may be null, in which case the label reads the prefix
                // followed by "null".
                2 -> {
                    binding.tvMergeBox.setText("格口信息：" + viewModel.getCurrentMergeInfo()?.CellCode)
                    binding.tvMergeBox.setVisibility(View.VISIBLE)
                    binding.tvMerge.setVisibility(View.VISIBLE)
                    binding.tvCancleMerge.setVisibility(View.VISIBLE)
                    binding.tvCancleMerge.isEnabled = true
                    binding.btnPhoneEdit.setVisibility(View.INVISIBLE)
                    setToolbarTitle("投柜追加")
                }
            }
        }

        // 0 hides the confirm panel, stops its countdown and calls saveOrClearOrderCache(true);
        // 405 closes the screen with result 100; any other value shows the panel and calls
        // saveOrClearOrderCache(false).
        viewModel.confirmpInfoStatusLiveData.observe(this) { status ->
            when (status) {
                0 -> {
                    binding.clConfirmPage.setVisibility(View.GONE)
                    viewModel.closeTimeOutTask()
                    viewModel.saveOrClearOrderCache(true)
                }
                405 -> {
                    setResult(100)
                    finish()
                }
                else -> {
                    binding.clConfirmPage.setVisibility(View.VISIBLE)
                    viewModel.saveOrClearOrderCache(false)
                }
            }
        }

        // Each emission builds a fresh picker. A selection stores the company object in the view
        // model, marks the company as typed input (OrderInfoOrigin.INPUT), saves the name under
        // LAST_SELECTED_EP_COMPANY and then moves focus.
        viewModel.companyLivaData.observe(this) { companyList ->
            val pvOptions = com.bigkoo.pickerview.OptionsPickerView.Builder(
                currentActivity()
            ) { options1, _, _, _ ->
                val selectExpressCompany = ExpressCompanyDaoManager.getDispatchExpressCompanyByName(companyList[options1])
                viewModel.currentSelectExpressCompany = selectExpressCompany
                viewModel.orderEditTextInfo.setExpressCompanyAndOrigin(companyList[options1], OrderInfoOrigin.INPUT)
                binding.tvInputCompany.text = companyList[options1]

                // 记住本次选择的公司，并处理焦点跳转
                SpUtils.putString(currentActivity(), "LAST_SELECTED_EP_COMPANY", companyList[options1])
                handleCompanySelected(companyList[options1])
            }.also {
                it.setOutSideCancelable(false)
                it.setTitleText("快递公司选择")
            }

            val picker: com.bigkoo.pickerview.OptionsPickerView<String>? = pvOptions.build()
            companyPicker = picker
            picker?.setPicker(companyList)
            // A deliverData company of "-1" on dismiss clears both inputs and refocuses the number
            // field, so the courier starts the parcel again.
            companyPicker?.setOnDismissListener {
                if ("-1" == viewModel.deliverData?.companyName) {
                    binding.etInputNo.requestFocus()
                    binding.etInputNo.setText("")
                    binding.etInputPhone.setText("")
                }
            }

            // Restores the last saved company if it is still in the list, else falls back to the
            // first entry; an empty list leaves the label unchanged.
            val latestCompanyName = SpUtils.getString2(currentActivity(), "LAST_SELECTED_EP_COMPANY", "")
            var findLatestCompanyName = false
            for (companyName in companyList) {
                if (companyName == latestCompanyName) {
                    binding.tvInputCompany.text = companyName
                    findLatestCompanyName = true
                }
            }
            if (!findLatestCompanyName && companyList.isNotEmpty()) {
                binding.tvInputCompany.text = companyList[0]
            }
        }

        // 允许编辑手机号
        viewModel.phoneEditBtnStatus.observe(this) { status ->
            if (status != 0) {
                // Any non-zero status switches the output phone to editable with the cursor at the
                // end and the keyboard open; zero locks it again and hides the keyboard.
                val phoneStr = binding.etOutputPhone.text.toString()
                binding.btnPhoneEdit.text = "确定"
                binding.etOutputPhone.isFocusable = true
                binding.etOutputPhone.isFocusableInTouchMode = true
                binding.etOutputPhone.requestFocus()
                binding.etOutputPhone.setSelection(phoneStr.length)
                KeyboardUtils.showSoftInput(currentActivity(), binding.etOutputPhone)
            } else {
                // The label pair "确定"/"修改" toggles the same btnPhoneEdit, whose click passes the
                // edited text to onclickEditPhone.
                binding.btnPhoneEdit.text = "修改"
                binding.etOutputPhone.isFocusable = false
                KeyboardUtils.hideSoftInput(currentActivity())
            }
        }

        // 更新投递数据
        viewModel.deliverDataLiveData.observe(this) { deliverData ->
            if (deliverData == null || deliverData.isSearching) return@observe
            // A lookup result is only auto-submitted when it still matches the screen. If the
            // courier changed the number, phone or company after the request, the result is
            // dropped.
            val orderNum1 = binding.etInputNo.text.toString()
            val phone1 = binding.etInputPhone.text.toString()
            val selectCompany1 = binding.tvInputCompany.text.toString()
            // Example: the lookup returned mobile X but the field now holds Y, so the observer
            // returns and nothing is submitted.
            if (orderNum1 != deliverData.expressNo || phone1 != deliverData.mobile || deliverData.companyName != selectCompany1) {
                return@observe
            }
            viewModel.onclickStartDeliver(orderNum1, phone1, selectCompany1)
        }

        // 拦截信息提示
        viewModel.interceptorOrderLiveData.observe(this) { expressInterceptInfo ->
            showInterceptHint(expressInterceptInfo)
        }

        // 手机识别
        viewModel.receiverMobileLiveData.observe(this) { mobileInfos ->
            showSelectMobile(mobileInfos)
        }

        // Maps each status code to a UI action; codes that open a dialog pass the same code as its
        // mode, so showStatusDialog decides what the buttons do.
        viewModel.viewStatusLivaData.observe(this) { data ->
            when (data.obserType) {
                201 -> showStatusDialog(201, data.obserData ?: "", "取消", "重新连接")
                1081 -> {
                    // 1081 only closes the dialog if it is still in mode 108, so an unrelated
                    // dialog shown later stays open.
                    if (statusDialog?.getMode() == 108) {
                        statusDialog?.dismiss()
                    }
                }
                301 -> showStatusDialog(301, data.obserData ?: "", "继续投递", "取消投递")
                302 -> showStatusDialog(302, data.obserData ?: "", "开箱取出", "已取出")
                100 -> ToastUtils.show2(data.obserData.toString())
                101 -> showStatusDialog(101, data.obserData.toString(), "", "确定")
                102 -> binding.tvInputCompany.performClick()
                103 -> binding.btnInputEnter.performClick()
                104 -> {
                    ToastUtils.show2(data.obserData.toString())
                    // Clears the bad-box dialog's chosen cell and removes that index from the cell
                    // list, defaulting to index 0 when no index is sent.
                    setBoxTextAndRemove(data.data ?: 0)
                }
                105 -> exitDeliver(data.obserType)
                106 -> showStatusDialog(106, data.obserData.toString(), "继续投递", "确认退出")
                107 -> finishWithResult()
                108 -> showStatusDialog(108, data.obserData.toString(), "暂不退出", "继续开箱")
                109 -> {
                    binding.etInputPhone.setText("")
                    binding.etInputNo.requestFocus()
                    binding.etInputNo.setText("")
                }
                // 401 carries the merge candidates in data.response.
                401 -> showMultiplePackageDialog(data.response as ArrayList<MultiplePackagesInfo>)
                402 -> binding.tvCancleMerge.setText(data.obserData)
                403 -> {
                    binding.tvCancleMerge.setEnabled(false)
                    binding.tvCancleMerge.setText(data.obserData)
                }
                404 -> showStatusDialog(404, data.obserData ?: "", "", "退出投递")
                405 -> showStatusDialog(405, data.obserData ?: "", "开箱取出", "已取出")
                406 -> showStatusDialog(406, data.obserData ?: "", "退出", "等待")
            }
        }
        viewModel.vibrateLiveData.observe(this) {
            vibrate(150L) // 手机震动
        }

        // 设置事件监听
        setupEventListeners()
    }

    /**
     * 退出投递
     */
    private fun exitDeliver(type: Int) {
        // On the wait page a 404 leaves through exitInStorage. Every other case asks
        // oclickFinishDeliver first and stops if it returns false, otherwise unlocking the box
        // list with the same type.
        if (viewModel.pageChangeStatusLiveData.value == 1 && type == 404) {
            viewModel.exitInStorage()
            return
        }
        // Reached from status codes 105, dialog modes 0/106/108/404 on confirm, and mode 406 on
        // cancel.
        if (!viewModel.oclickFinishDeliver()) return
        viewModel.exitDeliverBeforeUnLockBoxList(type)
    }

    /**
     * 退出投递完成
     */
    private fun finishWithResult() {
        // 101 tells the caller to move on to the next desk, 100 is a plain exit; mode 108 cancel
        // clears isAutoNextDesk before this runs.
        val resultCode = if (viewModel.isAutoNextDesk) 101 else 100
        setResult(resultCode)
        finish()
    }

    /**
     * 初始化格口对话框
     */
    private fun initBoxDialogs(serialNo: String, openBoxList: List<MQTTServiceBox>) {
        // The cell picker lists every opened box by subsidiaryBoxCode in the order received, so
        // position n matches openBoxList[n].
        val list = ArrayList<String>()
        openBoxList.forEach { list.add(it.subsidiaryBoxCode) }
        val nameStr = openBoxList[0].subsidiaryCode

        // Picking a cell only fills the bad-box dialog's text; nothing is sent until that dialog
        // is submitted.
        bottomListDialog = BottomListDialog(currentActivity(), list, "请选择格口")
        bottomListDialog?.setListener(object : BottomListDialog.SelectListener {
            override fun onCancel() {
                bottomListDialog?.dismiss()
            }

            override fun onSelected(position: Int, selectStr: String) {
                boxSetBadDialog?.setBoxText(selectStr)
                bottomListDialog?.dismiss()
            }
        })

        // The dialog title is the serial number joined to the first box's subsidiaryCode, matching
        // the header built in initView.
        boxSetBadDialog = BoxSetBadDialog(currentActivity(), "$serialNo-$nameStr", "")
        boxSetBadDialog?.setListener(object : BoxSetBadDialog.BoxListener {
            override fun onBoxClick() {
                bottomListDialog?.show()
            }

            // Only the message is passed on; the position argument is not used here.
            override fun onSubmit(position: Int, message: String) {
                viewModel.requestSetBoxBad(message)
                boxSetBadDialog?.dismiss()
            }
        })
    }

    /**
     * Removing the reported cell keeps it from being chosen again in the bad-box picker.
     */
    private fun setBoxTextAndRemove(position: Int) {
        boxSetBadDialog?.setBoxText("")
        bottomListDialog?.removeItem(position)
    }

    /**
     * 显示批量投递合包对话框
     */
    private fun showMultiplePackageDialog(multiplePackagesInfos: ArrayList<MultiplePackagesInfo>) {
        // The listener is set again on every call, so the callbacks always act on the current view
        // model state.
        if (multiplePackageDialog == null) {
            multiplePackageDialog = MultiplePackageByDeliveryDialog(currentActivity())
        }
        multiplePackageDialog?.showPackages(multiplePackagesInfos)
        // onContinue stops the append-order timeout; a chosen package is handed to doNextByMerge.
        multiplePackageDialog?.setMergeListener(object : MultiplePackageByDeliveryDialog.MultiplePackageMergeListener {
            override fun onContinue() {
                viewModel.stopCancelAppendOderTimeOutTask()
            }

            override fun onPackageMerged(multiplePackagesInfo: MultiplePackagesInfo) {
                viewModel.doNextByMerge(multiplePackagesInfo)
            }
        })
        multiplePackageDialog?.show()
    }

    // ==================== 以下为扫描枪相关方法 ====================

    override fun getScannedValue(): String {
        // The scanner base class reads the scanned value back from the express number field.
        return binding.etInputNo.text.toString()
    }

    /**
     * Returns the save-scan-picture setting unchanged.
     */
    override fun shouldSkipPhoto(): Boolean {
        return SettingBean.getInstance(MyApplication.getInstance()).isSaveScanPic
    }

    /**
     * 扫描结果回调
     * 当扫描枪扫描到结果时调用
     *
     * @param result 扫描结果
     */
    override fun onBarcodeResult(result: String) {
        // A known count of zero or less rejects the scan with a toast; a count that has not
        // arrived yet (null) lets it through.
        if (viewModel.openBoxNumLiveDate.value != null) {
            if (viewModel.openBoxNumLiveDate.value!! <= 0) {
                ToastUtils.showNotNull(this, "当前无可用格口")
                return
            }
        }
        // Scans are only accepted on the input page; a null status counts as not ready.
        val pageStatus1 = viewModel.pageChangeStatusLiveData.value
        if (pageStatus1 == null || pageStatus1 != 0) {
            return
        }

        // Invalid numbers are dropped silently, leaving the current fields untouched.
        if (!OrderValidator.isValidOrderNoInApp(result)) {
            return
        }

        // 扫描结果填充到快递单号输入框
        val pageStatus2 = viewModel.pageChangeStatusLiveData.value
        if (pageStatus2 == null || pageStatus2 != 0) {
            return
        }

        // 设置扫描到的快递单号
        if (viewModel.checkBreak()) return
        // The number is written before focus moves, so moving focus to the phone field fires
        // onExpressNoFocusChanged(false) with the new text, which starts the company and mobile
        // lookup, and onPhoneFocusChanged(true) validates it.
        binding.etInputNo.requestFocus()
        binding.etInputNo.setText(result)

        // 清空手机号，等待从云端或本地识别
        binding.etInputPhone.requestFocus()
        // Clearing the phone fires its watcher with empty text, resetting orderEditTextInfo.phone
        // so the lookup or OCR can fill it.
        binding.etInputPhone.setText("")

        viewModel.orderEditTextInfo.setPhoneAndOrigin(result, OrderInfoOrigin.OCR)

        // The photo is saved under the scanned number when the save-scan-picture setting is on.
        if (SettingBean.getInstance(MyApplication.getInstance()).isSaveScanPic) {
            savePicture(viewModel, result)
        }
    }

    /**
     * OCR识别结果回调
     *
     * @param result OCR识别的手机号
     * @param phone OCR同时识别到的快递单号，可能为空
     */
    override fun onOcrResult(result: String, phone: String?) {

        // Here result is checked as a mobile number and phone is compared with the current bar
        // code. On the input page an express number of 10 characters or fewer ignores the OCR: 10
        // characters returns, 11 proceeds.
        val pageStatus1 = viewModel.pageChangeStatusLiveData.value
        // 输入页快递单号不足时不接受识别结果
        if (pageStatus1 != null && pageStatus1 == 0) {
            val currentOrderNum = binding.etInputNo.text.toString()
            if (currentOrderNum.length <= 10) {
                return
            }
        }

        // No OCR is applied while the merge dialog is open, so a new phone cannot change the
        // parcel being merged.
        if (multiplePackageDialog?.isShowing == true) {
            return
        }

        // 验证手机号格式：必须是有效的手机号
        if (!OrderValidator.isValidMobile(result)) {
            return
        }

        // Any state but 0 is the confirm page: OCR replaces the output phone only when it is empty
        // or shares the existing suffix. It then pushes the number with editPhone(result, 10000)
        // and optionally looks for packages to merge.
        val pageStatus2 = viewModel.pageChangeStatusLiveData.value
        if (pageStatus2 == null || pageStatus2 != 0) {
            // 确认页：当前手机号为空或尾号一致时才覆盖
            if (OrderValidator.isSamePhoneSuffix(result, binding.etOutputPhone.getText().toString()) || binding.etOutputPhone.getText().toString().length == 0) {
                viewModel.orderEditTextInfo.applyPhoneInput(result, OrderInfoOrigin.OCR)
                binding.etOutputPhone.setText(result)
                // 发送手机号到云端
                viewModel.editPhone(result, 10000)
                OrderValidator.checkDeliveryUserWarning(result, 2)

                // 查询是否有多包裹可合并
                val settingBean = SettingBean.getInstance(MyApplication.getInstance())
                if (settingBean != null && settingBean.isEnableMultiplePackageMerge()) {
                    // The order number is recovered from the label by stripping the prefix added
                    // by the confirm-order observer.
                    val orderNo = binding.tvOutputNumber.text.toString().removePrefix("快递单号：").trim()
                    viewModel.getMultiplePackages(orderNo, result)
                }
            }
            return
        }

        // 1. 如果手机号已存在，直接跳过
        if (result == binding.etInputPhone.text.toString()) {
            return
        }

        // 2. 如果OCR识别的手机号和接口返回的手机号相同，不要重复填写
        val deliverData = viewModel.deliverData
        // Skips numbers already in the field or already returned by the lookup, so the same mobile
        // is not written twice.
        if (result == deliverData?.mobile) {
            return
        }

        // 3. 已有快递单号且尚未填写手机号时，直接填入
        if (!viewModel.orderEditTextInfo.barCode.isNullOrEmpty()) {
            // Direct fill only when a bar code exists and no phone yet; a non-empty phone argument
            // that differs from the bar code marks the OCR as belonging to another parcel.
            if (viewModel.orderEditTextInfo.phone.isNullOrEmpty()) {
                // 识别到的快递单号须与当前单号一致
                if (!phone.isNullOrEmpty() && viewModel.orderEditTextInfo.barCode != phone) {
                    return
                }
                // When isPhoneNotIn allows it, the phone is applied as OCR input, a success sound
                // plays and the field is filled, ending the method.
                if (OrderValidator.isPhoneNotIn(result, viewModel.orderEditTextInfo.barCode)) {
                    viewModel.orderEditTextInfo.applyPhoneInput(result, OrderInfoOrigin.OCR)
                    SoundPlayer.getInstance().playFiltered(R.raw.success)
                    binding.etInputPhone.setText(result)
                    return
                }
            }
        }

        // 记录替换前的手机号
        var phone2 = viewModel.orderEditTextInfo.phone
        if (phone2 == null) {
            phone2 = ""
        }

        LogUtils2.logWithTag("expresserror", "ocr得到新手机号4:$phone2 -> $result")
        // 使用compareId=""强制修改
        viewModel.replaceOCRMobile("", result)

        // 手机号被替换时更新输入框
        if (phone2 != viewModel.orderEditTextInfo.phone) {
            // replaceOCRMobile decides whether to change the phone; the field and sound are only
            // updated when orderEditTextInfo.phone differs from the value saved before the call.
            LogUtils2.logWithTag("expresserror", "ocr得到新手机号5: $result")
            SoundPlayer.getInstance().playFiltered(R.raw.success)
            binding.etInputPhone.setText(result)
        }
    }

    /**
     * 启动语音输入
     */
    private fun startVoiceInput() {
        // Non-empty recognised text goes into the phone field with the cursor at the end, which
        // runs the phone watcher; errors are shown as a toast.
        SpeechRecognizerHelper.getInstance().startVoiceInput(this, object : SpeechRecognizerHelper.VoiceListener {
            override fun onResult(result: String) {
                if (OrderValidator.isNotEmpty(result)) {
                    try {
                        binding.etInputPhone.setText(result)
                        binding.etInputPhone.setSelection(result.length)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onError3(error: String) {
                ToastUtils.showSafe(currentActivity(), error)
            }
        })
    }

    // ==================== 事件监听设置 ====================

    /**
     * 设置事件监听
     */
    private fun setupEventListeners() {
        // 按钮点击监听
        binding.btnBoxCancel.setOnClickListener(this)
        // All listed views share onClick; the toolbar back arrow repeats the onBackPressed rule.
        binding.btnInputEnter.setOnClickListener(this)
        binding.btnOpenFinish.setOnClickListener(this)
        binding.btnStartScan.setOnClickListener(this)
        binding.tvInputCompany.setOnClickListener(this)
        binding.btnSetBad.setOnClickListener(this)
        binding.btnPhoneEdit.setOnClickListener(this)
        binding.ivInputListen.setOnClickListener(this)

        // 返回按钮
        setLeftImageFinish {
            if (viewModel.onClickGoBack()) {
                binding.btnOpenFinish.performClick()
            }
        }

        // 手机号输入框焦点变化
        binding.etInputPhone.setOnFocusChangeListener { _, hasFocus ->
            onPhoneFocusChanged(hasFocus)
        }

        // 快递单号输入框焦点变化
        binding.etInputNo.setOnFocusChangeListener { _, hasFocus ->
            onExpressNoFocusChanged(hasFocus)
        }

        // 快递单号输入完成
        binding.etInputNo.setOnEditorActionListener { _, _, _ ->
            binding.etInputPhone.requestFocus()
            // Returning true consumes the IME action; the focus move then fires both focus
            // listeners.
            true
        }

        // 手机号输入框文本变化监听
        binding.etInputPhone.addTextChangedListener(object : ScanInputWatcher(binding.etInputPhone) {
            // orderEditTextInfo.phone first receives the trimmed text so partial input stays in
            // sync. Only an 11-character value that is a valid mobile or contains an asterisk goes
            // on to onPhoneWithFormal.
            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                val mobile = code.trim { it <= ' ' }
                viewModel.orderEditTextInfo.phone = mobile

                if (OrderValidator.isNotEmpty(mobile) && mobile.length == 11) {
                    // 验证手机号格式
                    if (!OrderValidator.isValidMobile(mobile) && !OrderValidator.containsAsterisk(mobile)) {
                        ToastUtils.showSafe(currentActivity(), "手机号码填写错误")
                    } else {
                        // This overwrites the trimmed value with the raw field text, so any spaces
                        // around an 11-character entry are kept.
                        viewModel.orderEditTextInfo.phone = binding.etInputPhone.text.toString()

                        val expressNo = binding.etInputNo.text.toString()
                        if (OrderValidator.isValidOrderNoInApp(expressNo)) {
                            val phoneNum = binding.etInputPhone.text.toString()
                            val selectCompany = binding.tvInputCompany.text.toString()
                            viewModel.onPhoneWithFormal(expressNo, phoneNum, selectCompany)
                        }
                    }
                }
            }

            // count is the number of characters inserted by this change: a single typed key gives
            // 1 and sets phoneSource to "30000", while setText of a full number gives its length
            // and leaves the source alone.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    viewModel.orderEditTextInfo.phoneSource = "30000"
                }
                super.onTextChanged(s, start, before, count)
            }
        })

        // 快递单号输入框文本变化监听
        binding.etInputNo.addTextChangedListener(object : ScanInputWatcher(binding.etInputNo) {
            // With no free cell the text is cleared; that setText re-enters this watcher with
            // empty text, which skips the guard and resets barCode to empty.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString()) && null != viewModel.openBoxNumLiveDate.value) {
                    if (viewModel.openBoxNumLiveDate.value!! <= 0) {
                        ToastUtils.showNotNull(this@DeliverConfirmPdaActivity, "当前无可用格口")
                        binding.etInputNo.setText("")
                        return
                    }
                }
                // barCode holds the trimmed text and is read by onOcrResult to decide whether a
                // parcel is in progress.
                viewModel.orderEditTextInfo.barCode = binding.etInputNo.text.toString().trim()
                if (s?.toString().isNullOrEmpty()) {
                    binding.etInputNo.requestFocus()
                }
            }
        })

        // 追加包裹按钮
        binding.tvMerge.setOnClickListener {
            viewModel.appendOrder()
        }

        // 取消追加按钮
        binding.tvCancleMerge.setOnClickListener {
            viewModel.cancelMergeOrder()
            // Setting state 1 runs the page observer, which hides the merge views and restores the
            // wait page and edit button.
            viewModel.pageChangeStatusLiveData.setValue(1)
        }

        // 默认获取焦点
        binding.etInputNo.requestFocus()
    }

    /**
     * 手机号输入框焦点变化
     */
    private fun onPhoneFocusChanged(hasFocus: Boolean) {
        // Gaining phone focus enforces at least 10 characters. A shorter non-empty number shows a
        // toast, an empty one silently sends focus back, and a number checkExpressNoIsFormal
        // rejects is cleared.
        if (hasFocus) {
            val orderNum = binding.etInputNo.text.toString()
            // 快递单号位数检测
            if (orderNum.length < 10) {
                if (orderNum.isNotEmpty()) {
                    ToastUtils.showNotNull(this, "快递单号必须大于等于10位")
                }
                binding.etInputNo.requestFocus()
                return
            } else {
                // 快递单号正式检测
                if (!viewModel.checkExpressNoIsFormal(orderNum)) {
                    binding.etInputNo.setText("")
                    binding.etInputNo.requestFocus()
                    return
                }
            }
            // 京东单号检测
            if (orderNum.startsWith("JD") || orderNum.startsWith("ZY")) {
                // JD or ZY numbers must be package numbers with a cell suffix. "JD0123456789012"
                // is refused and cleared, while "JD0123456789012-1-1" matches (JD, 12 allowed
                // characters, a digit, "-1" and "-1").
                val isJdPackageNum = Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$").matcher(orderNum).matches()
                if (!isJdPackageNum) {
                    ToastUtils.show2("无法录入京东运单号，请录入京东包裹号")
                    binding.etInputNo.setText("")
                    binding.etInputNo.requestFocus()
                    return
                }
            }
        }
    }

    /**
     * 快递单号输入框焦点变化
     */
    private fun onExpressNoFocusChanged(hasFocus: Boolean) {
        LogUtils2.logTraceWithMessage("express", "改变焦点:$hasFocus")
        // Losing focus triggers the company and mobile lookup, but silently skips numbers under 10
        // characters and JD or ZY waybill numbers that fail the same pattern.
        if (!hasFocus) {
            val orderNum = binding.etInputNo.text.toString()
            val selectCompany2 = binding.tvInputCompany.text.toString()

            if (orderNum.length < 10) return

            // 京东单号二次验证
            if (orderNum.startsWith("JD") || orderNum.startsWith("ZY")) {
                val isJdPackageNum = Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$").matcher(orderNum).matches()
                if (!isJdPackageNum) return
            }

            // The lookup answer arrives through deliverDataLiveData and may auto-submit from that
            // observer.
            viewModel.requestCompanyAndMobileNumByExressNo(orderNum, selectCompany2)
        }
    }

    /**
     * 处理公司选择完成后的焦点转移
     * 如果快递单号已输入，则焦点转移到手机号输入框
     */
    private fun handleCompanySelected(companyName: String) {
        // With at least 10 characters focus moves to the phone and the view model is told the
        // company changed; otherwise focus returns to the number field.
        val expressNo = binding.etInputNo.text.toString()

        if (expressNo.isNotEmpty() && expressNo.length >= 10) {
            // 快递单号已输入且不少于10位，焦点转移到手机号输入框
            binding.etInputPhone.requestFocus()
            viewModel.onCompanySelected(expressNo, companyName)
        } else if (expressNo.length >= 10) {
            // 快递单号不少于10位，焦点转移到手机号输入框
            binding.etInputPhone.requestFocus()
        } else {
            // 快递单号小于10位，焦点返回快递单号输入框
            binding.etInputNo.requestFocus()
        }
    }

    /**
     * 手机号待确认对话框展示
     */
    fun showSelectMobile(mobiles: List<OCRValidData>) {
        // An empty list closes an open picker and posts deliverData again, so the deliverData
        // observer can submit if the fields still match.
        if (mobiles.isEmpty()) {
            // 没有待确认手机号时，关闭正在显示的选择框
            if (selectMobileDialog != null && selectMobileDialog!!.isShowing) {
                viewModel.closePhoneCheck()
                selectMobileDialog!!.dismiss()
                LogUtils2.logWithTag("order", "主动关闭手机号对话框")
                // 重新派发投递数据，继续投递流程
                viewModel.deliverDataLiveData.setValue(viewModel.deliverData)
            }
            return
        }

        if (selectMobileDialog == null) {
            selectMobileDialog = SelectMobileDialog(this)
        }

        if (selectMobileDialog != null) {
            // The listener is replaced on every call so it always acts on the latest delivery
            // data.
            selectMobileDialog!!.setOnClickSelectListener(object : SelectMobileDialog.OnSelectListener {
                override fun onEnter(mobileInfo: OCRValidData, position: Int) {
                    viewModel.orderEditTextInfo.applyPhoneInput(mobileInfo.phone, OrderInfoOrigin.PRIVACY, null, mobileInfo.userName)
                    viewModel.closePhoneCheck()
                    // A chosen number is applied as PRIVACY origin with the user name, smsType is
                    // reset to 0, and setting the field text runs the phone watcher.
                    viewModel.deliverData?.smsType = 0
                    binding.etInputPhone.setText(mobileInfo.phone)
                }

                override fun onCancel(o: Any) {
                    viewModel.closePhoneCheck()
                    // Cancel writes the same text back, which re-runs the phone watcher so
                    // validation and onPhoneWithFormal happen again for the current number.
                    binding.etInputPhone.setText(binding.etInputPhone.text)
                }
            })
        }
        selectMobileDialog?.setMobileInfos(mobiles)
        selectMobileDialog?.show()
    }

    /**
     * 拦截信息提示
     */
    private fun showInterceptHint(expressInterceptInfo: ExpressInterceptInfo) {
        // The dialog is shown and titled once on creation; later calls only refresh the message,
        // the input button text and the listener.
        if (jdOutDialog == null) {
            jdOutDialog = JdOutDialog(currentActivity())
            jdOutDialog!!.show()
            jdOutDialog!!.setTitleText("温馨提示")
            jdOutDialog!!.setEnterText("暂不录入")
        }
        jdOutDialog?.setContentText(expressInterceptInfo.message)
        jdOutDialog?.setCancelText(expressInterceptInfo.getInputButtonText())
        jdOutDialog?.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {
                viewModel.closeHint()
                val deliverData = viewModel.deliverData
                // Choosing to input marks the delivery as forced per the intercept info, then
                // clicks the enter button so onclickStartDeliver runs again.
                deliverData?.isForce = expressInterceptInfo.isForce()
                binding.btnInputEnter.performClick()
            }

            override fun showCloth() {
                viewModel.closeHint()
                binding.etInputNo.requestFocus()
                binding.etInputNo.setText("")
                binding.etInputPhone.setText("")
            }
        })
        jdOutDialog?.show()
    }

    /**
     * 显示状态提示对话框，按钮的处理由 mode 决定
     */
    private fun showStatusDialog(mode: Int, content: String, cancelStr: String, enterStr: String) {
        // The same dialog instance is reused; show() only runs when it is not already visible, and
        // its content is replaced either way.
        if (statusDialog == null) {
            statusDialog = TitledMessageDialog(currentActivity())
        }
        if (statusDialog?.isShowing == false) {
            statusDialog?.show()
        }

        statusDialog?.setContentText(content)
        statusDialog?.setMode(mode)

        // An empty cancelStr hides the cancel button; an empty enterStr leaves the previous enter
        // text in place.
        if (cancelStr != "") {
            statusDialog?.setCancelText(cancelStr)
            statusDialog?.setCancelVisible(true)
        } else {
            statusDialog?.setCancelVisible(false)
        }

        if (enterStr != "") {
            statusDialog?.setEnterText(enterStr)
        }
        // Mode 404 cannot be dismissed with back or outside taps, so the user must press exit.
        statusDialog?.setCancelable(mode != 404)

        // The listener captures this call's mode, so each button acts on the latest message.
        statusDialog?.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                statusDialog?.dismiss()
                when (mode) {
                    108 -> viewModel.isAutoNextDesk = false
                    302, 405 -> {
                        viewModel.sendOpenBoxListCmd()
                        viewModel.cancelCurrentOrder(mode)
                    }
                    406 -> exitDeliver(mode)
                }
            }

            override fun onConfirm() {
                statusDialog?.dismiss()
                when (mode) {
                    // These modes use confirm to leave, while mode 0 cancel (continue delivering)
                    // only dismisses.
                    0, 106, 108, 404 -> exitDeliver(mode)
                    201 -> {
                        // 重新启动 MQTT 服务进行连接
                        startService(Intent(currentActivity(), MqttFunctionService::class.java))
                    }
                    301 -> {
                        // Waits 500 ms after the dismiss before asking the view model to show the
                        // open-all-boxes dialog.
                        binding.btnBoxCancel.postDelayed({ viewModel.showOpenAllBoxDialog() }, 500L)
                    }
                    302, 405 -> viewModel.cancelCurrentOrder(mode)
                    // Waiting restarts the open-status timer that the open-count observer stops
                    // once a cell opens.
                    406 -> viewModel.startChangeOpenStatusTime(this@DeliverConfirmPdaActivity, null)
                }
            }
        })
    }

    /**
     * The view model's listener is registered in both onStart and onResume and unregistered in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        viewModel.registListener()
    }

    override fun onStop() {
        super.onStop()
        viewModel.unregistListener()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registListener()
    }

    /**
     * Stops the view model's repeating time task when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopTimeLooperTask()
    }
}
