/*
 * Shows the station's scan-to-order card and lets the user save it as an image. Each resume
 * refetches the card, and the observed bean fills the QR image and the station texts. A save click
 * asks for storage permission. Once granted, the screen either reports an earlier saved path, or
 * it renders the card view into a bitmap for the view model. The view model's saved path is then
 * toasted and passed to scanMediaFile.
 */
package com.brirafen.admin.view.activity.function.send.scan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityStationBusinessCardBinding
import com.brirafen.admin.db.bean.SendCodeBean
import com.brirafen.admin.utils.ext.scanMediaFile
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File

class ScanCodeSendActivity : BaseDataBindingVMActivity<BusinessCardViewModel, ActivityStationBusinessCardBinding>() {

    private var permissionDisposable: Disposable? = null
    override fun getLayoutId(): Int = R.layout.activity_station_business_card

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.stationCardInfoLiveData.observe(this) { bean ->
            bindStationInfo(bean)
        }

        viewModel.businessCardLiveData.observe(this) { path ->
            openSavedCard(path)
        }
    }

    override fun initView() {
        initToolbar()

        setWhiteToolbarMode(R.color.blue3373FF)
        binding.tvSaveCard.setOnClickListener { view -> onSaveClick(view) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the permission subscription stops its result from reaching this destroyed
        // screen.
        permissionDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen reloads the card.
        viewModel.getScanCodeInfo()
    }

    private fun bindStationInfo(bean: SendCodeBean?) {
        // A null bean is ignored, which leaves the previous values on screen.
        if (bean == null) return
        ImageLoader.load(this, bean.newUrl ?: "", binding.ivQr)
        binding.tvStationName.text = bean.stationName ?: "--"
        binding.tvStationAddress.text = bean.address ?: "--"
        // The phone field is always cleared, whatever the bean holds.
        binding.tvStationPhone.text = ""
    }

    private fun openSavedCard(path: String) {
        showSavedPath(path)
        scanMediaFile(this, File(path))
    }

    private fun requestSavePermission() {
        permissionDisposable = RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { success -> onSavePermissionResult(success) }
    }

    private fun onSavePermissionResult(success: Boolean) {
        // If permission is denied, nothing happens and no message is shown.
        if (success) {
            val businessCard = viewModel.businessCard
            // A non-empty path from an earlier save in this view model skips redrawing; only the
            // path is toasted again.
            if (!businessCard.isNullOrEmpty()) {
                showSavedPath(businessCard)
                return
            }
            // The card gets a drawn background and loses the save button and divider only for the
            // capture. All of them are restored right after draw, before the bitmap is handed off.
            val background = R.drawable.ic_fee_bg
            binding.clCard.setBackgroundResource(background)
            binding.tvSaveCard.visibility = View.INVISIBLE
            binding.viewCardLine.visibility = View.INVISIBLE
            // 创建一个空的bitmap
            val bitmap = Bitmap.createBitmap(
                binding.clCard.width,
                binding.clCard.height,
                Bitmap.Config.ARGB_8888
            )
            // 将卡片绘制到bitmap上
            val canvas = Canvas(bitmap)
            // Drawing uses the card's current laid-out size. The card must have a non-zero width
            // and height, because Bitmap.createBitmap throws otherwise.
            binding.clCard.draw(canvas)
            // 将背景设置为透明背景
            binding.clCard.setBackgroundResource(R.color.transparent)
            binding.tvSaveCard.visibility = View.VISIBLE
            binding.viewCardLine.visibility = View.VISIBLE
            // saveBitmap recycles the bitmap, so it is not touched after this call.
            viewModel.saveBitmap(bitmap)
        }
    }

    private fun onSaveClick(view: View) {
        requestSavePermission()
    }

    private fun showSavedPath(businessCard: String?) {
        Toast.makeText(
            MyApplication.getApplication(),
            "请到相册中查看，已保存到路径:$businessCard",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun getTitleName(): CharSequence = "扫码下单"
}
