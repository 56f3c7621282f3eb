/*
 * Authorization and add-instructions screen. The authorize button asks the view model for a bind
 * URL. Each URL it emits opens through a browser chooser, or it is copied to the clipboard when no
 * app can view it. The add button opens the scan-add screen with a fixed device model and addType
 * 1 under request code 100. An OK result from that screen is passed back as RESULT_OK, and this
 * screen closes.
 */
package com.brirafen.admin.view.activity.function.device.dh

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityAddDhDeviceDescBinding
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.DeviceScanAddActivity
import com.brirafen.admin.view.activity.function.device.viewmodel.AddDHDeviceDescViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class AddDHDeviceDescActivity : BaseDataBindingVMActivity<AddDHDeviceDescViewModel, ActivityAddDhDeviceDescBinding>() {
    override fun getTitleText(): CharSequence = "添加说明"

    override fun getLayoutId(): Int = R.layout.activity_add_dh_device_desc

    override fun observeStatusData() {
        super.observeStatusData()
        // Runs once for each URL the view model emits.
        viewModel.bindUrlLiveData.observe(this) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
            // A null result means no installed app handles ACTION_VIEW for this URI, so the link
            // is copied instead.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                showMessage("链接已复制，请去浏览器授权")
                // If the clipboard service is null, nothing is copied, although the message has
                // already been shown.
                val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("Label", it))
            }
        }
    }

    override fun initViews() {
        initTitleBar()
        setToolbarBackground()
        binding.btnAuthorize.setOnClickListener {
            viewModel.getDaHuaBindUrl()
        }
        binding.btnAdd.setOnClickListener {
            val intent = Intent(this, DeviceScanAddActivity::class.java).putExtra("deviceModel", "大华").putExtra("addType", 1)
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(intent, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or any other request code leaves this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
