/*
 * Runs the PDA screen for putting parcels into the compartments of one sub-cabinet. The operator
 * scans or types an express number, picks a company and gives a phone number, then scans the
 * opened compartment's number so it can be closed. initView takes the device and compartment list
 * from the launching intent and hands them to SingleDeliverConfirmModel.initDeviceInfo. After that
 * the screen reacts to the model's LiveData: page state swaps layouts, numeric status codes pick
 * dialogs or actions, and order data fills labels. Scanner, OCR, voice and typed input all land in
 * two text fields, whose watchers and focus listeners feed orderEditTextInfo and start lookups.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.ActivitySingleDeliverConfirmBinding
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox
import com.brirafen.admin.db.MQTTBean.MainDeviceBean
import com.brirafen.admin.db.MQTTBean.SubsidiaryBean
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.db.bean.OpenBoxModel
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
import com.brirafen.admin.view.activity.function.inventory.setDebouncedOnClickListener
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.BasicPdaActivity
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.MaskedPhoneWatcher
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.MultiplePackageByDeliveryDialog
import com.brirafen.admin.widget.dialog.BottomListDialog
import com.brirafen.admin.widget.dialog.BoxSetBadDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import java.util.regex.Pattern

/**
 * Activity over BasicPdaActivity bound to SingleDeliverConfirmModel. It is also the click listener
 * for the eight views wired near the end of initView.
 */
class SingleDeliverConfirmPdaActivity : BasicPdaActivity<SingleDeliverConfirmModel, ActivitySingleDeliverConfirmBinding>(), View.OnClickListener {

    /**
     * Tracks which layout is up: 0 when the input page is shown and 1 when the wait-for-close page
     * is shown. The append state (2) leaves it as it was.
     */
    private var pageState: Int = 0
    /**
     * One TitledMessageDialog reused for every status code. showStatusDialog retitles it and
     * replaces its listener, so its buttons act on the code it was last shown with.
     */
    private var statusDialog: TitledMessageDialog? = null
    /**
     * Rebuilt each time companyLivaData emits. While it is null, tapping the company label does
     * nothing.
     */
    private var companyPicker: OptionsPickerView<*>? = null
    /**
     * Dialog for reporting a compartment as bad. Its compartment text comes from boxPickerDialog,
     * and status code 104 clears it.
     */
    private var setBadDialog: BoxSetBadDialog? = null
    /**
     * Lists the compartment codes of openBoxList in the same order. Code 104 removes an entry
     * through refreshBoxDialogs.
     */
    private var boxPickerDialog: BottomListDialog? = null
    private var hintDialog: JdOutDialog? = null
    private var mobileDialog: SelectMobileDialog? = null
    /**
     * Created on first status code 401 and reused. While it is showing, onOcrResult ignores every
     * result.
     */
    private var multiplePackageDialog: MultiplePackageByDeliveryDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_single_deliver_confirm

    override fun getPageTitle(): CharSequence = "单线锁投柜"

    /**
     * The express-number field as typed or scanned.
     */
    override fun getScannedValue(): String = dataBinding.etInputNo.getText().toString()

    /**
     * Returns the isSaveScanPic setting unchanged. The same flag decides in onBarcodeResult
     * whether savePicture runs.
     */
    override fun shouldSkipPhoto(): Boolean = SettingBean.getInstance(MyApplication.getInstance()).isSaveScanPic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MQTT service is started on every creation. Confirming the code 201 dialog starts it
        // again to reconnect.
        startService(Intent(getActivityContext(), MqttFunctionService::class.java))
    }

    /**
     * Routes an OCR phone number by page state. On the input page (0) it needs an express number
     * longer than 10 characters, so a 10-character number drops the result and an 11-character one
     * lets it through. On other pages the number goes to the output phone field. On the input page
     * it goes through duplicate checks, an order-number match, or replaceOCRMobile.
     */
    override fun onOcrResult(result: String, orderNo: String?) {
        val pageStatus = viewModel.pageChangeStatusLiveData.value
        if (pageStatus == 0) {
            val expressNo = dataBinding.etInputNo.getText().toString()
            if (expressNo.length <= 10) {
                return
            }
        }
        // A result arriving while the multi-package dialog is up would change the phone under that
        // dialog, so it is dropped.
        if (multiplePackageDialog != null && multiplePackageDialog!!.isShowing) {
            return
        }
        if (!OrderValidator.isValidMobile(result)) {
            return
        }
        val currentStatus = viewModel.pageChangeStatusLiveData.value
        // Confirm or append pages: the OCR number replaces the output phone only when it fits the
        // masked number already shown, or when the field is empty. Either way the method ends
        // here.
        if (currentStatus != 0) {
            if (OrderValidator.isMaskedPhoneMatch(result, dataBinding.etOutputPhone.getText().toString())
                || dataBinding.etOutputPhone.getText().toString().length == 0
            ) {
                viewModel.orderEditTextInfo.applyPhoneInput(result, OrderInfoOrigin.OCR)
                dataBinding.etOutputPhone.setText(result)
                // 10000 is passed with the number as given here. The source value set for typed
                // input at the phone watcher is "30000".
                viewModel.editPhone(result, 10000)
                OrderValidator.maskPhone(result, 2)
                val setting = SettingBean.getInstance(MyApplication.getInstance())
                if (setting != null && setting.isEnableMultiplePackageMerge) {
                    // The output number label holds the prefix added by the confirmOrderLiveData
                    // observer. For example, "快递单号：SF123" becomes "SF123" before the multi-package
                    // lookup.
                    viewModel.getMultiplePackages(dataBinding.tvOutputNumber.getText().toString().removePrefix("快递单号：").trim(), result)
                }
            }
            return
        }
        // Skips a number already in the phone field or already on the deliver data, so repeated
        // frames of the same label do not replay the sound.
        if (result == dataBinding.etInputPhone.getText().toString()) {
            return
        }
        if (viewModel.getDeliverData()?.mobile == result) {
            return
        }
        val barCode = viewModel.orderEditTextInfo.barCode
        if (!barCode.isNullOrEmpty()) {
            val currentPhone = viewModel.orderEditTextInfo.phone
            if (currentPhone.isNullOrEmpty()) {
                // the OCR result belongs to another order number
                if (!orderNo.isNullOrEmpty() && viewModel.orderEditTextInfo.barCode != orderNo) {
                    return
                }
                // With a barcode but no phone yet, a number that passes isPhoneMatchOrderNo
                // against the barcode is taken directly. It plays the success sound and bypasses
                // replaceOCRMobile.
                if (OrderValidator.isPhoneMatchOrderNo(result, viewModel.orderEditTextInfo.barCode)) {
                    viewModel.orderEditTextInfo.applyPhoneInput(result, OrderInfoOrigin.OCR)
                    SoundPlayer.getInstance().play(R.raw.success)
                    dataBinding.etInputPhone.setText(result)
                    return
                }
            }
        }
        // The phone is captured before replaceOCRMobile so the comparison below can tell whether
        // the model actually took the new number. Only then is the sound played and the field
        // rewritten.
        val phone = viewModel.orderEditTextInfo.phone ?: ""
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号4:" + phone + " -> " + result)
        viewModel.replaceOCRMobile("", result)
        if (phone != viewModel.orderEditTextInfo.phone) {
            LogUtils2.logWithTag("expresserror", "ocr得到新手机号5: " + result)
            SoundPlayer.getInstance().play(R.raw.success)
            // Setting the field runs the phone text watcher, which stores the phone again and may
            // call onPhoneWithFormal.
            dataBinding.etInputPhone.setText(result)
        }
    }

    /**
     * Handles a hardware scan. With a known count of zero or fewer available compartments, every
     * scan is refused. In the wait-for-close state a compartment number closes that compartment.
     * Otherwise a valid order number on the input page is loaded into the express field.
     */
    override fun onBarcodeResult(result: String) {
        if (viewModel.openBoxNumLiveDate.value != null) {
            if (viewModel.openBoxNumLiveDate.value!! <= 0) {
                ToastUtils.showNotNull(this, "当前无可用格口")
                return
            }
        }
        val endorder = viewModel.pageChangeStatusLiveData.value
        // In this state a compartment number is consumed and the method returns. Any other scan
        // falls through to the order-number check below.
        if (endorder == SingleDeliverConfirmModel.STATE_PAGE_WAITCLOSEBOX) {
            if (OrderValidator.isBoxNo(result)) {
                LogUtils2.logWithTag("single", "扫到格口号:" + result)
                dataBinding.etInputBoxNo.setText("")
                try {
                    // A number that isBoxNo accepts but that does not fit an Int throws here. The
                    // exception is printed and the scan is ignored.
                    viewModel.boxScanClose(result.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        } else if (endorder == SingleDeliverConfirmModel.STATE_PAGE_WAITEXPRESS) {
        }
        if (OrderValidator.isValidOrderNoInApp(result)) {
            val pageStatus = viewModel.pageChangeStatusLiveData.value
            if (pageStatus == 0) {
                // checkBreak returning true drops the scan before any field changes.
                if (viewModel.checkBreak()) {
                    return
                }
                // Order matters here. The express field is focused and filled first, then focus
                // moves to the phone field. The express field's losing-focus listener therefore
                // sees the new number and starts requestCompanyAndMobileNumByExressNo, and the
                // phone field's gaining-focus listener runs its length and format checks.
                dataBinding.etInputNo.requestFocus()
                dataBinding.etInputNo.setText(result)
                dataBinding.etInputPhone.requestFocus()
                // Clears any phone left from the previous parcel. The phone watcher then stores
                // the empty phone.
                dataBinding.etInputPhone.setText("")
                viewModel.orderEditTextInfo.setPhoneAndOrigin(result, OrderInfoOrigin.OCR)
                if (SettingBean.getInstance(MyApplication.getInstance()).isSaveScanPic) {
                    savePicture(viewModel, result)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setToolbarBackground()

        // The three device strings are required; a missing extra throws at its `!!`.
        val boxBundle = intent.getBundleExtra("boxBundle")
        val mainDeviceSn = intent.getStringExtra("mainDeviceSn")!!
        val mainDeviceId = intent.getStringExtra("mainDeviceId")!!
        val mainDeviceName = intent.getStringExtra("mainDeviceName")!!
        intent.getIntExtra("hasNextDesk", 0)

        val openBoxList: ArrayList<MQTTServiceBox>? = boxBundle?.getParcelableArrayList("openBoxList")

        // Without a compartment list, the code 0 dialog is shown. Its "退出投柜" button goes to
        // exitDeliver(0), and none of the observers or listeners below get attached.
        if (openBoxList == null || openBoxList.isEmpty()) {
            this@SingleDeliverConfirmPdaActivity.showStatusDialog(0, "格口数据获取失败", "", "退出投柜")
            return
        }

        // The sub-cabinet code is read from the first entry only and names the whole page, for
        // example "name-code".
        val subsidiaryCode = openBoxList[0].getSubsidiaryCode()
        dataBinding.openBoxName.setText(mainDeviceName + "-" + subsidiaryCode)

        // hasInCount defaults to 0. A desk switch passes dividerNumWithNeedIn through it so the
        // delivered count carries over to the new instance.
        viewModel.initDeviceInfo(mainDeviceSn, mainDeviceId, mainDeviceName, openBoxList, intent.getIntExtra("hasInCount", 0))

        val boxNoList = ArrayList<String>()
        for (i in 0 until openBoxList.size) {
            boxNoList.add(openBoxList[i].getSubsidiaryBoxCode())
        }

        boxPickerDialog = BottomListDialog(getActivityContext(), boxNoList, "请选择格口")
        boxPickerDialog?.setListener(object : BottomListDialog.SelectListener {
            override fun onCancel() {
                boxPickerDialog?.dismiss()
            }

            // The chosen code goes into the set-bad dialog. Its submit passes that text to
            // requestSetBoxBad.
            override fun onSelected(index: Int, content: String) {
                setBadDialog?.setBoxText(content)
                boxPickerDialog?.dismiss()
            }
        })
        setBadDialog = BoxSetBadDialog(getActivityContext(), mainDeviceSn + "-" + subsidiaryCode, "")
        setBadDialog?.setListener(object : BoxSetBadDialog.BoxListener {
            override fun onSubmit(index: Int, content: String) {
                viewModel.requestSetBoxBad(content)
                setBadDialog?.dismiss()
            }

            override fun onBoxClick() {
                boxPickerDialog?.show()
            }
        })

        var activity: SingleDeliverConfirmPdaActivity = this

        // Shows the desk number followed by "副柜" as the right button label. The button's action is
        // empty.
        viewModel.deskNoLiveData.observe(this) { str: String? ->
            this@SingleDeliverConfirmPdaActivity.setRightButton(str + "副柜") {}
        }

        // Countdown in seconds until the deposited order can no longer be cancelled.
        viewModel.confirmTimeOutLiveDate.observe(this) { it2: Long? ->
            this@SingleDeliverConfirmPdaActivity.dataBinding.tvUploadTime.setText("" + it2 + "s后无法取消")
        }
        dataBinding.etOutputPhone.addTextChangedListener(MaskedPhoneWatcher(dataBinding.etOutputPhone))
        // A null order resets both the compartment card and the output card to their bare
        // prefixes. Otherwise both cards show company, number and phone, and the compartment card
        // adds the location, for example "12号格口".
        viewModel.confirmOrderLiveData.observe(this) { it2: OpenBoxModel? ->
            if (it2 == null) {
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxCompany.setText("快递公司：")
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxNo.setText("快递单号：")

                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxPhone.text = ""
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxNumber.text = ""

                this@SingleDeliverConfirmPdaActivity.dataBinding.tvOutputCompany.text = "快递公司："
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvOutputNumber.text = "快递单号："
                this@SingleDeliverConfirmPdaActivity.dataBinding.etOutputPhone.setText("")
            } else {
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxCompany.text = "快递公司：" + it2.company
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxNo.text = "快递单号：" + it2.nubmer
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxPhone.text = it2.phone

                this@SingleDeliverConfirmPdaActivity.dataBinding.tvBoxNumber.text = ((it2.location) + "号格口")
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvOutputCompany.text = "快递公司：" + it2.company
                this@SingleDeliverConfirmPdaActivity.dataBinding.tvOutputNumber.text = "快递单号：" + it2.nubmer
                this@SingleDeliverConfirmPdaActivity.dataBinding.etOutputPhone.setText(it2.phone)
            }
        }

        viewModel.inputCompanyNameLiveData.observe(this) { it2: String? ->
            this@SingleDeliverConfirmPdaActivity.dataBinding.tvInputCompany.text = it2 ?: ""
        }

        // Writing these fields from the model runs their text watchers and updates barCode and
        // phone in orderEditTextInfo as well.
        viewModel.inputExpressNoLiveData.observe(this) { it2: String? ->
            this@SingleDeliverConfirmPdaActivity.dataBinding.etInputNo.setText(it2 ?: "")
        }

        viewModel.inputMobileNumLiveData.observe(activity) { it2: String? ->
            this@SingleDeliverConfirmPdaActivity.dataBinding.etInputPhone.setText(it2 ?: "")
        }

        // Page switch. 0 shows the input layout and drops the multi-package dialog.
        // STATE_PAGE_WAITCLOSEBOX shows the wait layout and hides the picker and keyboard. 2 keeps
        // the current layout and adds the append ("投柜追加") controls with the merge target's cell
        // code. Any other value, including null, changes nothing.
        viewModel.pageChangeStatusLiveData.observe(activity) { it2: Int? ->
            when {
                it2 == 0 -> {
                    pageState = 0
                    dataBinding.llInputPage.visibility = View.VISIBLE
                    dataBinding.llWaitPage.visibility = View.GONE
                    dataBinding.tvMergeBox.visibility = View.GONE
                    dataBinding.tvMerge.visibility = View.GONE
                    dataBinding.tvCancleMerge.visibility = View.GONE
                    setTitleText("单线锁投柜")
                    multiplePackageDialog?.dismiss()
                }
                it2 != SingleDeliverConfirmModel.STATE_PAGE_WAITCLOSEBOX -> {
                    if (it2 == 2) {
                        dataBinding.tvMergeBox.text = "格口信息：" + viewModel.getCurrentMergeInfo()?.CellCode
                        dataBinding.tvMergeBox.visibility = View.VISIBLE
                        dataBinding.tvMerge.visibility = View.VISIBLE
                        dataBinding.tvCancleMerge.visibility = View.VISIBLE
                        dataBinding.tvCancleMerge.isEnabled = true
                        // Phone editing is hidden while appending and comes back when the wait
                        // layout is shown again.
                        dataBinding.btnPhoneEdit.visibility = View.INVISIBLE
                        setTitleText("投柜追加")
                    }
                }
                else -> {
                    if (companyPicker != null && companyPicker!!.isShowing) {
                        companyPicker!!.dismiss()
                    }
                    KeyboardUtils.hideKeyboard(getActivityContext())
                    pageState = 1
                    dataBinding.llInputPage.visibility = View.GONE
                    dataBinding.llWaitPage.visibility = View.VISIBLE
                    dataBinding.tvMergeBox.visibility = View.GONE
                    dataBinding.tvMerge.visibility = View.GONE
                    dataBinding.tvCancleMerge.visibility = View.GONE
                    dataBinding.btnPhoneEdit.visibility = View.VISIBLE
                    setTitleText("单线锁投柜")
                }
            }
        }

        // 405 ends the screen with result code 100. Any other non-zero value, including null,
        // shows the confirm panel and keeps the order cache. 0 hides the panel, stops the confirm
        // timeout and passes true to saveOrClearOrderCache.
        viewModel.confirmpInfoStatusLiveData.observe(activity) { it2: Int? ->
            if (it2 != 0) {
                if (it2 == 405) {
                    setResult(100)
                    this@SingleDeliverConfirmPdaActivity.finish()
                } else {
                    dataBinding.clConfirmPage.visibility = View.VISIBLE
                    viewModel.saveOrClearOrderCache(false)
                }
            } else {
                dataBinding.clConfirmPage.visibility = View.GONE
                viewModel.closeTimeOutTask()
                viewModel.saveOrClearOrderCache(true)
            }
        }

        // A new picker is built for every emitted company list. Picking a company sets the model's
        // company through a lookup by name, marks the origin as INPUT, remembers the name in
        // preferences and moves focus.
        viewModel.companyLivaData.observe(activity) {
            val options = OptionsPickerView.Builder(this@SingleDeliverConfirmPdaActivity.getActivityContext(), OnOptionsSelectListener { p1: Int, p2: Int, p3: Int, v: View? ->

                viewModel.currentSelectExpressCompany = ExpressCompanyDaoManager.getDispatchExpressCompanyByName(it[p1])
                viewModel.orderEditTextInfo.setExpressCompanyAndOrigin(it[p1], OrderInfoOrigin.INPUT)
                dataBinding.tvInputCompany.setText(it[p1])

                SpUtils.putString(getActivityContext(), "LAST_SELECTED_EP_COMPANY", it[p1])

                activity.focusAfterCompanySelect(it[p1])
            })

            options.setOutSideCancelable(false)
            options.setTitleText("快递公司选择")
            val picker = options.build<String>()
            companyPicker = picker
            picker?.setPicker(it)
            // On dismissal, a deliver record whose companyName is "-1" has its express and phone
            // inputs cleared, and the express field is focused again.
            companyPicker?.setOnDismissListener {
                val deliverData = viewModel.getDeliverData()
                if (deliverData != null) {
                    if (deliverData.companyName == "-1") {
                        dataBinding.etInputNo.requestFocus()
                        dataBinding.etInputNo.setText("")
                        dataBinding.etInputPhone.setText("")
                    }
                }
            }
            // Pre-selects the remembered company if it is in the list, or else the first entry.
            // This only sets the label; currentSelectExpressCompany is set only by a pick in the
            // picker.
            var hasSelecte = false
            var lastSelectCompany = SpUtils.getString2(getActivityContext(), "LAST_SELECTED_EP_COMPANY", "")
            for (companyName in it) {
                if (companyName == lastSelectCompany) {
                    hasSelecte = true
                    dataBinding.tvInputCompany.setText(companyName)
                }
            }
            if (!hasSelecte && it.isNotEmpty()) {
                dataBinding.tvInputCompany.setText(it[0])
            }
        }

        // Non-zero turns the output phone into an editable field with the caret at the end and the
        // keyboard open, and relabels the button "确定". Zero locks the field and relabels the
        // button "修改".
        viewModel.phoneEditBtnStatus.observe(activity) {
            if (it != 0) {
                var mobile = dataBinding.etOutputPhone.getText().toString()
                dataBinding.btnPhoneEdit.setText("确定")

                dataBinding.etOutputPhone.isFocusable = true
                dataBinding.etOutputPhone.isFocusableInTouchMode = true
                dataBinding.etOutputPhone.requestFocus()
                dataBinding.etOutputPhone.setSelection(mobile.length)
                KeyboardUtils.showKeyboard(getActivityContext(), dataBinding.etOutputPhone)
            } else {
                dataBinding.btnPhoneEdit.setText("修改")
                dataBinding.etOutputPhone.isFocusable = false
                KeyboardUtils.hideKeyboard(getActivityContext())
            }
        }

        // Starts the deposit on its own once a lookup has finished and all three inputs still
        // equal the returned data. For example, a typed number and phone that match the looked-up
        // record with the same company label go straight to onclickStartDeliver. Any mismatch
        // waits for the enter button.
        viewModel.deliverDataLiveData.observe(activity) {
            if (it != null) {
                if (!it.isSearching) {
                    val expressNo = dataBinding.etInputNo.getText().toString()
                    val mobile = dataBinding.etInputPhone.getText().toString()
                    val company = dataBinding.tvInputCompany.getText().toString()

                    if (expressNo == it.expressNo && mobile == it.mobile && it.companyName == company) {
                        viewModel.onclickStartDeliver(expressNo, mobile, company)
                    }
                }
            }
        }

        viewModel.interceptorOrderLiveData.observe(activity) {
            showHintDialog(it)
        }

        viewModel.receiverMobileLiveData.observe(activity) {
            showPhoneSelectDialog(it)
        }

        // Status codes from the model. 201, 301, 302, 411, 405, 101, 106, 108, 404 and 406 open
        // the status dialog with their own button texts, and 1081 closes a dialog left in mode
        // 108. 100 toasts, 102 opens the company picker, 103 presses enter, 104 drops a
        // compartment, 105 exits, 107 finishes and 109 clears the inputs. 401 opens the
        // multi-package dialog, and 402 and 403 relabel the cancel-merge control. Any other code
        // is ignored.
        viewModel.viewStatusLivaData.observe(activity) {
            var code = it.obserType
            var msg = it.obserData ?: ""
            if (code == 201) {
                showStatusDialog(code, msg, "取消", "重新连接")
                return@observe
            } else if (code == 1081) {
                if (statusDialog != null && statusDialog?.getMode() == 108) {
                    statusDialog?.dismiss()
                }
                return@observe
            } else if (code == 301) {
                showStatusDialog(code, msg, "继续投递", "取消投递")
                return@observe
            } else if (code == 302 || code == 411 || code == 405) {
                showStatusDialog(code, msg, "重开待投格口", "已取出")
                return@observe
            }
            when (code) {
                100 -> {
                    ToastUtils.show2("${it.obserData}")
                    return@observe
                }
                101 -> {
                    showStatusDialog(101, "${it.obserData}", "", "确定")
                    return@observe
                }
                102 -> {
                    this@SingleDeliverConfirmPdaActivity.dataBinding.tvInputCompany.performClick()
                    return@observe
                }
                103 -> {
                    this@SingleDeliverConfirmPdaActivity.dataBinding.btnInputEnter.performClick()
                    return@observe
                }
                104 -> {
                    ToastUtils.show2("${it.obserData}")
                    // data is the compartment number to remove. A null value removes item 0.
                    refreshBoxDialogs(it.data ?: 0)
                    return@observe
                }
                105 -> {
                    exitDeliver(it.obserType)
                    return@observe
                }
                106 -> {
                    showStatusDialog(106, "${it.obserData}", "继续投递", "确认退出")
                    return@observe
                }
                107 -> {
                    finishActivity()
                    return@observe
                }
                108 -> {
                    showStatusDialog(108, "${it.obserData}", "暂不退出", "继续开箱")
                    return@observe
                }
                109 -> {
                    dataBinding.etInputPhone.setText("")
                    dataBinding.etInputNo.requestFocus()
                    dataBinding.etInputNo.setText("")
                    return@observe
                }
                else -> {
                    // 403 also disables cancel-merge. That control is enabled again only when page
                    // state 2 is entered.
                    if (code != 401) {
                        if (code != 402) {
                            if (code != 403) {
                                if (code != 404) {
                                    if (code == 406) {
                                        showStatusDialog(code, it.obserData ?: "", "退出", "等待")
                                        return@observe
                                    }
                                    return@observe
                                } else {
                                    showStatusDialog(code, it.obserData ?: "", "", "退出投递")
                                    return@observe
                                }
                            } else {
                                dataBinding.tvCancleMerge.isEnabled = false
                                dataBinding.tvCancleMerge.text = it.obserData
                                return@observe
                            }
                        } else {
                            dataBinding.tvCancleMerge.text = it.obserData
                            return@observe
                        }
                    } else {
                        // The dialog is kept across 401 events, but its merge listener is replaced
                        // each time. A merge goes to doNextByMerge, and continue stops the
                        // append-order timeout.
                        if (multiplePackageDialog == null) {
                            multiplePackageDialog = MultiplePackageByDeliveryDialog(getActivityContext())
                        }
                        multiplePackageDialog?.showPackages(it.response as ArrayList<MultiplePackagesInfo>)
                        multiplePackageDialog?.setMergeListener(object : MultiplePackageByDeliveryDialog.MultiplePackageMergeListener {
                            override fun onPackageMerged(mergeInfo: MultiplePackagesInfo) {
                                viewModel.doNextByMerge(mergeInfo)
                            }

                            override fun onContinue() {
                                viewModel.stopCancelAppendOderTimeOutTask()
                            }
                        })
                        multiplePackageDialog?.show()
                        return@observe
                    }
                }
            }
        }
        viewModel.vibrateLiveData.observe(activity) {
            vibrate(150)
        }
        // The same pair is read again by the openBoxListLiveData observer when the next desk's
        // compartments arrive.
        viewModel.eventNextDesk.observe(this) {
            showSwitchDeskDialog(it)
        }

        // Restarts this activity class with the next desk's compartments. Device id, serial and
        // name come from the pair held in eventNextDesk, so that value must already be set to the
        // target desk. This instance finishes before the new one starts.
        viewModel.openBoxListLiveData.observe(activity) { it2 ->
            LogUtils2.logWithTag("nextDevice", "启动下一副柜格口:" + mainDeviceSn)
            val deskReturnIntent = Intent(this@SingleDeliverConfirmPdaActivity, this@SingleDeliverConfirmPdaActivity.javaClass)
            val nextDeskInfo = viewModel.eventNextDesk.value
            val mainDeviceBean = nextDeskInfo?.first

            val openBoxBundle = Bundle()
            openBoxBundle.putParcelableArrayList("openBoxList", it2)
            deskReturnIntent.putExtra("boxBundle", openBoxBundle)
            deskReturnIntent.putExtra("mainDeviceSn", mainDeviceBean?.deviceGroupSN)
            deskReturnIntent.putExtra("mainDeviceId", mainDeviceBean?.mainDeviceId)
            deskReturnIntent.putExtra("mainDeviceName", mainDeviceBean?.customerSN)
            deskReturnIntent.putExtra("hasInCount", this@SingleDeliverConfirmPdaActivity.viewModel.dividerNumWithNeedIn)
            this@SingleDeliverConfirmPdaActivity.finish()
            this@SingleDeliverConfirmPdaActivity.startActivity(deskReturnIntent)
            LogUtils2.logWithTag("multi", "投柜界面启动投柜UI")
        }

        dataBinding.btnBoxCancel.setOnClickListener(this)
        dataBinding.btnInputEnter.setOnClickListener(this)
        dataBinding.btnOpenFinish.setOnClickListener(this)
        dataBinding.btnStartScan.setOnClickListener(this)
        dataBinding.tvInputCompany.setOnClickListener(this)
        dataBinding.btnSetBad.setOnClickListener(this)
        dataBinding.btnPhoneEdit.setOnClickListener(this)
        dataBinding.ivInputListen.setOnClickListener(this)

        // The toolbar back arrow behaves like the system back key.
        setLeftImageFinish {
            if (viewModel.onClickGoBack()) {
                dataBinding.btnOpenFinish.performClick()
            }
        }

        // Guard on entering the phone field. An express number under 10 characters sends focus
        // back, with a toast only when it is non-empty: 8 characters toasts, an empty field stays
        // silent. A number failing checkExpressNoIsFormal is wiped. JD or ZY numbers must match
        // the package-number pattern.
        dataBinding.etInputPhone.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                var expressNo = dataBinding.etInputNo.getText().toString()
                if (expressNo.length < 10) {
                    if (expressNo.length > 0) {
                        ToastUtils.showNotNull(activity, "快递单号必须大于等于10位")
                    }
                    dataBinding.etInputNo.requestFocus()
                    return@setOnFocusChangeListener
                }

                if (!viewModel.checkExpressNoIsFormal(expressNo)) {
                    dataBinding.etInputNo.setText("")
                    dataBinding.etInputNo.requestFocus()
                    return@setOnFocusChangeListener
                }
                if (expressNo.startsWith("JD") || expressNo.startsWith("ZY")) {
                    // The pattern needs JD or ZY plus 12 letters or digits and a check digit, or
                    // ZYN000 plus 9 digits, then "-", "," or "N", a 1 to 6 digit package index, a
                    // second separator, a count and an optional tail. For example,
                    // "JD0000000000001-1-1" matches, while the bare "JD0000000000001" fails and is
                    // cleared with the toast.
                    if (!Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$").matcher(expressNo).matches()) {
                        ToastUtils.show2("无法录入京东运单号，请录入京东包裹号")
                        dataBinding.etInputNo.setText("")
                        dataBinding.etInputNo.requestFocus()
                    }
                }
            }
        }

        // Losing focus with an express number of 10 or more characters starts the company and
        // mobile lookup. JD or ZY numbers that fail the package pattern are skipped here, because
        // the phone field's focus listener clears them.
        dataBinding.etInputNo.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            LogUtils2.logTraceWithMessage("express", "改变焦点:" + hasFocus)
            if (!hasFocus) {
                val expressNo = dataBinding.etInputNo.getText().toString()
                val company = dataBinding.tvInputCompany.getText().toString()
                if (expressNo.length < 10) {
                    return@setOnFocusChangeListener
                }
                if (expressNo.startsWith("JD") || expressNo.startsWith("ZY")) {
                    if (!Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$").matcher(expressNo).matches()) {
                        return@setOnFocusChangeListener
                    }
                }
                viewModel.requestCompanyAndMobileNumByExressNo(expressNo, company)
            }
        }

        // The keyboard action moves focus to the phone field, which runs both focus listeners.
        // Returning true consumes the action.
        dataBinding.etInputNo.setOnEditorActionListener { v, actionId, event ->
            dataBinding.etInputPhone.requestFocus()
            true
        }

        // Each change stores the trimmed phone. At exactly 11 characters the number is checked: a
        // valid mobile or a masked one containing an asterisk, such as "138****1234", is stored
        // and, with a valid express number, sent to onPhoneWithFormal. Anything else only shows a
        // toast.
        dataBinding.etInputPhone.addTextChangedListener(object : ScanInputWatcher(dataBinding.etInputPhone) {
            override fun afterTextChanged(s: Editable?) {
                val mobileNum = s.toString().trim { it <= ' ' }
                viewModel.orderEditTextInfo.phone = mobileNum
                if (OrderValidator.isNotEmpty(mobileNum) && mobileNum.length == 11) {
                    if (!OrderValidator.isValidMobile(mobileNum) && !OrderValidator.containsAsterisk(mobileNum)) {
                        ToastUtils.showSafe(getActivityContext(), "手机号码填写错误")
                    } else {
                        // Stores the field text untrimmed here, unlike the trimmed value stored
                        // above.
                        viewModel.orderEditTextInfo.phone = dataBinding.etInputPhone.getText().toString()
                        var expressNo = dataBinding.etInputNo.getText().toString()

                        if (OrderValidator.isValidOrderNoInApp(expressNo)) {
                            val mobile = dataBinding.etInputPhone.getText().toString()
                            val company = dataBinding.tvInputCompany.getText().toString()
                            viewModel.onPhoneWithFormal(expressNo, mobile, company)
                        }
                    }
                }
            }

            // A change of exactly one character marks the phone source as "30000". Pasted, scanned
            // or programmatic text that changes several characters at once leaves it as it was.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    viewModel.orderEditTextInfo.phoneSource = "30000"
                }
                super.onTextChanged(s, start, before, count)
            }
        })

        // With text present and a known count of zero or fewer free compartments, the number is
        // refused and cleared. That setText("") comes back through this watcher with empty text,
        // which stores an empty barCode and refocuses the field.
        dataBinding.etInputNo.addTextChangedListener(object : ScanInputWatcher(dataBinding.etInputNo) {
            override fun afterTextChanged(s: Editable?) {
                var num = viewModel.openBoxNumLiveDate.value
                if (!TextUtils.isEmpty(s.toString()) && num != null) {
                    if (num <= 0) {
                        ToastUtils.showNotNull(this@SingleDeliverConfirmPdaActivity, "当前无可用格口")
                        dataBinding.etInputNo.setText("")
                        return
                    }
                }
                viewModel.orderEditTextInfo.barCode = dataBinding.etInputNo.getText().toString().trim()
                if (s == null || s.length == 0) {
                    dataBinding.etInputNo.requestFocus()
                }
            }
        })

        dataBinding.tvMerge.setOnClickListener {
            viewModel.appendOrder()
        }
        // Drops the merge and forces the page state to 1 from the view side.
        dataBinding.tvCancleMerge.setOnClickListener {
            viewModel.cancelMergeOrder()
            viewModel.pageChangeStatusLiveData.value = 1
        }

        dataBinding.etInputNo.requestFocus()

        // The next-desk, reopen-all and compartment-check buttons use debounced clicks, so rapid
        // taps do not send repeated device commands.
        dataBinding.btnOpenNextdesk.setDebouncedOnClickListener {
            viewModel.requestNextDeviceInfo()
        }

        dataBinding.btnReopenAll.setDebouncedOnClickListener {
            viewModel.sendOpenBoxListCmd()
        }

        dataBinding.btnCheckBoxno.setDebouncedOnClickListener {
            onBoxNoScan()
        }
    }

    /**
     * An express number of at least 10 characters moves focus to the phone and reports the
     * selected company to the model. A shorter or empty one sends focus back to the express field.
     */
    private fun focusAfterCompanySelect(company: String) {
        val expressNo = dataBinding.etInputNo.getText().toString()
        if (expressNo.length > 0 && expressNo.length >= 10) {
            dataBinding.etInputPhone.requestFocus()
            viewModel.onCompanySelected(expressNo, company)
        } else if (expressNo.length != 0 && expressNo.length >= 10) {
            dataBinding.etInputPhone.requestFocus()
        } else {
            dataBinding.etInputNo.requestFocus()
        }
    }

    /**
     * Manual path for the compartment-number field, matching the scanner path in onBarcodeResult.
     * It acts only in the wait-for-close state and only on a value isBoxNo accepts. It clears the
     * field and hides the keyboard before closing.
     */
    fun onBoxNoScan() {
        var boxNo = dataBinding.etInputBoxNo.getText().toString()
        var endorder = viewModel.pageChangeStatusLiveData.value
        if (endorder == SingleDeliverConfirmModel.STATE_PAGE_WAITCLOSEBOX) {
            if (OrderValidator.isBoxNo(boxNo)) {
                LogUtils2.logWithTag("single", "扫到格口号:" + boxNo)
                dataBinding.etInputBoxNo.setText("")
                KeyboardUtils.hideKeyboard(getActivityContext())
                try {
                    viewModel.boxScanClose(boxNo.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (endorder == SingleDeliverConfirmModel.STATE_PAGE_WAITEXPRESS) {
        }
    }

    /**
     * super is not called, so back never closes the screen directly. When onClickGoBack returns
     * true it opens the exit summary through the finish button.
     */
    override fun onBackPressed() {
        if (viewModel.onClickGoBack()) {
            dataBinding.btnOpenFinish.performClick()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_box_cancel -> viewModel.onclickCancelOrder()
            R.id.tv_input_company -> {
                // Opens the picker only after a company list has built it and while it is not
                // already up. The sound id 13 is passed as is.
                if (companyPicker != null && !companyPicker!!.isShowing) {
                    SoundPlayer.getInstance().playById(13)
                    KeyboardUtils.hideKeyboard(getActivityContext())
                    companyPicker?.show()
                }
            }
            R.id.btn_input_enter -> {
                var onOrderNo = dataBinding.etInputNo.getText().toString()
                var mobile = dataBinding.etInputPhone.getText().toString()
                val company = dataBinding.tvInputCompany.getText().toString()
                viewModel.onclickStartDeliver(onOrderNo, mobile, company)
            }
            R.id.btn_open_finish -> {
                LogUtils2.logTrace("exitdialog")
                // The count includes an order still waiting for confirmation. For example, 4
                // delivered plus one pending shows 5. Confirming this code 0 dialog goes to
                // exitDeliver(0), and the continue button only closes it.
                var num = if (viewModel.getConfirmOrder() != null) {
                    viewModel.getDeliverNum() + 1
                } else {
                    viewModel.getDeliverNum()
                }
                showStatusDialog(0, "当前副柜投递完毕，投递数量为" + num, "继续投递", "确认退出")
            }

            R.id.btn_start_scan -> requestCameraPermission(0)

            R.id.btn_phone_edit -> {
                viewModel.onclickEditPhone(dataBinding.etOutputPhone.getText().toString())
            }
            R.id.btn_set_bad -> {
                if (setBadDialog != null && !setBadDialog!!.isShowing) {
                    setBadDialog?.show()
                }
            }
            R.id.iv_input_listen -> {
                startVoiceInput()
            }
        }
    }

    /**
     * A non-empty voice result replaces the phone field with the caret at the end. The phone
     * watcher then runs the same 11-character check as typed input.
     */
    private fun startVoiceInput() {
        SpeechRecognizerHelper.getInstance().startVoiceInput(this, object : SpeechRecognizerHelper.VoiceListener {
            override fun onError3(errorMessage: String) {
                ToastUtils.showSafe(getActivityContext(), errorMessage)
            }

            override fun onResult(result: String) {
                if (OrderValidator.isNotEmpty(result)) {
                    try {
                        dataBinding.etInputPhone.setText(result)
                        dataBinding.etInputPhone.setSelection(result.length)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * registListener is called from both onStart and onResume, so one return to the foreground
     * makes two calls, against the single unregistListener in onStop.
     */
    override fun onStart() {
        super.onStart()
        viewModel.registListener()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registListener()
    }

    override fun onStop() {
        super.onStop()
        viewModel.unregistListener()
    }

    /**
     * Also runs when this instance finishes itself to restart for the next desk.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopTimeLooperTask()
    }

    /**
     * Called for code 104: clears the chosen compartment in the set-bad dialog and removes the
     * compartment from the picker.
     */
    private fun refreshBoxDialogs(boxNo: Int) {
        setBadDialog?.setBoxText("")
        boxPickerDialog?.removeItem(boxNo)
    }

    /**
     * The dialog is shown before its texts are set. An empty cancel text hides the cancel button.
     * An empty enter text keeps whatever enter text the previous code set. Only 404 cannot be
     * dismissed by touching outside or pressing back.
     */
    private fun showStatusDialog(code: Int, msg: String, cancel: String, enter: String) {
        if (statusDialog == null) {
            statusDialog = TitledMessageDialog(getActivityContext())
        }
        if (statusDialog?.isShowing() == false) {
            statusDialog?.show()
        }
        statusDialog?.setTitleText(msg)
        statusDialog?.setMode(code)
        if (cancel != "") {
            statusDialog?.setCancelText(cancel)
            statusDialog?.setCancelVisible(true)
        } else {
            statusDialog?.setCancelVisible(false)
        }
        if (enter != "") {
            statusDialog?.setEnterText(enter)
        }
        if (code == 404) {
            statusDialog?.setCancelable(false)
        } else {
            statusDialog?.setCancelable(true)
        }
        // The listener captures this call's code. Cancel: 108 turns off isAutoNextDesk, 302 and
        // 405 reopen all compartments and cancel the current order, 411 clears the waiting order
        // then reopens, 406 exits, and other codes only dismiss.
        statusDialog?.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                statusDialog?.dismiss()
                if (code != 108) {
                    if (code == 302 || code == 405) {
                        viewModel.sendOpenBoxListCmd()
                        viewModel.cancelCurrentOrder(code)
                    } else if (code == 411) {
                        viewModel.clearWaitOrder(false)
                        viewModel.sendOpenBoxListCmd()
                    } else if (code == 406) {
                        exitDeliver(code)
                    }
                } else {
                    viewModel.isAutoNextDesk = false
                }
            }

            // Confirm: 108, 0, 106 and 404 exit. 201 restarts the MQTT service. 301 opens the
            // open-all dialog 500 ms later through a view's handler, after this dialog is gone.
            // 302 and 405 cancel the current order, and 411 clears the waiting order.
            override fun onConfirm() {
                statusDialog?.dismiss()
                if (code == 108 || code == 0 || code == 106) {
                    exitDeliver(code)
                } else if (code == 201) {
                    startService(Intent(getActivityContext(), MqttFunctionService::class.java))
                } else if (code == 301) {
                    dataBinding.btnBoxCancel.postDelayed({ viewModel.showOpenAllBoxDialog() }, 500)
                } else if (code == 302) {
                    viewModel.cancelCurrentOrder(code)
                } else if (code == 404) {
                    exitDeliver(code)
                } else if (code == 411) {
                    viewModel.clearWaitOrder(false)
                } else if (code == 405) {
                    viewModel.cancelCurrentOrder(code)
                }
            }
        })
    }

    /**
     * Created and shown once, then reused. Title and enter text are set once, while content and
     * the input button text come from each interception.
     */
    private fun showHintDialog(info: ExpressInterceptInfo) {
        if (hintDialog == null) {
            val dialog = JdOutDialog(getActivityContext())
            dialog.show()
            dialog.setTitleText("温馨提示")
            dialog.setEnterText("暂不录入")
            hintDialog = dialog
        }
        hintDialog?.setContentText(info.message)
        hintDialog?.setCancelText(info.getInputButtonText())
        hintDialog?.setListener(object : JdOutDialog.OnJdOutListener {
            // Carries the interception's force flag onto the deliver data, then presses enter so
            // onclickStartDeliver runs again with that flag.
            override fun hideCloth() {
                // enter the order anyway
                viewModel.closeHint()
                val deliverData = viewModel.getDeliverData()
                deliverData?.isForce = info.isForce()
                dataBinding.btnInputEnter.performClick()
            }

            // Drops the parcel: clears both inputs and returns focus to the express field.
            override fun showCloth() {
                viewModel.closeHint()
                dataBinding.etInputNo.requestFocus()
                dataBinding.etInputNo.setText("")
                dataBinding.etInputPhone.setText("")
            }
        })
        hintDialog?.show()
    }

    /**
     * With page state 1 and code 404 this goes through exitInStorage. In every other case
     * oclickFinishDeliver has to return true before the exit that unlocks the compartment list
     * runs with the given code.
     */
    private fun exitDeliver(code: Int) {
        var endorder = viewModel.pageChangeStatusLiveData.value

        if (endorder == 1 && code == 404) {
            viewModel.exitInStorage()
        } else {
            if (!viewModel.oclickFinishDeliver()) {
                return
            }
            viewModel.exitDeliverBeforeUnLockBoxList(code)
        }
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * 切换到下一副柜
     */
    fun showSwitchDeskDialog(nextDeskInfo: Pair<MainDeviceBean, SubsidiaryBean>?) {
        // A new dialog is built on every call. The title names the main cabinet and sub-cabinet
        // when the next desk belongs to another main device, and only the sub-cabinet when it is
        // on the same one.
        var dialog = JdOutDialog(this@SingleDeliverConfirmPdaActivity)
        if (nextDeskInfo != null) {
            if (nextDeskInfo.first.getMainDeviceId() != viewModel.getMainDeviceId()) {
                var customerSn =
                    "<font color='red'>" + nextDeskInfo.first.getCustomerSN() + "主柜" + nextDeskInfo.second.getSubsidiaryCode() + "副柜" + "</font>"
                dialog.setTitleSpanned(Html.fromHtml("是否确认切换到$customerSn"))
                dialog.setContentSpanned(
                    Html.fromHtml("当前主柜已投完，确认切换后将批量打开"
                            + customerSn + "的可用格口，请扫描<font color='red'>新打开格口</font>条形码进行投递。")
                )
            } else {
                var customerSn =
                    "<font color='red'>" + nextDeskInfo.second.getSubsidiaryCode() + "副柜" + "</font>"
                dialog.setTitleSpanned(
                    Html.fromHtml(
                        "是否确认切换到" +
                                "<font color='red'>" + nextDeskInfo.second.getSubsidiaryCode() + "副柜" + "</font>"
                    )
                )
                dialog.setContentSpanned(
                    Html.fromHtml("确认切换后将批量打开" + customerSn + "的可用格口，请扫描<font color='red'>新打开格口</font>条形码进行投递。")
                )
            }
            dialog.setCancelText("暂不切换")
            dialog.setEnterText("确认切换")
            dialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {
                }

                override fun showCloth() {
                    // Switching goes through the box-unlock exit, whose release callback changes
                    // desk. The restart then arrives through openBoxListLiveData.
                    viewModel.exitDeliverBeforeUnLockBoxList(SingleDeliverConfirmModel.EXITCODE_CHANGE_NEXT)
                }
            })
        } else {
            LogUtils2.logTrace("exitdialog2")
            dialog.setTitleText(
                """
                        暂无可切换副柜，请点击返回首页
                        投递数量为:${viewModel.dividerNumWithNeedIn}
                    """.trimIndent()
            )
            dialog.setContentText("")
            dialog.setEnterText("返回首页")
            dialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {
                }

                override fun showCloth() {
                    exitDeliver(0)
                }
            })
        }
        dialog.show()
    }

    /**
     * An empty list closes an open selection dialog, ends the phone check and re-posts the deliver
     * data. That repost lets the deliverDataLiveData observer auto-start the deposit if the inputs
     * still match.
     */
    fun showPhoneSelectDialog(mobiles: List<OCRValidData>) {
        if (mobiles.isEmpty()) {
            if (mobileDialog != null && mobileDialog!!.isShowing) {
                viewModel.closePhoneCheck()
                mobileDialog?.dismiss()
                LogUtils2.logWithTag("order", "主动关闭手机号对话框")
                viewModel.deliverDataLiveData.value = viewModel.getDeliverData()
            }
        } else {
            if (mobileDialog == null) {
                mobileDialog = SelectMobileDialog(this@SingleDeliverConfirmPdaActivity)
            }
            // The listener is replaced on each non-empty list.
            mobileDialog?.setOnClickSelectListener(object : SelectMobileDialog.OnSelectListener {
                override fun onCancel(t: Any) {
                    viewModel.closePhoneCheck()
                    // Sets the field to its own text so the phone watcher runs again with the
                    // current number.
                    dataBinding.etInputPhone.setText(dataBinding.etInputPhone.getText())
                }

                override fun onEnter(t: OCRValidData, position: Int) {

                    // A chosen entry is recorded with PRIVACY origin and its user name. The
                    // deliver data's smsType is set to 0 before the phone field is filled.
                    viewModel.orderEditTextInfo.applyPhoneInput(t.phone, OrderInfoOrigin.PRIVACY, userName = t.userName)

                    viewModel.closePhoneCheck()
                    val deliverData = viewModel.getDeliverData()
                    deliverData?.smsType = 0

                    dataBinding.etInputPhone.setText(t.phone)
                }
            })
            mobileDialog?.setMobileInfos(mobiles)
            mobileDialog?.show()
        }
    }
}
