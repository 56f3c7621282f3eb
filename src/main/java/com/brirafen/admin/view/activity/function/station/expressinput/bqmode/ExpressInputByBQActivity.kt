/*
 * Entry screen for parcels: a tracking number (typed, camera-scanned or read by the device
 * scanner), a receiver phone and a courier company together become an ExpressInputInfo that is put
 * at the top of a pending list and later uploaded in one batch through the presenter. When the
 * tracking-number field loses focus, the presenter runs a lookup whose answer arrives in
 * showExpressInfo and picks the company. A valid phone number submits the entry by itself. The
 * pending list lives in the adapter and is copied to ExpressInputController on pause, on
 * save-state and on destroy, then reloaded on resume.
 */
package com.brirafen.admin.view.activity.function.station.expressinput.bqmode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.ExpressInputController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.ExpressInputInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.view.activity.function.expressentry.ExpressEntryPresenter
import com.brirafen.admin.view.activity.function.expressentry.ExpressEntryView
import com.brirafen.admin.view.base.BasePDAScanActivity
import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.brirafen.admin.widget.textwatch.WaybillNumberFocusListener
import app.log.Logger2

/**
 * 快递录入页面
 */
class ExpressInputByBQActivity :
    BasePDAScanActivity<ExpressEntryView, ExpressEntryPresenter>(), ExpressEntryView,
    ViewClickBinder.OnViewClickListener<View> {

    /**
     * Holds the pending, not yet uploaded entries shown on screen; it is created in initContent,
     * so every lifecycle and click method relies on initContent having run first.
     */
    private lateinit var adapter: ExpressInputAdapter
    private var expressCompanyDialog: ExpressCompanyDialog? = null
    /**
     * Current company choice, set by a lookup result, by the picker dialog or by
     * showSelectedCompany, and cleared by resetInputFields after each submit.
     */
    private var expressId: String? = null
    private var expressName: String? = null
    /**
     * Created on first use by showUnuploadedDialog and reused after that.
     */
    private var confirmDialog: JdOutDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_express_input

    override fun getTitleText(): String = "快递录入"

    override fun initContent() {
        // Hide OCR entry on older Android or on scanner hardware
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT || isScannerHardware) {
            findViewById<RelativeLayout>(R.id.ll_come_ocr)!!.visibility = View.GONE
        }

        setOnBtnClickListener { handleBackClick() }
        ViewClickBinder.bind(
            this,
            findViewById<ImageView>(R.id.iv_scan),
            findViewById<TextView>(R.id.tv_title_company),
            findViewById<Button>(R.id.btn_insert),
            findViewById<ImageView>(R.id.iv_listen),
            findViewById<Button>(R.id.btn_start_ocr),
            findViewById<Button>(R.id.btnUpload)
        )
        // Empty until showExpressCompanies fills it with the result of loadCompanies, which runs
        // on every resume.
        expressCompanyDialog = ExpressCompanyDialog(mContext)
        adapter = ExpressInputAdapter()

        findViewById<RecyclerView>(R.id.recyclerviewExpressInput)!!.apply {
            layoutManager = LinearLayoutManager(this@ExpressInputByBQActivity)
            adapter = this@ExpressInputByBQActivity.adapter
            // Lets rows slide aside to reveal their delete action, which reaches onItemDelete
            // below.
            addOnItemTouchListener(SwipeItemLayout.SwipeItemTouchListener(this@ExpressInputByBQActivity))
        }

        adapter.setOnExpressInputItemListener(object : ExpressInputAdapter.ExpressInputItemListener {
            override fun onItemDelete(expressInputInfo: ExpressInputInfo?, position: Int) {
                // The row is removed both from the list by position and from the database, so it
                // does not come back when onResume reloads waitUploadData; the callback expects a
                // non-null entry.
                adapter.data.removeAt(position)
                adapter.notifyDataSetChanged()
                updateUploadButton()
                ExpressInputController.delete(expressInputInfo!!)
            }
        })

        findViewById<ClearEditTextView>(R.id.et_express_no)!!.addTextChangedListener(
            ExpressNoTextWatcher(
                findViewById(
                    R.id.et_express_no
                )!!
            )
        )
        // Losing focus on the tracking-number field is what starts the company lookup (see
        // onExpressNoFocusChange).
        findViewById<ClearEditTextView>(R.id.et_express_no)!!
            .onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                onExpressNoFocusChange(
                    view,
                    hasFocus
                )

            }
        // The phone field's focus listener is built on the tracking-number field, not on the phone
        // field itself.
        findViewById<ClearEditTextView>(R.id.et_phone_no)!!
            .onFocusChangeListener = ExpressNoFocusWatcher(findViewById(R.id.et_express_no)!!)
        findViewById<ClearEditTextView>(R.id.et_phone_no)!!
            .addTextChangedListener(PhoneNoTextWatcher(findViewById(R.id.et_phone_no)!!))

        // The screen starts with both fields empty, no company chosen and focus on the tracking
        // number.
        resetInputFields()
    }

    override fun onViewClick(view: View?) {
        // Routes clicks from the bound views; iv_listen starts the device scanner, whose text
        // comes back in onScanCodeResult.
        when (view?.id) {
            R.id.iv_scan -> requestCameraPermission()
            R.id.tv_title_company -> showCompanyPicker()
            R.id.btn_insert -> submitExpressInput()
            R.id.iv_listen -> presenter?.startScan()
            R.id.btn_start_ocr -> startActivity(
                Intent(
                    this,
                    ExpressInputByOcrActivity::class.java
                )
            )

            R.id.btnUpload -> presenter?.uploadInputs(adapter.data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        expressCompanyDialog?.dismiss()
        // An empty list is not written; otherwise the pending entries are stored before the screen
        // goes away.
        if (adapter.data.isEmpty()) return
        ExpressInputController.insertOrReplaces(adapter.data)
        if (confirmDialog != null && confirmDialog!!.isShowing) confirmDialog!!.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While entries are pending, the back key asks about uploading instead of leaving the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter.data.isNotEmpty()) {
            showUnuploadedDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The company name is saved on every pause, even when it is null after a reset.
        presenter?.saveLastCompany(expressName)
        if (adapter.data.isNotEmpty()) ExpressInputController.insertOrReplaces(adapter.data)
    }

    override fun onResume() {
        super.onResume()
        presenter?.loadCompanies()
        // setAll replaces the list with the stored pending records, so entries saved in onPause
        // show up again, and rows deleted earlier stay gone.
        adapter.setAll(ExpressInputController.waitUploadData)
        updateUploadButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger2.log("onSaveInstanceState", "---------------------------------------------" + adapter.data?.toString())
        if (adapter.data.isEmpty()) return
        ExpressInputController.insertOrReplaces(adapter.data)
    }

    override fun createPresenter(): ExpressEntryPresenter {
        return ExpressEntryPresenter(mContext)
    }

    override fun onUploadSuccess() {
        // Called after the presenter has uploaded the batch; the list and the count on the upload
        // button drop to zero.
        adapter.clear()
        adapter.notifyDataSetChanged()
        updateUploadButton()
    }

    override fun onScanCodeResult(result: String?) {
        // A null or empty scan is ignored.
        if (!result.isNullOrEmpty()) {
            findViewById<ClearEditTextView>(R.id.et_express_no)!!.setText(result)
            if (!findViewById<ClearEditTextView>(R.id.et_express_no)!!
                    .isFocused
            ) findViewById<ClearEditTextView>(R.id.et_express_no)!!.requestFocus()
            // Giving focus to the tracking-number field and then to the phone field takes focus
            // away from the tracking number, which starts the lookup in onExpressNoFocusChange for
            // the scanned code.
            findViewById<ClearEditTextView>(R.id.et_phone_no)!!.requestFocus()
        }
    }

    /**
     * setText runs PhoneNoTextWatcher, so a scanned valid mobile number submits the entry at once.
     */
    override fun showScanResult(phone: String) {
        findViewById<ClearEditTextView>(R.id.et_phone_no)!!.setText(phone)
    }

    override fun showExpressInfo(expressOrderBeen: ExpressAndPhoneBean) {
        // Drops a lookup answer if the field has changed since the query was sent, so a slow reply
        // cannot set the company for a different parcel.
        if (findViewById<ClearEditTextView>(R.id.et_express_no)!!.text.toString() != expressOrderBeen.expressNo) return

        val companyIds = expressOrderBeen.expressCompanyIds
        // With no candidate company the user must choose one by hand.
        if (companyIds.isNullOrEmpty()) {
            showCompanyPicker()
            return
        }

        // Only the first candidate id is used; if its name is not in the local company table, the
        // picker opens instead.
        expressId = companyIds[0].toString()
        expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId!!)
        if (expressName.isNullOrEmpty()) {
            showCompanyPicker()
            return
        }
        expressOrderBeen.receiverMobile = ""
        if (expressOrderBeen.receiverMobile.isNullOrEmpty()) {
            SoundPlayer.getInstance().playFiltered(R.raw.please_input_phone)
        } else {
            findViewById<ClearEditTextView>(R.id.et_phone_no)!!.setText(expressOrderBeen.receiverMobile)
        }
        findViewById<TextView>(R.id.tv_title_company)!!.text = expressName
    }

    override fun showExpressCompanies(companies: List<ExpressCompany>?) {
        if (companies.isNullOrEmpty()) {
            ToastUtils.showSafe(application, "请添加派件快递公司")
            finish()
            return
        }
        expressCompanyDialog?.loadCompanies(companies)
    }

    override fun showSelectedCompany(expressId: String, expressName: String) {
        this.expressId = expressId
        this.expressName = expressName
        findViewById<TextView>(R.id.tv_title_company)!!.text = expressName
    }

    private fun resetInputFields() {
        hideKeyboard()
        expressName = null
        expressId = null
        findViewById<ClearEditTextView>(R.id.et_express_no)!!.text?.clear()
        findViewById<ClearEditTextView>(R.id.et_phone_no)!!.text?.clear()
        findViewById<ClearEditTextView>(R.id.et_express_no)!!.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    private fun updateUploadButton() {
        // For example, three pending entries give the label "上传(3)".
        findViewById<Button>(R.id.btnUpload)!!.text = "上传(${adapter.data.size})"
    }

    private fun submitExpressInput() {
        val expressNo = findViewById<ClearEditTextView>(R.id.et_express_no)!!.text.toString()
        val phoneNo = findViewById<ClearEditTextView>(R.id.et_phone_no)!!.text.toString()
        // A null presenter also stops the submit, because null != true.
        if (presenter?.checkInput(expressNo, phoneNo) != true) return
        if (presenter?.checkCompanySelected(expressName, expressId) != true) return

        // Looked up only to get a logo; company may be null, and then the logo is null.
        val company = ExpressCompanyDaoManager.getExpressWithCodeAndType(expressId, 0)
        // The stored values are trimmed again here, although the checks above ran on the untrimmed
        // text.
        val input = ExpressInputInfo(
            findViewById<ClearEditTextView>(R.id.et_express_no)!!.text.toString().trim(),
            findViewById<ClearEditTextView>(R.id.et_phone_no)!!.text.toString().trim(),
            expressId,
            expressName,
            company?.logoUrl
        )

        // Drops any earlier entry with the same tracking number, so each number appears at most
        // once; e.g. list [A, B] plus a new B gives [B(new), A].
        val iterator = adapter.data.iterator()
        while (iterator.hasNext()) {
            if (iterator.next()!!.expressNo == input.expressNo) iterator.remove()
        }
        adapter.data.add(0, input)
        adapter.notifyDataSetChanged()
        updateUploadButton()
        // The company choice is cleared too, so each parcel needs its own lookup or selection.
        resetInputFields()
    }

    private fun showCompanyPicker() {
        // Stops a second show (and a second voice prompt) while the dialog is already open.
        if (expressCompanyDialog != null && expressCompanyDialog!!.isShowing) return
        SoundPlayer.getInstance().playFiltered(R.raw.pleasechosecompany)
        expressCompanyDialog?.setClippingEnabled(false)
        expressCompanyDialog?.show(findViewById(R.id.btnUpload), this)
        // The listener is replaced on every show; a selection writes the same fields as
        // showSelectedCompany.
        expressCompanyDialog?.setOnQueryLinsenter(object :
            ExpressCompanyDialog.ExpressCompanyListener {
            override fun onConfirm() {}
            override fun onCompanySelected(expressCompany: ExpressCompany) {
                expressId = expressCompany.expressId
                expressName = expressCompany.expressName
                findViewById<TextView>(R.id.tv_title_company)!!.text = expressCompany.expressName ?: ""
            }
        })
    }

    private fun handleBackClick() {
        // Leaves at once only when nothing is pending.
        if (adapter.data.isEmpty()) finish() else showUnuploadedDialog()
    }

    private fun showUnuploadedDialog() {
        if (confirmDialog == null) {
            confirmDialog = JdOutDialog(this)
            // On first creation the dialog is shown here, so the isShowing check below does not
            // show it a second time.
            confirmDialog!!.show()
            confirmDialog?.setContentText("您有未上传快递是否选择上传?")
            confirmDialog?.setCancelText("暂不上传")
            confirmDialog?.setEnterText("上传")
            confirmDialog?.setListener(object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    // Upload goes through the button click, so it takes the same path as a manual
                    // tap on onViewClick; the other choice leaves without uploading, and the
                    // pending list is still stored in onDestroy.
                    findViewById<Button>(R.id.btnUpload)!!.performClick()
                }

                override fun hideCloth() {
                    finish()
                }
            })
        }
        if (confirmDialog?.isShowing == false) confirmDialog?.show()
    }

    inner class PhoneNoTextWatcher(view: View) :
        ScanInputWatcher(view as ClearEditTextView) {
        override fun afterTextChanged(s: Editable) {
            // Runs on every edit and does not call the parent's afterTextChanged; as soon as the
            // trimmed text is a valid mobile number, the entry is submitted as if insert were
            // tapped.
            if (OrderValidator.isValidMobile(s.toString().trim())) {
                findViewById<Button>(R.id.btn_insert)!!.performClick()
            }
        }
    }

    inner class ExpressNoTextWatcher(view: View) :
        ScanInputWatcher(view as ClearEditTextView) {
        override fun afterTextChanged(s: Editable?) {
            // Clearing the tracking number also clears the phone, so a phone number cannot stay
            // attached to a new parcel.
            super.afterTextChanged(s)
            if (s?.toString().isNullOrEmpty()) findViewById<ClearEditTextView>(R.id.et_phone_no)!!.text?.clear()
        }
    }

    private fun onExpressNoFocusChange(view: View?, hasFocus: Boolean) {
        // The lookup runs only on focus loss and only when the presenter accepts the trimmed
        // number.
        if (!hasFocus && presenter?.checkExpressNumber(
                findViewById<ClearEditTextView>(R.id.et_express_no)!!.text.toString().trim(),
                true
            ) == true
        ) {
            presenter?.queryExpress(findViewById<ClearEditTextView>(R.id.et_express_no).text.toString().trim())
        }
    }


    /**
     * Adds no behaviour to WaybillNumberFocusListener; it is used as the phone field's focus
     * listener.
     */
    inner class ExpressNoFocusWatcher(view: View) :
        WaybillNumberFocusListener(this@ExpressInputByBQActivity, view as ClearEditTextView)
}
