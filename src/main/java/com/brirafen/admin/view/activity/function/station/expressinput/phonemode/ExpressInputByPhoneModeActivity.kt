/*
 * Runs a single-entry parcel intake screen where a waybill number and a receiver phone are filled
 * by typing or from OCR results, a courier company is chosen, and the entry is uploaded through
 * ExpressEntryPresenter. Text watchers switch the scanner between whole-sheet mode 3 and phone
 * mode 4 as the fields change. When the waybill field loses focus, a presenter lookup runs, and
 * its answer arrives in showExpressInfo to preset the company. Company id and name, the pending
 * scanned code and both dialogs are state shared by these callbacks. After a successful upload,
 * resetInputFields clears the form and, if a new code was scanned meanwhile, starts the next entry
 * with it.
 */
package com.brirafen.admin.view.activity.function.station.expressinput.phonemode

import android.view.KeyEvent
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.ExpressInputInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.expressentry.ExpressEntryPresenter
import com.brirafen.admin.view.activity.function.expressentry.ExpressEntryView
import com.brirafen.admin.view.base.BaseOcrActivity
import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.admin.widget.textwatch.WaybillNumberFocusListener
import kotlinx.android.synthetic.main.activity_express_input_by_phone_mode.*

class ExpressInputByPhoneModeActivity : BaseOcrActivity<ExpressEntryView, ExpressEntryPresenter>(), ExpressEntryView {

    // Created in setupData and filled in showExpressCompanies after onResume asks the presenter to
    // load companies.
    private var expressCompanyDialog: ExpressCompanyDialog? = null
    // Set together by the picker, showExpressInfo or showSelectedCompany, and cleared together in
    // resetInputFields.
    private var expressCompanyId: String? = null
    private var expressCompanyName: String? = null
    // Holds a different valid waybill scanned while the form was full. resetInputFields moves it
    // into the waybill field after a successful upload, and submitExpressInfo drops it when
    // validation fails.
    private var pendingScanCode: String? = null
    // Built on first need and reused afterwards; later calls only show it again.
    private var confirmDialog: MessageDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_express_input_by_phone_mode
    }

    override fun setupViews() {}
    override fun setupListeners() {
        et_express_no.addTextChangedListener(ExpressNoTextWatcher(et_express_no))
        et_express_no.setOnFocusChangeListener { view, hasFocus -> onExpressNoFocusChanged(view, hasFocus) }
        et_phone_no.onFocusChangeListener = PhoneNoFocusWatcher(et_express_no)
        et_phone_no.addTextChangedListener(PhoneNoTextWatcher(et_phone_no))
        iv_back_in.setOnClickListener { v -> onBackClick(v) }
        tv_title_company.setOnClickListener { v -> onCompanyTitleClick(v) }
        btnFinishScan.setOnClickListener { v -> onFinishScanClick(v) }
        iv_light_right.setOnClickListener { v -> onLightToggleClick(v) }
        iv_listen.setOnClickListener { v -> onListenClick(v) }
    }

    // Example: clearing the waybill field also clears the phone and returns to whole-sheet mode 3,
    // while any non-empty waybill switches to phone mode 4.
    private inner class ExpressNoTextWatcher(eyeCheckBox: View?) : ScanInputWatcher(
        eyeCheckBox as ClearEditTextView?
    ) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if (s?.toString().isNullOrEmpty()) {
                et_phone_no.text?.clear()
                updateScanTypeHint(3)
            } else {
                updateScanTypeHint(4)
            }
        }
    }

    //EditText 获取到焦点移除焦点处理
    private inner class PhoneNoFocusWatcher(eyeCheckBox: View?) : WaybillNumberFocusListener(
        this@ExpressInputByPhoneModeActivity,
        eyeCheckBox as ClearEditTextView?
    ) {
    }


    // With a waybill present and phone "138", the phone is not a valid mobile, so the mode stays
    // 4. Once the phone validates, or if the waybill is empty, the mode goes back to 3.
    private inner class PhoneNoTextWatcher(eyeCheckBox: View?) : ScanInputWatcher(eyeCheckBox as ClearEditTextView?) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if (!et_express_no.text.toString().isNullOrEmpty() && !OrderValidator.isValidMobile(s.toString().trim())){
                updateScanTypeHint(4)
            }else{
                updateScanTypeHint(3)
            }
        }
    }

    private fun onExpressNoFocusChanged(
        view: View,
        hasFocus: Boolean
    ) {
        // Only loss of focus runs the lookup, so it fires when focus moves to the phone field,
        // including the programmatic moves in resetInputFields and onOcrResult.
        if (!hasFocus) {
            if (presenter?.checkExpressNumber(et_express_no.text.toString().trim(), true) == true) {
                presenter?.queryExpress(
                    et_express_no.text.toString().trim()
                )
            }
        }
    }

    private fun onBackClick(v: View) {
        checkInputAndConfirm(true)
    }

    private fun onCompanyTitleClick(v: View) {
        showCompanyPicker()
    }

    private fun onFinishScanClick(v: View) {
        checkInputAndConfirm(true)
    }

    // The selected state is read before it is flipped: selected calls stopOcrView, unselected
    // calls pauseOcr, and then the state inverts.
    private fun onLightToggleClick(v: View) {
        if (iv_light_right.isSelected) {
            stopOcrView()
        } else {
            pauseOcr()
        }
        iv_light_right.isSelected = !iv_light_right.isSelected
    }

    private fun onListenClick(v: View) {
        presenter.startScan()
    }

    // Returns true only when both fields pass the presenter checks and the confirm dialog is
    // shown, which lets onKeyDown swallow the back key. Otherwise it finishes the screen only when
    // finishAfter is true.
    private fun checkInputAndConfirm(finishAfter: Boolean = false): Boolean {
        if (presenter.checkExpressNumber(et_express_no.text.toString(), false) && presenter.checkPhone(et_phone_no.text.toString())) {
            if (confirmDialog == null) {
                confirmDialog = MessageDialog(this)
                confirmDialog?.show()
                confirmDialog?.apply {
                    setContentText("您有未上传快递是否选择上传?")
                    setCancelText("暂不上传")
                    setEnterText("上传")
                    // Cancel leaves the screen without uploading; confirm takes the same submit
                    // path as a scan-triggered upload.
                    setListener(object : MessageDialog.MessageDialogListener {
                        //取消
                        override fun onCancel() {
                            finish()
                        }

                        //确认
                        override fun onConfirm() {
                            submitExpressInfo()
                        }
                    })
                }
            }
            if (confirmDialog != null && !confirmDialog?.isShowing!!) {
                confirmDialog?.show()
            }
            return true
        } else {
            if (finishAfter) {
                finish()
            }
        }
        return false
    }

    // Each early return drops pendingScanCode, so a rejected entry does not carry a stored scan
    // into the next reset.
    private fun submitExpressInfo() {
        if (presenter?.checkInput(et_express_no.text.toString(), et_phone_no.text.toString()) != true) {
            pendingScanCode = null
            return
        }
        if (presenter?.checkCompanySelected(expressCompanyName, expressCompanyId) != true) {
            pendingScanCode = null
            return
        }
        // The logo is looked up with type 0, the same query ExpressInputAdapter uses as its
        // fallback.
        val expressBean = ExpressCompanyDaoManager.getExpressWithCodeAndType(
            expressCompanyId,
            0
        )
        val item = ExpressInputInfo(
            et_express_no.text.toString().trim(),
            et_phone_no.text.toString().trim(),
            expressCompanyId,
            expressCompanyName,
            expressBean?.logoUrl
        )
        // Only success comes back here, through onUploadSuccess calling resetInputFields.
        presenter?.uploadInputs(listOf(item))
    }

    override fun setupData() {
        // The company dialog is created last, so showCompanyPicker does nothing before this point.
        scheduleOcrRestart()
        resetInputFields()
        expressCompanyDialog = ExpressCompanyDialog(mContext)
    }

    // Clearing the waybill field fires ExpressNoTextWatcher, which also clears the phone and sets
    // mode 3 before any pending code is applied.
    private fun resetInputFields() {
        expressCompanyId = null
        expressCompanyName = null
        et_express_no.text?.clear()
        et_phone_no.text?.clear()
        et_express_no.requestFocus()
        // Example: a pending code "A2" is written into the waybill field and focus jumps to the
        // phone, so the waybill field loses focus and the presenter looks up "A2".
        if (!pendingScanCode.isNullOrEmpty()) {
            et_express_no.setText(pendingScanCode)
            et_phone_no.requestFocus()
        }
        // Cleared in every case, so a stored code is used for at most one reset.
        pendingScanCode = null
    }

    private fun onScanSuccess() {
        vibrateFeedback()
        SoundPlayer.getInstance().playFiltered(R.raw.success)
    }

    // The selection listener is registered again on each opening, and a pick sets id, name and
    // title together.
    private fun showCompanyPicker() {
        if (expressCompanyDialog?.isShowing == true) {
            return
        }
        SoundPlayer.getInstance().playFiltered(R.raw.pleasechosecompany)
        expressCompanyDialog?.isClippingEnabled = false
        expressCompanyDialog?.show(btnFinishScan, this)
        expressCompanyDialog?.setOnQueryLinsenter(object : ExpressCompanyDialog.ExpressCompanyListener {
            override fun onCompanySelected(expressCompany: ExpressCompany) {
                expressCompanyId = expressCompany.expressId
                expressCompanyName = expressCompany.expressName
                tv_title_company.text = expressCompany.expressName ?: ""
            }

            override fun onConfirm() {}
        })
    }

    override fun createPresenter(): ExpressEntryPresenter?{
        return ExpressEntryPresenter(mContext)
    }


    override fun onClick(v: View?) {}

    override fun showScanResult(phone: String) {
        et_phone_no?.setText(phone)
    }

    override fun showSelectedCompany(expressId: String, expressName: String) {
        expressCompanyId = expressId
        expressCompanyName = expressName
        tv_title_company.text = expressName
    }


    override fun onUploadSuccess() {
        resetInputFields()
    }

    // A reply for a waybill no longer in the field is ignored, since a new one may have been typed
    // or scanned while the lookup ran.
    override fun showExpressInfo(expressOrderBeen: ExpressAndPhoneBean) {
        if (et_express_no.text.toString() != expressOrderBeen.expressNo) return

            if (expressOrderBeen.expressCompanyIds == null || expressOrderBeen.expressCompanyIds.isEmpty() ) {
                showCompanyPicker()
                return
            }
        // Only the first company id of the reply is used; if the local table has no name for it,
        // the picker opens instead.
        expressCompanyId = expressOrderBeen.expressCompanyIds[0].toString()
        expressCompanyName = ExpressCompanyDaoManager.getExpressNameWithExpCode("$expressCompanyId")
        if (expressCompanyName.isNullOrEmpty()) {
            showCompanyPicker()
            return
        }
        // 清空查询返回的手机号
        expressOrderBeen.receiverMobile = ""
            if (expressOrderBeen.receiverMobile?.isEmpty() != false) {
                SoundPlayer.getInstance().playFiltered(R.raw.please_input_phone)
            } else {
                et_phone_no.setText(expressOrderBeen.receiverMobile)
            }
        tv_title_company.text = expressCompanyName
    }

    // A null or empty list leaves nothing to pick, so the screen shows a toast and closes.
    override fun showExpressCompanies(expressCompanys: List<ExpressCompany>?) {
        if (expressCompanys == null || expressCompanys.isEmpty()) {
            ToastUtils.showSafe(application, "请添加派件快递公司")
            finish()
            return
        }
        expressCompanyDialog?.loadCompanies(expressCompanys)
    }

    override fun onDestroy() {
        super.onDestroy()
        expressCompanyDialog?.dismiss()
        if (confirmDialog != null && confirmDialog?.isShowing!!) {
            confirmDialog?.dismiss()
        }
    }

    // When both fields already hold text, a new valid code different from the current waybill is
    // stored as pendingScanCode and the current entry is submitted, so the code becomes the next
    // entry's waybill after upload. Otherwise the code and the phone are each checked and filled
    // independently.
    override fun onOcrResult(code: String?, phone: String?) {
        if (et_express_no.text.toString().length > 0 && et_phone_no.text.toString().length > 0 ){
            onScanSuccess()
            if(!pendingScanCode.isNullOrEmpty()){
            }else{
                // A repeat scan of the same sheet stops here without submitting.
                if (et_express_no.text.toString() == code) return
                if (presenter?.checkExpressNumber(code) == true) {
                    pendingScanCode = code
                    submitExpressInfo()
                }
            }
        }else{
            if(presenter?.checkExpressNumber(code) == true){
                onScanSuccess()
                et_express_no.setText(code)
                // Focusing the waybill field first and then the phone makes the waybill field lose
                // focus, so onExpressNoFocusChanged runs the company lookup.
                if(!et_express_no.isFocused){
                    et_express_no.requestFocus()
                }
                et_phone_no.requestFocus()
            }
            if(presenter?.checkPhone(phone) == true){
                onScanSuccess()
                et_phone_no.setText(phone)
            }
        }
    }

    // 4: 扫描手机号，其他: 扫描整张面单
    fun updateScanTypeHint(scanMode: Int) {
        if (scanMode == 4) {
            tv_scan_type.text = "请将手机号靠近蓝线"
        } else {
            tv_scan_type.text = "请将整张面单放入扫描框"
        }
        // The same value goes to setScanMode, keeping the hint text and the mode given to the base
        // activity in step.
        setScanMode(scanMode)
    }

    // Back is consumed only while checkInputAndConfirm shows the upload prompt. It is called with
    // finishAfter false, so an invalid form falls through to the default back handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkInputAndConfirm()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The current company name is handed to the presenter on every pause, even when it is
        // null.
        presenter?.saveLastCompany(expressCompanyName)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the picker through showExpressCompanies, which
        // closes the screen if the list comes back empty.
        presenter?.loadCompanies()
    }

}
