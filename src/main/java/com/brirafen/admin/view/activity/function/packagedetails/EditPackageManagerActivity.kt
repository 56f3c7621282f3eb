/*
 * Edits a package's receiver phone, pickup code and courier, starting from values passed in the
 * launching intent. A field whose intent value is empty has its card hidden, and validation skips
 * it. The courier list is fetched through the view model only when the courier card is tapped and
 * nothing is loaded yet; the picker then opens once the list arrives. Saving first validates the
 * fields. If a different courier was picked, a dialog asks how to submit; otherwise the data is
 * submitted directly. The screen closes on success.
 */
package com.brirafen.admin.view.activity.function.packagedetails

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityEditPackageManagerBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.packagedetails.viewmodel.EditPackageManagerViewModel
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.bigkoo.pickerview.OptionsPickerView
import kotlinx.android.synthetic.main.activity_edit_package_manager.*

/**
 * 包裹管理编辑
 */
class EditPackageManagerActivity : BaseDataBindingVMActivity<EditPackageManagerViewModel, ActivityEditPackageManagerBinding>(), View.OnClickListener {

    /**
     * 快递公司加载完成后是否弹出选择列表
     */
    private var pendingExpressPicker = false
    // expressNames and expressCompanies are parallel lists: picker row i shows the name of the
    // company at index i, and onExpressSelected relies on this pairing.
    private var expressNames= ArrayList<String>()
    private var expressCompanies= ArrayList<ExpressCompany>()

    var sendOrderId: String = ""
    private var expressName: String = ""
    // Courier id from the intent. It is submitted as is when no different courier has been picked.
    private var originalExpressId: String = ""
    // Stays empty until a picker choice is made; onClick treats empty as no change of courier.
    var selectedExpressId: String = ""
    var receiverPhone: String = ""
    var packageCode: String = ""

    override fun getToolbarTitle(): String ="编辑信息"
    override fun getLayoutId(): Int =R.layout.activity_edit_package_manager

    override fun initData() {
        initToolbar()
        if (intent.hasExtra("SendOrderId")) {
            sendOrderId = intent.getStringExtra("SendOrderId")!!
        }
        if (intent.hasExtra("EXPRESS_NAME")) {
            expressName = intent.getStringExtra("EXPRESS_NAME")!!
            // EXPRESS_ID is read only when EXPRESS_NAME is present. Both extras must then be
            // non-null, or the !! throws.
            originalExpressId = intent.getStringExtra("EXPRESS_ID")!!
        }
        if (intent.hasExtra("EXPRESS_PHONE")) {
            receiverPhone = intent.getStringExtra("EXPRESS_PHONE")!!
        }
        if (intent.hasExtra("EXPRESS_CODE")) {
            packageCode = intent.getStringExtra("EXPRESS_CODE")!!
        }
        tv_express_name.text = expressName
        // An empty phone hides the phone card, and that also turns off the phone check in
        // validateInput; the pickup code and its card work the same way.
        if (OrderValidator.isNotEmpty(receiverPhone)) {
            et_receiver_phone.setText(receiverPhone)
        } else {
            card_phone.visibility = View.GONE
        }
        if (OrderValidator.isNotEmpty(packageCode)) {
            et_package_code.setText(packageCode)
        } else {
            card_shelf.visibility = View.GONE
        }
        card_express_name.setOnClickListener(this)
        btn_save.setOnClickListener(this)
    }

    override fun observeStatusData() {
        super.observeStatusData()

        // A courier list arriving here may come from a tap that set pendingExpressPicker, which is
        // how the deferred picker gets opened.
        viewModel.listExpress.observe(this) { list ->
            onExpressCompaniesLoaded(list)
        }

        viewModel.submitResult.observe(this) { success ->
            onSubmitResult(success)
        }
    }

/**
 * 快递公司列表加载结果
 */
private fun onExpressCompaniesLoaded(list: List<ExpressCompany>?) {
    // Both lists are cleared before the empty check, so a failed reload leaves no stale entries
    // behind.
    expressCompanies.clear()
    expressNames.clear()
    if (list == null || list.isEmpty()) {
        ToastUtils.showSafe(getContext(), "未获取到快递公司，请点击重新获取")
        // pendingExpressPicker stays set on this path, so the next successful load still opens the
        // picker.
        return
    }
    expressCompanies.addAll(list)
    for (company in expressCompanies) {
        expressNames.add(company.expressName)
    }
    if (pendingExpressPicker) {
        pendingExpressPicker = false
        showExpressPicker()
    }
}

private fun onSubmitResult(success: Boolean?) {
    // Closes the screen only after a successful submit; otherwise the edits stay on screen.
    if (success == true) {
        finish()
    } else {
        ToastUtils.showSafe(getContext(), "保存失败，请重试")
    }
}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.card_express_name -> {
                // An empty list means nothing has loaded yet or the last load was empty. The
                // request is remembered and a fetch starts, so the picker opens from
                // onExpressCompaniesLoaded instead of here.
                if (expressCompanies.isEmpty()) {
                    pendingExpressPicker = true
                    viewModel.getAllExpress()
                } else {
                    showExpressPicker()
                }
            }
            R.id.btn_save -> if (validateInput()) {
                // The dialog appears only when a courier was picked and its id differs from the
                // original. For example, original "5" and picked "5" goes to the plain submit with
                // originalExpressId.
                if (!TextUtils.isEmpty(selectedExpressId)  &&selectedExpressId!=originalExpressId ) {
                    val dialog = JdOutDialog(this)
                    val spannable = SpannableStringBuilder("是否重新推送物流？重推物流不会校验拦截件，因此引起的罚款将由站点自行承担。")
                    val greenSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_44))
                    // The text is 37 characters long. Characters 0 to 9 (the question up to its
                    // question mark) get the black141F33 color, and characters 9 to 37 get red_44
                    // through greenSpan.
                    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.black141F33)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(greenSpan, 9, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    dialog.setTitleText("重推物流")
                    dialog.setEnterText("重推")
                    dialog.setContentSpanned(spannable)
                    dialog.setCancelText("不重推")
                    dialog.setListener(object : JdOutDialog.OnJdOutListener {
                        // showCloth submits without the extra argument, while hideCloth passes
                        // true as the last argument; the dialog decides which of its buttons calls
                        // which.
                        override fun showCloth() {
                            viewModel.submitData(sendOrderId, receiverPhone, packageCode, selectedExpressId)
                        }
                        override fun hideCloth() {
                            viewModel.submitData(sendOrderId, receiverPhone, packageCode, selectedExpressId, true)
                        }
                    })
                    dialog.show()
                } else {
                    viewModel.submitData(sendOrderId, receiverPhone, packageCode, originalExpressId)
                }
            }
        }
    }

    private fun validateInput(): Boolean {
        // The fields are read and stored even when their card is hidden, so the submitted phone
        // and code always come from the edit fields and not from the intent.
        receiverPhone = et_receiver_phone.text.toString()
        // The visibility test comes second, so a hidden card never blocks saving, whatever its
        // field holds.
        if (!OrderValidator.isValidMobile(receiverPhone) && card_phone.visibility == View.VISIBLE) {
            ToastUtils.showSafe(getContext(),"请输入正确手机号" )
            return false
        }
        packageCode = et_package_code.text.toString()
        if (!OrderValidator.isShortAlnumName(packageCode) && card_shelf.visibility == View.VISIBLE) {
            ToastUtils.showSafe(getContext(),"提货号不合法" )
            return false
        }
        return true
    }


    private fun showExpressPicker() {
        // Only one picker level is set, so only options1 carries the chosen index.
        val builder = OptionsPickerView.Builder(getContext()) { options1, option2, options3, v ->
            onExpressSelected(options1, option2, options3, v)
        }
        builder.setTitleText("请选择快递公司")
        val options = builder.build<String>()
        options.setPicker(expressNames)
        options.show()
    }



    private fun onExpressSelected(options1: Int, option2: Int, options3: Int, v: View?) {
        // options1 indexes both parallel lists, keeping the shown name and the stored id in step.
        tv_express_name.text = expressNames[options1]
        selectedExpressId = expressCompanies[options1].expressId
    }

}
