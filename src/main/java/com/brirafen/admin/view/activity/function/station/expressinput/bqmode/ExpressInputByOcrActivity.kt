/*
 * Runs a camera-OCR entry screen that collects pairs of an express number and a receiver phone
 * number, attaches a courier company, and saves each pair into a list and into storage. OCR
 * results and typed text go through the two field watchers and onOcrResult, which either fill the
 * empty fields or, when both are filled, save the current pair and start the next one. A saved
 * pair is written by saveOrder into the adapter list, newest first, and through
 * ExpressInputController. The fields expressId, expressName and pendingExpressNo are shared by
 * those steps, and resetInputForm clears them after each save. Leaving with valid input asks
 * whether to save first.
 */
package com.brirafen.admin.view.activity.function.station.expressinput.bqmode

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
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
import com.brirafen.admin.view.base.BaseOcrActivity
import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher

class ExpressInputByOcrActivity :
    BaseOcrActivity<ExpressEntryView, ExpressEntryPresenter>(),
    ExpressEntryView,
    ViewClickBinder.OnViewClickListener<View> {

    /**
     * Express number read by OCR while a complete pair is being saved; resetInputForm copies it
     * into the blank form so the next parcel starts with it.
     */
    private var pendingExpressNo: String? = null
    private lateinit var expressInputAdapter: OcrExpressInputAdapter
    private var unsavedOrderDialog: JdOutDialog? = null

    /**
     * Selected company id and name; both are null after resetInputForm until a lookup, the picker
     * or showSelectedCompany sets them again, and saveOrder needs both.
     */
    private var expressId: String? = null
    private var expressName: String? = null
    private var expressCompanyDialog: ExpressCompanyDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_express_input_by_ocr

    override fun createPresenter(): ExpressEntryPresenter {
        return ExpressEntryPresenter(hostContext)
    }

    override fun setupViews() {
    }

    override fun setupData() {
        scheduleOcrRestart()

        expressInputAdapter = OcrExpressInputAdapter()
        // The RecyclerView is looked up twice, once for its layout manager and once for the
        // adapter, and the !! makes a missing view throw.
        findViewById<RecyclerView>(ViewIds.reExpressInputOcr)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.reExpressInputOcr)!!.adapter = expressInputAdapter
        expressInputAdapter.setOnExpressInputItemListener(object : OcrExpressInputAdapter.OcrExpressInputItemListener {
            override fun onItemDelete(expressInputInfo: ExpressInputInfo?, position: Int) {
                // The row is removed from the list first and then from storage; a null item makes
                // the !! on the next delete throw after the row is already gone from the list.
                expressInputAdapter.data?.removeAt(position)
                expressInputAdapter.notifyDataSetChanged()
                ExpressInputController.delete(expressInputInfo!!)
                updateResultCount()
            }
        })
        // Runs before the company dialog is created, which is safe here because pendingExpressNo
        // is still null, so no lookup or picker can start.
        resetInputForm()
        expressCompanyDialog = ExpressCompanyDialog(hostContext)
    }

    override fun setupListeners() {
        // Each watcher gets the activity so it can update the other field, the clear button and
        // the scan-mode hint as the text changes.
        findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.addTextChangedListener(
            ExpressNoWatcher(
                this,
                findViewById<ClearEditTextView>(ViewIds.et_express_no)
            )
        )
        findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.addTextChangedListener(
            PhoneNoWatcher(
                this,
                findViewById<ClearEditTextView>(ViewIds.et_phone_no)
            )
        )
        // Every view bound here ends up in onClick by way of onViewClick.
        ViewClickBinder.bindClicks(
            this,
            findViewById<ImageView>(ViewIds.iv_back_in),
            findViewById<LinearLayout>(ViewIds.ll_company_choose),
            findViewById<TextView>(ViewIds.tvCommit),
            findViewById<ImageView>(ViewIds.iv_light_right),
            findViewById<ImageView>(ViewIds.iv_audio),
            findViewById<ImageView>(ViewIds.iv_clear_order)
        )
    }

    override fun onViewClick(view: View?) {
        onClick(view)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            // Back and commit share one path: with a valid pair the save prompt opens, otherwise
            // the screen just closes.
            R.id.iv_back_in,
            R.id.tvCommit -> {
                showUnsavedOrderDialog(finishIfNotNeeded = true)
            }
            R.id.ll_company_choose->{
                showCompanyPicker()
            }
            R.id.iv_light_right -> {
                // Selected means the light control is on; pressing it then calls stopOcrView,
                // otherwise pauseOcr, and the selection state flips after the call.
                val isSelected = findViewById<ImageView>(ViewIds.iv_light_right)!!.isSelected
                if (isSelected) {
                    stopOcrView()
                } else {
                    pauseOcr()
                }
                findViewById<ImageView>(ViewIds.iv_light_right)!!.isSelected =
                    !findViewById<ImageView>(ViewIds.iv_light_right)!!.isSelected
            }
            R.id.iv_audio->{
                presenter.startScan()
            }
            R.id.iv_clear_order->{
                resetInputForm()
            }
        }
    }

    /**
     * A missing or empty company list plays a toast asking to add delivery companies and closes
     * the screen, since no entry can be saved without a company.
     */
    override fun showExpressCompanies(companies: List<ExpressCompany>?) {
        if (companies == null || companies.isEmpty()) {
            ToastUtils.showSafe(application, "请添加派件快递公司")
            finish()
            return
        }
        expressCompanyDialog?.loadCompanies(companies)
    }

    /**
     * Keeps the chosen company and shows its name in both the title and the form label.
     */
    override fun showSelectedCompany(expressId: String, expressName: String) {
        this.expressId = expressId
        this.expressName = expressName
        findViewById<TextView>(ViewIds.tv_title_company)!!.text = expressName
        findViewById<TextView>(ViewIds.tv_express_name)!!.text = expressName
    }

    override fun showExpressInfo(expressOrderBeen: ExpressAndPhoneBean) {
        // Drops stale lookups: if the express field has changed since the query was sent, the
        // reply belongs to an older number and is ignored.
        if (findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text.toString() != expressOrderBeen.expressNo) {
            return
        }
        val expressCompanyIds = expressOrderBeen.expressCompanyIds
        if (expressCompanyIds.isNullOrEmpty()) {
            showCompanyPicker()
            return
        }
        // Only the first matching company id is used; its name comes from the local company table,
        // and an unknown code falls back to the picker.
        expressId = expressCompanyIds[0].toString()
        expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + "")
        if (expressName.isNullOrEmpty()) {
            showCompanyPicker()
            return
        }

        expressOrderBeen.receiverMobile = ""
        if (expressOrderBeen.receiverMobile?.isNotEmpty() != true) {
            SoundPlayer.getInstance().playFiltered(R.raw.please_input_phone)
        } else {
            findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.setText(expressOrderBeen.receiverMobile)
        }
        // The resolved company name goes to both the title and the form label, as in
        // showSelectedCompany.
        findViewById<TextView>(ViewIds.tv_title_company)!!.text = expressName
        findViewById<TextView>(ViewIds.tv_express_name)!!.text = expressName
    }

    override fun onUploadSuccess() {
    }

    /**
     * Both fields filled means the current pair is complete. A new valid number then saves that
     * pair and seeds the next form, while an equal number or a save already in progress stops
     * early.
     */
    override fun onOcrResult(expCode: String?, phoneNo: String?) {
        if (findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text.toString().length > 0
            && findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.text.toString().length > 0
        ) {
            playSuccessSound()
            if(!pendingExpressNo.isNullOrEmpty()){
                return
            }
            if (findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text.toString() == expCode) {
                return
            }

            if (presenter?.checkExpressNumber(expCode) == true
                && OrderValidator.isValidOrderNo(getApplicationContext(), expCode)
            ) {
                // saveOrder ends in resetInputForm, which reads pendingExpressNo, so it must be
                // set before the call. For example, with the fields holding A and 138… and OCR
                // reading B, A is saved and the form restarts with B and a lookup for B.
                pendingExpressNo = expCode
                saveOrder()
                // Also clears the number when saveOrder's input or company checks fail, because
                // resetInputForm is then never reached.
                pendingExpressNo = null
            }
        } else {
            // While the pair is incomplete, a valid number fills the express field and starts a
            // company lookup, and a valid phone fills the phone field. Both can happen on the same
            // OCR frame.
            if (presenter?.checkExpressNumber(expCode) == true
                && OrderValidator.isValidOrderNo(getApplicationContext(), expCode)
            ) {
                playSuccessSound()
                findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.setText(expCode)
                presenter?.queryExpress(expCode!!)
            }
            if (presenter.checkPhone(phoneNo)) {
                playSuccessSound()
                findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.setText(phoneNo)
            }
        }
    }

    override fun showScanResult(phone: String) {
        findViewById<ClearEditTextView>(ViewIds.et_phone_no)?.setText(phone)
    }

    override fun onResume() {
        super.onResume()
        // Company list is reloaded on every resume, so showExpressCompanies can close the screen
        // whenever the list comes back empty.
        presenter?.loadCompanies()
    }

    private fun playSuccessSound() {
           vibrateFeedback()
           SoundPlayer.getInstance().playFiltered(R.raw.success)
    }


    private fun showCompanyPicker() {
        // Guards against opening the picker twice when OCR and lookups ask for it again; the
        // listener is replaced each time the picker opens.
        if (expressCompanyDialog?.isShowing == true) {
            return
        }
        SoundPlayer.getInstance().playFiltered(R.raw.pleasechosecompany)
        expressCompanyDialog?.isClippingEnabled = false
        // The dialog is anchored to the result-count label.
        expressCompanyDialog?.show(findViewById<TextView>(ViewIds.tv_result_count), this)
        expressCompanyDialog?.setOnQueryLinsenter(object : ExpressCompanyDialog.ExpressCompanyListener {
            override fun onConfirm() {
            }

            override fun onCompanySelected(company: ExpressCompany) {
                expressId = company.expressId
                expressName = company.expressName
                findViewById<TextView>(ViewIds.tv_title_company)!!.text = company.expressName ?: ""
                findViewById<TextView>(ViewIds.tv_express_name)!!.text = company.expressName ?: ""
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun saveOrder() {
        // Saves only when the presenter accepts both field values and a company with both name and
        // id is selected.
        if (presenter?.checkInput(
                findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text.toString(),
                findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.text.toString()
            ) == true
        ) {
            if (presenter?.checkCompanySelected(expressName, expressId) == true) {
                val expressNo = findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text.toString().trim() // 快件单号
                val phoneNo = findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.text.toString().trim() // 收件人手机号
                // Company record with type 0 provides the logo stored with the entry; a missing
                // record leaves the logo null.
                val expressComInfo = ExpressCompanyDaoManager.getExpressWithCodeAndType(expressId, 0)
                val expressInputInfo = ExpressInputInfo(
                    expressNo,
                    phoneNo,
                    expressId,
                    expressName,
                    expressComInfo?.logoUrl
                )
                // 清除重复记录
                val iterator: MutableIterator<*>? = expressInputAdapter.data?.iterator()
                // Removes every older row with the same express number, so re-scanning a parcel
                // moves it to the top. For example, with the list [A, B], saving B again gives [B,
                // A].
                while (iterator?.hasNext() == true) {
                    if ((iterator.next() as ExpressInputInfo).expressNo == expressInputInfo.expressNo) {
                        iterator.remove()
                    }
                }
                expressInputAdapter.data?.add(0, expressInputInfo)
                expressInputAdapter.notifyDataSetChanged()

                // insertOrReplace keeps storage matching the list, which already holds no
                // duplicate.
                ExpressInputController.insertOrReplace(expressInputInfo)
                updateResultCount()
                // Clearing the form also clears the company, so each parcel needs its own company
                // lookup or choice.
                resetInputForm()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateResultCount() {
        // Shows the current list size; the !! makes a null adapter list throw.
        findViewById<TextView>(ViewIds.tv_result_count)!!.text =
            "当前扫描结果共(" + expressInputAdapter.data!!.size + "条)"
    }

    private fun resetInputForm() {
        hideKeyboard()

        expressName = null
        expressId = null
        // Clearing the express field fires ExpressNoWatcher, which also clears the phone field,
        // hides the clear button and sets scan type 3.
        findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text?.clear()
        findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.text?.clear()
        findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.requestFocus()
        findViewById<TextView>(ViewIds.tv_title_company)!!.text = ""
        findViewById<TextView>(ViewIds.tv_express_name)!!.text = ""
        // When an OCR number is waiting, it becomes the new express number, focus moves to the
        // phone field, and its company lookup starts.
        if(!pendingExpressNo.isNullOrEmpty()){
            findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.setText(pendingExpressNo)
            findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.requestFocus()
            presenter?.queryExpress(pendingExpressNo!!)
        }
        pendingExpressNo = null
    }

    /**
     * Returns true only when a valid number and phone are present and the prompt is shown;
     * onKeyDown then consumes the back key. With finishIfNotNeeded, an incomplete entry closes the
     * screen at once.
     */
    private fun showUnsavedOrderDialog(finishIfNotNeeded: Boolean = false): Boolean {
          // The express number is checked with false as the second argument, while OCR results use
          // the presenter's one-argument check.
          val hasInput = presenter.checkExpressNumber(findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text.toString(), false)
              && presenter.checkPhone(findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.text.toString())
          if (!hasInput) {
              if (finishIfNotNeeded) {
                  finish()
              }
              return false
          }
          // The dialog is built only once and keeps its listener: "不保存" closes without saving,
          // "保存" runs saveOrder and then closes.
          if (unsavedOrderDialog == null) {
              unsavedOrderDialog = JdOutDialog(this)
              unsavedOrderDialog?.let {
                  it.show()
                  it.setContentText("您有一条订单未保存")
                  it.setCancelText("不保存")
                  it.setEnterText("保存")
                  it.setListener(object : JdOutDialog.OnJdOutListener {
                      override fun hideCloth() {
                          finish()
                      }

                      override fun showCloth() {
                          saveOrder()
                          finish()
                      }
                  })
              }
          }

          // Later calls reuse the built dialog and only show it when it is hidden.
          if (unsavedOrderDialog?.isShowing == false) {
              unsavedOrderDialog?.show()
          }
          return true
      }

    class ExpressNoWatcher(
        private val activity: ExpressInputByOcrActivity,
        view: View
    ) : ScanInputWatcher(view as ClearEditTextView) {
        /**
         * An empty express number clears the phone field, hides the clear button and goes back to
         * whole-waybill scanning (type 3). Any text switches to phone scanning (type 4).
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val text = s?.toString()
            if (text.isNullOrEmpty()) {
                activity.findViewById<ClearEditTextView>(ViewIds.et_phone_no)!!.text?.clear()
                activity.findViewById<ImageView>(ViewIds.iv_clear_order)!!.visibility = View.INVISIBLE
                activity.updateScanTypeHint(3)
            } else {
                activity.updateScanTypeHint(4)
                if (activity.findViewById<ImageView>(ViewIds.iv_clear_order)!!.visibility != View.VISIBLE) {
                    activity.findViewById<ImageView>(ViewIds.iv_clear_order)!!.visibility = View.VISIBLE
                }
            }
        }
    }

    class PhoneNoWatcher(
        private val activity: ExpressInputByOcrActivity,
        view: View
    ) : ScanInputWatcher(view as ClearEditTextView) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Phone scanning stays on while a number is present and the phone is not yet a valid
            // mobile. Otherwise the mode returns to type 3.
            if (activity.findViewById<ClearEditTextView>(ViewIds.et_express_no)!!.text.toString().length > 0 && !OrderValidator.isValidMobile(s.toString().trim())) {
                activity.updateScanTypeHint(4)
            } else {
                activity.updateScanTypeHint(3)
            }
        }
    }

    /**
     * Type 4 asks the user to move the phone number to the blue line, and any other value asks for
     * the whole waybill in the scan frame. The value is also passed to setScanMode.
     */
    fun updateScanTypeHint(scanType: Int) {
        if (scanType == 4) {
            findViewById<TextView>(ViewIds.tv_scan_type)!!.text = "请将手机号靠近蓝线"
        } else {
            findViewById<TextView>(ViewIds.tv_scan_type)!!.text = "请将整张面单放入扫描框"
        }
        setScanMode(scanType)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both dialogs are dismissed here so neither stays attached to a destroyed activity.
        expressCompanyDialog?.dismiss()
        unsavedOrderDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through the save prompt without finishIfNotNeeded, so with no valid
        // pair the default back handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showUnsavedOrderDialog()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stores the current company name, which is null if the form was just reset.
        presenter?.saveLastCompany(expressName)
        if (expressInputAdapter.data?.isNullOrEmpty() == true) {
            return
        }
    }


}
