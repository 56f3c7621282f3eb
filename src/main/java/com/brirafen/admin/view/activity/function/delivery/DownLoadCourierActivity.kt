/*
 * Shows a station card's register code and a QR code built from its download URL, both read from
 * the StationCardInfo passed in the launching intent under "DATA_KEY".
 */
package com.brirafen.admin.view.activity.function.delivery

import android.annotation.SuppressLint
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDownloadCourierBinding
import com.brirafen.admin.db.bean.deliveryfee.StationCardInfo
import com.brirafen.admin.utils.BitmapUtils2
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.ocr.util.DimensionUtils
import app.ui.widget.StatusBarUtils

class DownLoadCourierActivity : BaseDataBindingVMActivity<BaseViewModel, ActivityDownloadCourierBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_download_courier
    }

    override fun getTitleText(): String {
        return ""
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        StatusBarUtils.setTransparentStatusBar(this)
        hideTitleBar()
        // The status bar is made transparent and the title bar is hidden, so the top bar is padded
        // by the status bar height to keep it from being drawn under the status bar.
        StatusBarUtils.addPaddingTopForStatusBar(this, binding.llTop)

        // With no card in the intent the method stops here, leaving the layout's defaults and no
        // QR image.
        val cardInfo = intent.getSerializableExtra("DATA_KEY") as StationCardInfo?
        if(cardInfo == null){
            return
        }
        binding.tvRegisterCode.text = "注册码：${cardInfo.registerCode}"

        // The QR bitmap's edge length is 180 converted to pixels by DimensionUtils.
        val bitmap = BitmapUtils2.createQrCode(cardInfo.downloadUrl+"" , DimensionUtils.toPixels(180f).toInt())
        binding.ivQR.setImageBitmap(bitmap)
    }
}
