/*
 * Shows one device's details and its camera list, and lets the user rename or unbind the device or
 * open a camera's detail screen. initView reads deviceId from the intent, and onResume uses it to
 * request details, so the page reloads whenever it returns to the foreground. Results arrive
 * through LiveData observed in observeStatusData. deviceInfo fills the header fields and is kept
 * for rename, unbind and item taps. cameraList feeds the adapter, a successful rename triggers a
 * refetch, and the second view model's unbind result closes the screen.
 */
package com.brirafen.admin.view.activity.function.device

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDeviceDetailsBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.adapter.DeviceInfoItemAdapter
import com.brirafen.admin.view.activity.function.device.dh.CameraInfoDetailsActivity
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceCameraDetailsViewModel
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceInfoDetailsViewModel
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import java.io.Serializable

class DeviceCameraDetailsActivity : BaseDataBindingVMActivity<DeviceCameraDetailsViewModel, ActivityDeviceDetailsBinding>() {
    private val mAdapter: DeviceInfoItemAdapter by lazy { DeviceInfoItemAdapter() }

    /**
     * Taken from the same activity-scoped provider and used here only for unbinding.
     */
    private val otherViewModel: DeviceInfoDetailsViewModel by lazy { ViewModelProvider(this)[DeviceInfoDetailsViewModel::class.java] }
    private var deviceId: String? = null
    private var deviceInfo: DeviceInfoBean? = null
    /**
     * Created once on first use and reused for later rename attempts.
     */
    private var dialog: EditDeviceNameDialog? = null


    /**
     * The buttons are set again on every call, so the save handler always uses the bean passed
     * this time.
     */
    private fun showEditNameDialog(bean: DeviceInfoBean) {
        if (dialog == null) {
            dialog = EditDeviceNameDialog(this)
        }
        dialog?.show()
        dialog?.setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
            }
        })
        dialog?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                // Read through the activity's field because the callback parameter is typed as the
                // base CommonBottomSheetDialog.
                val deviceName = this@DeviceCameraDetailsActivity.dialog?.deviceName
                // A null or empty name shows a toast and leaves the dialog open, and no request is
                // sent.
                if (deviceName.isNullOrEmpty()) {
                    viewModel.sendShowToastMessage("请输入设备名称")
                    return
                }
                dialog.dismiss()
                viewModel.modifyDeviceName(bean.id,deviceName, bean.category)
            }
        })
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.cameraList.observe(this) {
            mAdapter.setAll(it)
        }
        // Only true refetches, so the header shows the saved name. Nothing happens if deviceId is
        // null.
        viewModel.modifyResult.observe(this) {
            if (it) {
                deviceId?.let {
                    viewModel.getDeviceDetails(it)
                }
            }
        }
        viewModel.deviceInfo.observe(this) {
            // A null result is treated as the device being gone, so the page closes.
            if (it == null) {
                finish()
                return@observe
            }
            deviceInfo = it
            binding.tvDeviceName.text = it.deviceName
            binding.tvDeviceCode.text = it.deviceSN
            binding.tvDeviceStatus.text = it.deviceStatus

        }
        // Any emitted value closes the page, whatever its content.
        otherViewModel.unbindResult.observe(this) {
            finish()
        }
    }

    override fun initView() {
        initTitleBar()
        setToolbarBackground()
        binding.recyclerView.adapter = mAdapter
        deviceId = intent.getStringExtra("deviceId")
        binding.llDeviceName.setOnClickListener {
            // Taps before details have loaded are ignored because deviceInfo is still null.
            showEditNameDialog(deviceInfo ?: return@setOnClickListener)
        }
        binding.tvUnbind.setOnClickListener {
            val jdOutDialog = JdOutDialog(this)
            jdOutDialog.setTitleText("提示")
            jdOutDialog.setEnterText("解绑")
            jdOutDialog.setContentText("确认解除绑定？")
            jdOutDialog.setCancelText("取消")
            jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    // Unbinding needs the loaded device's id, name and category, so it does
                    // nothing until details arrive.
                    deviceInfo?.let {
                        otherViewModel.unbindDevice(it.id,it.deviceName, it.category)
                    }
                }

                override fun hideCloth() {
                }

            })
            jdOutDialog.show()
        }
        // position indexes the adapter's data. The token extra is null if tokenInfo has no value
        // yet.
        mAdapter.setOnItemClickListener { view, position ->
            startActivity(
                Intent(this, CameraInfoDetailsActivity::class.java)
                    .putExtra("deviceSN", deviceInfo?.deviceSN)
                    .putExtra("token", viewModel.tokenInfo.value?.token)
                    .putExtra("deviceInfo", mAdapter.data[position] as Serializable)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        deviceId?.let {
            viewModel.getDeviceDetails(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_details
    }

    override fun getPageTitle() = "设备详情"
}
