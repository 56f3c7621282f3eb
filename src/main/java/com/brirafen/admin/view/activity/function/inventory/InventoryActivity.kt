package com.brirafen.admin.view.activity.function.inventory

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ids.ViewIds
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityInventoryBinding
import com.brirafen.admin.utils.ext.requestCameraPermission
import com.brirafen.admin.view.activity.function.InventoryStartActivity
import com.brirafen.admin.view.activity.function.inventory.setting.InventorySettingActivity
import com.brirafen.admin.view.activity.function.inventory.shelf.InventoryShelfActivity
import com.brirafen.admin.view.base.measure.MutableDeviceActivity

class InventoryActivity : MutableDeviceActivity<InventoryViewModel, ActivityInventoryBinding>(),
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_inventory
    }

    override fun getActionBarTitle(): CharSequence {
        return resources.getString(R.string.inventory)
    }

    override fun initView() {
        initToolbar()
        setRightIcon(R.drawable.ic_out_warehouse_setting) {
            startActivity(Intent(this, InventorySettingActivity::class.java))
        }
        setStatusBarColor(Color.parseColor("#2659FE"))
        findViewById<TextView>(ViewIds.but_single_inventory)!!.setOnClickListener(this)
        findViewById<Button>(ViewIds.but_shelf_inventory)!!.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.inventoryCountBeanLiveData.observe(this){
            // Each label is followed by two tabs and then the count.
            findViewById<TextView>(ViewIds.tv_today_wait_inventory)!!.text = getString(R.string.all_wait_inventory) + "\t\t" + it.waitNumber
            findViewById<TextView>(ViewIds.tv_today_finish_inventory)!!.text = getString(R.string.today_already_inventory) + "\t\t" + it.processedNumber
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped so a screen is not opened twice.
        if (ClickThrottler.getInstance().isRapidClick()) return
        when(v?.id) {
            R.id.but_single_inventory -> {
                // Single-item inventory starts inside the camera-permission callback.
                requestCameraPermission(this) {
                    startActivity(Intent(hostActivity, InventoryStartActivity::class.java))
                }
            }
            R.id.but_shelf_inventory -> {
                startActivity(Intent(hostActivity, InventoryShelfActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts are fetched on every resume, so coming back from inventory or settings refreshes
        // them.
        viewModel.getCount()
    }
}
