/*
 * Shows one device's name, model and serial, and lets the user rename or unbind it through
 * DeviceInfoViewModel. The device is supplied from outside through initDeviceInfo rather than from
 * arguments. initData wires the click listeners and fills the text views only if the device is
 * already known, and initDeviceInfo fills them again inside a launchCreateUI block on
 * lifecycleScope. Both actions send a request only while deviceInfo is non-null.
 */
package com.brirafen.admin.view.activity.function.device.info

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.databinding.FragmentDeviceInfoBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.widget.dialog.EditDeviceNameDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.basic.utils.expand.launchCreateUI

/**
 *  移除设备，修改设备名称页面
 * */
class DeviceInfoFragment : BaseMVVMFragment2<DeviceInfoViewModel, FragmentDeviceInfoBinding>() {
    /**
     * Null until initDeviceInfo is called; until then the views stay empty and both dialogs send
     * nothing.
     */
    private var deviceInfo: DeviceInfoBean? = null

    private var editDialog: EditDeviceNameDialog? = null

    override fun initView() {

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.llDeviceName.setOnClickListener {
            showEditNameDialog()
        }
        binding.tvUnbind.setOnClickListener {
            val jdOutDialog = JdOutDialog(requireContext())
            jdOutDialog.setTitleText("提示")
            jdOutDialog.setEnterText("解绑")
            jdOutDialog.setContentText("确认解除绑定？")
            jdOutDialog.setCancelText("取消")
            jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                // Sends the unbind request with the device's id, current name and category;
                // hideCloth does nothing.
                override fun showCloth() {
                    deviceInfo?.let {
                        viewModel.unbindDevice(it.id, it.deviceName, it.category)
                    }
                }

                override fun hideCloth() {
                }
            })
            jdOutDialog.show()
        }
        deviceInfo?.let {
            binding.tvDeviceName.text = it.deviceName
            // Built as model plus category in parentheses, for example "X1" and "Camera" give
            // "X1(Camera)".
            binding.tvDeviceModel.text = it.modelNumber + "(" + it.deviceCategoryName + ")"
            // A null or empty serial is shown as placeholder text instead of a blank.
            val sn = if(TextUtils.isEmpty(it.deviceSN))"暂无" else it.deviceSN
            binding.tvDeviceCode.text =
                sn
        }

    }

    private fun showEditNameDialog() {
        // The dialog is created once and reused, so the title and input setting are applied only
        // on first use.
        if (editDialog == null) {

            editDialog = EditDeviceNameDialog(requireContext())
            editDialog?.let {
                it.setTitleText("编辑设备名称")
                it.setInputText("[a-zA-Z0-9-一-龥]*")
            }

        }
        // Both buttons are set again after show() on every call, so each opening replaces the
        // previous listeners.
        editDialog?.show()
        editDialog?.setNegativeButton("取消", DismissDialogListener())
        editDialog?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                val input = editDialog?.getInputText()
                // Empty input keeps the dialog open and shows a toast; otherwise the dialog closes
                // before the rename request is sent.
                if (!input.isNullOrEmpty()) {
                    dialog.dismiss()
                    deviceInfo?.let {
                        viewModel.modifyDeviceName(it.id, input, it.category)
                    }
                } else {
                    viewModel.sendShowToastMessage("请输入设备名称")
                }

            }
        })
    }

    fun initDeviceInfo(dev: DeviceInfoBean) {
        deviceInfo = dev
        lifecycleScope.launchCreateUI {
            deviceInfo?.let {
                binding.tvDeviceName.text = it.deviceName
                binding.tvDeviceModel.text = it.modelNumber + "(" + it.deviceCategoryName + ")"
                val sn = if(TextUtils.isEmpty(it.deviceSN))"暂无" else it.deviceSN
                binding.tvDeviceCode.text =
                    sn
            }



        }
    }


}
