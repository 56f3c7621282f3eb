/*
 * Shows a station's business card, or, when the station has none, a grid of courier settlement
 * methods for creating one. Data flows from the view model's LiveData into updateCardInfo and
 * updateSettlementMethods. The build button sends the adapter's selected method to the view model,
 * which reloads the card when the server reports success. Saving asks for storage permission,
 * draws the card layout into a bitmap and hands it to the view model, whose saved path comes back
 * through businessCardLiveData. Once the view model holds a non-empty path, later saves only
 * repeat the message and capture nothing.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.card

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentStationBusinessCardBinding
import com.brirafen.admin.db.bean.deliveryfee.SettlementMethodsInfo
import com.brirafen.admin.db.bean.deliveryfee.StationCardInfo
import com.brirafen.admin.utils.BitmapUtils2
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.isDgjXmfOld
import com.brirafen.admin.utils.ext.isDgjXy
import com.brirafen.admin.utils.ext.isDgjZj
import com.brirafen.admin.utils.ext.scanMediaFile
import com.brirafen.admin.view.activity.function.delivery.DownLoadCourierActivity
import com.brirafen.admin.widget.dialog.MoneyDialog
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.ocr.util.DimensionUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File

class BusinessCardFragment : BaseDataBindingVMFragment<BusinessCardViewModel, FragmentStationBusinessCardBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_station_business_card

    /**
     * Shared by the RecyclerView and buildCard, which reads the current selection from it.
     */
    private val adapter: SettlementMethodAdapter by lazy { SettlementMethodAdapter() }

    /**
     * Created on the first build attempt that has no selection, then reused for later ones.
     */
    private var dialog: MoneyDialog? = null
    /**
     * Kept so that onDestroy can dispose the pending permission request.
     */
    private var permissionDisposable: Disposable? = null

    override fun initData() {
        // First load; getStationCard goes on to fetch settlement methods only when the station has
        // no card yet.
        mViewModel.getStationCard()
    }

    override fun initView() {
        super.initView()
        // Two settlement methods per row.
        binding.recyclerViewType.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerViewType.adapter = adapter
        binding.btnBuildCard.setOnClickListener(this::onBuildCardButton)
        adapter.setOnItemClickListener(this::onAdapterItemClick)
        binding.tvSaveCard.setOnClickListener(this::onSaveCardClick)
        binding.tvDownLoad.setOnClickListener(this)
        binding.ivAppUseDesc.setOnClickListener(this)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Each of these observers only updates views, so the order of registration does not
        // matter.
        mViewModel.stationCardInfoLiveData.observe(this, this::updateCardInfo)
        mViewModel.settlementMethodsLiveData.observe(this, this::updateSettlementMethods)
        mViewModel.businessCardLiveData.observe(this, this::onBusinessCardSaved)
    }

    private fun updateCardInfo(data: StationCardInfo?) {
        // A null value leaves the views unchanged.
        data ?: return
        // The card container and the picker (grid plus build button) are mutually exclusive: one
        // is VISIBLE while the other is GONE.
        if (data.isExistCard) {
            binding.constraintLayout.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
            binding.btnBuildCard.visibility = View.GONE
            // The fallback drawable is picked by build checks and passed as both fallback
            // arguments of loadImage.
            val defaultLogo = when {
                isDgjXmfOld() -> R.mipmap.logo_xmf
                isDgjCdl() -> R.mipmap.logo_kendra
                isDgjZj() -> R.mipmap.logo_zj
                isDgjXy() -> R.mipmap.icon_xiaoyuan
                else -> R.mipmap.diguanjia
            }
            ImageLoader.loadImage(context, data.littleBeeLogoUrl, defaultLogo, defaultLogo, binding.ivAppLogo)
            binding.tvStationName.text = data.stationName ?: "--"
            binding.tvStationAddress.text = data.stationAddress ?: "--"
            binding.tvStationPhone.text = data.contactMobile ?: "--"
            // buildCardQR puts the current time into its payload, so every card update produces
            // different QR content; the size is 164 passed through DimensionUtils.toPixels.
            val bitmap = BitmapUtils2.createQrCode(mViewModel.buildCardQR(data), DimensionUtils.toPixels(164f).toInt())
            binding.ivQr.setImageBitmap(bitmap)
        } else {
            binding.constraintLayout.visibility = View.GONE
            binding.linearLayout.visibility = View.VISIBLE
            binding.btnBuildCard.visibility = View.VISIBLE
        }
    }

    private fun updateSettlementMethods(data: MutableList<SettlementMethodsInfo.SettlementMethodsEnumItemInfo>?) {
        adapter.setAll(data)
    }

    private fun onBuildCardButton(view: View) {
        buildCard()
    }

    private fun onAdapterItemClick(view: View, position: Int) {
        // Row taps and radio-button taps inside the adapter both end in the same selection state.
        adapter.setSelectedIndex(position)
    }

    private fun onSaveCardClick(view: View) {
        requestStoragePermission()
    }

    /**
     * The observer receives the path that the view model stored in businessCard, so the toast and
     * the media scan both refer to that file.
     */
    private fun onBusinessCardSaved(path: String?) {
        showSaveResult(path)
        context?.scanMediaFile(File(path))
    }

    private fun showSaveResult(path: String?) {
        // The suffix is added only for a non-empty path: "/x/businessCard.png" gives the album
        // hint plus that path, while an empty path gives the hint alone. The application context
        // lets the toast appear even after the fragment detaches.
        var msg = ""
        if (!path.isNullOrEmpty()) {
            msg = "，已保存到路径:$path"
        }
        Toast.makeText(MyApplication.getApplication(), "请到相册中查看$msg", Toast.LENGTH_LONG).show()
    }

    private fun buildCard() {
        val selectedItem = adapter.getSelectedItem()
        // With no selection, the user is prompted and no network request is made.
        if (selectedItem == null) {
            if (dialog == null) {
                // show() runs before the content is set; the cancel button is hidden, and confirm
                // only dismisses the dialog.
                dialog = MoneyDialog(requireContext()).apply {
                    show()
                    setContent("请选择快递员结算方式")
                    setCancelVisible(false)
                    setEnterText("我知道了")
                    setCancelable(true)
                    setListener(object : MoneyDialog.ActionListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            dismiss()
                        }
                    })
                }
            }
            // Shows the dialog on every later attempt without a selection, including after it was
            // dismissed.
            dialog?.show()
            return
        }

        // A selected item whose settlementMethod is null sends 0.
        mViewModel.buildCard(adapter.getSelectedItem()?.settlementMethod ?: 0)
    }

    private fun requestStoragePermission() {
        // RxPermissions emits whether the permission was granted; captureCard does nothing when it
        // was denied.
        permissionDisposable = RxPermissions(requireActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::captureCard)
    }

    private fun captureCard(granted: Boolean) {
        if (granted) {
            // A path from an earlier save is reported again instead of capturing a new image.
            if (!mViewModel.businessCard.isNullOrEmpty()) {
                showSaveResult(mViewModel.businessCard)
                return
            }

            // 截图前临时设置背景并隐藏按钮，截图后恢复
            binding.constraintLayout.setBackgroundResource((R.drawable.ic_fee_bg))
            binding.tvSaveCard.visibility = View.INVISIBLE
            binding.tvDownLoad.visibility = View.INVISIBLE
            binding.viewCardLine.visibility = View.INVISIBLE
            // The bitmap takes the container's current laid-out size, so the container must be
            // measured with non-zero width and height, because createBitmap rejects zero sizes.
            // Drawing is synchronous, so the temporary background and the hidden views only affect
            // the captured image.
            val bitmap = Bitmap.createBitmap(binding.constraintLayout.width, binding.constraintLayout.height, Bitmap.Config.ARGB_8888)
            binding.constraintLayout.draw(Canvas(bitmap))
            // Puts back the transparent background that the container shows on screen.
            binding.constraintLayout.setBackgroundResource(R.color.transparent)
            binding.tvSaveCard.visibility = View.VISIBLE
            binding.tvDownLoad.visibility = View.VISIBLE
            binding.viewCardLine.visibility = View.VISIBLE
            // The view model recycles this bitmap after writing it, so it must not be used here
            // afterwards.
            mViewModel.saveBitmap(bitmap)
        }
    }

    override fun onClick(view: View?) {
        // Both views open DownLoadCourierActivity with the last loaded card under "DATA_KEY"; the
        // extra is null if no card has loaded yet.
        when (view?.id) {
            R.id.tvDownLoad,
            R.id.ivAppUseDesc -> {
                val intent = Intent(context, DownLoadCourierActivity::class.java)
                intent.putExtra("DATA_KEY", mViewModel.stationCardInfo)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionDisposable?.dispose()
    }

    override fun onRetry() {
        super.onRetry()
        // Retrying after a server error reloads the whole screen from the card request.
        mViewModel.getStationCard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
