/*
 * Runs a batch delivery of parcels into the cells of one locker from a phone. The operator scans
 * or types an express number, picks a company and enters a recipient mobile; DeliverConfirmModel
 * makes the decisions and the activity draws its LiveData. The pages are pageChangeStatusLiveData
 * 0 (input), 1 (wait page with the confirm panel) and 2 (append/merge controls). Integer codes
 * from viewStatusLivaData become toasts and dialogs. Scan results come in through onExpressResult
 * and onPhoneResult and are filtered by page and open-cell count. Dialogs live in fields and are
 * reused, and the mode stored in titleDialog decides what its two buttons do.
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
import com.brirafen.admin.databinding.ActivityDeliverConfirmPhoneBinding
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.bean.OpenBoxModel
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.deliver.DeliverData
import com.brirafen.admin.db.bean.deliver.ViewObserStatus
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
import com.brirafen.admin.utils.ViewAnimUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.MultiplePackageByDeliveryDialog
import com.brirafen.admin.widget.dialog.BoxSetBadDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.BottomListDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.ocr.bean.OcrOrderDetail
import java.util.regex.Pattern

class DeliverConfirmPhoneActivity: BasicPhoneActivity<DeliverConfirmModel, ActivityDeliverConfirmPhoneBinding>(), View.OnClickListener {
    /**
     * Gives the base class the raw, untrimmed text of the express-number field, not the view
     * model's stored barcode.
     */
    override fun getExpressNumber(): String =
        dataBinding.etInputNo.text.toString()

    /**
     * Records whether the user has collapsed the confirm panel with iv_open_gone. The
     * confirm-status observer shows clConfirmPage only while this is true, so a collapse lasts
     * across later orders.
     */
    private var confirmPageVisible = true
    private var boxBadDialog: BoxSetBadDialog? = null
    private var bottomListDialog: BottomListDialog? = null
    private var jdOutDialog: JdOutDialog? = null
    private var mobileDialog: SelectMobileDialog? = null
    private var titleDialog: TitledMessageDialog? = null
    /**
     * Rebuilt on every companyLivaData emission. Until the first list arrives it stays null, and a
     * tap on tv_input_company does nothing.
     */
    private var optionsPicker: com.bigkoo.pickerview.OptionsPickerView<*>? = null
    private var multiplePackageDialog: MultiplePackageByDeliveryDialog? = null
    /**
     * Holds the OCR detail saved with the last accepted scanned express number. It is passed to
     * requestCompanyAndMobileNumByExressNo when etInputNo loses focus, and it is reset to null
     * whenever that field becomes empty.
     */
    private var ocrDetail: OcrOrderDetail? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_deliver_confirm_phone
    }

    override fun getToolbarTitle(): CharSequence {
        return "批量投柜"
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setToolbarBackground()

        val intent = intent
        val bundle = intent.getBundleExtra("boxBundle")
        // The `!!` on these extras throws if the caller left any of them out, so the launching
        // intent must always carry all three strings.
        val mainDeviceSn = intent.getStringExtra("mainDeviceSn")!!
        val mainDeviceId = intent.getStringExtra("mainDeviceId")!!
        val mainDeviceName = intent.getStringExtra("mainDeviceName")!!
        val hasNextDesk = intent.getIntExtra("hasNextDesk", 0)
        val list = bundle?.getParcelableArrayList<MQTTServiceBox>("openBoxList")
        // A missing or empty cell list shows a mode-0 dialog and returns here. In that case
        // initDeviceInfo, every observer and every click listener is skipped. The dialog's confirm
        // button still goes through exitDeliver(0).
        if (list == null || list.isEmpty()) {
            //无柜口信息，提示退出
            showMessageDialog(0, "格口数据获取失败", "", "退出投柜")
            return
        }

        viewModel.initDeviceInfo(mainDeviceSn, mainDeviceId, mainDeviceName, list, hasNextDesk)

        // companyAutoType uses 2 for toggle on and 0 for toggle off. The toggle's start state is
        // read from the view model, and every change is written back to it.
        if (viewModel.companyAutoType == 2) {
            dataBinding.toCompany.setToggleOn()
        }
        dataBinding.toCompany.setOnToggleChanged { on: Boolean ->
            //点击切换时调用
            if (on) {
                viewModel.companyAutoType = 2
            } else {
                viewModel.companyAutoType = 0
            }
        }

        // setupBoxDialogs reads list[0]; the early return above guarantees the list is not empty.
        setupBoxDialogs(mainDeviceSn, list)

        // Starts the open-status timer. The observer below stops it once the open-cell count is
        // above zero, and confirming a mode-406 dialog starts it again.
        viewModel.startChangeOpenStatusTime(this, null)
        // The right toolbar button only shows the desk number; its click handler is empty.
        viewModel.deskNoLiveData.observe(this) { s: String? -> setRightButton("${s}副柜") { } }
        // The same open-cell count also gates input. A value of 0 or less makes onExpressResult
        // and the express-number watcher reject new numbers.
        viewModel.openBoxNumLiveDate.observe(this) { integer: Int ->
            if (integer > 0) {
                viewModel.stopTimeChangeOpenStatus()
            }
            dataBinding.tvOpenboxNum.text = "已开启格口数：$integer"
        }
        // Shows the confirm countdown value in seconds.
        viewModel.confirmTimeOutLiveDate.observe(this) { number: Long? ->
            dataBinding.tvUploadTime.text = "${number}秒后不能取消"
        }

        //开启手机号码格式处理
        dataBinding.etOutputPhone.addTextChangedListener(MaskedPhoneWatcher(dataBinding.etOutputPhone))

        //确认界面数据UI数据更新
        viewModel.confirmOrderLiveData.observe(this) { openBoxModel: OpenBoxModel? ->
            if (openBoxModel == null) {
                // With no pending order, every confirm label goes back to its bare prefix and the
                // phone field is cleared.
                dataBinding.tvBoxCompany.text = "快递公司："
                dataBinding.tvBoxNo.text = "快递单号："
                dataBinding.tvBoxPhone.text = ""
                dataBinding.tvBoxNumber.text = ""
                dataBinding.tvOutputCompany.text = "快递公司："
                dataBinding.tvOutputNumber.text = "快递单号："
                dataBinding.etOutputPhone.setText("")
            } else {
                // Fills the box panel and the output panel from the same model. The append branch
                // of onPhoneResult compares new scans against the phone written to etOutputPhone
                // here.
                dataBinding.tvBoxCompany.text = "快递公司：" + openBoxModel.company
                dataBinding.tvBoxNo.text = "快递单号：" + openBoxModel.nubmer
                dataBinding.tvBoxPhone.text = openBoxModel.phone
                dataBinding.tvBoxNumber.text = "${openBoxModel.location}号格口"
                dataBinding.tvOutputCompany.text = "快递公司：" + openBoxModel.company
                // onPhoneResult strips this exact "快递单号：" prefix with removePrefix to get the
                // number back, so the two strings must stay identical.
                dataBinding.tvOutputNumber.text = "快递单号：" + openBoxModel.nubmer
                dataBinding.etOutputPhone.setText(openBoxModel.phone)
            }
        }
        //输入数据更新
        viewModel.inputCompanyNameLiveData.observe(this) { s: String? -> dataBinding.tvInputCompany.text = s ?: "" }
        viewModel.inputExpressNoLiveData.observe(this) { s: String? ->
            dataBinding.etInputNo.setText(s ?: "")
            // A value shorter than 10 characters puts the scanner back in mode 3, the mode used
            // while the number field has focus.
            if (s!!.length < 10) {
                setScanMode(3)
            }
        }
        viewModel.inputMobileNumLiveData.observe(this) { s: String? ->
            dataBinding.etInputPhone.setText(s ?: "")
            // If the phone is not exactly 11 characters and the express number is longer than 10,
            // the scanner switches to mode 4, the phone mode. For example, a 12-character number
            // with an empty phone gives mode 4, while a number of exactly 10 characters leaves the
            // mode unchanged here and is also skipped by the observer above.
            if (!(s != null && s.length == 11)) {
                val expressNo = viewModel.inputExpressNoLiveData.value
                if ((expressNo?.length ?: 0) > 10) {
                    setScanMode(4)
                }
            }
        }

        //界面切换
        viewModel.pageChangeStatusLiveData.observe(this) { integer: Int? ->
            when (integer) {
                // Input page: the first finder view is attached and any merge controls and
                // multiple-package dialog are removed.
                0 -> {
                    attachFinderView(dataBinding.finderView)
                    setScanMode(3)
                    dataBinding.llInputPage.visibility = View.VISIBLE
                    dataBinding.llWaitPage.visibility = View.GONE
                    dataBinding.tvMergeBox.visibility = View.GONE
                    dataBinding.tvMerge.visibility = View.GONE
                    dataBinding.tvCancleMerge.visibility = View.GONE
                    setToolbarTitle("批量投柜")
                    if (multiplePackageDialog != null) {
                        multiplePackageDialog!!.dismiss()
                    }
                }

                // Wait page: the second finder is shown and attached in phone mode only when
                // deliverData's mobile passes isMobileNumber. The picker and keyboard are closed
                // so they do not cover the page.
                1 -> {
                    val deliverData = viewModel.deliverData
                    if (OrderValidator.isMobileNumber(deliverData?.mobile)) {
                        setScanMode(4)
                        dataBinding.finderView2.visibility = View.VISIBLE
                        attachFinderView(dataBinding.finderView2)
                    } else {
                        dataBinding.finderView2.visibility = View.GONE
                    }
                    if (optionsPicker != null && optionsPicker!!.isShowing()) {
                        optionsPicker!!.dismiss()
                    }
                    KeyboardUtils.hideKeyboard(getActivity())
                    dataBinding.llInputPage.visibility = View.GONE
                    dataBinding.llWaitPage.visibility = View.VISIBLE
                    dataBinding.tvMergeBox.visibility = View.GONE
                    dataBinding.tvMerge.visibility = View.GONE
                    dataBinding.tvCancleMerge.visibility = View.GONE
                    dataBinding.btnPhoneEdit.visibility = View.VISIBLE
                    setToolbarTitle("批量投柜")
                }

                // Append page: it shows the cell code from getCurrentMergeInfo and the merge and
                // cancel-merge buttons. It re-enables cancel-merge, which code 403 disables, and
                // hides the phone edit button and second finder.
                2 -> {
                    dataBinding.tvMergeBox.text =
                        "格口信息：${viewModel.getCurrentMergeInfo()?.CellCode}"
                    dataBinding.tvMergeBox.visibility = View.VISIBLE
                    dataBinding.tvMerge.visibility = View.VISIBLE
                    dataBinding.tvCancleMerge.visibility = View.VISIBLE
                    dataBinding.tvCancleMerge.isEnabled = true
                    dataBinding.btnPhoneEdit.visibility = View.INVISIBLE
                    dataBinding.finderView2.visibility = View.GONE
                    setToolbarTitle("投柜追加")
                }
            }
        }
        //确认界面开合
        viewModel.confirmpInfoStatusLiveData.observe(this) { integer: Int? ->
            when (integer) {
                // Status 0 closes the confirm panel, stops the confirm timeout and calls
                // saveOrClearOrderCache(true).
                0 -> {
                    dataBinding.ivOpenGone.visibility = View.GONE
                    dataBinding.clConfirmPage.visibility = View.GONE
                    viewModel.closeTimeOutTask()
                    viewModel.saveOrClearOrderCache(true)
                }

                // Status 405 leaves with result 100. Every other non-zero value takes the else
                // branch.
                405 -> {
                    setResult(100)
                    finish()
                }

                else -> {
                    // The arrow always reappears, but the panel itself comes back only if the user
                    // has not collapsed it. The cache call gets false here, the opposite of status
                    // 0.
                    dataBinding.ivOpenGone.visibility = View.VISIBLE
                    if (confirmPageVisible) {
                        dataBinding.clConfirmPage.visibility = View.VISIBLE
                    }
                    viewModel.saveOrClearOrderCache(false)
                }
            }
        }

        //数据选择器
        viewModel.companyLivaData.observe(this) { list: ArrayList<String> ->
            val builder =
                com.bigkoo.pickerview.OptionsPickerView.Builder(getActivity()) { options1, _, _, _ ->
                    viewModel.currentSelectExpressCompany =
                        ExpressCompanyDaoManager.getDispatchExpressCompanyByName(
                            list[options1]
                        )
                    // A pick sets the company in three places: the view model's dispatch company
                    // looked up by name, orderEditTextInfo with INPUT origin, and the label. The
                    // name is also stored under LAST_SELECTED_EP_COMPANY so the next list can
                    // preselect it.
                    viewModel.orderEditTextInfo
                        .setExpressCompanyAndOrigin(
                            list[options1], OrderInfoOrigin.INPUT
                        )
                    dataBinding.tvInputCompany.text = list[options1]
                    SpUtils.putString(
                        getActivity(), "LAST_SELECTED_EP_COMPANY", list[options1]
                    )
                    // Moves focus based on the current express number; see onCompanySelectedCheck.
                    onCompanySelectedCheck(list[options1])
                }
            builder.setOutSideCancelable(false)
            builder.setTitleText("快递公司选择")
            val picker = builder.build<String>()
            optionsPicker = picker
            picker?.setPicker(list)

            optionsPicker?.setOnDismissListener { o: Any? ->
                val deliverData = viewModel.deliverData
                // When the picker closes while deliverData's companyName is "-1", both inputs are
                // cleared and the number field gets focus first, so the phone field's focus check
                // runs against an empty number.
                if (deliverData?.companyName == "-1") {
                    dataBinding.etInputNo.requestFocus()
                    dataBinding.etInputNo.setText("")
                    dataBinding.etInputPhone.setText("")
                }
            }
            // Preselection only changes the label. The label shows the stored name if the list
            // contains it, otherwise the first entry. An empty list leaves it as it was.
            // currentSelectExpressCompany and orderEditTextInfo change only on a real pick.
            val lastSelect =
                SpUtils.getString2(getActivity(), "LAST_SELECTED_EP_COMPANY", "")
            var hasSelect = false
            for (value in list) {
                if (value == lastSelect) {
                    dataBinding.tvInputCompany.text = value
                    hasSelect = true
                }
            }

            if (!hasSelect && list.isNotEmpty()) {
                dataBinding.tvInputCompany.text = list[0]
            }
        }
        //手机号码编辑
        viewModel.phoneEditBtnStatus.observe(this) { integer: Int? ->
            if (integer == null || integer != 0) {
                // Any value other than 0, null included, enters edit mode: the button reads "确定",
                // the field becomes focusable, the cursor goes to the end and the keyboard opens.
                // A value of 0 locks the field again.
                val strMobile = dataBinding.etOutputPhone.text.toString()
                dataBinding.btnPhoneEdit.text = "确定"
                dataBinding.etOutputPhone.isFocusable = true
                dataBinding.etOutputPhone.isFocusableInTouchMode = true
                dataBinding.etOutputPhone.requestFocus()
                // If setSelection fails, the failure is ignored so the keyboard still opens.
                try {
                    dataBinding.etOutputPhone.setSelection(strMobile.length)
                } catch (_: Exception) {
                }
                KeyboardUtils.showKeyboard(getActivity(), dataBinding.etOutputPhone)
            } else {
                dataBinding.btnPhoneEdit.text = "修改"
                dataBinding.etOutputPhone.isFocusable = false
                KeyboardUtils.hideKeyboard(getActivity())
            }
        }

        //监听快递信息变化
        viewModel.deliverDataLiveData.observe(this) { data: DeliverData? ->
            if (data == null || data.isSearching) {
                //数据为空或正在查询时不处理
            } else {
                //输入框内容与快递信息一致时，直接开始投柜
                val expressNum = dataBinding.etInputNo.text.toString()
                val mobile = dataBinding.etInputPhone.text.toString()
                val company = dataBinding.tvInputCompany.text.toString()
                // Delivery starts on its own only when the looked-up number, mobile and company
                // all equal what is on screen. Any mismatch waits for the user or another lookup.
                if (expressNum == data.expressNo && mobile == data.mobile && data.companyName == company) {
                    viewModel.onclickStartDeliver(expressNum, mobile, company)
                }
            }
        }

        // 拦截单号弹窗
        viewModel.interceptorOrderLiveData.observe(this) { expressInterceptInfo: ExpressInterceptInfo ->
            showMessageDialogForIntercept(
                expressInterceptInfo
            )
        }

        // 选择收件人手机
        viewModel.receiverMobileLiveData.observe(this) { mobiles: List<OCRValidData> ->
            showMobileDialog(mobiles)
        }

        // 显示页面相关信息弹窗
        viewModel.viewStatusLivaData.observe(this) { viewObserStatus: ViewObserStatus ->
            val str = ""
            // Maps view-model codes to UI actions. Codes missing from this `when` are ignored.
            when (viewObserStatus.obserType) {
                100 ->  //Toast提示
                    ToastUtils.show2("" + viewObserStatus.obserData)

                101 ->  //提示弹窗，只有确定按钮
                    showMessageDialog(101, "" + viewObserStatus.obserData, str, "确定")

                102 ->  //提示选择快递公司
                    dataBinding.tvInputCompany.performClick()

                103 ->  //继续投递
                    startDeliver()

                104 -> {
                    ToastUtils.show2("" + viewObserStatus.obserData)
                    // Shows the message, clears the box text in the bad-cell dialog and removes
                    // the item at index data, or 0 when null, from the cell list.
                    showBoxPicker(viewObserStatus.data ?: 0)
                }

                105 ->  //退出投递
                    exitDeliver(viewObserStatus.obserType)

                106 -> {
                    showMessageDialog(106, "" + viewObserStatus.obserData, "继续投递", "确认退出")
                }

                107 ->  //返回父页面
                    finishWithResult()

                108 ->
                    showMessageDialog(108, "" + viewObserStatus.obserData, "暂不退出", "继续开箱")

                109 -> {
                    //重置输入
                    dataBinding.etInputPhone.setText("")
                    dataBinding.etInputNo.requestFocus()
                    dataBinding.etInputNo.setText("")
                }

                401 -> {
                    // The dialog is created once, but its package list and listener are set again
                    // on every 401. onContinue stops the append-order timeout, and onPackageMerged
                    // hands the chosen package to doNextByMerge.
                    if (null == multiplePackageDialog) {
                        multiplePackageDialog =
                            MultiplePackageByDeliveryDialog(
                                getActivity()
                            )
                    }
                    // The cast checks only that response is an ArrayList; the element type is not
                    // checked at runtime.
                    multiplePackageDialog?.showPackages(viewObserStatus.response as ArrayList<MultiplePackagesInfo>)
                    multiplePackageDialog?.mergeListener =
                        object : MultiplePackageByDeliveryDialog.MultiplePackageMergeListener {
                            override fun onContinue() {
                                viewModel.stopCancelAppendOderTimeOutTask()
                            }

                            override fun onPackageMerged(mergeInfo: MultiplePackagesInfo) {
                                viewModel.doNextByMerge(mergeInfo)
                            }
                        }
                    multiplePackageDialog?.show()
                }

                402 -> dataBinding.tvCancleMerge.text = viewObserStatus.obserData
                403 -> {
                    // Unlike 402, code 403 also disables the cancel-merge button until page 2
                    // shows again.
                    dataBinding.tvCancleMerge.isEnabled = false
                    dataBinding.tvCancleMerge.text = viewObserStatus.obserData
                }

                // Modes 404 and 405 make the dialog non-cancelable (see showMessageDialog), so
                // only its buttons can close it.
                404 -> showMessageDialog(
                    404,
                    (viewObserStatus.obserData ?: ""),
                    "", "退出投递"
                )

                405 -> showMessageDialog(
                    405, viewObserStatus.obserData ?: "", "开箱取出",
                    "已取出"
                )

                406 ->
                    showMessageDialog(
                        406, viewObserStatus.obserData ?: "", "退出",
                        "等待"
                    )

                201 ->  //MQTT断开，可重新连接
                    showMessageDialog(
                        201,
                        viewObserStatus.obserData ?: "",
                        "取消",
                        "重新连接"
                    )

                1081 ->
                    if (titleDialog != null && titleDialog!!.getMode() == 108) {
                        titleDialog!!.dismiss()
                    }

                301 ->
                    showMessageDialog(
                        viewObserStatus.obserType,
                        viewObserStatus.obserData ?: "",
                        "继续投递",
                        "取消投递"
                    )

                302 ->
                    showMessageDialog(
                        viewObserStatus.obserType,
                        viewObserStatus.obserData ?: "",
                        "开箱取出",
                        "已取出"
                    )
            }
        }

        //震动
        viewModel.vibrateLiveData.observe(this) { b: Boolean? -> vibrate(150) }
        // Click and text listeners are attached last, after all observers exist.
        initListeners()
    }

    override fun onExpressResult(data: String, ocrOrderDetail: OcrOrderDetail?) {
        LogUtils2.logWithTag("order_phone", "拿到的手机号: $data")

        // With an open-cell count of 0 or less the scan is dropped with a toast. A count that is
        // still null does not block.
        if (viewModel.openBoxNumLiveDate.value != null && viewModel.openBoxNumLiveDate.value!!
                .toInt() <= 0
        ) {
            ToastUtils.showNotNull(this, "当前无可用格口")
            return
        }
        // While the current order is marked as scanned, or the multiple-package dialog is open,
        // the text goes to replaceOCRMobile and is not treated as a new number.
        if (viewModel.orderEditTextInfo.isScanned || multiplePackageDialog != null && multiplePackageDialog!!.isShowing) {
            viewModel.replaceOCRMobile("", data)
            return
        }
        // Scans are accepted only on the input page.
        val mode = viewModel.pageChangeStatusLiveData.value
        if (mode == null || mode != 0) {
            return
        }

        if (OrderValidator.isExpressNo(data)) {
            val model = viewModel.pageChangeStatusLiveData.value
            if (model != null && model == 0) {
                // When checkBreak returns true the scan is dropped before any field changes.
                if (viewModel.checkBreak()) {
                    return
                }
                ocrDetail = ocrOrderDetail
                SoundPlayer.getInstance().playFiltered(R.raw.success)
                // The order of these focus moves matters. Moving focus from etInputNo to
                // etInputPhone fires etInputNo's lose-focus listener, which starts the company and
                // mobile lookup. It then fires the phone field's gain-focus listener, which checks
                // the number and switches the scanner to mode 4.
                dataBinding.etInputNo.requestFocus()
                dataBinding.etInputNo.setText(data)
                dataBinding.etInputPhone.requestFocus()
                dataBinding.etInputPhone.setText("")
                // Records the scanned text with OCR origin through setPhoneAndOrigin.
                viewModel.orderEditTextInfo.setPhoneAndOrigin(
                    data, OrderInfoOrigin.OCR
                )
                val settingBean = SettingBean.getInstance(MyApplication.getInstance())
                // The scan image is saved only when the isSaveScanPic setting is on.
                if (settingBean.isSaveScanPic) {
                    savePicture(viewModel, data)
                }
            }
        }
    }

    override fun onPhoneResult(phone: String, barCode: String?) {
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号: $phone")
        // On the input page, phone scans are ignored until the number field holds more than 10
        // characters. A 10-character number is ignored, and an 11-character number goes on.
        if (viewModel.pageChangeStatusLiveData.value != null && viewModel.pageChangeStatusLiveData.value == 0) {
            //在单号输入界面，单号不足10位时不处理
            val expressNum = dataBinding.etInputNo.text.toString()
            if (expressNum.length <= 10) return
        }
        if (multiplePackageDialog != null && multiplePackageDialog!!.isShowing) {
            //正在弹窗，不处理
            return
        }
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号1: $phone")
        if (!OrderValidator.isPhoneNumber(phone)) {
            //不是电话号码
            return
        }
        val model = viewModel.pageChangeStatusLiveData.value
        //在投递输入界面
        if (model != null && model == 0) {
            LogUtils2.logWithTag("expresserror", "ocr得到新手机号3: $phone")
            val mobilePhone = dataBinding.etInputPhone.text.toString()
            // Repeats are dropped when the phone equals the one already in the field or the one in
            // deliverData.
            if (phone == mobilePhone) return
            LogUtils2.logWithTag(
                "expresserror",
                "ocr得到新手机号3.1: $phone old:$mobilePhone"
            )
            val orderInfo = viewModel.deliverData
            if (orderInfo?.mobile == phone) return
            LogUtils2.logWithTag("expresserror", "ocr得到新手机号3.2: $phone")
            // When a barcode is set but no phone yet, only a phone for this barcode is accepted. A
            // scan tagged with a different barCode is dropped, and isPhoneValidForExpress must
            // approve the pair. Setting the field text then runs the phone watcher, which can
            // start onPhoneWithFormal.
            if (!viewModel.orderEditTextInfo.barCode.isNullOrEmpty() && viewModel.orderEditTextInfo.phone.isNullOrEmpty()) {
                //已输入单号但还没有电话，只接受本单号的电话
                if ((!barCode.isNullOrEmpty()) && viewModel.orderEditTextInfo.barCode != barCode) return
                if (OrderValidator.isPhoneValidForExpress(
                        phone,
                        viewModel.orderEditTextInfo.barCode
                    )
                ) {
                    viewModel.orderEditTextInfo
                        .applyPhoneInput(phone, OrderInfoOrigin.OCR)
                    SoundPlayer.getInstance().playFiltered(R.raw.success)
                    dataBinding.etInputPhone.setText(phone)
                    return
                }
            }
            // In every other case the view model decides through replaceOCRMobile. The field and
            // sound change only when that call changed orderEditTextInfo.phone from this snapshot.
            val formalMobile = viewModel.orderEditTextInfo.phone ?: ""
            LogUtils2.logWithTag(
                "expresserror",
                "ocr得到新手机号4:$formalMobile -> $phone"
            )
            viewModel.replaceOCRMobile("", phone)
            if (formalMobile != viewModel.orderEditTextInfo.phone) {
                LogUtils2.logWithTag("expresserror", "ocr得到新手机号5: $phone")
                SoundPlayer.getInstance().playFiltered(R.raw.success)
                dataBinding.etInputPhone.setText(phone)
            }
        } else {
            // 追加
            val oldMobile = dataBinding.etOutputPhone.text.toString()
            if (OrderValidator.isPhoneMatch(phone, oldMobile) || dataBinding.etOutputPhone.text.toString().isEmpty()) {
                LogUtils2.logWithTag("expresserror", "ocr得到新手机号2: $phone")
                viewModel.orderEditTextInfo.applyPhoneInput(phone, OrderInfoOrigin.OCR)
                dataBinding.etOutputPhone.setText(phone)
                // Sends the new phone to the view model's editPhone with 10000 as its second
                // argument and records it with recordPhone.
                viewModel.editPhone(phone, 10000)
                OrderValidator.recordPhone(phone, 2)
                val settingBean = SettingBean.getInstance(MyApplication.getInstance())
                // When package merging is enabled, the express number is read back from the output
                // label without its prefix to look up multiple packages for this phone.
                if (settingBean != null && settingBean.isEnableMultiplePackageMerge) {
                    viewModel.getMultiplePackages(dataBinding.tvOutputNumber.text.toString().removePrefix("快递单号：").trim(), phone)
                }
            }
        }
    }


    /**
     * Builds the bad-cell reporting dialogs. The cell picker lists subsidiaryBoxCode values in
     * list order, so the indexes removed later by showBoxPicker refer to this order. The bad-cell
     * dialog title uses the sub-device code of the first box only. A picked cell fills the dialog,
     * and submitting sends that value to requestSetBoxBad.
     */
    private fun setupBoxDialogs(mainDeviceSn: String, list: List<MQTTServiceBox>) {
        //格口选择弹窗
        val data1 = ArrayList<String>()
        for (i in list.indices) {
            data1.add(list[i].subsidiaryBoxCode)
        }
        val subDeviceId: String = list[0].subsidiaryCode
        bottomListDialog = BottomListDialog(getActivity(), data1, "请选择格口")
        bottomListDialog?.setListener(object : BottomListDialog.SelectListener {
            override fun onCancel() {
                bottomListDialog?.dismiss()
            }

            override fun onSelected(position: Int, value: String) {
                boxBadDialog?.setBoxText(value)
                bottomListDialog?.dismiss()
            }
        })
        boxBadDialog = BoxSetBadDialog(getActivity(),
            mainDeviceSn + '-' + subDeviceId, "")
        boxBadDialog?.setListener(object : BoxSetBadDialog.BoxListener {
            override fun onSubmit(position: Int, value: String) {
                viewModel.requestSetBoxBad(value)
                boxBadDialog?.dismiss()
            }

            override fun onBoxClick() {
                bottomListDialog?.show()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Flips the panel state before slideView runs, then sets the arrow image from the new
            // state.
            R.id.iv_open_gone -> {
                //开收指示
                if (confirmPageVisible) {
                    confirmPageVisible = false
                    dataBinding.clConfirmPage.visibility = View.GONE
                } else {
                    confirmPageVisible = true
                    dataBinding.clConfirmPage.visibility = View.VISIBLE
                }
                ViewAnimUtils.slideView(
                    this, dataBinding.clConfirmPage,
                    confirmPageVisible, 250
                )
                if (confirmPageVisible) {
                    dataBinding.ivOpenGone.setImageResource(R.drawable.arrow_bottom)
                } else {
                    dataBinding.ivOpenGone.setImageResource(R.drawable.arrow_top)
                }
            }

            R.id.btn_box_cancel -> viewModel.onclickCancelOrder()
            // The picker opens only after it has been built and while it is not already showing;
            // the keyboard is hidden first so it does not cover the picker.
            R.id.tv_input_company -> if (optionsPicker != null) {
                if (!optionsPicker!!.isShowing()) {
                    SoundPlayer.getInstance().playById(13)
                    KeyboardUtils.hideKeyboard(getActivity())
                    optionsPicker!!.show()
                }
            }

            R.id.btn_open_finish -> {
                when {
                    // A pending confirm order is counted as delivered. For example, with
                    // deliverNum 3 and an order waiting, the message shows 4. Confirming this
                    // mode-0 dialog calls exitDeliver(0).
                    viewModel.getConfirmOrder() != null -> {
                        showMessageDialog(
                            0,
                            "当前副柜投递完毕，投递数量为:${viewModel.deliverNum + 1}",
                            "继续投递",
                            "确认退出"
                        )
                    }

                    else -> {
                        showMessageDialog(
                            0,
                            "当前副柜投递完毕，投递数量为:${viewModel.deliverNum}",
                            "继续投递",
                            "确认退出"
                        )
                    }
                }
            }

            R.id.btn_set_bad -> {
                if (boxBadDialog != null && !boxBadDialog!!.isShowing) {
                    boxBadDialog!!.show()
                }
            }

            R.id.btn_phone_edit -> {
                // Sends the current output phone text to the view model, which drives
                // phoneEditBtnStatus and so the edit-mode observer.
                viewModel.onclickEditPhone(dataBinding.etOutputPhone.text.toString())
            }

            R.id.iv_input_listen -> {
                startVoiceInput()
            }
        }
    }

    /**
     * 语音输入手机号
     */
    private fun startVoiceInput() {
        val speechRecognizerHelper = SpeechRecognizerHelper.getInstance()
        speechRecognizerHelper.startVoiceInput(this, object : SpeechRecognizerHelper.VoiceListener {
            override fun onResult(result: String) {
                if (OrderValidator.isAllDigits(result)) {
                    dataBinding.etInputPhone.setText(result)
                    try {
                        dataBinding.etInputPhone.setSelection(result.length)
                    } catch (_: Exception) {

                    }
                }
            }

            override fun onError3(error: String) {
                ToastUtils.showSafe(getActivity(), error)
            }
        })
    }

    /**
     * Attaches all click, focus and text listeners. The toolbar back arrow does the same as
     * onBackPressed: when onClickGoBack returns true it simulates a tap on the finish button,
     * which opens the delivery-count dialog.
     */
    private fun initListeners() {
        dataBinding.btnBoxCancel.setOnClickListener(this)
        dataBinding.btnOpenFinish.setOnClickListener(this)
        dataBinding.tvInputCompany.setOnClickListener(this)
        dataBinding.btnSetBad.setOnClickListener(this)
        dataBinding.btnPhoneEdit.setOnClickListener(this)
        dataBinding.ivOpenGone.setOnClickListener(this)
        dataBinding.ivInputListen.setOnClickListener(this)
        setLeftImageFinish { v: View? ->
            if (viewModel.onClickGoBack()) {
                dataBinding.btnOpenFinish.performClick()
            }
        }
        //手机号输入框状态监听
        dataBinding.etInputPhone.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // When the phone field gains focus, the express number is checked first. Under
                    // 10 characters, focus goes back to the number field, with a toast unless it
                    // is empty; for example, 9 characters gives the toast. A number rejected by
                    // checkExpressNoIsFormal is cleared.
                    val expressNo = dataBinding.etInputNo.text.toString()
                    if (expressNo.length < 10) {
                        //单号不正确
                        if (expressNo.isNotEmpty()) {
                            ToastUtils.showNotNull(this, "快递单号必须大于等于10位")
                        }
                        dataBinding.etInputNo.requestFocus()
                    } else {
                        if (viewModel.checkExpressNoIsFormal(expressNo)) {
                            //京东运单号需要录入包裹号
                            if (expressNo.startsWith("JD") || expressNo.startsWith("ZY")) {
                                // The pattern requires a JD or ZY code of 12 characters and a
                                // digit, or ZYN000 plus 9 digits. Next come a separator, a package
                                // index of 1 to 6 digits not starting with 0, another separator, a
                                // part of 1 to 6 characters and an optional suffix. A JD/ZY number
                                // without these package parts is cleared.
                                if (!Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$")
                                        .matcher(expressNo).matches()
                                ) {
                                    ToastUtils.show2("无法录入京东运单号，请录入京东包裹号")
                                    dataBinding.etInputNo.setText("")
                                    dataBinding.etInputNo.requestFocus()
                                    return@OnFocusChangeListener
                                }
                            }
                            setScanMode(4)
                        } else {
                            //从头重新来过
                            dataBinding.etInputNo.setText("")
                            dataBinding.etInputNo.requestFocus()
                        }
                    }
                }
            }
        //单号输入框状态监听
        dataBinding.etInputNo.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    //失去焦点时，按单号查询快递公司和手机号
                    val expressNo = dataBinding.etInputNo.text.toString()
                    // When the number field loses focus, the company and mobile lookup runs only
                    // for numbers of at least 10 characters. A JD/ZY number must also match the
                    // package pattern. The current label text and ocrDetail go with the lookup.
                    val cpyName = dataBinding.tvInputCompany.text.toString()
                    if (expressNo.length < 10) {
                        //没达到运单号长度，不查值
                        return@OnFocusChangeListener
                    }
                    if (expressNo.startsWith("JD") || expressNo.startsWith("ZY")) {
                        //不是京东包裹号，不查值
                        if (!Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$")
                                .matcher(expressNo).matches()
                        ) {
                            return@OnFocusChangeListener
                        }
                    }
                    viewModel.requestCompanyAndMobileNumByExressNo(expressNo, cpyName, ocrDetail)
                } else {
                    // Gaining focus puts the scanner back in mode 3.
                    setScanMode(3)
                }
            }

        //电话输入监听
        dataBinding.etInputPhone.addTextChangedListener(object : ScanInputWatcher(dataBinding.etInputPhone) {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A one-character insertion, as from a keystroke, marks the phone source as
                // "30000". setText of a whole number reports a larger count and leaves the source
                // as it was.
                if (count == 1) {
                    viewModel.orderEditTextInfo.phoneSource = "30000"
                }
                super.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // The trimmed text is always stored. Only an 11-digit value that passes either
                // phone check is processed further, and an 11-digit value that fails both checks
                // shows a toast.
                val phone = s.toString().trim()
                viewModel.orderEditTextInfo.phone = phone
                if (OrderValidator.isAllDigits(phone)) {
                    if (phone.length == 11) {
                        if (OrderValidator.isPhoneNumber(phone) || OrderValidator.isMobileNumber(phone)) {
                            viewModel.orderEditTextInfo
                                .phone = dataBinding.etInputPhone.text.toString()
                            val expressNo = dataBinding.etInputNo.text.toString()
                            //单号校验通过才查值
                            if (OrderValidator.isExpressNo(expressNo)) {
                                val deliverPhone = dataBinding.etInputPhone.text.toString()
                                val deliverCompany = dataBinding.tvInputCompany.text.toString()
                                viewModel.onPhoneWithFormal(
                                    expressNo, deliverPhone, deliverCompany
                                )
                            }
                        } else {
                            ToastUtils.showSafe(getActivity(), "手机号码填写错误")
                        }
                    }
                }
            }
        })

        //单号输入检测
        dataBinding.etInputNo.addTextChangedListener(
            object : ScanInputWatcher(dataBinding.etInputNo) {
                override fun afterTextChanged(s: Editable?) {
                    // With no open cells, any non-empty text is cleared. That setText runs this
                    // watcher again with empty text, which stores an empty barcode and resets
                    // ocrDetail.
                    if (!TextUtils.isEmpty(s.toString())) {
                        //没有可用格口时不能输入
                        if (viewModel.openBoxNumLiveDate.value != null && viewModel.openBoxNumLiveDate.value!!
                                .toInt() <= 0
                        ) {
                            ToastUtils.showNotNull(this@DeliverConfirmPhoneActivity, "当前无可用格口")
                            dataBinding.etInputNo.setText("")
                            return
                        }
                    }
                    // Stores the trimmed number as the barcode on every change, so the
                    // onPhoneResult checks always see the current field.
                    viewModel.orderEditTextInfo.barCode = dataBinding.etInputNo.text.toString().trim()
                    val expressNo = s?.toString()
                    if (expressNo.isNullOrEmpty()) {
                        //单号清空时重置识别信息
                        dataBinding.etInputNo.requestFocus()
                        ocrDetail = null
                    }
                }
            }
        )

        //合单
        dataBinding.tvMerge.setOnClickListener { v: View? ->
            viewModel.appendOrder()
        }
        //取消合单
        dataBinding.tvCancleMerge.setOnClickListener { v: View? ->
            viewModel.cancelMergeOrder()
            // Cancelling a merge always returns to the wait page, whatever cancelMergeOrder does.
            viewModel.pageChangeStatusLiveData.setValue(1)
        }
    }

    /**
     * Clears the box text in the bad-cell dialog and removes the picker entry at index desk.
     */
    private fun showBoxPicker(desk: Int) {
        boxBadDialog?.setBoxText("")
        bottomListDialog?.removeItem(desk)
    }

    /**
     * Shows or closes the recipient-phone chooser. An empty list closes an open dialog, stops the
     * phone check and re-posts deliverData, so the auto-start observer checks it again. The
     * listener is replaced on every call.
     */
    fun showMobileDialog(mobiles: List<OCRValidData>) {
        if (mobiles.isEmpty()) {
            if (mobileDialog != null && mobileDialog!!.isShowing) {
                viewModel.closePhoneCheck()
                mobileDialog!!.dismiss()
                LogUtils2.logWithTag("order", "主动关闭手机号对话框")
                viewModel.deliverDataLiveData.setValue(viewModel.deliverData)
            }
            return
        }
        if (mobileDialog == null) {
            mobileDialog = SelectMobileDialog(this)
        }
        mobileDialog!!.setOnClickSelectListener(object : SelectMobileDialog.OnSelectListener {
            override fun onCancel(o: Any) {
                //退出检测
                viewModel.closePhoneCheck()
                // Writing the field's own text back runs the phone watcher again, so the typed
                // phone is checked once more after the chooser is cancelled.
                dataBinding.etInputPhone.setText(dataBinding.etInputPhone.text)
            }

            override fun onEnter(mobileInfo: OCRValidData, position: Int) {
                // The chosen entry is recorded with PRIVACY origin and its user name. smsType is
                // set to 0 and outName is copied before the field text runs the watcher.
                viewModel.orderEditTextInfo.applyPhoneInput(
                    mobileInfo.phone, OrderInfoOrigin.PRIVACY, userName = mobileInfo.userName
                )
                //关闭检测
                viewModel.closePhoneCheck()
                viewModel.deliverData?.smsType = 0
                viewModel.deliverData?.outName = mobileInfo.userName
                dataBinding.etInputPhone.setText(mobileInfo.phone)
            }
        })
        mobileDialog!!.setMobileInfos(mobiles)
        mobileDialog!!.show()
    }

    private fun exitDeliver(observData: Int) {
        // Code 404 on the wait page leaves through exitInStorage. Otherwise oclickFinishDeliver
        // must return true before exitDeliverBeforeUnLockBoxList gets the code; false only logs
        // and stays.
        if ((viewModel.pageChangeStatusLiveData.value ?: 0) == 1 && observData == 404) {
            viewModel.exitInStorage()
        } else if (!viewModel.oclickFinishDeliver()) {
            LogUtils2.logWithTag("checkdevice", "需要点击退出投柜")
            return
        } else {
            viewModel.exitDeliverBeforeUnLockBoxList(observData)
        }
    }

    private fun startDeliver() {
        // Reads all three inputs as shown on screen, the same values the auto-start observer
        // compares.
        val expressNum = dataBinding.etInputNo.text.toString()
        val mobile = dataBinding.etInputPhone.text.toString()
        val company = dataBinding.tvInputCompany.text.toString()
        LogUtils2.logWithTag("expresserror", "btnInputEnter开始投柜: $expressNum")
        viewModel.onclickStartDeliver(expressNum, mobile, company)
    }

    private fun onCompanySelectedCheck(item: String) {
        // The value checked here is the express number. At 10 characters or more, focus moves to
        // the phone field and onCompanySelected gets the number and company; anything shorter
        // sends focus back to the number field.
        val phone = dataBinding.etInputNo.text.toString()
        if (phone.isNotEmpty() && phone.length >= 10) {
            dataBinding.etInputPhone.requestFocus()
            viewModel.onCompanySelected(phone, item)
        } else if (!phone.isEmpty() && phone.length >= 10) {
            dataBinding.etInputPhone.requestFocus()
        } else {
            dataBinding.etInputNo.requestFocus()
        }
    }

    private fun finishWithResult() {
        // Result 101 when the view model is set to move on to the next desk, otherwise 100, the
        // same code status 405 uses.
        setResult(if (viewModel.isAutoNextDesk) 101 else 100)
        finish()
    }

    private fun showMessageDialogForIntercept(b: ExpressInterceptInfo) {
        // The intercept dialog is created and titled only once. The message, the input-button
        // label from the intercept info and the listener are set again on every call. hideCloth
        // copies the info's force flag into deliverData and starts delivery; showCloth clears both
        // inputs for a new number.
        if (jdOutDialog == null) {
            jdOutDialog = JdOutDialog(getActivity())
            jdOutDialog!!.show()
            jdOutDialog!!.setTitleText("温馨提示")
            jdOutDialog!!.setEnterText("暂不录入")
        }
        jdOutDialog!!.setContentText(b.message)
        jdOutDialog!!.setCancelText(b.getInputButtonText())
        jdOutDialog!!.setListener(object : JdOutDialog.OnJdOutListener {
            override fun hideCloth() {
                viewModel.closeHint()
                viewModel.deliverData?.isForce = b.isForce()
                startDeliver()
            }

            override fun showCloth() {
                // 返回投递单号页
                viewModel.closeHint()
                dataBinding.etInputNo.requestFocus()
                dataBinding.etInputNo.setText("")
                dataBinding.etInputPhone.setText("")
            }
        })
        jdOutDialog!!.show()
    }

    /**
     * All message dialogs share one TitledMessageDialog. A new call while it is open rewrites its
     * text and mode, and the newest mode decides the buttons. An empty leftStr hides the cancel
     * button; an empty rightStr keeps the previous confirm label.
     */
    private fun showMessageDialog (mode: Int, message:String, leftStr:String, rightStr:String) {
        if (titleDialog == null) {
            titleDialog = TitledMessageDialog(getActivity())
        }
        if (!titleDialog!!.isShowing) {
            titleDialog!!.show()
        }
        titleDialog!!.setContentText(message)
        titleDialog!!.setMode(mode)
        if (leftStr != "") {
            titleDialog!!.setCancelText(leftStr)
            titleDialog!!.setCancelVisible(true)
        } else {
            titleDialog!!.setCancelVisible(false)
        }
        if (rightStr != "") {
            titleDialog!!.setEnterText(rightStr)
        }
        // Only modes 404 and 405 block closing by back or outside tap.
        if (mode == 404 || mode == 405) {
            titleDialog!!.setCancelable(false)
        } else {
            titleDialog!!.setCancelable(true)
        }
        titleDialog!!.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                // Both buttons dismiss the dialog and clear the field, so the next call builds a
                // new dialog.
                titleDialog?.dismiss()
                titleDialog = null
                // Cancel actions: 108 turns off auto next desk; 302 and 405 send the open-box-list
                // command before cancelling the current order; 406 exits.
                when (mode) {
                    108 -> viewModel.isAutoNextDesk = false
                    302, 405 -> {
                        viewModel.sendOpenBoxListCmd()
                        viewModel.cancelCurrentOrder(mode)
                    }
                    406 -> exitDeliver(mode)
                    else -> {}
                }
            }

            override fun onConfirm() {
                titleDialog?.dismiss()
                titleDialog = null
                // Confirm actions: 0, 106, 108 and 404 exit; 201 starts MqttFunctionService again;
                // 302 and 405 cancel the order; 406 restarts the open-status timer.
                when (mode) {
                    0, 106, 108 -> exitDeliver(mode)
                    //重启mqtt
                    201 -> startService(
                        Intent(getActivity(), MqttFunctionService::class.java)
                    )
                    301 ->
                        dataBinding.btnBoxCancel.postDelayed({
                            viewModel.showOpenAllBoxDialog()
                        }, 500)
                    302 -> {
                        viewModel.cancelCurrentOrder(mode)
                    }
                    404 -> exitDeliver(mode)
                    405 -> viewModel.cancelCurrentOrder(mode)
                    406 -> viewModel.startChangeOpenStatusTime(this@DeliverConfirmPhoneActivity, null)
                    else -> {}
                }
            }
        })
    }

    /**
     * super is never called, so back never closes the activity directly. When onClickGoBack
     * returns true, it opens the same finish dialog as the finish button.
     */
    override fun onBackPressed() {
        if (viewModel.onClickGoBack()) {
            dataBinding.btnOpenFinish.performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's looping timer task when the activity is destroyed.
        viewModel.stopTimeLooperTask()
    }

    override fun onResume() {
        super.onResume()
        // registListener runs in both onStart and onResume, so a normal start calls it twice,
        // while onStop calls unregistListener once.
        viewModel.registListener()
    }

    override fun onStart() {
        super.onStart()
        viewModel.registListener()
    }

    override fun onStop() {
        super.onStop()
        viewModel.unregistListener()
    }
}
