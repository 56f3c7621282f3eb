/*
 * Shows one gate device's name, serial number, online state and business-hours setting, and lets
 * the user rename it, unbind it, open the gate, switch business hours or move to a scan-to-open
 * screen. The host supplies the device through initDeviceInfo, which fills the labels and asks the
 * view model for the gate's state. User actions become view-model requests. The results come back
 * through the observers set in observeStatusData, which update both the labels and the cached
 * DeviceInfoBean. The rename dialog, popup and unbind dialog all read the cached device, so their
 * requests are skipped until it is set.
 */
package com.brirafen.admin.view.activity.function.device.info

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.databinding.FragmentDeviceDoorInfoBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.device.DiYiGateInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.device.DeviceInfoDetailsActivityV2
import com.brirafen.admin.view.activity.function.device.EditDeviceNameDialogAlt
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.admin.widget.popup.ItemPickerPopup
import com.brirafen.basic.utils.expand.launchCreateUI

class GateInfoFragment : BaseMVVMFragment2<GateInfoViewModel, FragmentDeviceDoorInfoBinding>() {

    /**
     * Built in initData. The click handler that opens it is attached in the same method, so it
     * exists before any tap can reach it.
     */
    private lateinit var popWindow: ItemPickerPopup

    /**
     * Null until initDeviceInfo runs. Every request reads its id, name, category or serial number
     * from this device.
     */
    private var deviceInfo: DeviceInfoBean? = null

    override fun initView() {
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The item index matches the flag sent. Position 0 ("未开启") sends false and position 1
        // ("已开启") sends true, the same texts the labels use for false and true.
        popWindow = ItemPickerPopup(activity, mutableListOf("未开启", "已开启")).apply {
            this.setItemClickListener {
                onOpenBusinessSelected(it)
            }
        }

        binding.llDeviceName.setOnClickListener(this::onNameClick)
        binding.tvDeviceopendate.setOnClickListener(this::onOpenBusinessClick)
        binding.tvUnbind.setOnClickListener(this::onUnbindClick)
        // Fills the labels only if initDeviceInfo already ran. Otherwise initDeviceInfo fills them
        // later with the same rules.
        deviceInfo?.let { device ->
            binding.tvDeviceName.text = device.deviceName
            binding.tvDeviceCode.text = if (TextUtils.isEmpty(device.deviceSN)) "暂无" else device.deviceSN
        }
        binding.btnDownloadcode.setOnClickListener(this::showQrCodeScreen)
        binding.btnOpendoor.setOnClickListener(this::openGateClick)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.unbindResult.observe(this) {
            finishOnUnbind(it)
        }
        viewModel.modifyResult.observe(this) {
            updateDeviceName(it)
        }
        viewModel.eventTip.observe(this) {
            showToast(it)
        }

        viewModel.eventGateInfo.observe(this) {
            updateGateState(it)
        }
        viewModel.modifyOpenBusinessResult.observe(this) {
            // The cached flag and label change only when the view model reports a result, not when
            // an item is picked.
            deviceInfo?.openBusinessHours = it
            binding.tvDeviceopendate.text = if (it) "已开启" else "未开启"
        }
    }


    private fun showNameDialog() {
        // The dialog is created once and reused. Both buttons are set again on every call.
        if (nameDialog == null) {
            nameDialog = EditDeviceNameDialogAlt(requireContext())
        }
        nameDialog!!.show()
        nameDialog!!.setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
            }
        })
        nameDialog!!.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                val name = nameDialog?.deviceName
                // A null or empty name keeps the dialog open and shows a prompt through the view
                // model.
                if (name.isNullOrEmpty()) {
                    viewModel.sendShowToastMessage("请输入设备名称")
                } else {
                    dialog.dismiss()
                    deviceInfo?.let { device ->
                        viewModel.modifyDeviceName(device.id, name, device.category)
                    }
                }
            }
        })


    }

    private fun finishOnUnbind(state: Boolean) {
        // Only a true result closes the host activity. A false result leaves the screen as it is.
        if (state) {
            requireActivity().finish()
        }
    }

    private fun updateDeviceName(deviceName: String) {
        // The cache is updated too, so later rename, unbind and business-hours requests send the
        // new name.
        deviceInfo?.deviceName = deviceName
        lifecycleScope.launchCreateUI {
            binding.tvDeviceName.text = deviceName
        }
    }

    private fun showToast(tip: String) {
        lifecycleScope.launchCreateUI {
            ToastUtils.showNotNull(requireContext(), tip)
        }
    }

    private fun updateGateState(info: DiYiGateInfo) {
        lifecycleScope.launchCreateUI {
            // The status is nullable, and null counts as offline just like false.
            binding.tvDevicestate.text = if (info.status == true) {
                "在线"
            } else {
                "离线"
            }
        }
    }

    /**
     * Caches the device, refreshes the name, serial and business-hours labels, then requests the
     * gate's online state by serial number.
     */
    fun initDeviceInfo(dev: DeviceInfoBean) {
        deviceInfo = dev
        lifecycleScope.launchCreateUI {
            deviceInfo?.let { device ->
                binding.tvDeviceName.text = device.deviceName
                binding.tvDeviceCode.text = if (TextUtils.isEmpty(device.deviceSN)) "暂无" else device.deviceSN
                binding.tvDeviceopendate.text = if (dev.openBusinessHours) "已开启" else "未开启"
                viewModel.requestGateInfo("${dev.deviceSN}")
            }

        }
    }


    /**
     * Created lazily by showNameDialog.
     */
    private var nameDialog: EditDeviceNameDialogAlt? = null


    //扫码开门
    private fun showQrCodeScreen(view: View) {
        (requireActivity() as DeviceInfoDetailsActivityV2).showFragment(
            OpenDoorFragment().also {
                it.initDeviceInfo(deviceInfo!!)
            }, "扫码开门"
        )
    }

    /**
     * Sends the cached device's serial number. Nothing happens if no device is set.
     */
    private fun openGateClick(view: View) {
        deviceInfo?.let { device ->
            viewModel.openGate("${device.deviceSN}")
        }
    }


    /**
     * The label and the cached device change once the server accepts the request; positions
     * outside 0 and 1 only close the popup.
     */
    private fun onOpenBusinessSelected(position: Int) {
        when (position) {
            0 -> {
                deviceInfo?.let { device ->
                    viewModel.modifyOpenBusiness(device.id, device.deviceName, device.category, false)
                }
            }
            1 -> {
                deviceInfo?.let { device ->
                    viewModel.modifyOpenBusiness(device.id, device.deviceName, device.category, true)
                }
            }
        }
        // Runs for every position, so even an unmatched index closes the popup.
        popWindow.dismiss()
    }

    private fun onNameClick(view: View) {
        showNameDialog()
    }

    private fun onOpenBusinessClick(view: View) {
        popWindow.toggleDropDown(view)
    }


    private fun onUnbindClick(view: View) {
        val dialog = JdOutDialog(requireContext())
        dialog.setTitleText("提示")
        dialog.setEnterText("解绑")
        dialog.setContentText("确认解除绑定？")
        dialog.setCancelText("取消")
        // The unbind request is sent only from showCloth. hideCloth does nothing.
        dialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                deviceInfo?.let { device ->
                    viewModel.unbindDevice(device.id, device.deviceName, device.category)
                }
            }

            override fun hideCloth() {

            }
        })
        dialog.show()

    }
}
