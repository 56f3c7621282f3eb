/*
 * Lets the user bind a scanned gate. setDeviceSn asks the view model for the gate's details, and
 * the observers in observeStatusData fill the form, show tips, return to the scan page or finish
 * with RESULT_OK. The name comes from a bottom-sheet dialog and the opening-hours flag from a
 * two-item picker popup. The bind button sends the name and whether the flag label reads 已开启.
 * initData must run before any click on the open-time field, because it creates the popup.
 */
package com.brirafen.admin.view.activity.function.device.bind

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.databinding.FragmentBindDoorBinding
import com.brirafen.admin.db.bean.device.DiYiGateInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.device.DeviceScanByQRAddActivity
import com.brirafen.admin.view.activity.function.device.EditDeviceNameDialogAlt
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.admin.widget.popup.ItemPickerPopup
import com.brirafen.basic.utils.expand.launchResumeUI

class BindGateFragment : BaseMVVMFragment2<BindGateViewModel, FragmentBindDoorBinding>() {

    /**
     * Created on first use and reused afterwards. Its button listeners are set again on every
     * show.
     */
    private var nameDialog: EditDeviceNameDialogAlt? = null
    /**
     * Assigned in initData, and onOpenTimeClick and onOpenTimeChanged depend on that having
     * happened.
     */
    private lateinit var popWindow: ItemPickerPopup

    private fun showNameDialog() {
        if (nameDialog == null) {
            nameDialog = EditDeviceNameDialogAlt(requireContext())
        }
        nameDialog?.show()

        // 设置取消按钮点击监听器
        nameDialog?.setNegativeButton("取消", CancelClickListener())

        // 设置保存按钮点击监听器
        nameDialog?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                val deviceName = nameDialog?.deviceName
                // A null or empty name keeps the dialog open and shows a toast instead.
                if (deviceName.isNullOrEmpty()) {
                    viewModel.sendShowToastMessage("请输入设备名称")
                    return
                }
                dialog.dismiss()
                dataBinding.tvDeviceName.setText(deviceName.toString())
            }
        })
    }

    override fun initView() {

    }

    private fun showToast(msg: String) {
        ToastUtils.showNotNull(requireContext(), msg)
    }

    /**
     * Expects the host to be DeviceScanByQRAddActivity. Any other host throws a
     * ClassCastException, which is caught and printed.
     */
    private fun backToScanPage(it: Boolean?) {
        try {
            (requireActivity() as DeviceScanByQRAddActivity).onBackPressed()
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    private fun onGateInfoLoaded(result: DiYiGateInfo) {
        lifecycleScope.launchResumeUI {
            showGateInfo(result)
        }
    }

    private fun onBindSucceeded(it: Boolean?) {
        try {
            requireActivity().apply {
                // Reports success to whatever started the activity, then closes it.
                setResult(Activity.RESULT_OK)
                finish()
            }
        } catch (ex: Exception) {
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()

        viewModel.eventTip.observe(this) {
            showToast(it)
        }
        viewModel.eventBackToScan.observe(this) {
            backToScanPage(it)
        }
        viewModel.eventGateInfo.observe(this) {
            onGateInfoLoaded(it)
        }

        viewModel.eventBindSuccess.observe(this) {

            onBindSucceeded(it)
        }

    }

    override fun initData() {
        // Index 0 maps to 未开启 and index 1 to 已开启, matching the labels set in onOpenTimeChanged.
        popWindow = ItemPickerPopup(activity, listOf("未开启", "已开启"))
        popWindow.setItemClickListener {
            onOpenTimeChanged(it)
        }
        dataBinding.tvDeviceName.setOnClickListener {

            onDeviceNameClick(it)

        }
        dataBinding.tvOpentime.setOnClickListener {

            onOpenTimeClick(it)
        }



        dataBinding.btnBind.setOnClickListener {

            onBindClick(dataBinding, it)
        }
    }

    private fun onBindClick(viewBinding: FragmentBindDoorBinding, it: View?) {
        val deviceName = viewBinding.tvDeviceName.text.toString()
        if (deviceName.isNotEmpty()) {
            // The flag is derived from the label text. It is true only when the text is exactly
            // 已开启, for example after picking item 1 or loading a gate whose openBusinessHours is
            // true.
            viewModel.bindGate(deviceName, "已开启" == dataBinding.tvOpentime.text.toString())

        } else {
            // The same toast shown by the dialog's save check.
            viewModel.sendShowToastMessage("请输入设备名称")
        }
    }

    private fun onOpenTimeClick(it: View?) {
        popWindow.toggleDropDown(it)
    }

    private fun onDeviceNameClick(it: View?) {
        showNameDialog()
    }

    /**
     * Any index other than 0 or 1 leaves the label unchanged, but the popup still closes.
     */
    private fun onOpenTimeChanged(it: Int) {
        when (it) {
            0 -> {
                dataBinding.tvOpentime.text = "未开启"
            }
            1 -> {
                dataBinding.tvOpentime.text = "已开启"
            }
        }
        popWindow.dismiss()
    }

    fun showGateInfo(info: DiYiGateInfo) {
        dataBinding.tvDeviceCode.text = "${info.deviceSN}"
        // Clears any name entered earlier, so each loaded gate needs its own name before binding.
        dataBinding.tvDeviceName.text = ""
        // A null status counts as offline, and a null openBusinessHours counts as not open.
        dataBinding.tvDevicestate.text = if (info.status == true) "在线" else "离线"
        dataBinding.tvOpentime.text = if (info.openBusinessHours == true) "已开启" else "未开启"
    }

    fun setDeviceSn(deviceSn: String) {
        // Launched in lifecycleScope, so the call is tied to this fragment's lifecycle.
        lifecycleScope.launchResumeUI {
           viewModel?.requestGateInfo(deviceSn)
        }
    }
}
