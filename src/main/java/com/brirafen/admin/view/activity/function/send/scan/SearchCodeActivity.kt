/*
 * Shows the station's order-search code card and lets the user save it as an image, using the same
 * view model as the scan-to-order screen. Each resume loads the card through getSearchCodeInfo,
 * and the observed bean fills the QR image, name and address; the phone field is left alone. A
 * save click requests storage permission. On grant, the screen reuses an earlier saved path or
 * captures the card view into a bitmap, which the view model writes before the path is toasted and
 * media-scanned.
 */
package com.brirafen.admin.view.activity.function.send.scan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityStationSearchCodeBinding
import com.brirafen.admin.db.bean.SendCodeBean
import com.brirafen.admin.utils.ext.scanMediaFile
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File

class SearchCodeActivity :
    BaseDataBindingVMActivity<BusinessCardViewModel, ActivityStationSearchCodeBinding>() {

    private var permissionDisposable: Disposable? = null
    override fun getLayoutId(): Int = R.layout.activity_station_search_code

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

        setWhiteToolbarMode(R.color.colorF89936)
        binding.tvSaveCard.setOnClickListener { view -> onSaveClick(view) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending permission subscription keeps its callback from running against
        // this destroyed screen.
        permissionDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // This refetches on every resume, including a return from the permission dialog.
        viewModel.getSearchCodeInfo()
    }

    private fun bindStationInfo(bean: SendCodeBean?) {
        // A null bean leaves whatever was bound before.
        if (bean == null) return
        ImageLoader.load(this, bean.newUrl ?: "", binding.ivQr)
        binding.tvStationName.text = bean.stationName ?: "--"
        binding.tvStationAddress.text = bean.address ?: "--"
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
        // A denied permission ends the click silently.
        if (success) {
            val businessCard = viewModel.businessCard
            // A path from an earlier save in this view model is only reported again; the card is
            // not re-rendered.
            if (!businessCard.isNullOrEmpty()) {
                showSavedPath(businessCard)
                return
            }
            // The background, the hidden save button and the hidden divider apply only while
            // drawing. They are undone right after draw, so the capture differs from what the
            // screen shows.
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
            // The card must already be laid out, since Bitmap.createBitmap throws on a zero width
            // or height.
            binding.clCard.draw(canvas)
            // 将背景设置为透明背景
            binding.clCard.setBackgroundResource(R.color.transparent)
            binding.tvSaveCard.visibility = View.VISIBLE
            binding.viewCardLine.visibility = View.VISIBLE
            // The bitmap belongs to saveBitmap from here on, which recycles it.
            viewModel.saveBitmap(bitmap)
        }
    }

    private fun onSaveClick(view: View) {
        requestSavePermission()
    }

    /**
     * The path suffix is added only for a non-empty path; a null or empty path shows just the
     * first phrase.
     */
    private fun showSavedPath(businessCard: String?) {
        Toast.makeText(
            MyApplication.getApplication(),
            "请到相册中查看" + if (businessCard.isNullOrEmpty()) "" else
                "，已保存到路径:$businessCard",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun getTitleName(): CharSequence = "扫码查件"
}
