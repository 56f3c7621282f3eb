/*
 * Runs the arrival scanning screen. The OCR scan base class passes each recognised bar to an
 * ArrivalFragment, which owns the order flow. This activity handles the toolbar, the light button,
 * the back key and taking photos. The fragment is added only after a posted step on the container,
 * so anything that uses arrivalFragment must run after that step. A photo comes either from the
 * system camera app, which saves a file that onActivityResult hands to the fragment's view model,
 * or, on devices where isPdaOrPhone is false, from a captured camera preview frame. Each resume
 * reloads the express companies, and an empty list blocks the screen with a dialog.
 */
package com.brirafen.admin.view.activity.function.warehouse.arrival

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityArrivalBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.PreviewFrameCallback
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.ocr.bean.OcrOrderDetail
import java.io.File

class ArrivalActivity : ScanActivity<ArrivalViewModel, ActivityArrivalBinding>() {

    /**
     * Assigned only in initFragment, which runs from a post on the container; as a lateinit, any
     * back, result or scan callback that reads it before then throws.
     */
    private lateinit var arrivalFragment: ArrivalFragment

    /**
     * Absolute path that the camera app was told to write to; set before the capture is launched
     * and read back in onActivityResult.
     */
    private var picturePath: String? = null


    override fun initView() {
        // scanModel is chosen by device kind and applied to OCR at once.
        if (isDgjCdl()) {
            scanModel = 3
        } else {
            scanModel = 6
        }
        applyOcrScanModel(scanModel)

        //软键盘弹出时不调整布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initStatusBar(colorRes = R.color.black141F33)
        setLeftImageFinish { onBackClick(it) }
        binding.ivOpenLight.setOnClickListener { onLightClick(it) }
        binding.finderView.setScanLineBitmap(R.drawable.ic_scan_line)
        with(binding.container) {
            // post delays the fragment transaction to a later pass of the main loop, after
            // initView has returned.
            post { initFragment() }
        }
        // On isDgjCdl devices the OCR mode is then replaced with 6 while scanModel stays 3, and
        // the detect bar percentage is set to 0.3.
        if (isDgjCdl()) {
            applyOcrScanModel(6)
            setDetectBarPercentage(0.3f)
        }
        setRightButton("拍照") {
            onTakePhotoClick(it)
        }
        binding.finderView.setEnableScanLine(true)
    }

    private fun onExpressCompanyListChanged(expressCompanyList: List<ExpressCompany>?) {
        showNoExpressCompanyDialog(expressCompanyList)
    }

    private fun showNoExpressCompanyDialog(expressCompanyList: List<ExpressCompany>?) {
        // Null and empty lists are treated alike, and a non-empty list shows nothing. The dialog
        // cannot be cancelled, so the user either leaves the screen or goes to add a company.
        // Coming back runs onResume, which reloads the list and repeats this check.
        if (expressCompanyList == null || expressCompanyList.isEmpty()) {
            val commonBottomSheetDialog = CommonBottomSheetDialog(this)
            commonBottomSheetDialog.setCancelable(false)
            commonBottomSheetDialog.setContentText("未获取到派件快递公司，请去添加派件快递公司")
            commonBottomSheetDialog.setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    finish()
                }
            })
            commonBottomSheetDialog.setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    startActivity(
                        Intent(
                            commonBottomSheetDialog.context,
                            ExpressCompanyActivity::class.java
                        )
                    )
                }
            })
            commonBottomSheetDialog.show()
        }
    }

    private fun onBackClick(view: View) {
        handleBackPress()
    }

    private fun onLightClick(view: View) {
        if (binding.ivOpenLight.isSelected) {
            pauseOcrView()
        }
        else{
            closeOcrView()
        }
        binding.ivOpenLight.isSelected = !binding.ivOpenLight.isSelected
    }

    private fun onTakePhotoClick(view: View?) {
        takePhoto()
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction().run {
            arrivalFragment = ArrivalFragment()
            add(R.id.container, arrivalFragment)
            show(arrivalFragment)
            commitNowAllowingStateLoss()
        }
    }

    /**
     * 开启图片拍照
     */
    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can handle the capture intent nothing happens, and picturePath keeps its
        // previous value.
        if (intent.resolveActivity(hostActivity.packageManager) != null) {
            // The name is the current order number plus epoch millis, e.g. bar SF1 at 1234 ms
            // gives SF1-1234.jpg.
            val fileName =
                "${getCurrentOrderNo()}-${System.currentTimeMillis()}" + ".jpg"
            val filePath =
                MyApplication.getInstance().getExternalFilesDir("takePicture")?.path + "/" + fileName
            val mFile = File(filePath)
            picturePath = filePath
            val photoUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //临时访问权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) //临时写入权限
                photoUri = FileProvider.getUriForFile(
                    hostActivity,
                    "com.brirafen.admin.fileprovider",
                    mFile
                )
            } else {
                photoUri = Uri.fromFile(mFile)
            }
            //将拍照结果保存至 mFile 的Uri中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // 8001: 拍照请求码
            startActivityForResult(intent, 8001)
        }
    }

    private fun handleBackPress() {
        // Leaving while orders still wait for upload shows a warning instead of finishing; both
        // the toolbar back button and the hardware back key come here.
        if (arrivalFragment.hasWaitUploadOrders()) {
            arrivalFragment.getCommonViewHandler().showOrderNotUploadWarning()
        } else {
            finish()
        }
    }

    override fun saveOrderPicture(viewModel: OrderViewModel, currentScanBar: String?) {
        // PDA or phone devices save the picture already taken for the bar. Other devices grab the
        // next camera preview frame and save those raw bytes with preDegrees2.
        if (isPdaOrPhone()) {
            // A null bar is saved under the empty string.
            viewModel.savePicture(currentScanBar?:"", getPictureForNumber(currentScanBar?:""))
        } else {//抓拍
            requestPreviewFrame(currentScanBar ?: "", object : PreviewFrameCallback {
                override fun onPreviewFrame(data: ByteArray, camera: Camera) {
                    if (isDgjCdl())
                        SoundPlayer.getInstance().playFiltered(R.raw.take_photo)
                    viewModel.savePicture(
                        currentScanBar ?: "", data, preDegrees2
                    )
                }
            })
        }
    }

    override fun getCurrentOrderNo(): String {
        return arrivalFragment.getCurrentScanBar()
    }

    /**
     * 结果处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves the order without a picture. On success the file is attached
        // to the bar that is current now, which is read at this point and not when the photo was
        // taken.
        if (requestCode == 8001 && resultCode == Activity.RESULT_OK) {   //拍照之后获取结果
            arrivalFragment.viewModel.savePicture(getCurrentOrderNo(), picturePath)
            if (isDgjCdl()) {
                // On isDgjCdl devices the fragment's handleOrder runs again after one second,
                // because the view model's check() refuses the order on those devices until a
                // picture exists for its bar.
                binding.ivOpenLight.postDelayed({ restartFragmentScan() }, 1000)
            }
        }
    }

    private fun restartFragmentScan() {
        arrivalFragment.handleOrder()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // The list is loaded in onResume, and each value it emits goes through the no-company
        // dialog check.
        viewModel.expressCompanyLiveData.observe(this, ::onExpressCompanyListChanged)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is consumed here so that it follows the pending-upload rule instead of the
            // default finish.
            KeyEvent.KEYCODE_BACK -> {
                handleBackPress()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The scan line animation stops while the screen is paused and starts again in onResume.
        binding.finderView.setEnableScanLine(false)
    }

    override fun onResume() {
        super.onResume()

        viewModel.getExpressCompanyList()
        binding.finderView.setEnableScanLine(true)
    }

    override fun onScanResultReady(barCode: String?, currentSelectExpress: String?, ocrOrderDetail: OcrOrderDetail?, flashLightOpen: Boolean) {
        // Results are passed on unchanged; flashLightOpen is not used.
        arrivalFragment.handleOcrResult(barCode, currentSelectExpress, ocrOrderDetail)
    }

    /** The photo action shows once the order is recognised and hides again when the bar changes. */
    fun showPanel() = setRightText(true, "拍照")

    fun hidePanel() = setRightText(false, "")

    /**
     * The toolbar text and the button set in initView both start the same capture path.
     */
    override fun onRightTextClick() = takePhoto()

    override fun getTitleText(): CharSequence {
        return "到站"
    }

    override fun getContentLayoutId() = R.layout.activity_arrival

}
