/*
 * Runs a shelf-based parcel intake screen: scanned or typed shelf codes, waybill numbers and
 * recipient phone numbers become orders saved through SendPhonePresenter. handleScanResult routes
 * each scan. A shelf code first saves any complete entry and then replaces the shelf field, a
 * waybill saves the previous parcel and starts lookups, and a phone number fills the phone field.
 * Saving runs saveOrder, then either submitOrder directly or a presenter package query, and
 * onBagInformation and onSaveSuccess lead on to prepareNextScan. The pendingScan, lastBarcode,
 * order and orderHuoHao fields carry state between these steps, and no waybill is taken from a
 * scan until a shelf code is present.
 */
package com.brirafen.admin.view.activity.sendphone

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.listener.OnDismissListener
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.R
import com.brirafen.admin.mvp.contract.PackageInContract
import com.brirafen.admin.mvp.presenter.SendPhonePresenter
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.IsExpressInBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.BagUtils
import com.brirafen.admin.utils.CompanyUtils
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.widget.ToggleButton
import com.brirafen.admin.widget.dialog.ConfirmDialog5
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog
import com.brirafen.admin.widget.textwatch.EditTextWatcher
import com.brirafen.admin.widget.textwatch.FocusWatcher
import java.util.regex.Pattern

/**
 * Serves both as the OCR scanning screen from BaseOcrActivity and as the
 * PackageInContract.SendView, so the override methods below are its view callbacks.
 */
class PackageNewHuoJiaPhoneActivity : BaseOcrActivity<PackageInContract.SendView, SendPhonePresenter>(), PackageInContract.SendView {

    /**
     * 上次扫描时间戳
     */
    private var lastScanTime: Long = 0
    /**
     * 上次录入的单号
     */
    private var lastBarcode: String? = null
    /**
     * 是否为货架模式
     */
    private var shelfMode = false
    /**
     * 货号是否已填写
     */
    private var huoHaoFilled = false
    /**
     * 是否语音播报
     */
    private var voiceEnabled = false

    /**
     * 快递公司名称列表
     */
    private val expressNames = ArrayList<String>()
    /**
     * 是否自动选择快递公司
     */
    private var autoChooseCompany = false
    /**
     * 是否是保存订单后退出
     */
    private var finishOnSave = false
    /**
     * 上一单是否已保存完成
     */
    private var pendingScan = false

    /**
     * Counts company-picker dismissals since the express field last lost focus.
     * dismissCompanyPicker resets it to 0 and the picker's dismiss listener adds 1. The express
     * focus listener runs a lookup only while it is 0 and then resets it, so focus moving to the
     * phone field after the picker closes does not start a second query.
     */
    private var selectedIndex = 0
    /**
     * 输入框清空按钮
     */
    private var ivDeleteExpress: ImageView? = null
    /**
     * Shown only while the phone field has text; tapping it clears that field.
     */
    private var ivDeletePhone: ImageView? = null
    /**
     * 公司选择
     */
    private var companyPicker: OptionsPickerView<*>? = null
    /**
     * 退出提示框
     */
    private var confirmDialog: ConfirmDialog5? = null

    override fun getLayoutId() = R.layout.activity_package_new_huo_jia_phone

    /**
     * Both filters are reassigned by applyScanModel whenever shelf mode changes: the length limit
     * is 4 in shelf mode and 9 otherwise.
     */
    private lateinit var barcodeFilter: InputFilter
    private lateinit var lengthFilter: InputFilter.LengthFilter

    /**
     * 装袋对话框
     */
    private var bagDialog: BagInfoDialog? = null

    /**
     * 快运公司快递公司ID
     */
    private var expressCompanyId = "-1"
    /**
     * 生成快运单对象
     */
    private lateinit var order: Order
    /**
     * 保存订单时的货架号
     */
    private var orderHuoHao = ""

    override fun createPresenter(): SendPhonePresenter = setupOcrView()

    fun setupOcrView() = SendPhonePresenter(mContext)

    /**
     * Company loading is started before the settings are read; the three flags read here are
     * written back in onPause.
     */
    override fun initData() {
        (presenter as SendPhonePresenter).loadCompanies()
        settingBean = SettingBean.getInstance(mContext)
        autoChooseCompany = settingBean.isCompanyAuto
        voiceEnabled = settingBean.isCompanyVioce
        shelfMode = settingBean.isGoodsShelves
    }

    /**
     * Uses the flags read in initData to set both toggles and the shelf field's hint, and gives
     * the express field initial focus.
     */
    override fun initListeners() {
        findViewById<EditText>(R.id.et_express_no).requestFocus()
        if (shelfMode) {
            findViewById<ToggleButton>(R.id.tb_huo_hao_good).setToggleOn()
            findViewById<EditText>(R.id.et_huo_hao_new).hint = "货架号 (最长4位)"
        } else {
            findViewById<ToggleButton>(R.id.tb_huo_hao_good).setToggleOff()
            findViewById<EditText>(R.id.et_huo_hao_new).hint = "货架号（最长9位，不支持6位纯数字)"
        }

        if (autoChooseCompany) {
            findViewById<ToggleButton>(R.id.tb_auto_choose_company_new).setToggleOn()
        } else {
            findViewById<ToggleButton>(R.id.tb_auto_choose_company_new).setToggleOff()
        }
        ivDeleteExpress = findViewById<ImageView>(R.id.iv_delete)
        ivDeletePhone = findViewById<ImageView>(R.id.iv_delete_phone)
        // Installs the character and length filters on the shelf field for the current mode.
        applyScanModel()
        setTopMargin(8f)
        setBottomMargin(48.5f)
        scheduleScanModel()
    }

    override fun initEvents() {
        findViewById<ImageView>(R.id.iv_back_huo_jia).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_open_light).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_listen_in).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_com).setOnClickListener(this)
        findViewById<Button>(R.id.btn_close_huo_jia_new).setOnClickListener(this)
        ivDeleteExpress?.setOnClickListener(this)
        ivDeletePhone?.setOnClickListener(this)
        // Switching shelf mode clears the shelf field first, so text allowed by the old length
        // limit is not kept under the new one; the hint and the filters are then swapped.
        findViewById<ToggleButton>(R.id.tb_huo_hao_good).setOnToggleChanged(object : ToggleButton.OnToggleChangedListener {
            override fun onToggle(on: Boolean) {
                findViewById<EditText>(R.id.et_huo_hao_new).setText("")
                if (on) {
                    shelfMode = true
                    findViewById<EditText>(R.id.et_huo_hao_new).hint = "货架号 (最长4位)"
                } else {
                    shelfMode = false
                    findViewById<EditText>(R.id.et_huo_hao_new).hint = "货架号（最长9位，不支持6位纯数字)"
                }
                applyScanModel()
            }
        })
        // Keeps the phone field usable only while the express field holds a string
        // StringUtils.isExpressNo accepts. Any other content, including empty or null, disables
        // and clears the phone field, so no phone number stays beside an invalid waybill.
        findViewById<EditText>(R.id.et_express_no).addTextChangedListener(object : EditTextWatcher(findViewById<EditText>(R.id.et_express_no)) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s != null) {
                    if (s.length > 0) {
                        if (StringUtils.isExpressNo(s.toString().trim())) {
                            ivDeleteExpress?.visibility = View.VISIBLE
                            findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).isEnabled = true
                            // With a valid waybill but no valid phone yet, the scan tip switches
                            // to type 4, the phone prompt.
                            if (!StringUtils.isPhoneNumber(findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).text.toString())) {
                                updateScanTip(4)
                            }

                        } else {
                            ivDeleteExpress?.visibility = View.INVISIBLE
                            findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).isEnabled = false
                            findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText("")
                        }
                    } else {
                        ivDeleteExpress?.visibility = View.INVISIBLE
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).isEnabled = false
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText("")
                    }
                } else {
                    ivDeleteExpress?.visibility = View.INVISIBLE
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).isEnabled = false
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText("")
                }
            }
        })

        // A valid phone number is checked by the presenter. If it is rejected, the field is
        // cleared, which runs this watcher again with empty text.
        findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).addTextChangedListener(object : EditTextWatcher(findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no)) {
            override fun afterTextChanged(s: Editable) {
                if (StringUtils.isPhoneNumber(s.toString().trim())) {
                    if ((presenter as SendPhonePresenter).checkPhoneNumber(s.toString().trim())) {
                        KeyboardUtils.hideKeyboard(mContext)

                    } else {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText("")
                    }
                }
                // Scan type 4 is kept while a waybill is present but the phone is still invalid;
                // otherwise the tip goes back to ocrScanModel.
                if (StringUtils.isNotEmpty(findViewById<EditText>(R.id.et_express_no).text.toString()) && !StringUtils.isPhoneNumber(s
                        .toString())) {
                    updateScanTip(4)
                } else {
                    updateScanTip(ocrScanModel)
                }
                if (s.length > 0) {
                    ivDeletePhone?.visibility = View.VISIBLE
                } else {
                    ivDeletePhone?.visibility = View.INVISIBLE
                }
            }
        })
        findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).onFocusChangeListener = object : FocusWatcher(mContext, findViewById<EditText>(R.id.et_express_no)) {}
        // Leaving the express field starts the waybill lookup unless the company picker was just
        // dismissed (selectedIndex above 0). The counter is reset on every focus change either
        // way.
        findViewById<EditText>(R.id.et_express_no).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (selectedIndex == 0) {
                        onExpressNoEntered(findViewById<EditText>(R.id.et_express_no).text.toString())
                    }
                }
                selectedIndex = 0
            }
        }
        // huoHaoFilled and the scan tip follow the shelf field: empty text selects scan type 3 and
        // the shelf prompt, and any text returns to ocrScanModel.
        findViewById<EditText>(R.id.et_huo_hao_new).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 0) {
                    updateScanTip(3)
                    huoHaoFilled = false
                } else {
                    huoHaoFilled = true
                    updateScanTip(ocrScanModel)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })
    }

    /**
     * Runs from the express delete icon. Clearing lastBarcode lets the next scan of the same
     * waybill count as new, and setting pendingScan lets the duplicate-order guard in
     * handleScanResult pass. Clearing the express field also clears and disables the phone field
     * through its watcher.
     */
    private fun reloadOnScanModeChange() {
        lastBarcode = ""
        pendingScan = true
        findViewById<EditText>(R.id.et_express_no).setText("")
        findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText("")
    }

    /**
     * Any type other than 4 shows the shelf-barcode prompt while the shelf field is empty and the
     * whole-waybill prompt once it has text. Type 4 shows a phone prompt worded for scanMode 2 or
     * for other modes. The type is then passed to setScanModel, so the tip and the scanner mode
     * change together.
     */
    fun updateScanTip(scanType: Int) {
        if (scanType != 4) {
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_huo_hao_new).text.toString())) {
                findViewById<TextView>(R.id.tvScanType).text = "请将货架条形码放入扫描框"
            } else {
                findViewById<TextView>(R.id.tvScanType).text = "请将整张面单放入扫描框"
            }
        } else {
            if (scanMode == 2) {
                findViewById<TextView>(R.id.tvScanType).text = "请将手机号靠近蓝线"
            } else {
                findViewById<TextView>(R.id.tvScanType).text = "请将手机号放入扫描框内"
            }
        }
        setScanModel(scanType)
    }

    /**
     * Order in the array matters: BarcodeFilter strips characters first, then LengthFilter caps
     * what remains at 4 or 9.
     */
    private fun applyScanModel() {
        barcodeFilter = BarcodeFilter
        lengthFilter = if (shelfMode) InputFilter.LengthFilter(4) else InputFilter.LengthFilter(9)
        findViewById<EditText>(R.id.et_huo_hao_new).filters = arrayOf(barcodeFilter, lengthFilter)
    }

    /**
     * Replaces each inserted text with only those characters that match the pattern's class: ASCII
     * letters, digits, the hyphen and the Unicode range given there. For example, typing "A-1 2#"
     * inserts "A-12". It always returns a new builder, never null, so the filtered copy is used
     * even when nothing was removed.
     */
    private object BarcodeFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            return filterChars(source, start, end, dest, dstart, dend)
        }

        private fun filterChars(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): StringBuilder {
            val temp = source.toString()
            val sb = StringBuilder()
            for (i in temp.indices) {
                val sample = temp[i]
                val pattern = Pattern.compile("[a-zA-Z0-9-\u4e00-\u9fa5]")
                val iter = pattern.matcher(sample.toString())
                if (iter.matches()) {
                    sb.append(sample)
                }
            }
            return sb
        }
    }


    /**
     * Handles each recognition result. The phone value at the end is applied only when bar was not
     * a shelf code, the shelf field is filled and no waybill branch returned early.
     */
    override fun handleScanResult(bar: String, phone: String) {
        if (findViewById<EditText>(R.id.et_express_no) == null || findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no) == null) {
            return
        }

        if (isValidBarcode(bar)) {// 该条件成立 则表示当前识别的是货架条码
            val nowTime = System.currentTimeMillis()

            // Rescanning the current shelf code is ignored. The warning toast appears at most once
            // per 10 seconds, because lastScanTime is updated only when the toast is shown.
            if (findViewById<EditText>(R.id.et_huo_hao_new).text.toString() == bar) {
                if (nowTime - lastScanTime > 10 * 1000) {
                    ToastUtils.show(mContext, "请勿扫描相同货架号")
                    lastScanTime = nowTime
                }
                return
            }

            lastScanTime = nowTime
            val expressNo = findViewById<EditText>(R.id.et_express_no).getText().toString()
            val phoneNo = findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).getText().toString()
            // A complete entry is saved before the shelf field changes, and saveOrder copies the
            // old shelf value into orderHuoHao, so that parcel keeps the shelf it was entered
            // under.
            if (StringUtils.isNotEmpty(expressNo) && StringUtils.isNotEmpty(phoneNo)) {
                saveOrder(expressNo, phoneNo)
            }
            //输入框添加货架号
            findViewById<EditText>(R.id.et_huo_hao_new).setText(bar)
            SoundPlayer.getInstance().play(14)
            return
        }

        // Without a shelf code, neither a waybill nor a phone number from the scan is taken.
        if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_huo_hao_new).text.toString())) {
            return
        }

        if (StringUtils.isExpressNo(bar)) {
            val expressNo = findViewById<EditText>(R.id.et_express_no).getText().toString()
            // A new waybill that arrives while the fields hold a different entry saves that entry
            // first.
            if (StringUtils.isNotEmpty(expressNo) && lastBarcode != bar) {
                val phoneNo = findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).getText().toString()
                // The same parcel is not submitted again while its save is still outstanding.
                // Clearing the fields or cancelling the bag dialog sets pendingScan and allows it.
                if (!pendingScan && ::order.isInitialized && order.expressNo == expressNo && order.receiverMobile == phoneNo) {
                    return
                }

                saveOrder(expressNo, phoneNo)
                // saveOrder clears pendingScan at its start. The new waybill is loaded only if
                // something during that call, such as prepareNextScan, set it true again;
                // otherwise the scan is dropped and the old entry stays in the fields.
                if (!pendingScan) {
                    return
                }

                findViewById<EditText>(R.id.et_express_no).setText(bar)
                findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).requestFocus()
                onExpressNoEntered(bar)
                SoundPlayer.getInstance().play(14)
            } else if (expressNo != bar) {
                findViewById<EditText>(R.id.et_express_no).setText(bar)
                findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).requestFocus()
                onExpressNoEntered(bar)
                SoundPlayer.getInstance().play(14)
            } else if (StringUtils.isSame(bar, lastBarcode)) {
                vibrate()
                ToastUtils.show(this, "单号重复扫描")
                return
            }
            // Only waybills that were loaded or saved reach this line, so duplicate detection
            // compares against the most recent of them.
            lastBarcode = bar
        }

        // A recognized phone number replaces the field only when it differs, so repeated results
        // do not replay the sound.
        if (StringUtils.isPhoneNumber(phone)) {
            if (phone != findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).getText().toString()) {
                findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText(phone)
                SoundPlayer.getInstance().play(14)
            }
        }
    }

    /**
     * Validates the entry, resolves the company id and builds the order. It then submits the order
     * directly or, for StringUtils.isJDWayBill numbers when the presenter's canQueryExpress allows
     * it, asks the presenter for package information instead of submitting here.
     */
    private fun saveOrder(expressNo: String, phoneNo: String) {
        // Cleared before validation, so any early return leaves pendingScan false until
        // prepareNextScan runs or the fields are cleared.
        pendingScan = false
        // Feedback is shown here because silent is false, including opening the company picker
        // when no company id is set.
        if (!validateInput(expressNo, phoneNo, false)) {
            return
        }

        // An id of "9999" is kept as set. Any other is re-derived from the displayed company name,
        // where "-1" means the name was not found and the save is rejected.
        if (expressCompanyId != "9999") {
            val expressCompanyName = findViewById<TextView>(R.id.tv_select_com).text.toString()
            expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName.trim(), 0)
            if (expressCompanyId == "-1") {
                SoundPlayer.getInstance().play(13)
                dismissCompanyPicker()
                return
            }
        }
        // A new Order replaces the previous one, so the duplicate guard in handleScanResult
        // compares with the latest attempt.
        order = Order()
        order.expressNo = expressNo
        order.receiverMobile = phoneNo
        // The shelf value is captured now, because the shelf field may hold a different code by
        // the time submitOrder runs.
        orderHuoHao = findViewById<EditText>(R.id.et_huo_hao_new).text.toString()
        order.expressName = findViewById<TextView>(R.id.tv_select_com).text.toString()
        order.expressCompanyId = expressCompanyId

        if ((presenter as SendPhonePresenter).canQueryExpress() && StringUtils.isJDWayBill(expressNo)) {
            (presenter as SendPhonePresenter).queryPackageInfo(expressNo, expressCompanyId)
        } else {
            submitOrder()
        }
    }
    /**
     * Needs order and orderHuoHao set by saveOrder. In shelf mode the stored shelf code gets a
     * hyphen plus the last four characters of the waybill, or of StringUtils.getJDWayBillNo's
     * result for those numbers; shelf "A12" with waybill "YT1234567890123" gives "A12-0123".
     * Outside shelf mode the shelf value is stored unchanged. Always returns true.
     */
    fun submitOrder(): Boolean {
        val huoHaoValue = orderHuoHao
        if (shelfMode) {
            if (StringUtils.isJDWayBill(order!!.expressNo)) {
                order!!.huoHao =
                    huoHaoValue + "-" + StringUtils.getJDWayBillNo(order!!.expressNo).substring(StringUtils
                        .getJDWayBillNo(order!!.expressNo).length - 4)
            } else {
                order!!.huoHao =
                    huoHaoValue + "-" + order!!.expressNo.substring(order!!.expressNo.length - 4)
            }
        } else {
            order!!.huoHao = huoHaoValue
        }
        // Missing user info falls back to an empty account id, which is used for both operateUser
        // and deliveryUser.
        val operateUser =
            MyApplication.getInstance().userInfo?.accountId
                ?: ""
        order!!.operateUser = operateUser
        order!!.deliveryUser = operateUser
        order!!.type = 201
        order!!.upStatus = 0
        // Time is stored in whole seconds, not milliseconds.
        order!!.time = System.currentTimeMillis() / 1000

        // The presenter takes a list, so the single order is wrapped in one.
        val orders = ArrayList<Order>()
        orders.add(order!!)

        (presenter as SendPhonePresenter).saveOrders(orders)
        SoundPlayer.getInstance().play(10)
        return true
    }

    /**
     * Marks the previous entry as handled so handleScanResult will save and load the next waybill.
     * The fields are cleared only if they still show lastBarcode, so a waybill loaded by a newer
     * scan is not wiped. The presenter's resetInputs runs either way.
     */
    fun prepareNextScan() {
        pendingScan = true
        if (findViewById<EditText>(R.id.et_express_no).text.toString() == lastBarcode) {
            findViewById<EditText>(R.id.et_express_no).setText("")
            findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText("")
            findViewById<EditText>(R.id.et_express_no).requestFocus()
        }
        (presenter as SendPhonePresenter).resetInputs(findViewById<EditText>(R.id.et_express_no), findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no))
    }

    /**
     * Persists the three flags on every pause, so toggles changed on this screen carry over to the
     * next initData.
     */
    override fun onPause() {
        super.onPause()
        settingBean.isCompanyAuto = autoChooseCompany
        settingBean.isCompanyVioce = voiceEnabled
        settingBean.isGoodsShelves = shelfMode
        SettingBean.putSettingBean(mContext, settingBean)
    }

    /**
     * Shows the company picker after hiding the keyboard; it does nothing until companies are
     * loaded and the picker is built. selectedIndex is reset so the dismiss listener's increment
     * starts from 0.
     */
    fun dismissCompanyPicker() {
        if (companyPicker == null || expressNames.size == 0) {
            return
        }
        KeyboardUtils.hideKeyboard(mContext)
        companyPicker!!.show()
        selectedIndex = 0
    }

    /**
     * Types 0 and 201, or a changed record, may be submitted. They go through the bag dialog when
     * BagUtils.isBagDialogNeeded says so; otherwise the order is submitted at once and
     * prepareNextScan follows. Any other type blocks the save with a message and still calls
     * prepareNextScan.
     */
    override fun onBagInformation(bean: BagInformationBean?) {
        if (bean == null) {
            return
        }
        if (bean!!.Type == 0 || bean!!.Type == 201 || bean!!.isChange) {
            if (BagUtils.isBagDialogNeeded(bean)) {
                showBagDialog(bean)
            } else {
                submitOrder()
                prepareNextScan()
            }
        } else {
            if (bean.isBagInput) {
                // Shows how many bags remain, allbagQuatity minus enteredBagQuatity; for example,
                // 5 and 3 give 2.
                ToastUtils.show(mContext, "该运单下有" + (bean.allbagQuatity - bean.enteredBagQuatity) + "个包裹没有录入系统，请先录入")
            } else if (bean.Type == 201) {
                ToastUtils.show(mContext, "该订单只能放货架")
            } else if (bean.Type == 203) {
                ToastUtils.show(mContext, "该订单只能外送")
            } else if (bean.Type == 202) {
                ToastUtils.show(mContext, "该订单只能投柜")
            }
            prepareNextScan()
        }
    }

    /**
     * The dialog and its listener are created once, with the first bean; later calls reuse it and
     * pass the new bean to showBagInfo. Confirm only submits, while cancel sets pendingScan and
     * resets the inputs without saving.
     */
    private fun showBagDialog(bean: BagInformationBean) {
        if (bagDialog == null) {
            bagDialog = BagInfoDialog(mContext, bean, object : ConfirmDialog5.BagDialogListener {
                override fun onConfirm() {
                    submitOrder()
                }

                override fun onCancel() {
                    pendingScan = true
                    (presenter as SendPhonePresenter).resetInputs(findViewById<EditText>(R.id.et_express_no), findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no))
                }
            })
        }
        bagDialog?.showBagInfo(bean, "入库")
    }

    override fun setPhoneNumber(phoneNo: String?) {
        findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText(phoneNo)
    }

    /**
     * A company name saved under LAST_SELECTED_EP_COMPANY wins while it still maps to an id. If it
     * maps to "-1", the given name and id are used, but only once expressNames has entries. With
     * no saved name, the given pair is used directly.
     */
    override fun onCompanySelected(name: String?, id: String?) {
        val lastSavedCompanyName = SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", "")
        if (StringUtils.isNotEmpty(lastSavedCompanyName)) {
            val expressCodeWithExpName = ExpressCompanyDaoManager.getExpressCodeWithExpName(lastSavedCompanyName, 0)
            if ("-1" == expressCodeWithExpName) {
                if (expressNames.size > 0) {
                    findViewById<TextView>(R.id.tv_select_com).text = name
                    expressCompanyId = id!!
                }

            } else {
                findViewById<TextView>(R.id.tv_select_com).text = SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", "")
                expressCompanyId = expressCodeWithExpName
            }
        } else {
            findViewById<TextView>(R.id.tv_select_com).text = name
            expressCompanyId = id!!
        }
    }

    /**
     * Only a non-empty 11-character mobile number replaces the phone field, which then passes
     * through the phone watcher's checks; otherwise only the keyboard is hidden.
     */
    fun fillReceiverMobile(bean: ExpressAndPhoneBean?) {
        if (StringUtils.isNotEmpty(bean!!.receiverMobile) && bean!!.receiverMobile.length == 11) {
            val tvPhone = findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no)
            tvPhone.setText((bean!!.receiverMobile))
        } else {
            KeyboardUtils.hideKeyboard()
        }
    }

    /**
     * Numbers shorter than 10 characters, the same minimum validateInput enforces, start no
     * lookups.
     */
    fun onExpressNoEntered(expressNo: String?) {
        if (expressNo!!.length < 10) {
            return
        }
        queryExpress(expressNo)
    }

    /**
     * Starts both the waybill-info query and the phone-by-waybill query for the same number.
     */
    private fun queryExpress(expressNo: String) {
        (presenter as SendPhonePresenter).queryExpressInfo(expressNo, "201")
        (presenter as SendPhonePresenter).queryPhoneByExpress(expressNo)
    }

    /**
     * The picker is built only once names exist. Choosing an entry shows that name and looks up
     * its id by name, and an unknown name yields "-1", which validateInput and saveOrder reject.
     * Any dismissal increments selectedIndex and moves focus to the phone field.
     */
    private fun buildCompanyPicker() {
        if (expressNames.size == 0) {
            return
        }
        companyPicker = OptionsPickerView.Builder(mContext) { options1, options2, options3, v ->
            findViewById<TextView>(R.id.tv_select_com).text = expressNames[options1]
            expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNames[options1], 0)
            findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).requestFocus()
        }.setTitleText("快递公司选择").build<String>()
        companyPicker!!.setPicker(expressNames as List<Nothing>)
        companyPicker!!.setCancelable(true)
        companyPicker!!.setOnDismissListener(OnDismissListener { o ->
            selectedIndex += 1
            findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).requestFocus()
        })
    }

    /**
     * Names are appended in list order for the picker. The first company's id becomes the default
     * before the presenter gets the list and the picker is built.
     */
    override fun onCompaniesLoaded(companyList: List<ExpressCompany>?) {
        for (bean in companyList!!) {
            expressNames.add(bean.expressName)
        }
        expressCompanyId = companyList[0].expressId

        (presenter as SendPhonePresenter).setCompanies(companyList)
        buildCompanyPicker()
    }

    /**
     * Answers for any waybill other than the one now in the express field are ignored, so a late
     * reply cannot overwrite a newer entry.
     */
    override fun onExpressInfo(bean: ExpressAndPhoneBean?) {
        if (bean == null) {
            return
        }
        val expressNo = findViewById<EditText>(R.id.et_express_no).getText().toString().trim()
        if (StringUtils.isEmpty(bean!!.expressNo) || bean!!.expressNo != expressNo) {
            return
        }
        // In shelf mode, only a code StringUtils.isShortShelfCode accepts is copied; otherwise any
        // non-empty returned shelf number fills the field.
        if (bean!!.shelfNo != null && bean!!.shelfNo.isNotEmpty()) {
            if (shelfMode) {
                if (StringUtils.isShortShelfCode(bean!!.shelfNo)) {
                    findViewById<EditText>(R.id.et_huo_hao_new).setText(bean!!.shelfNo)
                }
            } else {
                findViewById<EditText>(R.id.et_huo_hao_new).setText(bean!!.shelfNo)
            }
        }

        // With auto choice on, the first returned company id is applied if it has a known name,
        // and more than one candidate plays an extra sound. No candidate, or no name, plays a
        // different sound and opens the picker.
        if (autoChooseCompany) {

            if (bean!!.expressCompanyIds.size > 0) {
                val expressCompanyId = bean!!.getExpressCompanyIds().get(0)

                val expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode("$expressCompanyId")
                if (StringUtils.isNotEmpty(expressName)) {
                    findViewById<TextView>(R.id.tv_select_com).text = expressName
                    CompanyUtils.CompanyStore.save(expressName)
                    this@PackageNewHuoJiaPhoneActivity.expressCompanyId = "$expressCompanyId"
                    fillReceiverMobile(bean)
                    if (bean!!.expressCompanyIds.size > 1) {
                        SoundPlayer.getInstance().play(12)
                    }
                } else {
                    SoundPlayer.getInstance().play(13)
                    dismissCompanyPicker()
                }
            } else {
                SoundPlayer.getInstance().play(13)
                dismissCompanyPicker()
            }
        }

        // The block below runs only when voiceEnabled is set. It applies the first company when
        // expressCompanyOrigin is 1 and its name is known; otherwise it only plays a sound when
        // that id differs from the current expressCompanyId.
        if (!voiceEnabled) {
            return
        }

        if (bean!!.expressCompanyIds.size > 0) {
            val expressCompanyId = bean!!.getExpressCompanyIds().get(0)

            val expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode("$expressCompanyId")
            if (bean!!.expressCompanyOrigin == 1 && StringUtils.isNotEmpty(expressName)) {
                findViewById<TextView>(R.id.tv_select_com).text = expressName
                CompanyUtils.CompanyStore.save(expressName)
                this@PackageNewHuoJiaPhoneActivity.expressCompanyId = "$expressCompanyId"
                fillReceiverMobile(bean)
            } else {
                if ("$expressCompanyId" != this@PackageNewHuoJiaPhoneActivity.expressCompanyId) {
                    SoundPlayer.getInstance().play(12)
                }
            }
        }
    }

    /**
     * finishOnSave is set by the exit dialog's upload choice, so a save started there closes the
     * screen once it succeeds.
     */
    override fun onSaveSuccess(orderId: String?) {
        prepareNextScan()
        ToastUtils.show(mContext, "入库成功")
        SoundPlayer.getInstance().play(10)
        if (finishOnSave) {
            closeActivity()
        }
    }

    /**
     * Only informs the user; the entry is not blocked here.
     */
    override fun onExpressInChecked(expressIn: IsExpressInBean?) {
        if (expressIn!!.isExpressIn) {
            ToastUtils.show(mContext, "已重复入库")
        }
    }

    /**
     * A failure plays a sound and opens the picker only when bagSend is false and auto choice is
     * on; otherwise nothing happens here.
     */
    override fun onCheckFailed(bagSend: Boolean, msg: String?) {
        if (!bagSend) {
            if (autoChooseCompany) {
                SoundPlayer.getInstance().play(13)
                dismissCompanyPicker()
            }
        }

    }

    override//物理返回键退出
    /**
     * Always returns false; the back key also goes through confirmExit.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent) = false.also { if (keyCode == KeyEvent.KEYCODE_BACK) confirmExit() }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back_huo_jia, R.id.btn_close_huo_jia_new -> confirmExit()
            R.id.iv_listen_in -> (presenter as SendPhonePresenter).startListening()
            R.id.iv_open_light -> {
                // The light icon toggles scanning: it is selected while scanning, and isScanning
                // is kept in step with startScan and stopScan.
                if (isScanning) {
                    findViewById<ImageView>(R.id.iv_open_light).isSelected = false
                    stopScan()
                    isScanning = false
                } else {
                    findViewById<ImageView>(R.id.iv_open_light).isSelected = true
                    startScan()
                    isScanning = true
                }
            }
            R.id.iv_delete -> reloadOnScanModeChange()
            R.id.iv_delete_phone -> findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).setText("")
            R.id.tv_select_com -> dismissCompanyPicker()
        }
    }

    /**
     * 有未上传的快递时提示是否上传，否则直接退出
     */
    private fun confirmExit() {
        // validateInput runs silently here, so an incomplete entry closes the screen without
        // messages, while a complete one offers to upload it first.
        val expressNo = findViewById<EditText>(R.id.et_express_no).text.toString()
        val phoneNo = findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).text.toString()
        if (validateInput(expressNo, phoneNo, true)) {
            // The dialog is created once and is not shown again while it is already visible.
            if (confirmDialog == null) {
                confirmDialog = ConfirmDialog5(mContext)
            }
            if (confirmDialog != null && !confirmDialog!!.isShowing) {
                confirmDialog!!.show()
                confirmDialog!!.setTitleText("温馨提示")
                    .setContentText("您有未上传的快递，请选择是否上传?").setPositiveText("上传").setNegativeText("暂不上传")
                    .setBagDialogListener(object : ConfirmDialog5.BagDialogListener {
                    override fun onConfirm() {
                        // Setting finishOnSave lets onSaveSuccess close the screen; if saveOrder
                        // stops early, no success callback comes and the screen stays open.
                        saveOrder(expressNo, phoneNo)
                        finishOnSave = true
                    }

                    override fun onCancel() {
                        closeActivity()
                    }
                })
            }
        } else {
            closeActivity()
        }
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * 运单、手机号、快递公司和货号校验
     */
    private fun validateInput(expressNo: String?, phoneNo: String?, silent: Boolean): Boolean {
        // The keyboard is hidden on every call. Checks run in order and stop at the first failure:
        // waybill present, at least 10 characters, valid phone, a company id that is neither empty
        // nor "-1", and a shelf value. silent suppresses all feedback.
        KeyboardUtils.hideKeyboard(mContext)
        // An empty waybill fails without any message, even when silent is false.
        if (TextUtils.isEmpty(expressNo)) {
            return false
        }
        if (expressNo!!.length < 10) {
            if (!silent) {
                showMessage(0, "快递单号必须大于等于10位")
            }
            return false
        }
        if (!StringUtils.isPhoneNumber(phoneNo)) {
            if (!silent) {
                findViewById<AppCompatAutoCompleteTextView>(R.id.et_phone_no).requestFocus()
                ToastUtils.show(mContext, "手机号不符合规则")
            }
            return false
        }
        if (StringUtils.isEmpty(expressCompanyId) || expressCompanyId == "-1") {
            if (!silent) {
                SoundPlayer.getInstance().play(13)
                dismissCompanyPicker()
            }
            return false
        }
        if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_huo_hao_new).text.toString())) {
            if (!silent) {
                ToastUtils.show(mContext, "请填写货号")
            }
            return false
        }
        return true
    }

    /**
     * Decides whether a scan is a shelf code. In shelf mode StringUtils.isShortShelfCode decides;
     * otherwise StringUtils.isShelfCode must accept the code and it must not be a six-digit
     * number, matching the hint shown for that mode.
     */
    private fun isValidBarcode(bar: String): Boolean {
        if (shelfMode) {
            return StringUtils.isShortShelfCode(bar)
        } else {
            if (StringUtils.isShelfCode(bar) && !StringUtils.isSixDigitNumber(bar)) {
                return true
            }
        }
        return false
    }
}
