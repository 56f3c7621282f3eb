/*
 * Runs the single-lock delivery screen for one sub-cabinet. The courier enters or scans an express
 * number, a company and a phone, the model opens a box, and the screen then waits for that box to
 * be closed before the next parcel. Intent extras seed SingleDeliverConfirmModel, and its LiveData
 * drive page switches, integer-coded status dialogs and pickers. Text watchers, focus listeners
 * and the scan/OCR callbacks from BasicPhoneActivity feed input back into the model. Dialog
 * buttons route to model calls by the same code. Moving to the next desk ends in
 * openBoxListLiveData, which restarts this activity with new extras.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.OrderInfoOrigin
import com.brirafen.admin.databinding.ActivitySingleDeliverConfirmPhoneBinding
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox
import com.brirafen.admin.db.MQTTBean.MainDeviceBean
import com.brirafen.admin.db.MQTTBean.SubsidiaryBean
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
import com.brirafen.admin.view.activity.function.inventory.setDebouncedOnClickListener
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.BasicPhoneActivity
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.MaskedPhoneWatcher
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.MultiplePackageByDeliveryDialog
import com.brirafen.admin.widget.dialog.BottomListDialog
import com.brirafen.admin.widget.dialog.BoxSetBadDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.ocr.bean.OcrOrderDetail
import java.util.regex.Pattern

class SingleDeliverConfirmPhoneActivity :
    BasicPhoneActivity<SingleDeliverConfirmModel, ActivitySingleDeliverConfirmPhoneBinding>(),
    View.OnClickListener {
    /**
     * Created on the first 401 status and reused after that. Page state 0 dismisses it. While it
     * is showing, onPhoneResult ignores OCR phones and onExpressResult passes scans to
     * replaceOCRMobile.
     */
    private var multiplePackageDialog: MultiplePackageByDeliveryDialog? = null
    /**
     * Holds the OCR detail captured with the last order number scanned on the input page. The
     * number field's focus-loss listener passes it to requestCompanyAndMobileNumByExressNo. It is
     * cleared when the number field becomes empty.
     */
    private var ocrOrderDetail: OcrOrderDetail? = null
    /**
     * The one shared status dialog. Its mode holds the current code. Either button sets this field
     * to null, so the next showStatusDialog builds a fresh dialog; reuse only happens when a new
     * status arrives while one is still open.
     */
    private var titledDialog: TitledMessageDialog? = null
    /**
     * Built only when companyLivaData emits. Until then, tapping the company field does nothing.
     */
    private var optionsPicker: com.bigkoo.pickerview.OptionsPickerView<*>? = null
    /**
     * Built together with bottomListDialog in setupBoxPickers. The list dialog writes the chosen
     * box code into it, and status 104 clears its box text.
     */
    private var boxSetBadDialog: BoxSetBadDialog? = null
    private var bottomListDialog: BottomListDialog? = null
    /**
     * Tracks whether the confirm panel is expanded. The confirm-status observer checks it, so a
     * panel the user collapsed stays hidden when new order info arrives.
     */
    private var confirmPageVisible = true

    /**
     * Created on the first intercept notice and reused; each later notice only replaces its text
     * and listener.
     */
    private var jdOutDialog: JdOutDialog? = null

    private var selectMobileDialog: SelectMobileDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_single_deliver_confirm_phone
    }

    /**
     * Reads the launch extras, hands them to the model, then binds every LiveData observer and
     * input listener. An empty box list stops before any of this happens.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        setToolbarBackground()

        // The three device strings are force-unwrapped, so every launch must supply them; the
        // next-desk restart further down fills them from eventNextDesk.
        val openBoxBundle = intent.getBundleExtra("boxBundle")
        val mainDeviceSn = intent.getStringExtra("mainDeviceSn")!!
        val mainDeviceId = intent.getStringExtra("mainDeviceId")!!
        val mainDeviceName = intent.getStringExtra("mainDeviceName")!!
        val openBoxList: java.util.ArrayList<MQTTServiceBox>? =
            openBoxBundle?.getParcelableArrayList<MQTTServiceBox>("openBoxList")
        // With no boxes, the screen only shows status dialog 0, whose confirm button calls
        // exitDeliver(0). It returns before initDeviceInfo and before any observer is registered.
        if (openBoxList.isNullOrEmpty()) {
            showStatusDialog(0, "格口数据获取失败", "", "退出投柜")
            return
        }
        // Delivered count carried over from a previous desk; the restart below passes
        // dividerNumWithNeedIn back in here. It defaults to 0.
        val hasInCount = intent.getIntExtra("hasInCount", 0)

        viewModel.initDeviceInfo(
            mainDeviceSn, mainDeviceId, mainDeviceName, openBoxList, hasInCount
        )
        // The switch mirrors companyAutoType: 2 when on, 0 when off.
        if (viewModel.companyAutoType == 2) {
            binding.toCompany.setToggleOn()
        }
        binding.toCompany.setOnToggleChanged { isOn ->
            if (isOn) {
                viewModel.companyAutoType = 2
            } else {
                viewModel.companyAutoType = 0
            }
        }
        // Safe to index the list inside because the empty case returned above.
        setupBoxPickers(mainDeviceSn, openBoxList)

        viewModel.deskNoLiveData.observe(this) { mainDeviceName ->
            setFinderOrTitle(mainDeviceName)
        }

        viewModel.confirmTimeOutLiveDate.observe(this) { time: Long? ->
            binding.tvUploadTime.text = time.toString() + "秒后不能取消"
        }
        binding.etOutputPhone.addTextChangedListener(MaskedPhoneWatcher(binding.etOutputPhone))
        // A null order resets the confirm panel to bare label prefixes. Otherwise the box section
        // and the editable output section show the same OpenBoxModel, e.g. location 7 gives
        // "7号格口".
        viewModel.confirmOrderLiveData.observe(this) { data: OpenBoxModel? ->
            if (data == null) {
                binding.tvBoxCompany.text = "快递公司："
                binding.tvBoxNo.text = "快递单号："
                binding.tvBoxPhone.text = ""
                binding.tvBoxNumber.text = ""
                binding.tvOutputCompany.text = "快递公司："
                binding.tvOutputNumber.text = "快递单号："
                binding.etOutputPhone.setText("")
            } else {
                binding.tvBoxCompany.text = "快递公司：" + data.company
                binding.tvBoxNo.text = "快递单号：" + data.nubmer
                binding.tvBoxPhone.text = data.phone
                binding.tvBoxNumber.text = "${data.location}号格口"
                binding.tvOutputCompany.text = "快递公司：" + data.company
                binding.tvOutputNumber.text = "快递单号：" + data.nubmer
                binding.etOutputPhone.setText(data.phone)
            }
        }
        viewModel.inputCompanyNameLiveData.observe(this) { companyName: String? ->
            binding.tvInputCompany.text =
                companyName ?: ""
        }
        // A number shorter than 10 characters switches to scan mode 3, the same mode set whenever
        // the number field gains focus, so scanning stays on the number.
        viewModel.inputExpressNoLiveData.observe(this) { expressNo: String? ->
            binding.etInputNo.setText(expressNo ?: "")
            if (expressNo!!.length < 10) {
                setScanMode(3)
            }
        }
        // A phone that is not 11 characters, paired with a number longer than 10, switches to mode
        // 4. For example, number "1234567890123" with phone "" gives mode 4, the mode the phone
        // field sets after its checks pass.
        viewModel.inputMobileNumLiveData.observe(this) { mobile: String? ->
            binding.etInputPhone.setText(mobile ?: "")
            if (mobile == null || mobile.length != 11) {
                val no = viewModel.inputExpressNoLiveData.value
                if ((no?.length ?: 0) > 10) setScanMode(4)
            }
        }
        // Page states: 0 is the input page, STATE_PAGE_WAITCLOSEBOX is the waiting page, and 2 is
        // the append (merge) view layered over the waiting page.
        viewModel.pageChangeStatusLiveData.observe(this) { pageChangeStatus: Int? ->
            when (pageChangeStatus) {
                // Returning to input reattaches the first finder view and closes any open
                // multiple-package dialog, so no merge choice survives into the next parcel.
                0 -> {
                    attachFinderView(binding.finderView)
                    setScanMode(3)
                    binding.llInputPage.visibility = View.VISIBLE
                    binding.llWaitPage.visibility = View.GONE
                    binding.tvMergeBox.visibility = View.GONE
                    binding.tvMerge.visibility = View.GONE
                    binding.tvCancleMerge.visibility = View.GONE
                    setTitleText("单线锁投柜")
                    multiplePackageDialog?.dismiss()
                }

                // The picker is dismissed and the keyboard hidden because the input page they
                // belong to is being hidden.
                SingleDeliverConfirmModel.STATE_PAGE_WAITCLOSEBOX -> {
                    binding.finderView2.visibility = View.VISIBLE
                    attachFinderView(binding.finderView2)
                    if (optionsPicker != null && optionsPicker!!.isShowing()) {
                        optionsPicker!!.dismiss()
                    }
                    KeyboardUtils.hideKeyboard(getCurrentActivity())
                    binding.llInputPage.visibility = View.GONE
                    binding.llWaitPage.visibility = View.VISIBLE
                    binding.tvMergeBox.visibility = View.GONE
                    binding.tvMerge.visibility = View.GONE

                    binding.tvCancleMerge.visibility = View.GONE
                    binding.btnPhoneEdit.visibility = View.VISIBLE
                    setTitleText("单线锁投柜")
                }

                // State 2 leaves the input and wait page visibility unchanged. It shows the merge
                // widgets with the current merge cell code, re-enables the cancel-merge button
                // that status 403 disables, and hides the phone edit button.
                2 -> {
                    binding.tvMergeBox.text = "格口信息：" + viewModel.getCurrentMergeInfo()?.CellCode
                    binding.tvMergeBox.visibility = View.VISIBLE
                    binding.tvMerge.visibility = View.VISIBLE
                    binding.tvCancleMerge.visibility = View.VISIBLE
                    binding.tvCancleMerge.isEnabled = true
                    binding.btnPhoneEdit.visibility = View.INVISIBLE
                    binding.finderView2.visibility = View.GONE
                    setTitleText("投柜追加")
                }
            }
        }
        // Status 0 hides the panel, stops the confirm timeout and calls
        // saveOrClearOrderCache(true). Status 405 closes the screen. Any other value shows the
        // toggle arrow and, unless collapsed, the panel, and calls saveOrClearOrderCache(false).
        viewModel.confirmpInfoStatusLiveData.observe(
            this
        ) { confirmpInfoStatus: Int? ->
            when (confirmpInfoStatus) {
                0 -> {
                    binding.ivOpenGone.visibility = View.GONE
                    binding.clConfirmPage.visibility = View.GONE
                    viewModel.closeTimeOutTask()
                    viewModel.saveOrClearOrderCache(true)
                }

                405 -> finish()

                else -> {
                    binding.ivOpenGone.visibility = View.VISIBLE
                    if (confirmPageVisible) binding.clConfirmPage.visibility = View.VISIBLE
                    viewModel.saveOrClearOrderCache(false)
                }
            }
        }
        // The picker is rebuilt on every emission and replaces the previous one.
        viewModel.companyLivaData.observe(
            this
        ) { list: List<String?> -> this.showCompanyPicker(list as ArrayList<String>) }
        // Any nonzero value enters edit mode: button text 确定, the field becomes focusable, the
        // cursor moves to the end and the keyboard opens. Zero returns the field to read-only with
        // button text 修改.
        viewModel.phoneEditBtnStatus.observe(this) { phoneEditBtnStatus: Int? ->
            if (phoneEditBtnStatus != 0) {
                val phone = binding.etOutputPhone.text.toString()
                binding.btnPhoneEdit.text = "确定"
                binding.etOutputPhone.isFocusable = true
                binding.etOutputPhone.isFocusableInTouchMode = true
                binding.etOutputPhone.requestFocus()
                try {
                    binding.etOutputPhone.setSelection(phone.length)
                } catch (e: Exception) {
                }
                KeyboardUtils.showKeyboard(getCurrentActivity(), binding.etOutputPhone)
            } else {
                binding.btnPhoneEdit.text = "修改"
                binding.etOutputPhone.isFocusable = false
                KeyboardUtils.hideKeyboard(getCurrentActivity())
            }
        }
        // Starts delivery only when the model's lookup has finished and its number, phone and
        // company all equal what is on screen. A result for input the courier has since changed
        // therefore starts nothing. showPhoneCandidates re-emits this value to retry.
        viewModel.deliverDataLiveData.observe(this) { data: DeliverData? ->
            if (data == null || data.isSearching) return@observe
            val expressNo = binding.etInputNo.text.toString()
            val mobile = binding.etInputPhone.text.toString()
            val companyName = binding.tvInputCompany.text.toString()
            if (expressNo == data.expressNo && mobile == data.mobile && data.companyName == companyName) {
                viewModel.onclickStartDeliver(expressNo, mobile, companyName)
            }
        }

        viewModel.interceptorOrderLiveData.observe(this) { data: ExpressInterceptInfo? ->
            this.showInterceptHint(
                data!!
            )
        }
        viewModel.receiverMobileLiveData.observe(this) { data: List<OCRValidData> ->
            this.showPhoneCandidates(
                data
            )
        }
        viewModel.viewStatusLivaData.observe(this) { status: ViewObserStatus? ->
            this.handleViewStatus(
                status!!
            )
        }

        // 震动
        viewModel.vibrateLiveData.observe(this) { vibrate: Boolean? -> vibrate(150) }

        viewModel.eventNextDesk.observe(this) { result: Pair<MainDeviceBean, SubsidiaryBean>? ->
            showDeskSwitch(
                result
            )
        }

        // Restarts this activity for the next desk. The box list comes from this emission and the
        // device fields from eventNextDesk.first. The running count goes in as hasInCount, so the
        // new instance continues the tally. finish() runs before startActivity.
        viewModel.openBoxListLiveData.observe(this) { openBoxList ->
            LogUtils2.logWithTag("nextDevice", "启动下一副柜格口:" + mainDeviceSn)
            val intent =
                Intent(
                    this@SingleDeliverConfirmPhoneActivity,
                    SingleDeliverConfirmPhoneActivity::class.java
                )
            val eventNextDeskResult =
                viewModel.eventNextDesk.value
            val mDeviceBean = eventNextDeskResult?.first
            val boxBundle =
                Bundle()
            boxBundle.putParcelableArrayList(
                "openBoxList",
                openBoxList
            )
            intent.putExtra("boxBundle", boxBundle)
            intent.putExtra("mainDeviceSn", mDeviceBean?.deviceGroupSN)
            intent.putExtra("mainDeviceId", mDeviceBean?.mainDeviceId)
            intent.putExtra("mainDeviceName", mDeviceBean?.customerSN)
            intent.putExtra("hasInCount", viewModel.dividerNumWithNeedIn)
            finish()
            startActivity(intent)
            LogUtils2.logWithTag("multi", "投柜界面启动投柜UI")
        }

        bindListeners()
    }

    /**
     * Maps each model status code to a UI action. Codes that open showStatusDialog pass their code
     * on as the dialog mode, and the dialog's buttons later branch on it.
     */
    private fun handleViewStatus(status: ViewObserStatus) {
        when (status.obserType) {
            // 仅在 108 提示框显示时关闭
            1081 -> if (titledDialog != null && titledDialog!!.mode == 108) {
                titledDialog!!.dismiss()
            }

            // Shows the message as a toast and nothing else.
            100 -> ToastUtils.show2(status.obserData.toString())

            // Toasts the message, then removes the box at status.data from the box list (0 when
            // absent) and clears the bad-box dialog's box text.
            104 -> {
                ToastUtils.show2(status.obserData.toString())
                val value = status.data
                removeBoxItem(value ?: 0)
            }

            106 -> {
                showStatusDialog(
                    106,
                    status.obserData.toString(),
                    "继续投递",
                    "确认退出"
                )
            }

            107 -> finishPage()

            101 -> showStatusDialog(
                101,
                status.obserData.toString(),
                "",
                "确定"
            )

            // Opens the company picker through the same click path a tap uses, so the
            // built-and-not-showing checks in onClick still apply.
            102 -> binding.tvInputCompany.performClick()

            // Starts delivery with whatever number, phone and company are on screen right now.
            103 -> submitInput()

            // Exits directly without a dialog, passing 105 as the exit code.
            105 -> exitDeliver(status.obserType)

            108 -> showStatusDialog(
                108,
                status.obserData.toString(),
                "暂不退出",
                "继续开箱"
            )

            109 -> {
                // Clears both inputs. The number field takes focus before being cleared, so its
                // watcher sees the empty text and drops the OCR detail.
                binding.etInputPhone.setText("")
                binding.etInputNo.requestFocus()
                binding.etInputNo.setText("")
            }

            // The confirm button restarts MqttFunctionService.
            201 -> showStatusDialog(
                201,
                status.obserData ?: "",
                "取消",
                "重新连接"
            )

            301 -> showStatusDialog(
                301,
                status.obserData ?: "",
                "继续投递",
                "取消投递"
            )

            // Here the cancel button (退出) exits, and the confirm button (等待) only closes the
            // dialog.
            406 -> showStatusDialog(
                406,
                status.obserData ?: "",
                "退出",
                "等待"
            )

            // All three codes share the buttons 重开待投格口 and 已取出. Cancel reopens the box list;
            // confirm does not. The listener's branches show the differences between the codes.
            302, 405, 411 -> showStatusDialog(
                status.obserType,
                status.obserData ?: "",
                "重开待投格口",
                "已取出"
            )

            404 -> showStatusDialog(
                404,
                status.obserData ?: "",
                "",
                "退出投递"
            )

            // Statuses 402 and 403 both set the cancel-merge button text; 403 also disables the
            // button until page state 2 enables it again.
            402 -> binding.tvCancleMerge.text =
                status.obserData

            403 -> {
                binding.tvCancleMerge.isEnabled = false
                binding.tvCancleMerge.text = status.obserData
            }

            // The listener is replaced on every 401, so only the latest package list's callbacks
            // are active. Merging hands the chosen package to doNextByMerge; continuing stops the
            // append-order timeout.
            401 -> {
                if (multiplePackageDialog == null) {
                    multiplePackageDialog =
                        MultiplePackageByDeliveryDialog(getCurrentActivity())
                }
                multiplePackageDialog?.showPackages(status.response as ArrayList<MultiplePackagesInfo>)
                multiplePackageDialog?.setMergeListener(object :
                    MultiplePackageByDeliveryDialog.MultiplePackageMergeListener {
                    override fun onPackageMerged(selected: MultiplePackagesInfo) {
                        viewModel.doNextByMerge(selected)
                    }

                    override fun onContinue() {
                        viewModel.stopCancelAppendOderTimeOutTask()
                    }
                })
                multiplePackageDialog?.show()
            }

            else -> {}
        }
    }

    /**
     * Keeps the bad-box picker in step after a box is dropped. The index comes from the status
     * data and is not checked here.
     */
    private fun removeBoxItem(value: Int) {
        boxSetBadDialog?.setBoxText("")
        bottomListDialog?.removeItem(value)
    }

    /**
     * Reuses or creates the shared dialog and fills it for the given code. An empty cancelText
     * hides the cancel button. An empty enterText keeps the previous confirm label. The closures
     * capture code, so one dialog instance answers the most recent call only.
     */
    private fun showStatusDialog(
        code: Int,
        message: String,
        cancelText: String,
        enterText: String
    ) {
        if (titledDialog == null) {
            titledDialog =
                TitledMessageDialog(getCurrentActivity())
        }
        if (titledDialog != null && !titledDialog!!.isShowing) titledDialog!!.show()
        titledDialog!!.setContentText(message)
        titledDialog!!.mode = code
        if (cancelText != "") {
            titledDialog!!.setCancelText(cancelText)
            titledDialog!!.setCancelVisible(true)
        } else {
            titledDialog!!.setCancelVisible(false)
        }
        if (enterText != "") titledDialog!!.setEnterText(enterText)
        // Codes 404 and 405 cannot be dismissed by back or outside touch, so the user must pick a
        // button; every other code can be dismissed that way.
        if (code != 404 && code != 405) titledDialog!!.setCancelable(
            true
        )
        else titledDialog!!.setCancelable(false)
        titledDialog!!.setActionListener(object :
            TitledMessageDialog.ActionListener {
            // Every branch first dismisses the dialog and sets the field to null, so a status
            // arriving from the model call below opens a new dialog.
            override fun onCancel() {
                titledDialog?.dismiss()
                titledDialog = null
                when (code) {
                    // Declining on code 108 turns off automatic switching to the next desk.
                    108 -> getViewModel().isAutoNextDesk = false

                    // Box list reopen is sent before the order is cancelled with the same code.
                    302, 405 -> {
                        getViewModel().sendOpenBoxListCmd()
                        getViewModel().cancelCurrentOrder(code)
                    }

                    // The wait order is cleared with false before the box list is reopened, the
                    // reverse of the 302/405 order.
                    411 -> {
                        getViewModel().clearWaitOrder(false)
                        getViewModel().sendOpenBoxListCmd()
                    }

                    406 -> exitDeliver(code)
                    else -> {}
                }
            }

            override fun onConfirm() {
                titledDialog?.dismiss()
                titledDialog = null
                when (code) {
                    // EXITCODE_CHANGE_NEXT is included so a desk-switch exit that comes back
                    // through this dialog still reaches exitDeliver.
                    0, 106, 108, 404, SingleDeliverConfirmModel.EXITCODE_CHANGE_NEXT -> exitDeliver(
                        code
                    )

                    201 -> startService(
                        Intent(
                            getCurrentActivity(),
                            MqttFunctionService::class.java
                        )
                    )

                    // Runs showOpenAllBoxDialog on the main thread 500 ms later, using the cancel
                    // button's view to post it.
                    301 -> binding.btnBoxCancel.postDelayed(
                        Runnable { getViewModel().showOpenAllBoxDialog() },
                        500
                    )

                    302, 405 -> getViewModel().cancelCurrentOrder(
                        code
                    )

                    411 -> getViewModel().clearWaitOrder(false)
                    else -> {}
                }
            }
        })
    }

    /**
     * Builds the picker from the emitted list and preselects a label. Preselection only sets the
     * label text. A company counts as chosen in the model only after the picker callback runs, and
     * the callback also saves that name as the next default.
     */
    private fun showCompanyPicker(companyLists: ArrayList<String>) {
        optionsPicker = com.bigkoo.pickerview.OptionsPickerView.Builder(
            getCurrentActivity()
        ) { options1, _, _, _ ->
            getViewModel().currentSelectExpressCompany =
                ExpressCompanyDaoManager.getDispatchExpressCompanyByName(
                    companyLists[options1]
                )
            getViewModel().orderEditTextInfo.setExpressCompanyAndOrigin(
                companyLists[options1],
                OrderInfoOrigin.INPUT
            )
            binding.tvInputCompany.text = companyLists[options1]
            SpUtils.putString(
                getCurrentActivity(),
                "LAST_SELECTED_EP_COMPANY",
                companyLists[options1]
            )

            // Runs after the label and stored preference are updated, so focus moves with the new
            // company already on screen.
            afterCompanySelected(companyLists[options1])
        }
            .setOutSideCancelable(false)
            .setTitleText("快递公司选择").build<String>()
        optionsPicker?.setPicker(companyLists)
        // If the lookup marked the company as "-1", closing the picker in any way wipes both
        // inputs and returns focus to the number field.
        optionsPicker?.setOnDismissListener { o: Any? ->
            val data = getViewModel().deliverData
            if (data != null && data.companyName == "-1") {
                binding.etInputNo.requestFocus()
                binding.etInputNo.setText("")
                binding.etInputPhone.setText("")
            }
        }
        // The saved name wins if it is still in the list; otherwise the first entry is used. An
        // empty list leaves the label unchanged.
        val lastCompany = SpUtils.getString2(getCurrentActivity(), "LAST_SELECTED_EP_COMPANY", "")
        var isFind = false
        for (companyName in companyLists) {
            if (companyName == lastCompany) {
                binding.tvInputCompany.text = companyName
                isFind = true
            }
        }
        if (!isFind) {
            if (!companyLists.isEmpty()) {
                binding.tvInputCompany.text = companyLists[0]
            }
        }
    }

    /**
     * Shows or updates the intercept notice. The title and enter text are set once, at creation.
     * Content, cancel text and listener are refreshed on every call from the new
     * ExpressInterceptInfo.
     */
    private fun showInterceptHint(data: ExpressInterceptInfo) {
        if (jdOutDialog == null) {
            jdOutDialog = JdOutDialog(getCurrentActivity())
            jdOutDialog!!.show()

            jdOutDialog!!.setTitleText("温馨提示")
            jdOutDialog!!.setEnterText("暂不录入")
        }
        jdOutDialog!!.setContentText(data.message)
        jdOutDialog!!.setCancelText(data.getInputButtonText())
        jdOutDialog!!.setListener(object : JdOutDialog.OnJdOutListener {
            // Proceeds with the intercepted parcel: copies the notice's force flag onto the
            // pending DeliverData, then resubmits the on-screen input.
            override fun hideCloth() {
                getViewModel().closeHint()
                val deliverData: DeliverData? =
                    getViewModel().deliverData
                deliverData?.isForce = data.isForce()
                this@SingleDeliverConfirmPhoneActivity.submitInput()
            }

            // Drops the parcel: closes the notice and clears both inputs, with focus back on the
            // number field.
            override fun showCloth() {
                getViewModel().closeHint()
                binding.etInputNo.requestFocus()
                binding.etInputNo.setText("")
                binding.etInputPhone.setText("")
            }
        })
        if (jdOutDialog != null) {
            jdOutDialog!!.show()
        }
    }

    /**
     * Reads input only from the widgets, not from orderEditTextInfo, so it submits exactly what is
     * displayed.
     */
    private fun submitInput() {
        val expressNo =
            binding.etInputNo.text.toString()
        val mobile = binding.etInputPhone.text.toString()
        val currentCompany =
            binding.tvInputCompany.text.toString()
        LogUtils2.logWithTag("expresserror", "btnInputEnter开始投柜: $expressNo")
        getViewModel().onclickStartDeliver(
            expressNo, mobile, currentCompany
        )
    }

    /**
     * With a number of at least 10 characters, focus moves to the phone and the model is told
     * which company was chosen for that number. Otherwise focus goes back to the number field.
     */
    private fun afterCompanySelected(company: String) {
        val text = binding.etInputNo.text.toString()
        if (text.isNotEmpty() && text.length >= 10) {
            binding.etInputPhone.requestFocus()
            getViewModel().onCompanySelected(text, company)
        } else if (text.isNotEmpty() && text.length >= 10) {
            binding.etInputPhone.requestFocus()
        } else {
            binding.etInputNo.requestFocus()
        }
    }

    /**
     * Three outcomes. Code 404 on page state 1 goes to exitInStorage. A false result from
     * oclickFinishDeliver means pending uploads are still being processed, so nothing happens.
     * Otherwise the boxes are released through exitDeliverBeforeUnLockBoxList with the code.
     */
    private fun exitDeliver(code: Int) {
        val pageStatus = getViewModel().pageChangeStatusLiveData.value
        if (pageStatus == 1 && code == 404) {
            getViewModel().exitInStorage()
            return
        }
        if (!getViewModel().oclickFinishDeliver()) {
            LogUtils2.logWithTag("checkdevice", "正在处理待上传订单")
            return
        }
        getViewModel().exitDeliverBeforeUnLockBoxList(code)
    }

    private fun finishPage() {
        finish()
    }

    /**
     * Wires two dialogs together: choosing a box code in the list fills the bad-box dialog, and
     * submitting it reports that box through requestSetBoxBad. The bad-box title joins device and
     * sub-cabinet, e.g. "M01" and "02" give "M01-02".
     */
    private fun setupBoxPickers(mainDeviceSn: String, boxList: List<MQTTServiceBox>) {
        val boxCodes = ArrayList<String>()
        for (i in 0 until boxList.size) {
            boxCodes.add(boxList[i].subsidiaryBoxCode)
        }
        // Reads the sub-cabinet code from the first box only; initView has already returned if the
        // list was empty.
        val subsidiaryCode = boxList[0].subsidiaryCode
        bottomListDialog = BottomListDialog(getCurrentActivity(), boxCodes, "请选择格口")
        bottomListDialog?.setListener(object : BottomListDialog.SelectListener {
            override fun onCancel() {
                bottomListDialog?.dismiss()
            }

            override fun onSelected(position: Int, value: String) {
                boxSetBadDialog?.setBoxText(value)
                bottomListDialog?.dismiss()
            }
        })
        boxSetBadDialog = BoxSetBadDialog(getCurrentActivity(), "$mainDeviceSn-$subsidiaryCode", "")
        boxSetBadDialog?.setListener(object : BoxSetBadDialog.BoxListener {
            override fun onSubmit(position: Int, value: String) {
                getViewModel().requestSetBoxBad(value)
                boxSetBadDialog?.dismiss()
            }

            override fun onBoxClick() {
                bottomListDialog?.show()
            }
        })
    }

    private fun bindListeners() {
        binding.btnBoxCancel.setOnClickListener(this)
        binding.btnOpenFinish.setOnClickListener(this)
        binding.tvInputCompany.setOnClickListener(this)
        binding.btnSetBad.setOnClickListener(this)
        binding.btnPhoneEdit.setOnClickListener(this)
        binding.ivOpenGone.setOnClickListener(this)
        binding.ivInputListen.setOnClickListener(this)

        // The toolbar back arrow follows the same rule as onBackPressed: it shows the exit summary
        // only when onClickGoBack allows it, and does nothing otherwise.
        setLeftImageFinish({ v -> if (getViewModel().onClickGoBack()) binding.btnOpenFinish.performClick() })
        // Gate on entering the phone field: the number must be at least 10 characters, pass
        // checkExpressNoIsFormal and, if it starts with JD or ZY, match the package pattern. On
        // any failure, focus returns to the number field; on success, scan mode becomes 4.
        binding.etInputPhone.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    val expressNo =
                        binding.etInputNo.text.toString()
                    if (expressNo.length < 10) {
                        if (!expressNo.isEmpty()) {
                            ToastUtils.showNotNull(this@SingleDeliverConfirmPhoneActivity, "快递单号必须大于等于10位")
                        }
                        binding.etInputNo.requestFocus()
                        return@OnFocusChangeListener
                    }
                    if (!getViewModel().checkExpressNoIsFormal(expressNo)) {
                        binding.etInputNo.setText("")
                        binding.etInputNo.requestFocus()
                        return@OnFocusChangeListener
                    }
                    // The pattern needs a separator count and suffix after the base number.
                    // "JD0123456789AB1-1-1" matches, while the bare "JD0123456789AB1" fails, is
                    // cleared and gets the toast.
                    if (expressNo.startsWith("JD") || expressNo.startsWith("ZY")) {
                        if (!Pattern
                                .compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$")
                                .matcher(expressNo).matches()
                        ) {
                            ToastUtils.show2("无法录入京东运单号，请录入京东包裹号")
                            binding.etInputNo.setText("")
                            binding.etInputNo.requestFocus()
                            return@OnFocusChangeListener
                        }
                    }
                    setScanMode(4)
                }
            }
        // Losing focus with a number of at least 10 characters (and a matching JD/ZY pattern) asks
        // the model for company and mobile, along with any OCR detail from the scan. Any failed
        // check returns silently. Gaining focus sets scan mode 3.
        binding.etInputNo.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    val expressNo =
                        binding.etInputNo.text.toString()
                    val currentCompany =
                        binding.tvInputCompany.text.toString()
                    if (expressNo.length < 10) return@OnFocusChangeListener
                    if (expressNo.startsWith("JD") || expressNo.startsWith("ZY")) {
                        if (!Pattern
                                .compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$")
                                .matcher(expressNo).matches()
                        ) return@OnFocusChangeListener
                    }
                    getViewModel()
                        .requestCompanyAndMobileNumByExressNo(
                            expressNo,
                            currentCompany,
                            ocrOrderDetail
                        )
                } else {
                    setScanMode(3)
                }
            }
        binding.etInputPhone.addTextChangedListener(object :
            ScanInputWatcher(binding.etInputPhone) {
            // A single inserted character marks the phone source as "30000" before the base
            // watcher runs.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1) {
                    getViewModel().orderEditTextInfo.phoneSource = "30000"
                }
                super.onTextChanged(s, start, before, count)
            }

            // Stores the trimmed phone on every change. Once it reaches 11 characters, it must be
            // a valid mobile or contain an asterisk (masked), else a toast shows and nothing more
            // happens. Then, if the number is valid, onPhoneWithFormal carries on toward delivery.
            override fun afterTextChanged(s: Editable?) {
                val mobile = s.toString().trim { it <= ' ' }
                getViewModel().orderEditTextInfo.phone = mobile
                if (OrderValidator.isNotEmpty(mobile) && mobile.length == 11) {
                    if (!OrderValidator.isValidMobile(mobile) && !OrderValidator.containsAsterisk(
                            mobile
                        )
                    ) {
                        ToastUtils.showSafe(getCurrentActivity(), "手机号码填写错误")
                        return
                    }
                    getViewModel().orderEditTextInfo.phone =
                        binding.etInputPhone.text.toString()

                    val barCode =
                        binding.etInputNo.text.toString()
                    if (OrderValidator.isValidOrderNoInApp(barCode)) {
                        val phone =
                            binding.etInputPhone.text.toString()
                        val companyName =
                            binding.tvInputCompany.text.toString()
                        getViewModel()
                            .onPhoneWithFormal(
                                barCode,
                                phone,
                                companyName
                            )
                    }
                }
            }
        })
        binding.etInputNo.addTextChangedListener(object :
            ScanInputWatcher(binding.etInputNo) {
            // Input is refused while the model reports zero or fewer open boxes. Clearing the text
            // runs this watcher again with empty text, which passes the guard and drops the OCR
            // detail.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString()) && getViewModel()
                        .openBoxNumLiveDate.value != null
                    && getViewModel().openBoxNumLiveDate.value!!
                        .toInt() <= 0
                ) {
                    ToastUtils.showNotNull(this@SingleDeliverConfirmPhoneActivity, "当前无可用格口")
                    binding.etInputNo.setText("")
                    return
                }
                getViewModel().orderEditTextInfo.barCode =
                    binding.etInputNo.text.toString().trim()
                val text = s?.toString()
                if (text.isNullOrEmpty()) {
                    binding.etInputNo.requestFocus()
                    ocrOrderDetail = null
                }
            }
        })

        binding.tvMerge.setOnClickListener(View.OnClickListener { v: View? -> getViewModel().appendOrder() })
        // Cancelling a merge also forces page state 1 directly from the activity, after
        // cancelMergeOrder returns.
        binding.tvCancleMerge.setOnClickListener(View.OnClickListener({ v: View ->
            getViewModel()
                .cancelMergeOrder()
            getViewModel().pageChangeStatusLiveData.value = 1
        }))
        binding.btnOpenNextdesk.setDebouncedOnClickListener {
            getViewModel().requestNextDeviceInfo()
        }
        binding.btnReopenAll.setDebouncedOnClickListener {
            getViewModel().sendOpenBoxListCmd()
        }

    }

    /**
     * Asks before switching desks. A null result means no sub-cabinet is left: it shows the total
     * and offers only a return home through exitDeliver(0). Otherwise the title names the main
     * cabinet too when its id differs from the current one, or just the sub-cabinet when it stays
     * the same.
     */
    fun showDeskSwitch(result: Pair<MainDeviceBean, SubsidiaryBean>?) {
        val mJdOutDialog =
            JdOutDialog(this@SingleDeliverConfirmPhoneActivity)
        if (result != null) {
            if (result.first.mainDeviceId != getViewModel().getMainDeviceId()) {
                val deskInfo =
                    "<font color='red'>" + result.first.customerSN + "主柜" + result.second.subsidiaryCode + "副柜</font>"
                mJdOutDialog.setTitleSpanned(Html.fromHtml("是否确认切换到$deskInfo"))
                mJdOutDialog.setContentSpanned(
                    Html.fromHtml(
                        "当前主柜已投完，确认切换后将批量打开" + deskInfo
                                + "的可用格口，请扫描<font color='red'>新打开格口</font>条形码进行投递。"
                    )
                )
            } else {
                val deskInfo =
                    "<font color='red'>" + result.second.subsidiaryCode + "副柜</font>"
                mJdOutDialog.setTitleSpanned(
                    Html.fromHtml(
                        "是否确认切换到<font color='red'>" + result.second.subsidiaryCode + "副柜</font>"
                    )
                )
                mJdOutDialog.setContentSpanned(
                    Html.fromHtml(
                        "确认切换后将批量打开" + deskInfo + "的可用格口，请扫描<font color='red'>新打开格口</font>条形码进行投递。"
                    )
                )
            }
            mJdOutDialog.setCancelText("暂不切换")
            mJdOutDialog.setEnterText("确认切换")
            mJdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                // The switch goes through exitDeliverBeforeUnLockBoxList, whose release callback
                // changes desk. The new screen is then started from the openBoxListLiveData observer.
                override fun showCloth() {
                    getViewModel()
                        .exitDeliverBeforeUnLockBoxList(
                            SingleDeliverConfirmModel.EXITCODE_CHANGE_NEXT
                        )
                }

                override fun hideCloth() {
                }
            })
        } else {
            val totalNum: Int = getViewModel().dividerNumWithNeedIn
            mJdOutDialog.setTitleText(
                """
                        暂无可切换副柜，请点击返回首页
                        投递数量为:${totalNum}
                    """.trimIndent()
            )
            mJdOutDialog.setContentText("")
            mJdOutDialog.setEnterText("返回首页")
            mJdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    exitDeliver(0)
                }

                override fun hideCloth() {
                }
            })
        }
        mJdOutDialog.show()
    }

    /**
     * Shows OCR-validated phone candidates. An empty list is a close signal: only if the dialog is
     * showing does it end the phone check, dismiss and re-emit deliverData so the
     * deliverDataLiveData observer can start delivery.
     */
    fun showPhoneCandidates(data: List<OCRValidData>) {
        if (data.isEmpty()) {
            if (selectMobileDialog != null && selectMobileDialog!!.isShowing) {
                getViewModel().closePhoneCheck()
                if (selectMobileDialog != null) {
                    selectMobileDialog!!.dismiss()
                }
                LogUtils2.logWithTag("order", "主动关闭手机号对话框")
                getViewModel().deliverDataLiveData.value =
                    getViewModel().deliverData
            }
            return
        }
        if (selectMobileDialog == null) {
            selectMobileDialog = SelectMobileDialog(this@SingleDeliverConfirmPhoneActivity)
        }
        selectMobileDialog!!.setOnClickSelectListener(object :
            SelectMobileDialog.OnSelectListener {
            // Reassigning the field its own text fires the phone watcher again, so the typed
            // number is re-validated without the candidate check.
            override fun onCancel(o: Any) {
                getViewModel().closePhoneCheck()
                binding.etInputPhone.setText(binding.etInputPhone.text)
            }

            // Records the chosen phone with PRIVACY origin and its user name. It sets smsType 0
            // and outName on the pending data, then writes the phone to the field, which fires the
            // watcher.
            override fun onEnter(mobileInfo: OCRValidData, position: Int) {
                getViewModel()
                    .orderEditTextInfo
                    .applyPhoneInput(
                        mobileInfo.phone,
                        OrderInfoOrigin.PRIVACY,
                        userName = mobileInfo.userName
                    )
                getViewModel().closePhoneCheck()
                val deliverData =
                    getViewModel().deliverData
                deliverData?.smsType = 0
                if (deliverData != null) {
                    deliverData.outName = mobileInfo.userName
                }

                binding.etInputPhone.setText(mobileInfo.phone)
            }
        })
        selectMobileDialog!!.setMobileInfos(data)
        selectMobileDialog!!.show()
    }

    private fun setFinderOrTitle(mainDeviceName: String?) {
        setRightButton("${mainDeviceName}副柜") { }
    }

    /**
     * The back key follows the onClickGoBack rule; when that returns false, the key is swallowed.
     */
    override fun onBackPressed() {
        if (getViewModel().onClickGoBack()) binding.btnOpenFinish.performClick()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Flips the flag before animating, so the slide, the arrow icon and later confirm-status
        // updates all use the new state; the slide lasts 250 ms.
        if (id == R.id.iv_open_gone) {
            if (confirmPageVisible) {
                confirmPageVisible = false
                binding.clConfirmPage.visibility = View.GONE
            } else {
                confirmPageVisible = true
                binding.clConfirmPage.visibility = View.VISIBLE
            }

            ViewAnimUtils.slideView(
                this@SingleDeliverConfirmPhoneActivity,
                binding.clConfirmPage,
                confirmPageVisible,
                250
            )
            if (confirmPageVisible) {
                binding.ivOpenGone.setImageResource(R.drawable.arrow_bottom)
            } else {
                binding.ivOpenGone.setImageResource(R.drawable.arrow_top)
            }
        } else if (id == R.id.btn_box_cancel) {
            getViewModel().onclickCancelOrder()
        } else if (id == R.id.tv_input_company) {
            // Ignored until the picker has been built or while it is already open; the sound and
            // the keyboard hide happen only when it actually opens.
            if (optionsPicker != null && !optionsPicker!!.isShowing()) {
                SoundPlayer.getInstance().playById(13)
                KeyboardUtils.hideKeyboard(getCurrentActivity())
                if (optionsPicker != null) optionsPicker!!.show()
            }
        } else if (id == R.id.btn_open_finish) {
            // Shows the exit summary as status 0, whose confirm button calls exitDeliver(0) and
            // whose cancel button keeps delivering.
            val value: Int = getViewModel().dividerNumWithNeedIn
            showStatusDialog(
                0,
                "当前副柜投递完毕，投递数量为:$value",
                "继续投递",
                "确认退出"
            )
        } else if (id == R.id.btn_phone_edit) {
            getViewModel().onclickEditPhone(
                binding.etOutputPhone.text.toString()
            )
        } else if (id == R.id.btn_set_bad) {
            if (boxSetBadDialog != null && !boxSetBadDialog!!.isShowing) {
                boxSetBadDialog!!.show()
            }
        } else if (id == R.id.iv_input_listen) {
            onVoiceInputClick()
        }
    }

    /**
     * A recognized voice result is written into the phone field, so it goes through the same
     * watcher checks as typed input.
     */
    private fun onVoiceInputClick() {
        SpeechRecognizerHelper.getInstance()
            .startVoiceInput(this, object : SpeechRecognizerHelper.VoiceListener {
                override fun onResult(result: String) {
                    if (OrderValidator.isNotEmpty(result)) {
                        binding.etInputPhone.setText(result)
                        try {
                            binding.etInputPhone.setSelection(result.length)
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onError3(error: String) {
                    val activity = getCurrentActivity()
                    ToastUtils.showSafe(activity, error)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MQTT service is started on every creation, including the restart for the next desk.
        startService(Intent(getCurrentActivity(), MqttFunctionService::class.java))
    }

    override fun getToolbarTitle(): CharSequence {
        return "单线锁投柜"
    }

    override fun getExpressNumber(): String {
        return binding.etInputNo.text.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the model's time looper after the base teardown.
        getViewModel().stopTimeLooperTask()
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered in both onStart and onResume and unregistered in onStop.
        getViewModel().registListener()
    }

    override fun onStart() {
        super.onStart()
        getViewModel().registListener()
    }

    override fun onStop() {
        super.onStop()
        getViewModel().unregistListener()
    }

    /**
     * Handles an OCR phone. The screen state decides the target: the output phone while waiting or
     * appending, the input phone on the input page. Each path returns early when the phone would
     * be a duplicate or does not fit the current number.
     */
    override fun onPhoneResult(phone: String, oldPhone: String?) {
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号: $phone")
        val pageType = getViewModel().pageChangeStatusLiveData.value
        // On the input page, a number of 10 or fewer characters means no order yet, so the phone
        // is dropped.
        if (pageType == 0) {
            val expressNo =
                binding.etInputNo.text.toString()
            if (expressNo.length <= 10) {
                return
            }
        }
        if (multiplePackageDialog != null && multiplePackageDialog!!.isShowing) return
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号1: $phone")
        if (!OrderValidator.isValidMobile(phone)) return
        // Off the input page, the phone only replaces the output phone when that field is empty or
        // shows the same suffix. It is then saved through editPhone, and, when merging is enabled,
        // used to look up other packages for the displayed number.
        if (getViewModel().pageChangeStatusLiveData.value != 0) {
            if (OrderValidator.isSamePhoneSuffix(
                    phone,
                    binding.etOutputPhone.text.toString()
                ) || binding.etOutputPhone.text.toString().length == 0
            ) {
                LogUtils2.logWithTag("expresserror", "ocr得到新手机号2: $phone")
                getViewModel().orderEditTextInfo.applyPhoneInput(
                    phone,
                    OrderInfoOrigin.OCR
                )
                binding.etOutputPhone.setText(phone)
                getViewModel().editPhone(phone, 10000)
                OrderValidator.checkDeliveryUserWarning(phone, 2)
                val mSettingBean =
                    SettingBean.getInstance(MyApplication.getInstance())
                if (mSettingBean != null && mSettingBean.isEnableMultiplePackageMerge) {
                    getViewModel()
                        .getMultiplePackages(
                            binding.tvOutputNumber.text.toString().removePrefix("快递单号：").trim(),
                            phone
                        )
                }
            }
            return
        }

        LogUtils2.logWithTag("expresserror", "ocr得到新手机号3: $phone")
        val oldInputPhone = binding.etInputPhone.text.toString()
        if (phone == oldInputPhone) return
        LogUtils2.logWithTag(
            "expresserror",
            "ocr得到新手机号3.1: $phone old:$oldInputPhone"
        )
        if (getViewModel().deliverData?.mobile == phone) {
            return
        }
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号3.2: $phone")
        val codeStr =
            getViewModel().orderEditTextInfo.barCode
        // A number is entered but no phone is stored yet. An oldPhone that is non-empty and
        // different from the stored barcode blocks the result. Otherwise the phone is accepted
        // directly when isPhoneNotIn clears it against the barcode.
        if (!codeStr.isNullOrEmpty()) {
            val phonStr = getViewModel().orderEditTextInfo.phone
            if (phonStr.isNullOrEmpty()) {
                if (!oldPhone.isNullOrEmpty() && getViewModel().orderEditTextInfo.barCode != oldPhone) {
                    return
                }
                if (OrderValidator.isPhoneNotIn(phone, getViewModel().orderEditTextInfo.barCode)) {
                    getViewModel().orderEditTextInfo.applyPhoneInput(
                        phone,
                        OrderInfoOrigin.OCR
                    )
                    SoundPlayer.getInstance().playFiltered(R.raw.success)
                    binding.etInputPhone.setText(phone)
                    return
                }
            }
        }

        // The model's stored phone, which shadows the parameter of the same name from here on.
        val oldPhone = getViewModel().orderEditTextInfo.phone ?: ""
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号4:$oldPhone -> $phone")

        // Lets the model decide whether the OCR phone replaces the stored one; the field is
        // updated only if the stored phone actually changed.
        getViewModel().replaceOCRMobile("", phone)
        val afterPhon: String? = getViewModel().orderEditTextInfo.phone
        if (oldPhone == afterPhon) {
            return
        }
        LogUtils2.logWithTag("expresserror", "ocr得到新手机号5: $phone")
        SoundPlayer.getInstance().playFiltered(R.raw.success)
        binding.etInputPhone.setText(phone)
    }

    /**
     * Handles a scanned barcode. It is passed to replaceOCRMobile when the order is already
     * scanned or a merge dialog is open. On the wait page, a box number closes that box. On the
     * input page, a valid order number becomes the new order.
     */
    override fun onExpressResult(barCode: String, ocrItem: OcrOrderDetail?) {
        LogUtils2.logWithTag("order_phone", "扫到的内容: $barCode")
        if (getViewModel().orderEditTextInfo.isScanned
            || (multiplePackageDialog != null
                    && multiplePackageDialog!!.isShowing)
        ) {
            getViewModel().replaceOCRMobile("", barCode)
            return
        }
        if (getViewModel().pageChangeStatusLiveData.value == SingleDeliverConfirmModel.STATE_PAGE_WAITCLOSEBOX
            && OrderValidator.isBoxNo(barCode)
        ) {
            LogUtils2.logWithTag("single", "扫到格口号:$barCode")
            try {
                // toInt can still throw for a box-number string outside the Int range, so the
                // failure is only printed.
                getViewModel().boxScanClose(barCode.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        if (OrderValidator.isValidOrderNoInApp(barCode)) {
            if (getViewModel()
                    .pageChangeStatusLiveData.value == 0
            ) {
                if (getViewModel().checkBreak()) return
                // Stored before the focus moves below: moving focus from the number field to the
                // phone field fires the number's focus-loss lookup, which reads this detail, and
                // the phone field's focus gate.
                ocrOrderDetail = ocrItem
                SoundPlayer.getInstance().playFiltered(R.raw.success)
                binding.etInputNo.requestFocus()
                binding.etInputNo.setText(barCode)
                binding.etInputPhone.requestFocus()
                binding.etInputPhone.setText("")
                // Records the scanned code through setPhoneAndOrigin with OCR origin, after the
                // phone field has been cleared.
                getViewModel()
                    .orderEditTextInfo
                    .setPhoneAndOrigin(barCode, OrderInfoOrigin.OCR)
                if (SettingBean.getInstance(MyApplication.getInstance())
                        .isSaveScanPic
                ) {
                    savePicture(getViewModel(), barCode)
                }
            }
        }
    }
}
