/*
 * Shows a device's entry or exit opening code as a card and lets the user save that card to the
 * gallery. initDeviceInfo stores the device, fills the labels through initView and asks the view
 * model for the code. The code arrives on eventGateCodeInfo, and onGateCodeChanged draws it for
 * the current enterMode. Saving first asks for storage permission. It then either reuses the view
 * model's cached image path for the mode, or renders the card into a bitmap for the view model to
 * store. The stored path comes back on eventSavePhoto and is scanned into the gallery.
 */
package com.brirafen.admin.view.activity.function.device.info

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentOpendoorCodeBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.device.GateOpenCode
import com.brirafen.admin.db.controller.StationController
import com.brirafen.admin.db.entity.SiteInfo
import com.brirafen.admin.utils.Base64Utils
import com.brirafen.admin.utils.ext.scanMediaFile
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.basic.utils.expand.launchCreateUI
import com.brirafen.basic.utils.expand.launchResumeUI
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CodeUtils
import java.io.File

class OpenDoorFragment : BaseMVVMFragment2<OpenDoorViewModel, FragmentOpendoorCodeBinding>() {

    private var deviceInfo: DeviceInfoBean? = null
    private var siteInfo: SiteInfo? = null

    // 入站二维码和出站二维码
    private var enterMode = true

    private fun requestStoragePermission() {
        RxPermissions(requireActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { onStoragePermissionResult(it) }
    }

    private fun onStoragePermissionResult(granted: Boolean) {
        // A denied permission does nothing and shows no message.
        if (granted) {
            if (enterMode) {
                viewModel.codePhotoIn?.let {
                    if (it.isNotEmpty()) {
                        saveToGallery(it)
                        return
                    }
                }
            } else {
                viewModel.codePhotoOut?.let {
                    if (it.isNotEmpty()) {
                        saveToGallery(it)
                        return
                    }
                }
            }
            // 生成图片,保存备用
            dataBinding.tvSaveCard.visibility = View.INVISIBLE
            // The save button is hidden while the card draws itself, so it is left out of the
            // image. createBitmap needs the card laid out with a nonzero width and height.
            val smallCardBitmap = Bitmap.createBitmap(dataBinding.clCard.width,
                    dataBinding.clCard.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(smallCardBitmap)
            dataBinding.clCard.draw(canvas)
            dataBinding.tvSaveCard.visibility = View.VISIBLE
            // The view model writes the bitmap and reports its path on eventSavePhoto, which
            // onSavePhotoEvent hands to saveToGallery.
            viewModel.saveBitmap(enterMode, smallCardBitmap)
        }
    }

    private fun onGateCodeChanged(codeInfo: GateOpenCode) {
        lifecycleScope.launchResumeUI {
            // codeType 1 means the fields hold an encoded picture to decode. Any other value
            // treats them as text to turn into a 500 by 500 QR code.
            val bitmap = if (codeInfo.codeType == 1) {
                // 图片
                if (enterMode) {
                    Base64Utils.decodeBitmap(codeInfo.inBase64)
                } else {
                    Base64Utils.decodeBitmap(codeInfo.outBase64)
                }
            } else {
                // 二维码
                val info = if (enterMode) {
                    codeInfo.inBase64
                } else {
                    codeInfo.outBase64
                }
                CodeUtils.createImage(info, 500, 500, null)
            }
            dataBinding.ivQr.setImageBitmap(bitmap)
        }
    }

    private fun onSavePhotoEvent(path: String) {
        saveToGallery(path)
    }

    private fun onSaveCardClick(view: View) {
        requestStoragePermission()
    }

    private fun onSwitchTypeClick(view: View) {
        enterMode = !enterMode
        initView()
        // Writing the current value back re-notifies the observer, so the code is redrawn for the
        // new mode without a new request.
        viewModel.eventGateCodeInfo.value = viewModel.eventGateCodeInfo.value
    }

    // 采用系统方法保存图片
    private fun saveToGallery(path: String) {
        // 把文件插入到系统图库
        scanMediaFile(requireContext(), File(path))
        Toast.makeText(MyApplication.getInstance(), "请到相册中查看，已保存到路径:$path", Toast.LENGTH_LONG).show()
    }

    /**
     * Fills the station name on every call, but sets the mode labels and opening hours only once
     * deviceInfo is set. With openBusinessHours off, the hours line shows the not-enabled text
     * instead of the station's open and close times.
     */
    override fun initView() {
        // 网点信息
        siteInfo = StationController.findStation()
        siteInfo?.let {
            dataBinding.tvStationName.text = it.stationName.toString()
        }

        // 设备信息
        deviceInfo?.let {
            dataBinding.tvStationNameTop.text = if (enterMode) {
                "微信扫一扫, 进入驿站"
            } else {
                "微信扫一扫, 离开驿站"
            }

            dataBinding.tvSwitchtype.text = if (enterMode) {
                "切换出站二维码"
            } else {
                "切换入站二维码"
            }

            dataBinding.tvOpenTime.text = "营业时间: ${if (it.openBusinessHours) {
                "${siteInfo?.openTime}-${siteInfo?.closeTime}"
            } else {
                "未开启"
            }}"

        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // 监听格口二维码
        viewModel.eventGateCodeInfo.observe(this, Observer<GateOpenCode> { this.onGateCodeChanged(it) })
        // 保存图片
        viewModel.eventSavePhoto.observe(this, Observer<String> { this.onSavePhotoEvent(it) })
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // 保存卡片
        dataBinding.tvSaveCard.setOnClickListener(this::onSaveCardClick)
        // 切换二维码
        dataBinding.tvSwitchtype.setOnClickListener(this::onSwitchTypeClick)
    }

    fun initDeviceInfo(dev: DeviceInfoBean) {
        this.deviceInfo = dev
        lifecycleScope.launchCreateUI {
            // deviceInfo is read again here instead of dev, so the most recent device passed in is
            // the one used when the block runs.
            deviceInfo?.let {
                // 查询二维码
                initView()
                val deviceNo = it.deviceSN
                // A missing serial is sent as an empty string rather than skipping the request.
                viewModel.requestOpenGateCode(deviceNo.orEmpty())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
