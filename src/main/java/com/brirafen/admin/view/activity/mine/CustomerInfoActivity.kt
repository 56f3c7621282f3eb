/*
 * Runs the customer add screen (page_type 1) and edit screen (page_type 2) on one layout.
 * initContent wires the listeners and asks the presenter for labels. showLabel fills the shared
 * labels list and, in edit mode, only then requests the customer detail, so showCustomer can mark
 * loaded labels as selected. Saving validates the form and calls the presenter's addCustomer or
 * edit, which read getCustomerParams or getQueryParams and answer through showResult and
 * showAddPhoneTip. The isSelect flags in labels drive validation, the phone watcher, delivery-row
 * visibility and the upload payload.
 */
package com.brirafen.admin.view.activity.mine

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.CustomerEditPresenter
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.LabelBean
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.UploadLabelBean
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import com.brirafen.admin.db.entity.Areas
import com.brirafen.admin.db.entity.Citys
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.warehouse.into.robot.deliveryaddress.DeliveryAddressActivity
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.widget.dialog.SelectPcaDialog
import com.brirafen.basic.utils.expand.launchResumeUI
import com.google.gson.Gson

import app.adapter.LabelAdapter
import app.express.contract.ParamEditView
import app.express.contract.ParamsView

import com.brirafen.admin.utils.UserGuard

import kotlinx.android.synthetic.main.activity_customer_info.*

class CustomerInfoActivity : BaseManyActivity<ParamsView, ParamEditView>(), ParamsView {

    // Never updated in place; a new LabelAdapter is built and set on flow_view every time the
    // selection or list changes.
    private var labelAdapter: LabelAdapter? = null

    // province, city and area are always assigned together, by the area picker or by showCustomer,
    // and getCustomerParams only checks province before reading all three.
    private var province: Province? = null
    private var city: Citys? = null
    private var area: Areas? = null
    // Comes from DeliveryAddressActivity's result or from the customer detail; only its code is
    // uploaded, as VehiclCode.
    private var deliveryAddress: DeliveryAddressBean? = null
    // 1 means add and 2 means edit, read from the "page_type" extra with 1 as the default.
    private var pageType = 1

    // Only read from the intent in edit mode, so it stays 0 when adding.
    private var customerId: Long = 0

    // The click handler keeps at most one entry selected; loaded customer labels are matched into
    // it by id.
    private var labels: ArrayList<LabelBean> = ArrayList()

    override fun createPresenter(): ParamEditView = CustomerEditPresenter(hostContext)

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_info
    }

    override fun getTitleText(): String {
        return "添加客户"
    }

    // Label id 0 is the one case the phone rules treat specially, so callers test this list for
    // contains(0).
    fun getSelectedLabelIds(): ArrayList<Int> {
        val labelIds = ArrayList<Int>()
        for (label in labels) {
            if (label.isSelect) {
                labelIds.add(label.lableId)
            }
        }
        return labelIds
    }

    // Checks run in a fixed order (label, then phone, then name), and the first failure shows its
    // toast and returns false. For example, with label 0 selected a masked number passes, while
    // with any other label only a valid mobile passes.
    private fun validateInput(): Boolean {
        // 1. 校验是否选择标签
        var haveSelectLabel = false
        labels.forEach {
            if (it.isSelect)
                haveSelectLabel = true
        }
        if (!haveSelectLabel) {
            ToastUtils.showNonEmptyText("请选择客户标签")
            return false
        }
        // 2. 校验手机号
        val phone = et_phone.text.toString()
        // The phone rule depends on the label, so the label check above must pass first.
        if (getSelectedLabelIds().contains(0)) {
            if (!OrderValidator.isValidMobile(phone) && !OrderValidator.isMaskedIdCard(phone)) {
                ToastUtils.showNonEmptyText("请输入有效手机号或脱敏号")
                return false
            }
        } else {
            if (!OrderValidator.isValidMobile(phone)) {
                ToastUtils.showNonEmptyText("请输入有效手机号")
                return false
            }
        }
        // 3. 校验姓名
        val name = et_name.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showNonEmptyText("请输入姓名")
            return false
        }
        return true
    }


    // Hides the row first, then shows it again if any selected label has one of the two fixed
    // names. return@forEach only ends that one lambda call, so later labels are still checked,
    // which does not change the result.
    private fun updateDeliveryVisibility() {
        if (llSelectDeliveryAddress.visibility == View.VISIBLE)
            llSelectDeliveryAddress.visibility = View.GONE
        LogUtils2.log("filter", "设置输入筛选" + getSelectedLabelIds().contains(0))
        labels.forEach {
            if (it.isSelect) {
                if (it.lableName == "普通用户" || it.lableName == "外送") {
                    llSelectDeliveryAddress.visibility = View.VISIBLE
                    return@forEach
                }
            }
        }
    }

    private fun showAreaPicker() {
        // Shown before its listener is set; a selection closes the dialog and stores all three
        // levels, and their names are joined with no separator.
        val dialog = SelectPcaDialog(hostContext)
        dialog.show()
        dialog.setOnPcaSelectedListener(object : SelectPcaDialog.OnPcaSelectedListener {
            override fun onPcaSelected(province: Province, citys: Citys, areas: Areas) {
                dialog.dismiss()
                this@CustomerInfoActivity.province = province
                city = citys
                area = areas
                tv_pca.text = "${province.name}${citys.name}${areas.name}"
            }
        })
    }

    // Relies on labels already being loaded, because it only flags existing entries whose lableId
    // matches; ids the list lacks are ignored.
    override fun showCustomer(bean: CustomerBean) {
        if (OrderValidator.isNotEmpty(bean.customerName))
            et_name.setText(bean.customerName)
        // A non-empty province name is taken to mean the city and area ids and names are present
        // too.
        if (OrderValidator.isNotEmpty(bean.province)) {
            province = Province().apply {
                id = bean.provinceId.toString()
                name = bean.province
            }
            city = Citys().apply {
                id = bean.cityId.toString()
                name = bean.city
            }
            area = Areas().apply {
                id = bean.areaId.toString()
                name = bean.area
            }
            tv_pca.text = "${bean.province}${bean.city}${bean.area}"
        }
        if (OrderValidator.isNotEmpty(bean.address))
            et_address.setText(bean.address)
        if (OrderValidator.isNotEmpty(bean.remarks))
            et_remark.setText(bean.remarks)
        // The code is tested, but the name is what gets shown.
        if (OrderValidator.isNotEmpty(bean.vehiclCode))
            tvDeliveryAddress.text = bean.vehiclName
        if (bean.lables != null) {
            var labelList = bean.lables!!
            labelList.forEach { beanLabel ->
                labels.forEach { label ->
                    if (label.lableId == beanLabel.lableId) {
                        label.isSelect = true
                    }
                }
            }
            labelAdapter =
                LabelAdapter(hostContext, labels)
            flow_view.setAdapter(labelAdapter)
        }
        // 编辑状态下手机号不可修改
        et_phone.setText(bean.customerMobile)
        // In edit mode the number is shown greyed and disabled, so the watcher's checkPhone path
        // (add mode only) is not reached from here.
        et_phone.isEnabled = false
        et_phone.setTextColor(
            ContextCompat.getColor(
                hostContext, R.color.color_gray2
            )
        )
        // Rebuilt on every load, even when the detail has an empty code, so a save sends back
        // whatever code the detail held.
        deliveryAddress = DeliveryAddressBean(bean.vehiclName, "", bean.vehiclCode)
        updateDeliveryVisibility()
    }

    // The activity closes after showing the message, whatever the response says.
    override fun showResult(responseBooleanBean: ResponseBooleanBean) {
        ToastUtils.showNonEmptyText(responseBooleanBean.excuteMsg)
        finish()
    }

    // 设置手机号错误提示
    fun setPhoneError(msg: String) {
        if (TextUtils.isEmpty(msg)) {
            til_phone_error.error = ""
            til_phone_error.isErrorEnabled = false
        } else {
            til_phone_error.error = msg
        }
    }

    override fun showAddPhoneTip(tip: String) {
        // The presenter's tip is passed through launchResumeUI on lifecycleScope before reaching
        // setPhoneError; an empty tip clears the error.
        lifecycleScope.launchResumeUI { setPhoneError(tip) }
    }

    // Common request params plus CustomerId, which is "0" in add mode because customerId is only
    // read when editing.
    override fun getQueryParams(): Map<String, String> {
        val commonMap = UserGuard.getRequestParams(hostContext)
        commonMap["CustomerId"] = customerId.toString()
        return commonMap
    }

    // Returns JSON of an UploadLabelBean wrapping the param map and the selected label ids. With
    // no area picked, all three area ids go out as "0".
    override fun getCustomerParams(): String {
        val commonMap = UserGuard.getRequestParams(hostContext)

        // Only edit requests name the customer; add requests leave the key out.
        if (pageType == 2)
            commonMap["CustomerId"] = customerId.toString()
        commonMap["CustomerName"] = et_name.text.toString()
        commonMap["CustomerMobile"] = et_phone.text.toString()
        if (province != null) {
            commonMap["ProvinceId"] = province!!.id.toString()
            commonMap["CityId"] = city!!.id.toString()
            commonMap["AreaId"] = area!!.id.toString()
        } else {
            commonMap["ProvinceId"] = "0"
            commonMap["CityId"] = "0"
            commonMap["AreaId"] = "0"
        }
        commonMap["Address"] = et_address.text.toString()
        commonMap["Remarks"] = et_remark.text.toString()
        commonMap["VehiclCode"] = deliveryAddress?.code?:""


        val labelList = ArrayList<Int>()
        labels.forEach {
            if (it.isSelect) {
                labelList.add(it.lableId)
            }
        }

        val json = Gson().toJson(UploadLabelBean(commonMap, labelList))
        return json
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not compared, so any OK result is read; a missing or empty "address"
        // extra keeps the current address.
        if (resultCode == Activity.RESULT_OK) {
            val address = data?.getStringExtra("address")
            if (address.isNullOrEmpty())
                return
            deliveryAddress = Gson().fromJson(address, DeliveryAddressBean::class.java)
            tvDeliveryAddress.text = deliveryAddress?.name ?: ""
        }
    }

    override fun initContent() {

        pageType = intent.getIntExtra("page_type", 1)
        if (pageType == 2)
            customerId = intent.getLongExtra("customer", 0)

        // Stays disabled until the phone watcher accepts a number.
        btn_save.isEnabled = false

        ll_pca.setOnClickListener { showAreaPicker() }

        btn_save.setOnClickListener {
            if (validateInput()) {
                if (pageType == 1) {
                    presenter.addCustomer()
                } else {
                    presenter.edit()
                }
            }
        }

        tvDeliveryAddress.setOnClickListener {
            // Request code 100; the reply is handled in onActivityResult.
            startActivityForResult(
                Intent(
                    this@CustomerInfoActivity,
                    DeliveryAddressActivity::class.java
                ), 100
            )
        }

        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit and enables or disables save. Label 0 accepts a masked or a valid
            // mobile number, and other labels accept only a valid mobile. In add mode each
            // accepted value also triggers presenter.checkPhone, whose tip returns through
            // showAddPhoneTip.
            override fun afterTextChanged(s: Editable?) {
                if (getSelectedLabelIds().contains(0)) {
                    if (!OrderValidator.isMaskedIdCard(s.toString()) && !OrderValidator.isValidMobile(s.toString())) {
                        setPhoneError("请输入正确的手机号或脱敏手机号")
                        btn_save.isEnabled = false
                    } else {
                        setPhoneError("")
                        btn_save.isEnabled = true
                        if (pageType == 1) {
                            presenter.checkPhone()
                        }
                    }
                } else {
                    if (OrderValidator.isValidMobile(s.toString())) {
                        setPhoneError("")
                        btn_save.isEnabled = true
                        if (pageType == 1) {
                            presenter.checkPhone()
                        }
                    } else {
                        setPhoneError("请输入正确的手机号")
                        btn_save.isEnabled = false
                    }
                }
            }

        })

        // The edit-mode detail load is chained from showLabel rather than started here.
        presenter.loadLabels()
    }


    // Labels are appended, not replaced; a null or empty list leaves the adapter unset.
    override fun showLabel(labelParent: LabelParentBean) {
        if (labelParent.lables?.isNotEmpty() == true) {
            labels.addAll(labelParent.lables!!)
            labelAdapter =
                LabelAdapter(hostContext, labels)
            flow_view.setAdapter(labelAdapter)
            // When the number contains an asterisk only label 0 can be picked, and the message
            // goes through onResult. Otherwise every flag is cleared and the tapped one is set.
            flow_view.setOnItemClickListener { position, _ ->
                if (labels[position].lableId != 0 && OrderValidator.containsAsterisk(et_phone.text.toString())) {
                    onResult(0, "隐私号无法修改客户标签")
                    return@setOnItemClickListener
                }
                labels.forEach { label ->
                    if (label.isSelect) {
                        label.isSelect = false
                    }
                }
                labels[position].isSelect = true
                labelAdapter =
                    LabelAdapter(hostContext, labels)
                flow_view.setAdapter(labelAdapter)

                // 更新收货地址显示状态
                updateDeliveryVisibility()

                // After a label change in add mode, an entered number is run through the phone
                // watcher again under the new rule.
                if (pageType == 1) {
                    val phone = et_phone.text.toString()
                    if (phone.isNotEmpty()) {
                        et_phone.setText(phone)
                        // setText puts the cursor at the start, so it is moved back to the end.
                        et_phone.setSelection(phone.length)
                    }
                }
            }
        }
        // Sits outside the label check, so the detail is requested even when no labels arrived.
        if (pageType == 2) { // 编辑
            presenter.loadCustomerDetail()
        }
    }
}
