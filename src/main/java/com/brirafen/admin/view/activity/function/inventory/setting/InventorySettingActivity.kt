/*
 * Shows one toggle for the automatic inventory setting. When data is initialised it asks the view
 * model to load the settings. Each settings emission sets the toggle's state and routes later user
 * changes to putAutoEnable.
 */
package com.brirafen.admin.view.activity.function.inventory.setting

import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityInventorySetingBinding
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.utils.expand.launchCreateUI

class InventorySettingActivity :
    BaseDataBindingVMActivity<InventorySettingViewModel, ActivityInventorySetingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_inventory_seting
    }

    override fun getTitleText(): CharSequence = "盘库设置"

    override fun initView() {
        initToolbar()
    }

    override fun initData() {
        super.initData()
        viewModel.requestSetting()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.eventSettingBean.observe(this) {
            lifecycleScope.launchCreateUI {
                // Only an inventorySendSms of exactly 1 shows the toggle on; any other value shows
                // it off.
                binding.tbInventoryAuto.setToggleOnOrOff(it.inventorySendSms == 1)
                // Every toggle change is sent straight to the server through putAutoEnable;
                // nothing on screen is updated afterwards.
                binding.tbInventoryAuto.setOnToggleChanged { enable ->
                    viewModel.putAutoEnable(enable)
                }
            }
        }
    }
}
