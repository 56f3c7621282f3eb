/*
 * Gathers the report details for one station type and one express company, both passed in through
 * the intent, then hands them to the view model and closes with RESULT_OK once the report
 * succeeds. initViews must run first: it reads the extras, sets accountMode from the station type
 * id, shows the matching fields and registers this activity as the text watcher. After that, each
 * edit runs afterTextChanged, which calls updateSubmitState to enable the button only when the
 * fields that mode needs are filled. A click builds the request map in submitReport.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.report

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityReportExpressCompany2Binding
import com.brirafen.admin.db.bean.expresscompany.StationTypeInfo
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.google.gson.Gson
import java.util.HashMap

/**
 * 报备快递公司
 */
class ReportExpressCompanyActivity : BaseDataBindingVMActivity<ReportExpressCompanyViewModel, ActivityReportExpressCompany2Binding>(),
    TextWatcher {

    /**
     * Read from the "stationTypeInfo" extra; its id picks the field layout in initViews and is
     * sent as StationStageType.
     */
    private var stationTypeInfo: StationTypeInfo? = null
    /**
     * Parsed from the JSON in the "expressCompany" extra; only its expressId is sent.
     */
    private var expressCompany: ExpressCompany? = null

    // 站点类型为 4 时需填写账号和姓名
    private var accountMode = false

    /**
     * The view model only ever posts true, so the argument is not checked.
     */
    private fun onReportSuccess(b: Boolean?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onReportClick(it: View?) {
        submitReport()
    }

    /**
     * 提交报备信息
     */
    private fun submitReport() {
        // The fields are trimmed before sending, so surrounding spaces never reach the request.
        val hashMap = HashMap<String, Any>().apply {
            if (accountMode) {
                put("ExpressOrgCode", binding.etId.text.toString().trim())
                put("UserPhone", binding.etReportAccount.text.toString().trim())
                put("UserName", binding.etReportAccountName.text.toString().trim())
            } else {
                // In the default mode, id 9999 adds nothing here, and the request carries only the
                // three keys below.
                if (stationTypeInfo?.id != 9999) {
                    // 类型 9999 不需要填写编号和账号
                    put("ExpressOrgCode", binding.etId.text.toString().trim())
                    put("Pin", binding.etReportJDAccount.text.toString().trim())
                }
            }

            // Sent as text, so id 4 becomes "4".
            put("StationStageType", stationTypeInfo?.id.toString())
            put("PinKey", UserGuard.getToken())
            // Falls back to 0 when the company or its expressId is null.
            put("ExpressId", expressCompany?.expressId ?: 0)
        }
        // The view model adds the common request params and the station's PreparationInfo before
        // sending.
        viewModel.setStationPreparationByJD(hashMap)
    }

    private fun updateSubmitState() {
        if (accountMode) {
            // In account mode all three fields must be non-empty. For example, a filled id with an
            // empty name keeps the button disabled.
            binding.btnReport.isEnabled = binding.etId.text.toString().isNotEmpty()
                    && binding.etReportAccount.text.toString().isNotEmpty()
                    && binding.etReportAccountName.text.toString().isNotEmpty()
        } else {
            // Type 9999 never gets here because it registers no listeners and enables the button
            // directly.
            binding.btnReport.isEnabled = binding.etId.text.toString().isNotEmpty() && binding.etReportJDAccount.text.toString().isNotEmpty()
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.reportSuccessLiveData.observe(this, { onReportSuccess(it) })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only this callback acts, so the state is checked after each edit, once the text has changed.
     */
    override fun afterTextChanged(s: Editable?) {
        updateSubmitState()
    }

    override fun initViews() {
        setToolbarBackground()
        initToolbar()

        // Gives null when the extra is missing.
        stationTypeInfo = intent.getSerializableExtra("stationTypeInfo") as StationTypeInfo?
        expressCompany = Gson().fromJson(intent.getStringExtra("expressCompany"), ExpressCompany::class.java)

        if (stationTypeInfo == null || expressCompany == null) {
            showToast("\u62a5\u5907\u4fe1\u606f\u4e0d\u5168")
            finish()
            return
        }

        binding.tvExpressContent.text = stationTypeInfo?.name.toString()

        // The check above has already ruled out null.
        when (stationTypeInfo!!.id) {
            9999 -> { // 无需填写信息，可直接报备
                binding.llExpressId.visibility = View.GONE
                binding.clReportJDAccount.visibility = View.GONE
                binding.clReportAccount.visibility = View.GONE
                binding.clReportAccountName.visibility = View.GONE
                binding.btnReport.isEnabled = true
            }
            4 -> {
                // updateSubmitState reads this flag, so it is set before the listeners are
                // registered.
                accountMode = true
                binding.clReportJDAccount.visibility = View.GONE
                binding.clReportAccount.visibility = View.VISIBLE
                binding.clReportAccountName.visibility = View.VISIBLE
                binding.etId.addTextChangedListener(this)
                binding.etReportAccount.addTextChangedListener(this)
                binding.etReportAccountName.addTextChangedListener(this)
                // 默认是登陆的手机号码
                binding.etReportAccount.setText(MyApplication.getInstance().userInfo.accountMobile?:"")
            }
            else -> {
                accountMode = false
                binding.clReportJDAccount.visibility = View.VISIBLE
                binding.clReportAccount.visibility = View.GONE
                binding.clReportAccountName.visibility = View.GONE
                binding.etId.addTextChangedListener(this)
                binding.etReportJDAccount.addTextChangedListener(this)
            }
        }

        binding.btnReport.setOnClickListener(this::onReportClick)
    }

    override fun getLayoutId(): Int
        = R.layout.activity_report_express_company2

    override fun getTitleText(): CharSequence = "\u62a5\u5907\u4fe1\u606f"
}
