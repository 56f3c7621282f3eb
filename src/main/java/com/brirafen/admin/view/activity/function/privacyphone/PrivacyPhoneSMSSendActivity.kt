package com.brirafen.admin.view.activity.function.privacyphone

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.privacy.PrivacyWayBillInfo
import com.brirafen.admin.db.bean.privacy.SendSMSDTO
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.StationController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.privacyphone.sms.PrivacyPhoneSMSRecordActivity
import com.brirafen.admin.view.base.BasePDAScanActivity
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import java.util.regex.Pattern

class PrivacyPhoneSMSSendActivity : BasePDAScanActivity<PrivacyPhoneView, PrivacyPhonePresenter>(), PrivacyPhoneView, PrivacySendSmsAdapter.OnItemDeleteListener {

    private lateinit var adapter: PrivacySendSmsAdapter
    private var limitDialog: MessageDialog? = null
    private var companyDialog: ExpressCompanyDialog? = null
    private var wayBillInfo: PrivacyWayBillInfo? = null
    private var expressId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_privacy_phone_s_m_s_send

    override fun getTitleText(): String = "隐号短信发送"

    override fun onRightTextClick() {
        super.onRightTextClick()
        startActivity(Intent(this, PrivacyPhoneSMSRecordActivity::class.java))
    }

    override fun initContent() {
        setRightText(true, "短信记录")
        findViewById<RecyclerView>(ViewIds.recyclerViewPrivacy)!!.layoutManager = LinearLayoutManager(this)
        adapter = PrivacySendSmsAdapter().apply { setOnItemDeleteListener(this@PrivacyPhoneSMSSendActivity) }
        findViewById<RecyclerView>(ViewIds.recyclerViewPrivacy)!!.adapter = adapter

        showPrivacyHint()
        // The shelf number is restored from the value saved in onPause. The cursor is placed at
        // its end.
        findViewById<EditText>(ViewIds.etPrivacyShelfNumber)!!.setText(PrinterInfoCache.getShelfNumber(applicationContext))
        findViewById<EditText>(ViewIds.etPrivacyShelfNumber)!!.setSelection(findViewById<EditText>(ViewIds.etPrivacyShelfNumber)!!.length())
        companyDialog = ExpressCompanyDialog(mContext)
        initShelfFilter()
        adapter.setAll(presenter.loadCachedSendList())
        refreshCommitButton()
    }

    override fun onDataReady() {
        super.onDataReady()
        findViewById<ImageView>(ViewIds.ivPrivacyScan)!!.setOnClickListener { requestCameraPermission() }
        findViewById<TextView>(ViewIds.btnPrivacyAdd)!!.setOnClickListener {
            // The limit is checked before the number, so nothing is queried once the list is full.
            if (checkListLimit() && presenter.checkWaybillNo(findViewById<EditText>(ViewIds.etPrivacyExpressNumber)!!.text.toString().trim())) {
                presenter.queryPrivacyWayBill(findViewById<EditText>(ViewIds.etPrivacyExpressNumber)!!.text.toString().trim())
            }
        }
        findViewById<TextView>(ViewIds.tvPrivacyExpressCompany)!!.setOnClickListener { showCompanyDialog(false) }
        findViewById<Button>(ViewIds.btnPrivacyCommit)!!.setOnClickListener { presenter.sendSms(adapter.data) }
        findViewById<EditText>(ViewIds.etPrivacyExpressNumber)!!.addTextChangedListener(ExpressNumberWatcher(findViewById<EditText>(ViewIds.etPrivacyExpressNumber)))
        findViewById<EditText>(ViewIds.etPrivacyShelfNumber)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                refreshAddButton()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onItemDelete(position: Int) {
        refreshCommitButton()
    }

    override fun showExpressCompanies(companies: List<ExpressCompany>?) {
        // Without any delivery company the page cannot work, so it closes.
        if (companies == null || companies.isEmpty()) {
            ToastUtils.showSafe(application, "请添加派件快递公司")
            finish()
        } else {
            companyDialog?.loadCompanies(companies)
        }
    }

    inner class ExpressNumberWatcher(view: View) : ScanInputWatcher(view as EditText) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            refreshAddButton()
        }
    }

    /**
     * Adding requires both a shelf number and an express number.
     */
    private fun refreshAddButton() {
        findViewById<TextView>(ViewIds.btnPrivacyAdd)!!.isEnabled = findViewById<EditText>(ViewIds.etPrivacyShelfNumber)!!.text.isNotEmpty() && findViewById<EditText>(ViewIds.etPrivacyExpressNumber)!!.text.isNotEmpty()
    }

    /**
     * The pending list holds at most 10 entries. Below that the add goes ahead. At 10 or more, the
     * add is refused and the dialog offers to send the list.
     */
    private fun checkListLimit(): Boolean {
        if (adapter.data.size < 10) return true
        // The dialog is built once and reused. Its button text is refreshed below on every call so
        // that it shows the current count.
        if (limitDialog == null) {
            limitDialog = MessageDialog(this).apply {
                setContentText("待发送列表已达上限，请先点击“发送”，若不优先发送，后续单号则录入不成功。")
                setCancelText("暂不发送")
                setListener(object : MessageDialog.MessageDialogListener {
                    override fun showCloth() {
                        // Confirming goes through the commit button's own click handler, so
                        // sending follows the same path as a manual tap.
                        this@PrivacyPhoneSMSSendActivity.findViewById<Button>(ViewIds.btnPrivacyCommit)!!.performClick()
                    }

                    override fun hideCloth() {}
                })
            }
        }
        limitDialog?.setEnterText("发送(${adapter.data.size})")
        limitDialog?.show()
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCommitButton() {
        findViewById<Button>(ViewIds.btnPrivacyCommit)!!.text = "发送(${adapter.data.size})"
        findViewById<Button>(ViewIds.btnPrivacyCommit)!!.isEnabled = adapter.data.isNotEmpty()
        val constraintLayoutBottom = findViewById<ConstraintLayout>(ViewIds.constraintLayoutBottom)!!
        // An empty list hides the bottom bar. Visibility is only written when it actually changes.
        if (adapter.data.isEmpty()) {
            if (constraintLayoutBottom.visibility != View.GONE) {
                constraintLayoutBottom.visibility = View.GONE
            }
        } else {
            if (constraintLayoutBottom.visibility != View.VISIBLE) {
                constraintLayoutBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each character is tested on its own. For example, pasting "A-1#b" keeps "A-1b". The length
     * limit of 9 is applied after this filter.
     */
    private fun initShelfFilter() {
        // Keeps only letters, digits, '-' and CJK characters
        val digitsFilter = InputFilter { source, start, end, spanned, dstart, dend ->
            val stringBuilder = StringBuilder()
            for (i in source.indices) {
                if (Pattern.compile("[a-zA-Z0-9-\u4e00-\u9fa5]*").matcher(source[i].toString() + "").matches()) {
                    stringBuilder.append(source[i])
                }
            }
            stringBuilder
        }

        findViewById<EditText>(ViewIds.etPrivacyShelfNumber)!!.setFilters(arrayOf(digitsFilter, InputFilter.LengthFilter(9)))
    }

    private fun showCompanyDialog(autoNext: Boolean) {
        // Opening the dialog again while it is visible is ignored, so the prompt sound does not
        // play twice.
        if (companyDialog != null && companyDialog!!.isShowing) return
        SoundPlayer.getInstance().playFiltered(R.raw.pleasechosecompany)
        companyDialog?.setClippingEnabled(false)
        companyDialog?.show(findViewById<TextView>(ViewIds.btnPrivacyAdd), this)
        // The listener is replaced on each call, so autoNext always reflects the latest request.
        companyDialog?.setOnQueryLinsenter(object : ExpressCompanyDialog.ExpressCompanyListener {
            override fun onCompanySelected(expressCompany: ExpressCompany) {
                expressId = expressCompany.expressId
                findViewById<TextView>(ViewIds.tvPrivacyExpressCompany)!!.text = expressCompany.expressName ?: ""
                if (autoNext) addExpressToList()
            }

            override fun onConfirm() {}
        })
    }

    /**
     * A scan fills the field and then reuses the add button's handler, so scans pass the same
     * limit and number checks as typed input.
     */
    override fun onScanCodeResult(scanCode: String?) {
        findViewById<EditText>(ViewIds.etPrivacyExpressNumber).setText(scanCode ?: "")
        findViewById<TextView>(ViewIds.btnPrivacyAdd).performClick()
    }

    override fun showWaybillInfo(privacyWayBillInfo: PrivacyWayBillInfo) {
        // A waybill that is not secret is rejected with the server's message, or a fallback text
        // if there is none, and the field is cleared for the next number.
        if (!privacyWayBillInfo.isIsSecretWayBill) {
            ToastUtils.showSafe(applicationContext, privacyWayBillInfo.errorMsg ?: "非隐私面单")
            findViewById<EditText>(ViewIds.etPrivacyExpressNumber).text.clear()
            return
        }
        this.wayBillInfo = privacyWayBillInfo
        // The same number is queried again to resolve its company. The result arrives in
        // showExpressAndPhone.
        presenter.queryExpressAndPhone(findViewById<EditText>(ViewIds.etPrivacyExpressNumber).text.toString().trim())
    }

    override fun showExpressAndPhone(expressOrderBeen: ExpressAndPhoneBean) {
        // Only the first company id is used. With no usable id, or an unsupported company, the
        // user picks one in the dialog, and the choice then continues to addExpressToList.
        val companyIds = expressOrderBeen.expressCompanyIds
        if (companyIds == null || companyIds.isEmpty()) {
            showCompanyDialog(true)
        } else {
            val companyId = companyIds[0].toString() + ""
            val expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode(companyId)
            if (expressName == null || expressName.isEmpty()) {
                showCompanyDialog(true)
            } else if (!presenter.isSupportedCompany(expressName)) {
                showCompanyDialog(true)
            } else {
                findViewById<TextView>(ViewIds.tvPrivacyExpressCompany).text = expressName
                addExpressToList()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addExpressToList() {
        if (!presenter.checkInputs(
                findViewById<EditText>(ViewIds.etPrivacyExpressNumber).text.toString().trim(),
                findViewById<TextView>(ViewIds.tvPrivacyExpressCompany).text.toString().trim(),
                findViewById<EditText>(ViewIds.etPrivacyShelfNumber).text.toString().trim()
            )
        ) return
        if (!presenter.isSupportedCompany(findViewById<TextView>(ViewIds.tvPrivacyExpressCompany).text.toString())) {
            findViewById<EditText>(ViewIds.etPrivacyExpressNumber).text.clear()
            return
        }
        // Nothing is added until a secret waybill has been accepted.
        if (wayBillInfo != null) {
            val sendSMSDTO = SendSMSDTO(
                findViewById<EditText>(ViewIds.etPrivacyExpressNumber).text.toString().trim(),
                findViewById<TextView>(ViewIds.tvPrivacyExpressCompany).text.toString(),
                StationController.findStation().stationName,
                findViewById<EditText>(ViewIds.etPrivacyShelfNumber).text.toString().trim(),
                StationController.findStation().contactPhone
            )
            // Removes any entry with the same mail number, so scanning a waybill again replaces
            // the old entry instead of listing it twice.
            val iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().mailNo == sendSMSDTO.mailNo) {
                    iterator.remove()
                }
            }
            // New entries go to the top. Together with the removal above, a re-scanned waybill
            // moves back to the top.
            adapter.add(0, sendSMSDTO)
            adapter.notifyDataSetChanged()
            // The shelf field is rewritten with the presenter's formatted value, so the next entry
            // starts from it.
            findViewById<EditText>(ViewIds.etPrivacyShelfNumber).setText(presenter.formatShelfNumber(findViewById<EditText>(ViewIds.etPrivacyShelfNumber).text.toString()))
            findViewById<Button>(ViewIds.btnPrivacyCommit).text = "发送(${adapter.data.size})"
            refreshCommitButton()
            // Called after the insert so that the tenth entry opens the limit dialog right away,
            // before the next scan.
            checkListLimit()
            findViewById<EditText>(ViewIds.etPrivacyExpressNumber).text.clear()
        }
    }

    override fun showSendSuccess() {
        adapter.clear()
        refreshCommitButton()
    }

    /**
     * The shelf number and pending list are saved whenever the page leaves the foreground.
     * initContent restores both.
     */
    override fun onPause() {
        super.onPause()
        PrinterInfoCache.saveShelfNumber(applicationContext, findViewById<EditText>(ViewIds.etPrivacyShelfNumber).text.toString().trim())
        presenter.saveSendList(adapter.data)
    }

    override fun onResume() {
        super.onResume()
        presenter?.pushSendListToView()
    }

    /**
     * The list is also saved here, alongside onPause.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveSendList(adapter.data)
    }

    override fun createPresenter(): PrivacyPhonePresenter = PrivacyPhonePresenter(mContext)

    private fun showPrivacyHint() {
        val settingBean = SettingBean.getInstance(applicationContext)
        // Once the user has chosen "不再提示", the hint is skipped. A null bean means the hint is
        // shown every time.
        if (settingBean?.isNotRemindPrivacyPhoneSMSHint == true) return
        val messageDialog = MessageDialog(this)
        messageDialog.setContentText("1.【隐号短信发送】，仅是给用户发送取件短 信通知的功能，不会推送物流相关信息。\n\n2.【推送物流信息】，需要自行到对应的快递 公司物流平台查询用户手机号进行到站-> 入库->出库操作。")
        messageDialog.setEnterText("我知道了")
        messageDialog.setCancelText("不再提示")
        messageDialog.setListener(PrivacyHintCallback(settingBean, this))
        messageDialog.show()
    }

    /**
     * This is a nested class, not an inner one, so it holds the activity only through the explicit
     * reference.
     */
    private class PrivacyHintCallback(private val bean: SettingBean?, private val activity: PrivacyPhoneSMSSendActivity) : MessageDialog.MessageDialogListener {
        override fun showCloth() {}
        /**
         * Only the cancel button ("不再提示") stores the opt-out. "我知道了" closes the hint without
         * saving anything.
         */
        override fun hideCloth() {
            bean?.isNotRemindPrivacyPhoneSMSHint = true
            SettingBean.putSettingBean(activity.applicationContext, bean)
        }
    }
}
