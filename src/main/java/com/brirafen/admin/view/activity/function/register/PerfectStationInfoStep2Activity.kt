/*
 * Collects report details for a station picked from the dialog in step 1, then asks the view model
 * to look up a station name before moving to step 3. The id, name and phone number come from the
 * intent. If the name equals a fixed label, a real-name row is shown and the account field is
 * locked to the phone number. The Next button is enabled only while the branch ID is non-empty.
 * The click handler validates the inputs, builds a parameter map and calls getJdStationName. The
 * result comes back through the view model's jdStationName LiveData, whose observer opens step 3.
 */
package com.brirafen.admin.view.activity.function.register

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPerfectStationInfoStep2Binding
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.register.viewmodel.PerfectStationInfoStep2ViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.admin.utils.ext.setToolbarBackground

/**
 * <P>完善网点信息，报备信息</P>
 */
class PerfectStationInfoStep2Activity : BaseDataBindingVMActivity<PerfectStationInfoStep2ViewModel, ActivityPerfectStationInfoStep2Binding>(), View.OnClickListener {
    private var phoneNumber = ""
    /**
     * This stays 0 when the intent carries no jdStationId.
     */
    private var jdStationId = 0
    /**
     * This flag decides both the form layout and which parameter keys onClick sends.
     */
    private var isJdStation = false

    override fun getToolbarTitle(): String {
        return "报备信息"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_perfect_station_info_step2
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Each emission starts a new step-3 activity with stationType 2. Field values are read
        // from the inputs at emission time, not at click time.
        viewModel.jdStationName.observe(this) { jdStationName ->
            val intent = Intent(this@PerfectStationInfoStep2Activity, PerfectStationInfoStep3Activity::class.java)
            intent.putExtra("stationType", 2)
            intent.putExtra("phoneNumber", phoneNumber)
            intent.putExtra("reportName", binding.etRealName.text.toString())
            intent.putExtra("reportAccount", binding.etJdAccount.text.toString())
            intent.putExtra("jdStationId", jdStationId)
            intent.putExtra("jdBranchId", binding.etJdBranchId.text.toString())
            intent.putExtra("findStationName", jdStationName)
            startActivity(intent)
        }
    }

    override fun initViews() {
        setToolbarBackground()
        onRightTextClick()
        binding.btnNextStep.setOnClickListener(this)
        binding.etJdBranchId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This tracks only the branch ID field. The account and name are checked in
                // onClick.
                binding.btnNextStep.isEnabled = s != null && s.isNotEmpty()
            }
        })
        val jdStationName = intent.getStringExtra("jdStationName")
        // The `!!` throws if the intent lacks phoneNumber.
        phoneNumber = intent.getStringExtra("phoneNumber")!!
        jdStationId = intent.getIntExtra("jdStationId", 0)
        // A missing name compares unequal, so the ordinary form is kept. Here the account is sent
        // as Pin.
        isJdStation = "京东营业部"==jdStationName
        if (isJdStation) {
            binding.llRealName.visibility = View.VISIBLE
            binding.tvJdAccountLabel.text = "报备账号"
            binding.etJdAccount.inputType = InputType.TYPE_CLASS_PHONE
            binding.etJdAccount.hint = "请输入报备账号"
            binding.etJdAccount.setText(phoneNumber)
            // The account is prefilled with the phone number and disabled, so on this path the
            // reported account equals the incoming phone number.
            binding.etJdAccount.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        val params: MutableMap<String, String> = HashMap()
        params["StationStageType"] = jdStationId.toString()
        val jdBranchId = binding.etJdBranchId.text.toString()
        // The checks run in order: branch ID, then account, then name. The first empty field shows
        // a toast and returns before any request.
        if (TextUtils.isEmpty(jdBranchId)) {
            ToastUtils.showSafe(getContext(), "网点ID不能为空")
            return
        }
        params["ExpressOrgCode"] = jdBranchId
        val accountValue = binding.etJdAccount.text.toString()
        if (TextUtils.isEmpty(accountValue)) {
            ToastUtils.showSafe(this@PerfectStationInfoStep2Activity, if (isJdStation) "报备账号不能为空" else "京东账号不能为空")
            return
        }
        if (isJdStation) {
            val name = binding.etRealName.text.toString()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showSafe(getContext(), "报备姓名不能为空")
                return
            }
            // On the label path the account goes out as mobile with userName. On the other path it
            // goes out as Pin.
            params["mobile"] = accountValue
            params["userName"] = name
        } else {
            params["Pin"] = accountValue
        }
        // No step-3 navigation happens here. It waits for jdStationName to emit.
        viewModel.getJdStationName(params)
    }
}
