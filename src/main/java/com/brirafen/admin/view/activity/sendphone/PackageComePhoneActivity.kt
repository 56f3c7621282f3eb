/*
 * Runs a parcel check-in screen where scanning, OCR or typing fills an express number, an optional
 * receiver phone and a company, then builds an Order and hands it to the presenter. Scan results
 * enter through handleScanResult, which silently saves the entry already on screen before
 * accepting a new number. submitExpressNo asks the presenter about a number, and the presenter
 * callbacks fill in the company, price and phone, or clear the form. companyCode, queryExpIng and
 * count are shared between listeners and callbacks and decide whether a save or a focus-driven
 * lookup goes ahead. The switch states are read in initData and written back in onPause.
 */
package com.brirafen.admin.view.activity.sendphone

import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.bigkoo.pickerview.listener.OnDismissListener
import com.brirafen.admin.widget.OptionsPickerView.OnOptionsSelectListener
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.R
import com.brirafen.admin.R.id as Ids
import com.brirafen.admin.mvp.contract.ComeContract.ExpressPresenter
import com.brirafen.admin.mvp.contract.ComeContract.ExpressView
import com.brirafen.admin.mvp.presenter.ExpressPresenterImpl
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.IsExpressInBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.db.entity.UserInfo
import com.brirafen.admin.utils.CompanyUtils
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.CompanyUtils.CompanyStore
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.widget.ToggleButton
import com.brirafen.admin.widget.OptionsPickerView
import com.brirafen.admin.widget.dialog.ConfirmDialog5
import com.brirafen.admin.widget.textwatch.EditTextWatcher
import com.brirafen.admin.widget.textwatch.FocusWatcher

import java.util.ArrayList
import java.util.HashMap

/**
 * 快递入库
 */
class PackageComePhoneActivity : BaseOcrActivity<ExpressView, ExpressPresenter<ExpressView>>(), ExpressView {
    /**
     * When true, onExpressInfoLoaded puts the looked-up company on the label. The toggle listener
     * always sets companyVoice to the opposite value.
     */
    private var companyAuto: Boolean = false
    /**
     * When true, onExpressInfoLoaded only takes the looked-up company if its origin is 1.
     * Otherwise it plays sound 12 when the id differs from companyCode.
     */
    private var companyVoice: Boolean = false
    /**
     * Controls whether the phone row is shown and required. validateInput demands a valid mobile
     * only while this is true, and saveExpress stores an empty receiver mobile otherwise.
     */
    private var getInPhone: Boolean = false

    /**
     * Built once in initCompanyPicker after the company list arrives. Until then it is null, so
     * onClick and setupOcrView cannot open it.
     */
    private var companyPicker: OptionsPickerView<String>? = null
    /**
     * Created on the first exit prompt and reused afterwards.
     */
    private var confirmDialog: ConfirmDialog5? = null
    /**
     * Price taken from a lookup result. saveExpress uses it only for payable numbers while payment
     * is enabled, and resets it to 0.0 after every save.
     */
    private var daofu = 0.0
    /**
     * Raised by the picker's dismiss listener and reset by the express focus listener and
     * setupOcrView. The express focus listener submits only when this is 0, so the focus change
     * caused by closing the picker does not trigger another lookup.
     */
    private var count = 0
    /**
     * Set when the user chooses upload in the exit dialog; onArriveSuccess then closes the screen.
     */
    private var flag = false
    /**
     * Limits a run of identical scans to one duplicate toast. It is cleared by the next scan that
     * differs from the field.
     */
    private var toastFlag: Boolean = false//提示相同单号
    /**
     * Backing map for findCachedView, created on first use.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * 快递公司名称
     */
    private val companyStrings = ArrayList<String>()

    /**
     * 支付类型
     */
    private var paymentType = 4
    /**
     * 上一个条形码
     */
    private var lastQr = ""
    /**
     * 快递公司编号
     */
    private var companyCode = "-1"
    /**
     * 是否正在查询快递
     */
    private var queryExpIng = true

    /**
     * Copies the three switches out of settingBean before anything reads them; initListeners
     * relies on them to set the toggles. presenter.start() is called only after the flags are set.
     */
    override fun initData() {
        companyAuto = settingBean!!.isCompanyAuto
        companyVoice = settingBean!!.isCompanyVioce
        getInPhone = settingBean!!.isGetinPhone
        presenter.start()
    }

    /**
     * Gives focus to the express field and brings both toggles into line with the loaded flags.
     * The phone row and the view_mid divider are always shown or hidden together.
     */
    override fun initListeners() {
        (findCachedView(Ids.et_express_no) as EditText).requestFocus()
        if (companyAuto) {
            (findCachedView(Ids.tb_auto_choose_company) as ToggleButton).setToggleOn()
        } else {
            (findCachedView(Ids.tb_auto_choose_company) as ToggleButton).setToggleOff()
        }

        if (getInPhone) {
            (findCachedView(Ids.tb_input_phone) as ToggleButton).setToggleOn()
            (findCachedView(Ids.ll_input_phone) as LinearLayout).visibility = View.VISIBLE
            findCachedView(Ids.view_mid)!!.visibility = View.VISIBLE
        } else {
            (findCachedView(Ids.tb_input_phone) as ToggleButton).setToggleOff()
            (findCachedView(Ids.ll_input_phone) as LinearLayout).visibility = View.GONE
            findCachedView(Ids.view_mid)!!.visibility = View.GONE
        }
        //设置扫描框的高度
        setTopMargin(8f)
        setBottomMargin(48.5f)
        // Scanning starts in ocrScanModel. showScanHint later switches to model 4 while a phone
        // still has to be captured.
        setScanModel(ocrScanModel)
    }

    /**
     * Chooses the scan hint after the phone toggle changes. Phone capture (type 4) is asked for
     * only when phone input is on, an express number is present and the phone field is empty;
     * every other case restores ocrScanModel. Example: number typed, phone blank, toggle turned on
     * gives showScanHint(4).
     */
    private fun reloadOnScanModeChange() {
        if (getInPhone) {
            val expressNo = (findCachedView(Ids.et_express_no) as EditText).text.toString()
            if (expressNo.isNotEmpty()) {
                val phone = (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).text.toString()
                if (phone.isEmpty()) {
                    showScanHint(4)
                    return
                }
            }
            showScanHint(ocrScanModel)
        } else {
            showScanHint(ocrScanModel)
        }
    }

    override fun initEvents() {
        (findCachedView(Ids.iv_open_light) as ImageView).setOnClickListener(this)
        (findCachedView(Ids.iv_back) as ImageView).setOnClickListener(this)
        (findCachedView(Ids.btn_close_come) as Button).setOnClickListener(this)
        (findCachedView(Ids.iv_listen_come) as ImageView).setOnClickListener(this)
        (findCachedView(Ids.tv_select_com) as TextView).setOnClickListener(this)
        (findCachedView(Ids.ivDelete) as ImageView).setOnClickListener(this)
        (findCachedView(Ids.iv_delete_phone) as ImageView).setOnClickListener(this)

        (findCachedView(Ids.tb_auto_choose_company) as ToggleButton)
            .setOnToggleChanged(object : ToggleButton.OnToggleChangedListener {
                // Auto-choose and voice modes are kept exclusive: turning auto on turns voice off,
                // and turning it off turns voice on.
                override fun onToggle(on: Boolean) {
                    if (on) {
                        companyAuto = true
                        companyVoice = false
                    } else {
                        companyAuto = false
                        companyVoice = true
                    }
                }
            })

        (findCachedView(Ids.tb_input_phone) as ToggleButton).setOnToggleChanged(object :
            ToggleButton.OnToggleChangedListener {
            override fun onToggle(on: Boolean) {
                getInPhone = on
                // Showing the row also re-enables the phone field, which the express watcher
                // disables while the number is empty. Hiding the row leaves the field's text and
                // enabled state as they are.
                if (on) {
                    (findCachedView(Ids.ll_input_phone) as LinearLayout).visibility = View.VISIBLE
                    findCachedView(Ids.view_mid)!!.visibility = View.VISIBLE
                    (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setEnabled(true)
                } else {
                    (findCachedView(Ids.ll_input_phone) as LinearLayout).visibility = View.GONE
                    findCachedView(Ids.view_mid)!!.visibility = View.GONE
                }
                // Refreshes the hint because whether a phone is needed has just changed.
                reloadOnScanModeChange()
            }
        })

        val etExpressno = findCachedView(Ids.et_express_no) as EditText
        // The listener fires both when the field gains focus and when it loses it.
        etExpressno.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // With phone input on, a focus change submits the typed number. This happens only
                // while no answer has arrived yet (queryExpIng) and the change was not caused by
                // the picker closing (count is 0). submitExpressNo itself ignores text that is not
                // an express number.
                if (getInPhone && count == 0 && queryExpIng) {
                    val etExpressno: EditText = findCachedView(Ids.et_express_no) as EditText
                    val string: String = etExpressno.text.toString()
                    submitExpressNo(string)

                }
                // Always cleared, so only the first focus change after a picker dismissal is
                // skipped.
                count = 0

            }
        }
        (findCachedView(Ids.et_express_no) as EditText).addTextChangedListener(object :
            EditTextWatcher(findCachedView(Ids.et_express_no) as EditText) {

            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Any edit marks the number as not yet answered, which re-arms the focus-driven
                // lookup.
                queryExpIng = true
                // With a number present and phone input on, the phone field is enabled and the
                // hint asks for the phone until a valid mobile is in it. Otherwise the phone field
                // is disabled and emptied, so clearing the number also clears the phone.
                if (s.isNotEmpty() && getInPhone) {
                    (findCachedView(Ids.ivDelete) as ImageView).visibility = View.VISIBLE
                    (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setEnabled(true)
                    if (!StringUtils.isMobileNumber((findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).text.toString())) {
                        showScanHint(4)
                    }
                } else {
                    showScanHint(ocrScanModel)
                    (findCachedView(Ids.ivDelete) as ImageView).visibility = View.INVISIBLE
                    (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setEnabled(false)
                    (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setText("")
                }
            }
        })

        val etPhoneNo: AppCompatAutoCompleteTextView = findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView
        // The phone field's focus handling is delegated to FocusWatcher, which is also given the
        // express field.
        etPhoneNo.onFocusChangeListener = object : FocusWatcher(mContext, findCachedView(Ids.et_express_no) as EditText) {}
        (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).addTextChangedListener(object : EditTextWatcher((findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView)) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val phone = s.toString().trim()
                // Applies the same hint rule as reloadOnScanModeChange, judged on the new text.
                // Phone capture is requested only while phone input is on, a number exists and the
                // text is not yet a valid mobile.
                if (getInPhone) {
                    if (StringUtils.isNotEmpty((findCachedView(Ids.et_express_no) as EditText).text.toString())) {

                        if (!StringUtils.isMobileNumber(s.toString())) {
                            showScanHint(4)
                        } else {
                            showScanHint(ocrScanModel)
                        }
                    } else {
                        showScanHint(ocrScanModel)
                    }
                } else {
                    showScanHint(ocrScanModel)
                }

                if (s.isNotEmpty()) {
                    (findCachedView(Ids.iv_delete_phone) as ImageView).visibility = View.VISIBLE
                } else {
                    (findCachedView(Ids.iv_delete_phone) as ImageView).visibility = View.INVISIBLE
                }
                // The check runs on the untrimmed text, but the trimmed value is what goes to
                // presenter.queryPhone. The query is sent on every change that leaves a valid
                // mobile number in the field.
                if (StringUtils.isMobileNumber(s.toString())) {
                    presenter!!.queryPhone(phone)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // The light icon toggles scanning. isScanning, startScan/stopScan and the icon's
            // selected state always change together.
            R.id.iv_open_light -> if (!isScanning) {
                isScanning = true
                startScan()
                (findCachedView(Ids.iv_open_light) as ImageView).setSelected(true)
            } else {
                stopScan()
                isScanning = false
                (findCachedView(Ids.iv_open_light) as ImageView).setSelected(false)
            }
            // Back and close both go through confirmExit, so a savable entry can be uploaded
            // before leaving.
            R.id.iv_back,
            R.id.btn_close_come -> confirmExit()
            // The delete icon clears both fields and forgets lastQr.
            R.id.ivDelete -> applyScanModel()

            R.id.iv_delete_phone -> (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setText("")
            R.id.iv_listen_come -> presenter.playVoice()
            // When companyStrings is empty a toast is shown. The picker opens only if it has
            // already been built, and the keyboard is hidden first.
            R.id.tv_select_com -> {
                if (companyStrings.size == 0) {
                    ToastUtils.show(mContext, "没有支持的派件快递公司，请先在平台添加")
                }
                if (companyPicker != null) {
                    hideKeyboard()
                    companyPicker!!.show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Forgetting lastQr means the next scan of the same barcode is treated as new by
     * handleScanResult.
     */
    private fun applyScanModel() {
        lastQr = ""
        (findCachedView(Ids.et_express_no) as EditText).setText("")
        (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setText("")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first goes through confirmExit, which may show the upload dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
        }
        return false
    }

    /**
     * Runs validateInput in silent mode (isShowInput true) to decide whether the form holds a
     * savable entry. If it does, the user is asked whether to upload; if not, the screen finishes
     * at once.
     */
    private fun confirmExit() {
        val expressNo = (findCachedView(Ids.et_express_no) as EditText).text.toString()
        val phone = (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).text.toString()
        val needSave = validateInput(expressNo, phone, true)
        if (needSave) {
            if (confirmDialog == null) {
                confirmDialog = ConfirmDialog5(mContext)
            }
            // A second press while the dialog is visible does nothing. The title, texts and
            // listener are set after show() is called.
            if (confirmDialog != null && !confirmDialog!!.isShowing()) {
                confirmDialog!!.show()
                confirmDialog!!.setTitle("温馨提示")
                    .setMessage("您有未上传的快递，请选择是否上传?")
                    .setConfirmText("上传")
                    .setCancelText("暂不上传")
                    .setListener(object : ConfirmDialog5.BagDialogListener {
                        override fun onConfirm() {
                            // Marks the save as coming from exit, so onArriveSuccess closes the
                            // screen. If saveExpress returns false, nothing is submitted and the
                            // screen stays open.
                            flag = true
                            saveExpress(expressNo, phone, true)
                        }

                        override fun onCancel() {
                            finishActivity()
                        }
                    })
            }
        } else {
            finishActivity()
        }
    }

    private fun finishActivity() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Saves the switches and the shown company name on every pause, so the next initData
        // starts from the user's last choices.
        settingBean.isCompanyAuto = companyAuto
        settingBean.isCompanyVioce = companyVoice
        settingBean.isGetinPhone = getInPhone
        SettingBean.putSettingBean(mContext, settingBean)
        CompanyUtils.saveSelected(applicationContext, (findCachedView(Ids.tv_select_com) as TextView).text.toString())
    }

    /**
     * Type 4 selects the phone prompt, and scanMode 2 gives that prompt a different wording. Every
     * other type shows the whole-waybill prompt. The base class is then switched to the given
     * model.
     */
    fun showScanHint(type: Int) {

        if (type == 4) {
            if (scanMode == 2) {
                (findCachedView(Ids.tvScanType) as TextView).text = "请将手机号靠近蓝线"

            } else {
                (findCachedView(Ids.tvScanType) as TextView).text = "请将手机号放入扫描框内"

            }
        } else {
            (findCachedView(Ids.tvScanType) as TextView).text = "请将整张面单放入扫描框"

        }
        setScanModel(type)
    }

    /**
     * Handles one scan result that carries a number and a phone. A number equal to the field's
     * text counts as a repeat: it gives one toast per run of repeats and nothing else. A valid new
     * number, while another is already in the field, first saves that entry silently; if the save
     * fails, the whole scan is dropped, including its phone. Example: field holds A, scan gives B:
     * A is saved, the field becomes B, B is looked up, sound 14 plays and lastQr becomes B.
     */
    override fun handleScanResult(qr: String, phone: String) {
        if (findCachedView(Ids.et_express_no) == null || findCachedView(Ids.et_phone_no) == null) return

        val currentInput = (findCachedView(Ids.et_express_no) as EditText).text.toString()
        if (currentInput == qr) {
            if (!toastFlag) {
                toastFlag = true
                Toast.makeText(getApplicationContext(), "单号重复扫描", Toast.LENGTH_SHORT).show()
            }
            return
        }
        toastFlag = false
        if (StringUtils.isExpressNo(qr)) {
            // 扫描新单号或重复扫描同一个条形码
            val expressNo = (findCachedView(Ids.et_express_no) as EditText).text.toString()
            // If lastQr equals the scan while the field holds a different number (the user edited
            // the last scanned number), the else branch replaces the text without saving.
            if (StringUtils.isNotEmpty(expressNo) && lastQr != qr) {
                val phoneNo = (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).text.toString()
                if (saveExpress(expressNo, phoneNo, false)) {
                    (findCachedView(Ids.et_express_no) as EditText).setText(qr)
                    (findCachedView(Ids.et_express_no) as EditText).setSelection(qr.length)
                    submitExpressNo(qr)
                    SoundPlayer.getInstance().play(14)
                } else {
                    return
                }
            } else {
                if (expressNo != qr) {
                    (findCachedView(Ids.et_express_no) as EditText).setText(qr)
                    (findCachedView(Ids.et_express_no) as EditText).setSelection(qr.length)
                    submitExpressNo(qr)
                    SoundPlayer.getInstance().play(14)
                }
            }
            // Only results that pass isExpressNo update lastQr.
            lastQr = qr
        }
        // The phone part is handled separately from the number. It replaces the field only when it
        // differs, so repeated reads of the same phone play the sound once.
        if (StringUtils.isMobileNumber(phone)) {
            val phoneNo = (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).text.toString()

            if (phone != phoneNo) {
                (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setText(phone)
                SoundPlayer.getInstance().play(14)
            }
        }
    }

    /**
     * Ignores anything that is not an express number. Otherwise it marks a lookup as pending and
     * makes two presenter requests: details with type "0", and whether the number has already
     * arrived.
     */
    private fun submitExpressNo(qr: String) {
        if (!StringUtils.isExpressNo(qr)) {
            return
        }
        queryExpIng = true
        presenter.queryExpress(qr, 0.toString())
        presenter.checkExpressArrived(qr)
    }

    /**
     * Returns true only when an Order was handed to presenter.submitOrder; the form is then
     * cleared. With isShowInput true every failure is silent.
     */
    fun saveExpress(expressNo: String?, phone: String?, isShowInput: Boolean): Boolean {
        // Validation checks the companyCode set by the picker or a lookup. The code is then
        // derived from the displayed name, and a name without a code blocks the save as well.
        if (!validateInput(expressNo, phone, isShowInput)) {
            return false
        }
        val order = Order()
        order.setExpressNo(expressNo)
        val companyName = (findCachedView(Ids.tv_select_com) as TextView).text.toString()
        companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0)
        // A label with no stored code stops the save. In scan mode (isShowInput false) the picker
        // is opened so a company can be picked.
        if (companyCode == "-1") {
            if (!isShowInput) {
                setupOcrView()
            }
            return false
        }
        order.setExpressCompanyId(companyCode)
        order.setExpressName(companyName)
        order.setType(0)
        // For payable numbers with payment enabled, the looked-up price and payment type are used,
        // and a price of 0.0 leaves the amount unset. Otherwise the amount is whatever is typed in
        // et_daofu, which may be empty.
        if (presenter.isPaymentEnabled && StringUtils.isPayableExpressNo(order.getExpressNo())) {
            if (daofu != 0.0) {
                order.setArrivePayAmount(daofu.toString())
            }
            order.setPaymentType(paymentType)
        } else {
            val strDaofu = (findCachedView(Ids.et_daofu) as EditText).text.toString()
            order.setArrivePayAmount(strDaofu)
        }

        daofu = 0.0
        // Time is stored in seconds since the Unix epoch.
        order.setTime(System.currentTimeMillis() / 1000)
        val userInfo: UserInfo = MyApplication.getInstance().userInfo
        val accountId = userInfo.getAccountId()
        // A null account id becomes an empty string for both the operating and the delivering
        // user.
        val accountId_operate = if (accountId == null) "" else accountId
        order.setOperateUser(accountId_operate)
        order.setDeliveryUser(accountId_operate)
        order.setUpStatus(0)
        if (getInPhone) {
            order.setReceiverMobile(phone)
        } else {
            order.setReceiverMobile("")
        }

        presenter.submitOrder(order)
        // Clearing the number also fires its watcher, which sets queryExpIng back to true and
        // empties the phone field.
        resetForm()
        return true
    }

    /**
     * 校验表单数据
     *
     * @param isShowInput true表示退出时的调用  false表示非退出调用
     */
    private fun validateInput(expressNo: String?, phone: String?, isShowInput: Boolean): Boolean {
        // Hides the keyboard, then runs the checks in order and stops at the first failure. The
        // checks are: an empty number (always silent), fewer than 10 characters, an invalid mobile
        // while phone input is on (focus moves to the phone field even in silent mode), and a
        // missing or -1 companyCode (opens the picker unless silent). Example: "12345" fails the
        // length rule and shows the length message unless the call comes from exit.
        KeyboardUtils.hideKeyboard(mContext)
        if (TextUtils.isEmpty(expressNo)) {
            return false
        }
        if (expressNo!!.length < 10) {
            //是否提示
            if (!isShowInput) {
                showMessage(0, "快递单号必须大于等于10位")
            }
            return false
        }
        if (!StringUtils.isMobileNumber(phone) && getInPhone) {
            if (!isShowInput) {
                showMessage(0, "手机号不符合规则")
            }
            (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).requestFocus()
            return false
        }
        if (StringUtils.isEmpty(companyCode) || companyCode == "-1") {
            //是否提示
            if (!isShowInput) {
                setupOcrView()
            }
            return false
        }
        return true
    }

    override fun onExpressAlreadyArrived(expressinBean: IsExpressInBean?) {
        // A null bean throws here. A number that has already arrived clears the form, so it cannot
        // be saved again.
        val isArrived = expressinBean!!.isArrive
        if (isArrived) {
            Toast.makeText(getApplicationContext(), "已重复到站", Toast.LENGTH_SHORT).show()
            resetForm()
        }
    }

    /**
     * A company name remembered under LAST_SELECTED_EP_COMPANY wins while it still maps to a code.
     * If it maps to -1, the presenter's suggestion is used only once companyStrings has names.
     * With nothing remembered, the suggestion is used directly. Example: the remembered name maps
     * to -1 and the list is empty, so the label and companyCode stay unchanged.
     */
    override fun onCompanyChosen(companyName: String, brand: String) {
        val selectComNameString = SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", "")
        if (StringUtils.isNotEmpty(selectComNameString)) {
            val codeWithExpName = ExpressCompanyDaoManager.getExpressCodeWithExpName(selectComNameString, 0)
            if ("-1" == codeWithExpName) {
                if (companyStrings.size > 0) {
                    (findCachedView(Ids.tv_select_com) as TextView).text = companyName
                    companyCode = brand
                }
            } else {
                (findCachedView(Ids.tv_select_com) as TextView).text = selectComNameString
                companyCode = codeWithExpName
            }
        } else {
            (findCachedView(Ids.tv_select_com) as TextView).text = companyName
            companyCode = brand
        }
    }

    override fun onExpressInfoLoaded(bean: ExpressAndPhoneBean?) {
        // Clears the pending flag first. It then drops answers for a number that is no longer in
        // the field (compared with the trimmed text), so a late reply for an earlier scan cannot
        // overwrite the current one.
        queryExpIng = false
        val recExpressNo = bean!!.getExpressNo()
        val etExpressNo = (findCachedView(Ids.et_express_no) as EditText).text.toString()
        if (recExpressNo != etExpressNo.trim()) {
            return
        }
        //单号 快递公司
        if (companyAuto) {
            // Auto mode takes the first company id; an empty id list, or an id with no local name,
            // opens the picker. Only the label changes, and saveExpress derives the code from it
            // again. The price and payment type are kept for saveExpress, and the price is typed
            // into et_daofu only for payment type 1. More than one id plays sound 12.
            val ids = bean.getExpressCompanyIds()
            if (ids.size > 0) {
                val companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + ids[0].toString())
                if (StringUtils.isNotEmpty(companyName)) {
                    (findCachedView(Ids.tv_select_com) as TextView).text = companyName
                    CompanyStore.save(companyName)
                    if (bean.getPrice() != 0.0) {

                        daofu = bean.getPrice()
                        paymentType = bean.getPaymentType()
                        if (bean.getPaymentType() == 1) {
                            (findCachedView(Ids.et_daofu) as EditText).setText(bean.getPrice().toString())
                        }
                    }
                    if (ids.size > 1) {
                        SoundPlayer.getInstance().play(12)
                    }
                    if (getInPhone) {
                        fillReceiverPhone(bean)
                    }
                } else {
                    setupOcrView()
                }
            } else {
                setupOcrView()
            }
        }
        //语音
        if (companyVoice && bean.getExpressCompanyIds().size > 0) {
            // Voice mode applies the first id only when its origin is 1. Otherwise it plays sound
            // 12 if that id differs from companyCode, and the chosen company stays. When phone
            // input is on, the phone is filled in either case.
            val id = bean.getExpressCompanyIds().get(0)
            val companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + id.toString())
            if (bean.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(companyName)) {
                (findCachedView(Ids.tv_select_com) as TextView).text = companyName
                CompanyStore.save(companyName)
                if (bean.getPrice() != 0.0) {

                    daofu = bean.getPrice()
                    paymentType = bean.getPaymentType()
                    if (bean.getPaymentType() == 1) {
                        (findCachedView(Ids.et_daofu) as EditText).setText(bean.getPrice().toString())
                    }
                }
            } else {
                if (companyCode != "" + id.toString()) {
                    SoundPlayer.getInstance().play(12)
                }
            }
            if (getInPhone) {
                fillReceiverPhone(bean)
            }
        }
    }

    override fun onArriveSuccess(expressNo: String?) {
        // Plays sound 10 after each success. The screen closes only when the upload came from the
        // exit dialog.
        SoundPlayer.getInstance().play(10)
        ToastUtils.show(mContext, "到站成功")
        if (flag) {
            finishActivity()
        }
    }

    /**
     * Empties price, phone and number and returns focus to the number field. lastQr is kept, but
     * an empty field still accepts the same barcode again, without a save.
     */
    private fun resetForm() {
        (findCachedView(Ids.et_daofu) as EditText).setText("")
        (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setText("")
        (findCachedView(Ids.et_express_no) as EditText).setText("")
        (findCachedView(Ids.et_express_no) as EditText).requestFocus()

    }

    override fun onUploadFailed(isServer: Boolean, expressNo: String?) {
        // Clears the pending flag. For failures that did not come from the server, auto mode opens
        // the picker so a company can be chosen by hand.
        queryExpIng = false
        if (!isServer) {
            if (companyAuto) {
                setupOcrView()
            }
        }
    }

    override fun setReceiverPhone(phone: String?) {
        (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setText(phone)
    }

    /**
     * 填写取件人手机号
     */
    fun fillReceiverPhone(info: ExpressAndPhoneBean?) {
        // A null bean throws here. Only a non-empty 11-character mobile is copied. Otherwise the
        // keyboard is opened on the phone field while phone input is on.
        if (StringUtils.isNotEmpty(info!!.getReceiverMobile()) && info.getReceiverMobile().length == 11) {
            (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).setText(info.getReceiverMobile())
        } else {
            if (getInPhone) {
                KeyboardUtils.showSoftInput(mContext, findCachedView(Ids.et_phone_no))
            }
        }
    }

    override fun showToast(toastInfo: String?) {
        ToastUtils.show(mContext, toastInfo)
    }

    /**
     * 弹出快递公司选择框
     */
    fun setupOcrView() {
        // Resets count, so the dismissal of this picker marks exactly one focus change to skip.
        // Sound 13 plays only when the picker is newly shown, not when it is already open.
        if (companyPicker != null) {
            count = 0
            hideKeyboard()
            if (!companyPicker!!.isShowing()) {
                companyPicker!!.show()
                SoundPlayer.getInstance().play(13)
            }
        }
    }

    override fun onCompanyListLoaded(companies: List<ExpressCompany>?) {
        // A null list throws. A non-empty list builds the picker if it does not exist yet, appends
        // each name to companyStrings and passes the list to the presenter. An empty list ends the
        // screen.
        if (!companies!!.isEmpty()) {
            initCompanyPicker(companies)
            for (i in companies.indices) {
                val app_post = companies.get(i).getExpressName()
                companyStrings.add(app_post)
            }
            //重新设置localCompanys
            presenter.setCompanyList(companies)
        } else {
            ToastUtils.show(mContext, "请添加派件快递公司")
            finish()
        }
    }

    /**
     * 初始化公司选择控件
     */
    private fun initCompanyPicker(companies: List<ExpressCompany>) {
        // The picker is built once, and later company lists do not change its options. Choosing
        // row options1 sets the label and derives companyCode from that name. Focus then moves to
        // the phone field when the number has at least 10 characters, or back to the number field
        // otherwise.
        if (companyPicker == null) {
            val listener = OnOptionsSelectListener { options1, options2, options3, v ->
                (findCachedView(Ids.tv_select_com) as TextView).text = companies.get(options1).getExpressName()
                val ewExpName = companies.get(options1).getExpressName()
                companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(ewExpName, 0)
                val express = (findCachedView(Ids.et_express_no) as EditText).text.toString().trim()
                if (StringUtils.isNotEmpty(express) && express.length >= 10) {
                    (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).requestFocus()
                } else {
                    (findCachedView(Ids.et_express_no) as EditText).requestFocus()
                }
            }
            companyPicker = OptionsPickerView.OptionsPickerBuilder(this, listener)
                .setTitleText("快递公司选择")
                .build() as OptionsPickerView<String>
            val options1Items = ArrayList<String>()
            for (i in companies.indices) {
                val app_post = companies.get(i).getExpressName()
                options1Items.add(app_post)
            }
            if (companyPicker != null) {
                companyPicker!!.setPicker(options1Items)
            }
            if (companyPicker != null) {
                companyPicker!!.setCyclic(true)
            }
            if (companyPicker != null) {
                // Each dismissal raises count and moves focus to the phone field. The number field
                // then loses focus, and its listener sees count is not 0 and skips the lookup.
                companyPicker!!.setOnDismissListener(OnDismissListener {
                    count++
                    (findCachedView(Ids.et_phone_no) as AppCompatAutoCompleteTextView).requestFocus()
                })
            }
        }
    }

    override fun createPresenter() = ExpressPresenterImpl(mContext) as ExpressPresenter<ExpressView>

    override fun getLayoutId() = R.layout.activity_package_come_phone

    /**
     * Looks each id up once and caches the view. A null result is stored too, but it is read back
     * as missing, so the next call searches again.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
