/*
 * Shows a camera's details from intent extras, lets the user rename it through a bottom-sheet
 * dialog, and embeds a live preview fragment unless the phone runs legacy Android. A rename goes
 * through modifyDeviceName, and a true modifyResult closes the screen. The device bean, serial and
 * token are read in initViews and passed on to the fragment as arguments.
 */
package com.brirafen.admin.view.activity.function.device.dh

import android.annotation.SuppressLint
import android.os.Bundle
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityCameraInfoDetailsBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.ext.isLegacyAndroid
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.EditDeviceNameDialogAlt
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceInfoDetailsViewModel
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class CameraInfoDetailsActivity : BaseDataBindingVMActivity<DeviceInfoDetailsViewModel, ActivityCameraInfoDetailsBinding>() {
    private var deviceSn: String = ""
    private var token: String = ""
    /**
     * Created on the first edit and reused for every later one.
     */
    private var editDialog: EditDeviceNameDialogAlt? = null
    private var deviceInfo: DeviceInfoBean? = null
    private var previewFragment: CameraPlayFragment? = null

    override fun getTitleText(): String {
        return "设备信息"
    }

    override fun getLayoutId(): Int = R.layout.activity_camera_info_details

    private fun showEditDialog() {
        if (editDialog == null) {
            editDialog = EditDeviceNameDialogAlt(this)
        }
        editDialog?.show()
        // Both buttons are set again on every call, after show().
        editDialog?.setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
            }
        })
        editDialog?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                // The name is read at click time; a null or empty name shows a toast and leaves
                // the dialog open.
                val deviceName = editDialog?.deviceName
                if (!deviceName.isNullOrEmpty()) {
                    dialog.dismiss()
                    // If deviceInfo is null, the dialog closes without sending any request.
                    deviceInfo?.let { viewModel.modifyDeviceName(it.id, deviceName, it.category) }
                } else {
                    viewModel.sendShowToastMessage("请输入设备名称")
                }
            }
        })
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.modifyResult.observe(this) {
            // A false result leaves the screen open.
            if (it) {
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        initTitleBar()
        setToolbarBackground()
        binding.llDeviceName.setOnClickListener {
            showEditDialog()
        }
        // This cast to a non-null type throws if the extra is missing.
        deviceInfo = intent.getSerializableExtra("deviceInfo") as DeviceInfoBean
        // A missing serial or token becomes an empty string rather than null.
        deviceSn = intent.getStringExtra("deviceSN") ?: ""
        token = intent.getStringExtra("token") ?: ""
        deviceInfo?.let {
            binding.tvDeviceName.text = it.deviceName
            binding.tvDeviceCode.text = it.deviceSN
            binding.tvDeviceStatus.setText(it.deviceStatus)
        }
        // On legacy Android this returns after the text fields are filled, so no fragment is added
        // and previewFragment stays null.
        if (isLegacyAndroid()) {
            showMessage("手机版本过低无法实时预览")
            return
        }
        previewFragment = CameraPlayFragment()
        val bundle = Bundle()
        // The fragment gets the same three values under the same keys that this activity read.
        bundle.putSerializable("deviceInfo", deviceInfo)
        bundle.putString("deviceSN", deviceSn)
        bundle.putString("token", token)
        previewFragment?.arguments = bundle
        val fg = supportFragmentManager.beginTransaction()
        // The fragment is added into the llContent container; the non-null assertion holds because
        // it was assigned just above.
        fg.add(R.id.llContent, previewFragment!!)
        fg.commit()
    }
}
