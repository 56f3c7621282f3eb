/*
 * Collects a station's final details (name, picked region, street address and contact) and submits
 * them through the view model. initView fills fields from intent extras and starts loading the
 * region data. The observer stores that data in provinceList, and the address picker needs it
 * before it can open. Picking a region writes ids and names into the fields below, then
 * submitStationInfo validates the form in order and sends one string map. Any value posted to
 * perfectResult moves on to the express company screen and closes this one.
 */
package com.brirafen.admin.view.activity.function.register

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPerfectStationInfoStep3Binding
import com.brirafen.admin.db.bean.address.AddressAreaBean
import com.brirafen.admin.db.entity.Areas
import com.brirafen.admin.db.entity.Citys
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.register.viewmodel.PerfectStationInfoStep3ViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.widget.dialog.AddressPicker
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class PerfectStationInfoStep3Activity :
    BaseDataBindingVMActivity<PerfectStationInfoStep3ViewModel, ActivityPerfectStationInfoStep3Binding>(),
    View.OnClickListener {

    /** 1: the station name can be edited; 2: branch data from the intent is submitted as well */
    private var stationType = 1
    private var jdStationId: Int = 0
    private var addressDialog: AddressPicker? = null
    private val provinceList = arrayListOf<Province>()
    /**
     * -2 marks a level with no selection. Each picker callback resets a missing level to -2, and
     * submitStationInfo sends the township only when its id differs from -2.
     */
    private var provinceId = -2
    private var cityId = -2
    private var areaId = -2
    private var townshipId = -2
    /**
     * An empty name means the level was not chosen. Submission requires the province, city and
     * area names to be non-empty.
     */
    private var provinceName = ""
    private var cityName = ""
    private var areaName = ""
    private var townshipName = ""

    override fun getLayoutId(): Int = R.layout.activity_perfect_station_info_step3

    override fun getTitleName(): String = "完善站点信息"

    override fun initView() {
        setToolbarBackground(this)
        initTitleBar()
        val phoneNumber = intent.getStringExtra("phoneNumber")
        binding.etPhoneNumber.setText(phoneNumber)
        val stationName = intent.getStringExtra("findStationName")
        binding.etStationName.setText(stationName)
        jdStationId = intent.getIntExtra("jdStationId", 0)
        stationType = intent.getIntExtra("stationType", 1)
        // Only type 1 can edit the name. Any other type keeps the name passed in the
        // findStationName extra.
        binding.etStationName.isEnabled = stationType == 1
        if (stationType == 1) {
            binding.etStationName.hint = "请输入站点名称"
        }
        // The result arrives through the provinceList observer, and showAddressPicker refuses to
        // open until it has.
        viewModel.getPCAData()
        binding.tvStationAddress.setOnClickListener(this)
        findViewById<Button>(R.id.btn_nextStep)!!.setOnClickListener(this)
    }

    /** 判断并提交数据 */
    private fun submitStationInfo() {
        val map = mutableMapOf<String, String>()
        // Type 2 requires the jdBranchId and reportAccount extras, plus reportName when
        // jdStationId is 4. A missing one throws at its !!.
        if (stationType == 2) {
            map["StationAppType"] = "1"
            map["StationStageType"] = jdStationId.toString()
            val jdBranchId = intent.getStringExtra("jdBranchId")!!
            map["ExpressOrgCode"] = jdBranchId
            val account = intent.getStringExtra("reportAccount")!!
            // When jdStationId is 4, the account goes out as BusinessMobile together with
            // BusinessUserName. Any other id sends it as Pin.
            if (jdStationId == 4) {
                map["BusinessMobile"] = account
                val userName = intent.getStringExtra("reportName")!!
                map["BusinessUserName"] = userName
            } else {
                map["Pin"] = account
            }
        } else {
            map["StationAppType"] = "2"
        }

        // Checks run in form order and stop at the first failure with a toast, so the partly
        // filled map is dropped and nothing is sent.
        val stationName = binding.etStationName.text.toString()
        if (TextUtils.isEmpty(stationName)) {
            ToastUtils.showSafe(this, "站点名称不能为空")
            return
        }
        map["StationName"] = stationName

        // City and area must be chosen too. The picker callback clears their names when it passes
        // null for them.
        if (provinceName.isEmpty() || cityName.isEmpty() || areaName.isEmpty()) {
            ToastUtils.showSafe(this, "站点地址不能为空")
            return
        }
        map["ProvinceId"] = provinceId.toString()
        map["ProvinceName"] = provinceName
        map["CityId"] = cityId.toString()
        map["CityName"] = cityName
        map["AreaId"] = areaId.toString()
        map["AreaName"] = areaName
        // Township is optional. With no township picked, neither township key is sent.
        if (townshipId != -2) {
            map["TownshipId"] = townshipId.toString()
            map["TownshipName"] = townshipName
        }
        val addressDetail = binding.tvStationAddressDetail.text.toString()
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showSafe(this, "详细地址不能为空")
            return
        }
        map["Address"] = addressDetail

        val contactName = binding.etContactsName.text.toString()
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showSafe(this, "联系人不能为空")
            return
        }
        map["ContactName"] = contactName

        // This field starts with the phoneNumber extra but stays editable, so it is checked here
        // as the user left it.
        val contactPhone = binding.etPhoneNumber.text.toString()
        if (!OrderValidator.isValidMobile(contactPhone)) {
            ToastUtils.showSafe(this, "手机号格式不对")
            return
        }
        map["ContactMobile"] = contactPhone

        // 提交完善站点信息接口
        showLoading()
        // showLoading is called just before the request. handlePerfectResult runs when
        // perfectResult posts.
        viewModel.perfectStationInfo(map)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_nextStep -> {
                submitStationInfo()
            }
            R.id.tv_stationAddress -> {
                KeyboardUtils.hideSoftInput(this)
                showAddressPicker()
            }
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.provinceList.observe(this) { data ->
            handleProvinceList(data)
        }
        viewModel.perfectResult.observe(this) { data ->
            handlePerfectResult(data)
        }
    }

    private fun handleProvinceList(data: List<Province>) {
        // Clearing first means a repeated emission leaves one copy of each province rather than
        // duplicates.
        provinceList.clear()
        provinceList.addAll(data)
    }

    private fun handlePerfectResult(data: Boolean?) {
        // The Boolean is not read, so any posted value opens the express company screen with
        // fromRegister set to true. finish then removes this form from the back stack.
        val intent = Intent(this, ExpressCompanyActivity::class.java)
        intent.putExtra("fromRegister", true)
        startActivity(intent)
        finish()
    }

    private fun showAddressPicker() {
        if (provinceList.isEmpty()) {
            ToastUtils.showSafe(application, "正在获取地址信息，请稍后点击")
            return
        }
        // The picker and its listener are created once and reused. Each opening passes the current
        // provinceList.
        if (addressDialog == null) {
            addressDialog = AddressPicker()
            addressDialog?.setOnAddressSelectListener(object :
                AddressPicker.OnAddressSelectListener {
                override fun onAddressSelected(
                    currentProvince: Province?,
                    citys: Citys?,
                    areas: Areas?,
                    addressBean: AddressAreaBean?
                ) {
                    val stringBuffer = StringBuffer()
                    // The picker must pass a province, since a null one throws here.
                    provinceName = currentProvince!!.name
                    provinceId = currentProvince.id.toInt()
                    if (null != citys) {
                        cityName = citys.name
                        cityId = citys.id.toInt()
                    } else {
                        cityName = ""
                        cityId = -2
                    }
                    if (null != areas) {
                        areaName = areas.name
                        areaId = areas.id.toInt()
                    } else {
                        areaName = ""
                        areaId = -2
                    }
                    if (addressBean != null) {
                        townshipName = addressBean.areaName
                        townshipId = addressBean.areaId
                    } else {
                        townshipName = ""
                        townshipId = -2
                    }
                    // Joins the four names with single spaces. For example, province A, city B,
                    // area C and no township give "A B C " with a trailing space.
                    stringBuffer.append(if (TextUtils.isEmpty(provinceName)) "" else provinceName)
                        .append(" ")
                        .append(if (TextUtils.isEmpty(cityName)) "" else cityName)
                        .append(" ")
                        .append(if (TextUtils.isEmpty(areaName)) "" else areaName)
                        .append(" ")
                        .append(if (TextUtils.isEmpty(townshipName)) "" else townshipName)
                    // Only the displayed text is set here. submitStationInfo reads the stored id
                    // and name fields, not this text.
                    binding.tvStationAddress.text = stringBuffer
                }

            })
        }
        addressDialog?.showPicker(this, provinceList);
    }
}
