/*
 * Shows a gate device's details and lets the user rename it, switch business hours, set the entry
 * or exit direction, open the gate and unbind it. initData builds the two pickers and the click
 * handlers, and fills the name and serial from the view model's deviceInfo; initDeviceInfo
 * replaces that info and may ask for gate status. Each edit goes through
 * viewModel.modifyMachineInfo, and its result makes handleModifyInfoResult redraw the fields from
 * deviceInfo. Gate status arrives through eventGateInfo and fills the online state and direction,
 * while a successful unbind finishes the host activity. initData must run before any picker is
 * toggled, since both lateinit popups are created there.
 */
package com.brirafen.admin.view.activity.function.device.info.dygate

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.databinding.FragmentDeviceDydoorInfoBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.device.DiYiBrakeMachineInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.device.EditDeviceNameDialogAlt
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.admin.widget.popup.ItemPickerPopup
import com.brirafen.basic.utils.expand.launchCreateUI

class BrakeMachineInfoFragment : BaseMVVMFragment2<BrakeMachineInfoViewModel, FragmentDeviceDydoorInfoBinding>() {

    /**
     * Created on the first open and kept, so later opens reuse the same dialog and whatever text
     * it still holds.
     */
    private var nameDialog: EditDeviceNameDialogAlt? = null


    private lateinit var popWindow: ItemPickerPopup
    private lateinit var inOutPopWindow: ItemPickerPopup

    private fun showNameDialog() {
        if (nameDialog == null) {
            nameDialog = EditDeviceNameDialogAlt(requireContext())
        }
        // The buttons are attached on every open, after show() has been called.
        nameDialog?.show()
        nameDialog?.setNegativeButton("取消", CancelClickListener())
        nameDialog?.setPositiveButton(
            "保存",
            object :
                CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    val deviceName = nameDialog?.deviceName
                    // A null or empty name leaves the dialog open and only shows a toast.
                    if (deviceName.isNullOrEmpty()) {
                        viewModel.sendShowToastMessage("请输入设备名称")
                    } else {
                        dialog.dismiss()
                        // The edit is sent only once device info has been loaded; the loaded value
                        // itself is not used, only the new name.
                        viewModel.deviceInfo?.let {
                            viewModel.modifyMachineInfo(name = deviceName)
                        }
                    }
                }
            })
    }


    class CancelClickListener :
        CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }

    private fun handleUnbindResult(success: Boolean) {
        if (success) {
            requireActivity().finish()
        }
    }

    private fun handleModifyInfoResult(success: Boolean) {
        // The success flag is ignored, so the fields are redrawn from deviceInfo either way.
        // Passing false means gate status is not fetched again, unless none has ever arrived.
        viewModel.deviceInfo?.let {
            initDeviceInfo(it, false)
        }
    }

    private fun handleEventTip(tip:String){
        lifecycleScope.launchCreateUI {
            ToastUtils.showNotNull(requireContext(),tip)
        }
    }

    private fun handleGateInfo(modal:DiYiBrakeMachineInfo){
        lifecycleScope.launchCreateUI {
            // Only true counts as online, so a null status shows offline.
            dataBinding.tvDevicestate.text = if (modal.status == true) {
                "在线"
            } else {
                "离线"
            }

            // 1 shows entry and 2 shows exit; any other value, null included, shows the unset
            // text. The picker sends a Boolean for this setting instead.
            dataBinding.tvDoortype.text = when (modal.inOrOut) {
                1 -> "进站"
                2 -> "出站"
                else -> "未设置"
            }
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // The fragment is the lifecycle owner, so these observers stop when it is destroyed.
        viewModel.unbindResult.observe(this) { handleUnbindResult(it) }
        viewModel.modifyInfoResult.observe(this) { handleModifyInfoResult(it) }
        viewModel.eventTip.observe(this) { handleEventTip(it) }
        viewModel.eventGateInfo.observe(this) { handleGateInfo(it) }
    }
    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Picker positions are 0 for not open and 1 for open, matching the branches in
        // onOpenStateSelected.
        popWindow = ItemPickerPopup(activity, listOf("未开启", "已开启"))
        popWindow.setItemClickListener { onOpenStateSelected(it) }
        inOutPopWindow = ItemPickerPopup(activity, listOf("进站", "出站"))
        inOutPopWindow.setItemClickListener { onDoorTypeSelected(it) }
        dataBinding.llDeviceName.setOnClickListener { onDeviceNameClick(it) }
        dataBinding.tvDeviceopendate.setOnClickListener { onOpenDateClick(it) }
        dataBinding.tvDoortype.setOnClickListener { showInOutPopWindow(it) }
        dataBinding.tvUnbind.setOnClickListener { showUnbindDialog(it) }
        // If deviceInfo is still null here, these fields stay empty until initDeviceInfo fills
        // them.
        viewModel.deviceInfo?.let {
            dataBinding.tvDeviceName.text = it.deviceName
            dataBinding.tvDeviceCode.text =
                if (TextUtils.isEmpty(it.deviceSN)) {
                    "暂无"
                } else {
                    it.deviceSN
                }
        }

        dataBinding.btnOpendoor.setOnClickListener { onOpenDoorClick(it) }
    }

    private fun showInOutPopWindow(view: View) {
        inOutPopWindow.toggleDropDown(view)
    }

    private fun showUnbindDialog(view: View) {
        val jdOutDialog = JdOutDialog(requireContext())
        jdOutDialog.setTitleText("提示")
        jdOutDialog.setEnterText("解绑")
        jdOutDialog.setContentText("确认解除绑定？")
        jdOutDialog.setCancelText("取消")
        jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
            // This callback sends the unbind request with the device's id, name and category;
            // hideCloth does nothing.
            override fun showCloth() {
                viewModel.deviceInfo?.let {
                    viewModel.unbindDevice(it.id, it.deviceName, it.category)
                }
            }

            override fun hideCloth() {
            }
        })
        jdOutDialog.show()
    }

    private fun onOpenDoorClick(view: View) {
        viewModel.deviceInfo?.let {
            // The open command is keyed only by the device serial.
            viewModel.openBrakeMachine(it.deviceSN.toString())
        }
    }


    override fun initView() {}

    private fun onOpenStateSelected(position: Int) {
        when (position) {
            0 -> {
                // The label changes at once, before the server answers; a successful edit later
                // redraws it from deviceInfo.
                dataBinding.tvDeviceopendate.text = "未开启"
                viewModel.deviceInfo?.let {
                    viewModel.modifyMachineInfo(openBusinessHours = false)
                }
            }
            1 -> {
                dataBinding.tvDeviceopendate.text = "已开启"
                viewModel.deviceInfo?.let {
                    viewModel.modifyMachineInfo(openBusinessHours = true)
                }
            }
        }
        popWindow.dismiss()
    }

    private fun onDoorTypeSelected(position: Int) {
        when (position) {
            0 -> {
                dataBinding.tvDoortype.text = "进站"
                viewModel.deviceInfo?.let {
                    // Position 0 (entry) sends true and position 1 (exit) sends false.
                    viewModel.modifyMachineInfo(inOrOut = true)
                }
            }
            1 -> {
                dataBinding.tvDoortype.text = "出站"
                viewModel.deviceInfo?.let {
                    viewModel.modifyMachineInfo(inOrOut = false)
                }
            }
        }
        inOutPopWindow.dismiss()
    }

    private fun onDeviceNameClick(view: View) {showNameDialog() }


    // Gate status is requested again when asked for or when none has been loaded yet
    fun initDeviceInfo(dev:DeviceInfoBean,needGateInfo:Boolean=true){
        lifecycleScope.launchCreateUI {
            // deviceInfo is stored first, so later edits, unbinds and the modify-result redraw all
            // use this device.
            viewModel.deviceInfo = dev
            dataBinding.tvDeviceName.text = dev.deviceName
            dataBinding.tvDeviceCode.text =
                if (TextUtils.isEmpty(dev.deviceSN)) "暂无" else dev.deviceSN
            dataBinding.tvDeviceopendate.text =if (dev.openBusinessHours) "已开启" else "未开启"
            // Example: the redraw after an edit passes false, so status is requested only if
            // eventGateInfo still has no value. A direct call with the default true always
            // requests it.
            if (needGateInfo||viewModel.eventGateInfo.value == null) {
                viewModel.requestGateInfo(dev.deviceSN.toString())
            }
        }
    }



    private fun onOpenDateClick(view: View) {
        // The same tap opens or closes the business-hours picker, anchored on the tapped view.
        popWindow.toggleDropDown(view)
    }
}
