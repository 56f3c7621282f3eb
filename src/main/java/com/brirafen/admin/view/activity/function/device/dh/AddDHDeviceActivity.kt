/*
 * Shows a video recorder passed in by intent, together with its channel list, and submits it for
 * adding. The device is read once in onResume, and the add button sends it to the view model. When
 * addResult emits, the screen returns RESULT_OK and closes.
 */
package com.brirafen.admin.view.activity.function.device.dh

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityAddDhDeviceBinding
import com.brirafen.admin.db.bean.device.DHDeviceInfo
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.adapter.ChannelItemAdapter
import com.brirafen.admin.view.activity.function.device.viewmodel.AddDHDeviceViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class AddDHDeviceActivity : BaseDataBindingVMActivity<AddDHDeviceViewModel, ActivityAddDhDeviceBinding>() {
    /**
     * Assigned in onResume, which runs before the add button can be clicked.
     */
    private lateinit var dhDeviceInfo: DHDeviceInfo
    private val adapter: ChannelItemAdapter by lazy { ChannelItemAdapter() }

    override fun getTitleText(): CharSequence = "绑定设备"

    override fun getLayoutId(): Int = R.layout.activity_add_dh_device
    override fun observeStatusData() {
        super.observeStatusData()
        // Any emitted value, whatever its content, ends the screen with RESULT_OK.
        viewModel.addResult.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initViews() {
        initTitleBar()
        setToolbarBackground()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnAdd.setOnClickListener {
            viewModel.addDHDevice(dhDeviceInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // This guard makes the intent read and the adapter fill happen only on the first resume,
        // not on every return to the foreground.
        if (::dhDeviceInfo.isInitialized) return
        // If the extra is missing or has another type, this cast throws.
        dhDeviceInfo = intent.getSerializableExtra("data") as DHDeviceInfo
        // A null or empty channel list leaves the adapter unchanged.
        if (!dhDeviceInfo.channelList.isNullOrEmpty()) {
            adapter.setAll(dhDeviceInfo.channelList)
        }
        binding.tvDeviceName.text = "录像机:${dhDeviceInfo.name}"
    }
}
