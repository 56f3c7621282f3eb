/*
 * Hosts a device's detail screen by choosing a fragment from the category of the bean passed in
 * the intent. CATEGORY_GATE, CATEGORY_DIVIDER and CATEGORY_GATEDY each get their own fragment, and
 * every other category gets DeviceInfoFragment. The bean is handed to the chosen fragment before
 * it replaces the contents of the container.
 */
package com.brirafen.admin.view.activity.function.device

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDeviceInfoDetailsV2Binding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.info.DeviceInfoFragment
import com.brirafen.admin.view.activity.function.device.info.DividerInfoFragment
import com.brirafen.admin.view.activity.function.device.info.GateInfoFragment
import com.brirafen.admin.view.activity.function.device.info.dygate.BrakeMachineInfoFragment
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceInfoDetailsViewModelV2
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 设备信息
 *
 */
class DeviceInfoDetailsActivityV2 : BaseDataBindingVMActivity<DeviceInfoDetailsViewModelV2, ActivityDeviceInfoDetailsV2Binding>() {

    /**
     * Only the field that matches the device's category is assigned in initView; reading any other
     * one throws UninitializedPropertyAccessException.
     */
    lateinit var doorFragment: GateInfoFragment
    lateinit var dividerFragment: DividerInfoFragment
    lateinit var deviceInfoFragment: DeviceInfoFragment
    lateinit var dyDoorFargment: BrakeMachineInfoFragment



    @SuppressLint("SetTextI18n")
    override fun initView() {
        setLeftImageFinish()
        setToolbarBackground(this)

        // The cast requires a DeviceInfoBean under "deviceInfo"; without it, initView throws.
        val deviceInfo = intent.getSerializableExtra("deviceInfo") as DeviceInfoBean
        when(deviceInfo.category){
            DeviceInfoBean.CATEGORY_GATE ->{
                doorFragment = GateInfoFragment()
                // initDeviceInfo runs before the transaction, so the fragment has the bean before
                // it is attached.
                doorFragment.initDeviceInfo(deviceInfo)
                showFragment(doorFragment)
            }
            DeviceInfoBean.CATEGORY_DIVIDER ->{
                dividerFragment = DividerInfoFragment()
                dividerFragment.initDeviceInfo(deviceInfo)
                showFragment(dividerFragment)
            }
            DeviceInfoBean.CATEGORY_GATEDY ->{
                dyDoorFargment = BrakeMachineInfoFragment()
                dyDoorFargment.initDeviceInfo(deviceInfo)
                showFragment(dyDoorFargment)
            }
            else ->{
                deviceInfoFragment = DeviceInfoFragment()
                deviceInfoFragment.initDeviceInfo(deviceInfo)
                showFragment(deviceInfoFragment)
            }

        }

    }

    /**
     * replace removes whatever fragment is in fl_container. commit schedules the change instead of
     * running it at once, while the title is set immediately; the default title matches
     * getPageTitle.
     */
    fun showFragment(fragment: Fragment, title:String = "设备信息"){
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.fl_container, fragment)
        trans.commit()
        setToolbarTitle(title)
    }



    /**
     * Adds no observers of its own; only the base class's registration runs.
     */
    override fun observeStatusData() {
        super.observeStatusData()
    }

    override fun getPageTitle(): String {
        return "设备信息"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_info_details_v2
    }

    /**
     * Only delegates to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
