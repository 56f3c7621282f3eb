/*
 * Screen for binding a scanned gate: it shows the fetched machine info and collects a device name,
 * an opening-hours choice and an in/out direction. The device name comes from a bottom-sheet
 * dialog and the other two choices from picker popups. Pressing bind asks the view model to check
 * the binding; when the view model reports an existing binding, a confirm dialog calls
 * bindBrakeMachine directly. The host activity calls setDeviceSn to start the info request. View
 * model events then show toasts, fill the fields, go back to scanning or finish the activity.
 */
package com.brirafen.admin.view.activity.function.device.bind.dygate

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.databinding.FragmentBindDygateBinding
import com.brirafen.admin.db.bean.device.DiYiBrakeMachineInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.device.DeviceScanByQRAddActivity
import com.brirafen.admin.view.activity.function.device.EditDeviceNameDialogAlt
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.admin.widget.popup.ItemPickerPopup
import com.brirafen.basic.utils.expand.launchResumeUI

class BindDYGateFragment :
    BaseMVVMFragment2<BindDYGateViewModel, FragmentBindDygateBinding>() {
    /**
     * Both popups are built in initData before the click listeners that open them are set.
     */
    private lateinit var inoutPopWindow: ItemPickerPopup
    private lateinit var popWindow: ItemPickerPopup

    /**
     * Created on first use and reused each time the name field is tapped.
     */
    private var deviceNameDialog: EditDeviceNameDialogAlt? = null
    private fun showDeviceNameDialog() {
        if (deviceNameDialog == null) {
            deviceNameDialog = EditDeviceNameDialogAlt(requireContext())
        }
        deviceNameDialog?.run {
            show()
            setNegativeButton("取消", CancelClickListener())
            setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    val deviceName = deviceNameDialog?.deviceName
                    // A null or empty name keeps the dialog open and shows a toast instead.
                    if (!deviceName.isNullOrEmpty()) {
                        dialog.dismiss()
                        mDataBind.tvDeviceName.text = deviceName.toString()
                    } else {
                        mViewModel.sendShowToastMessage("请输入设备名称")
                    }
                }

            })
        }
    }

    class CancelClickListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }

    }

    override fun initView() {

    }

    override fun initData() {
        // Picker position 0 or 1 selects the matching label, and the text shown is what later gets
        // compared or sent.
        popWindow = ItemPickerPopup(activity,
            arrayListOf("未开启", "已开启")).apply {
            setItemClickListener {
                this@BindDYGateFragment.selectOpenTime(it)
            }
        }
        inoutPopWindow = ItemPickerPopup(activity,
            arrayListOf("进站", "出站")).apply {
            setItemClickListener {
                this@BindDYGateFragment.selectDoorVector(it)
            }
        }
        mDataBind.run {
            tvDeviceName.setOnClickListener {
                this@BindDYGateFragment.onDeviceNameClick(it)
            }
            tvOpentime.setOnClickListener {
                this@BindDYGateFragment.onOpenTimeClick(it)
            }
            tvDoorVector.setOnClickListener {
                this@BindDYGateFragment.onDoorVectorClick(it)
            }
            btnBind.setOnClickListener {
                this@BindDYGateFragment.onBindClick(this, it)
            }
        }
    }

    /**
     * Maps each view model event to one UI reaction; eventHasBindTip comes from
     * BindDYGateViewModel and is not part of the other view model.
     */
    override fun observeStatusData() {
        super.observeStatusData()
        mViewModel.run {
            eventTip.observe(this@BindDYGateFragment) { msg ->
                showTip(msg)
            }
            eventBackToScan.observe(this@BindDYGateFragment) { back ->
                backToScan(back)
            }
            eventGateInfo.observe(this@BindDYGateFragment) { info ->
                observeBrakeMachineInfo(info)
            }
            eventBindSuccess.observe(this@BindDYGateFragment) { result ->
                finishWithResult(result)
            }
            eventHasBindTip.observe(this@BindDYGateFragment) { showDialog ->
                showForceBindDialog(showDialog)
            }
        }
    }

    /**
     * Only the device name comes from the binding argument; the other values are read from
     * mDataBind, which is the same binding object.
     */
    private fun onBindClick(binding: FragmentBindDygateBinding, view: View?) {
        val deviceName: String = binding.tvDeviceName.text.toString()
        if (deviceName.isNotEmpty()) {
            mViewModel.checkBindBrakeMachine(
                deviceName,
                "已开启" == (mDataBind.tvOpentime.text.toString()),
                mDataBind.tvDoorVector.text.toString()
            )
        } else {
            mViewModel.sendShowToastMessage("请输入设备名称")
        }
    }

    private fun onDoorVectorClick(view: View?) {
        inoutPopWindow.toggleDropDown(view)
    }

    private fun onOpenTimeClick(view: View?) {
        popWindow.toggleDropDown(view)
    }

    private fun onDeviceNameClick(view: View?) {
        showDeviceNameDialog()
    }

    /**
     * A position other than 0 or 1 leaves the text unchanged but still closes the popup.
     */
    private fun selectOpenTime(position: Int) {
        when (position) {
            0 -> mDataBind.tvOpentime.text = "未开启"
            1 -> mDataBind.tvOpentime.text = "已开启"
            else -> {}
        }
        popWindow.dismiss()
    }

    private fun selectDoorVector(position: Int) {

        when (position) {
            0 -> mDataBind.tvDoorVector.text = "进站"
            1 -> mDataBind.tvDoorVector.text = "出站"
            else -> {}
        }
        inoutPopWindow.dismiss()
    }

    private fun showTip(msg: String?) {
        ToastUtils.showNotNull(requireContext(), msg)
    }

    /**
     * Called by the host activity; the request runs inside launchResumeUI on the fragment's
     * lifecycleScope, not directly.
     */
    fun setDeviceSn(deviceSn: String) {
        lifecycleScope.launchResumeUI {
            mViewModel?.requestBrakeMachineInfo(deviceSn)
        }
    }

    /**
     * The flag is ignored, so any posted value, even false, goes back. A host that is not
     * DeviceScanByQRAddActivity makes the cast throw, and that exception is caught and printed.
     */
    private fun backToScan(isBack: Boolean?) {
        try {
            val activity = requireActivity() as DeviceScanByQRAddActivity
            activity.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeBrakeMachineInfo(info: DiYiBrakeMachineInfo?) {
        lifecycleScope.launchResumeUI {
            // A null info value makes the non-null assertion throw.
            showBrakeMachineInfo(info!!)
        }
    }

    /**
     * The result flag is ignored, so the activity finishes with RESULT_OK even when false is
     * posted.
     */
    private fun finishWithResult(result: Boolean?) {
        try {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }
    /**
     * False does nothing, and each true value builds and shows a new dialog.
     */
    private fun showForceBindDialog(showDialog:Boolean){
        if(showDialog){
            JdOutDialog(requireContext()).apply {
                show()
                setCancelText("取消绑定")
                setEnterText("强制绑定")
                setContentText("当前闸机已绑定其他站点, 是否强制绑定？")
                setListener(object :JdOutDialog.OnJdOutListener{
                    // confirm button: force the binding
                    override fun showCloth() {
                        // The fields are read again when the user confirms, so changes made after
                        // pressing bind are used, and the bind check is skipped.
                        val name = mDataBind.tvDeviceName.text.toString()
                        val time =  "已开启" == (mDataBind.tvOpentime.text.toString())
                        val doorVector = mDataBind.tvDoorVector.text.toString()
                        mViewModel.bindBrakeMachine(name,time,doorVector)
                    }

                    override fun hideCloth() {

                    }

                })
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The name field is cleared, so a name must be entered before bind is accepted. A null or
     * false status shows offline, and a null opening-hours flag shows not enabled; the direction
     * field is left as it was.
     */
    fun showBrakeMachineInfo(info: DiYiBrakeMachineInfo) {
        mDataBind.run {
            tvDeviceCode.text = info.deviceSN.toString()
            tvDeviceName.text = ""
            tvDevicestate.text = if (info.status == true) "在线" else {
                "离线"
            }
            tvOpentime.text = if (info.openBusinessHours == true) "已开启" else "未开启"
        }
    }
}
