/*
 * Shows one device's name, model and serial number from the bean passed in the intent, and lets
 * the user rename or unbind the device. Renaming goes through a reusable bottom-sheet dialog and
 * unbinding through a confirmation dialog. Both send the bean's id and category to the view model,
 * along with the new name or the current one. The view model's modifyResult and unbindResult
 * LiveData close the page when they emit true.
 */
package com.brirafen.admin.view.activity.function.device

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDeviceInfoDetailsBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceInfoDetailsViewModel
import com.brirafen.admin.widget.dialog.ConfirmDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 设备信息
 *
 */
class DeviceInfoDetailsActivity : BaseDataBindingVMActivity<DeviceInfoDetailsViewModel, ActivityDeviceInfoDetailsBinding>() {

    /**
     * Created on the first rename tap and reused on later taps.
     */
    private var nameDialog: EditDeviceNameDialogAlt? = null

    /**
     * Set in initView from the intent; both dialogs read it when they send requests.
     */
    private var deviceInfo: DeviceInfoBean? = null

    /**解绑操作回调
     *
     */
    private val onUnbindResult = Observer<Boolean> {
        // Only true closes the page; false leaves it open.
        if (it) {
            finish()
        }
    }

    /**修改设备名称回调
     *
     */
    private val onModifyResult = Observer<Boolean> {
        // Same rule as unbinding: the page closes only when the result is true.
        if (it) {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setLeftImageFinish()
        setToolbarBackground(this)

        binding.llDeviceName.setOnClickListener { view ->
            onNameClick(view)
        }

        binding.tvUnbind.setOnClickListener {view->
            showUnbindDialog(view)
        }

        // Requires the caller to put a DeviceInfoBean under "deviceInfo"; a missing extra makes
        // the non-null cast throw before any text is set.
        deviceInfo = intent.getSerializableExtra("deviceInfo") as DeviceInfoBean
        deviceInfo?.apply {
            binding.tvDeviceName.text = deviceName
            // For example, model "A100" with category name "Camera" shows "A100(Camera)"; an empty
            // or null serial number shows "暂无".
            binding.tvDeviceModel.text = modelNumber + "($deviceCategoryName)"
            binding.tvDeviceCode.text = if (TextUtils.isEmpty(deviceSN)) "暂无" else deviceSN
        }

    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.unbindResult.observe(this, onUnbindResult)
        viewModel.modifyResult.observe(this, onModifyResult)
    }

    override fun getPageTitle(): String {
        return "设备信息"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_info_details
    }

    private fun onNameClick(view: View) {
        showRenameDialog()
    }

    private fun showRenameDialog() {
        if (nameDialog == null) {
            nameDialog = EditDeviceNameDialogAlt(this@DeviceInfoDetailsActivity)
        }

        // The dialog is shown before its buttons are set, and both buttons are set again on every
        // call.
        nameDialog?.show()

        nameDialog?.setNegativeButton("取消", DismissClickListener())
        nameDialog?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                val deviceName = nameDialog?.deviceName
                // An empty or null name shows a toast and returns without dismissing, so the
                // dialog stays open. A non-empty name dismisses it and sends the id, the new name
                // and the category.
                if (deviceName.isNullOrEmpty()) {
                    viewModel.sendShowToastMessage("请输入设备名称")
                    return
                }
                dialog.dismiss()
                deviceInfo?.apply {
                    viewModel.modifyDeviceName(id, deviceName, category)
                }
            }
        })
    }

    private fun showUnbindDialog(view: View){
        // A new dialog is built on each tap. The unbind request is sent from showCloth, and
        // hideCloth does nothing.
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setTitleText("提示")
        confirmDialog.setEnterText("解绑")//确认
        confirmDialog.setContentText("确认解除绑定？")//确认信息
        confirmDialog.setCancelText("取消")//取消
        confirmDialog.setListener(object : ConfirmDialog.OnConfirmListener {
            override fun showCloth() {
               // No request is sent if deviceInfo is null.
               deviceInfo?.apply {
                   viewModel.unbindDevice(id, deviceName, category)
               }
            }

            override fun hideCloth() {

            }
        })
        confirmDialog.show()
    }

    /****************************************DismissClickListener*****************************************/
    class DismissClickListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }
}
