/*
 * Runs the arrival scan screen. The base scan activity passes each recognised result to a
 * fragment, which is added once the container's posted runnable runs and which holds the current
 * bar and the pending orders. The photo action writes a camera image to an app-specific file named
 * after the current bar. When the camera returns OK, that path goes to the fragment's view model,
 * and on isDgjCdl devices the order is handled a second later. Back navigation warns while orders
 * remain, and each resume reloads the express companies, blocking the screen if none exist.
 */
package com.brirafen.admin.view.activity.function.warehouse.arrival.pdamode

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityArrivalBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.warehouse.arrival.ArrivalViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.ocr.bean.OcrOrderDetail
import java.io.File

/**
 * PDA模式扫描界面
 *
 */
class ArrivalByPdaActivity : ScanActivity<ArrivalViewModel, ActivityArrivalBinding>() {

    companion object {

        private const val TAKE_PHOTO_REQUEST_CODE = 8001
    }

    /**
     * Assigned only inside the runnable posted in initView, so any earlier access, such as a back
     * press or scan result, throws UninitializedPropertyAccessException.
     */
    private lateinit var arrivalFragment: ArrivalFragment

    /**
     * Set by launchCamera just before the camera starts and read when it returns; only the most
     * recent launch is kept.
     */
    private var picturePath: String? = null

    override fun getContentLayoutId(): Int = R.layout.activity_arrival

    override fun getTitleText(): CharSequence = "到站"

    /**
     * Delegates to the fragment, so it is also used to name the photo file and to tag the saved
     * picture.
     */
    override fun getCurrentOrderNo(): String = arrivalFragment.getCurrentScanBar()

    override fun initView() {
        scanModel = 6
        applyOcrScanModel(scanModel)
        // 界面 Toolbar
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setToolbarBackground()
        setLeftImageFinish {
            handleBackPress()
        }

        // 打开关闭手电筒
        binding.ivOpenLight.setOnClickListener {
            if (binding.ivOpenLight.isSelected) {
                pauseOcrView()
            } else {
                closeOcrView()
            }
            binding.ivOpenLight.isSelected = !binding.ivOpenLight.isSelected
        }

        binding.finderView.setScanLineBitmap(R.drawable.ic_scan_line)

        // The fragment transaction is deferred to the container's message queue rather than run
        // inline.
        binding.container.post {
            val fManager = supportFragmentManager
            val subTransaction = fManager.beginTransaction()
            arrivalFragment = ArrivalFragment()
            subTransaction.add(R.id.container, arrivalFragment)
            subTransaction.show(arrivalFragment)
            subTransaction.commit()
        }

        // This right-hand action is later switched on and off through enableTakePicture and
        // disableTakePicture.
        setRightText("拍照") {
            launchCamera()
        }
        initScanner()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Each emission re-checks the list, so a refetch in onResume can raise the dialog again.
        getViewModel().expressCompanyLiveData.observe(this) {
            showNoExpressCompanyDialog(it)
        }
    }

    override fun onScanResultReady(orderNumber: String?, groupNum: String?, orderDetail: OcrOrderDetail?, isZxingScan: Boolean) {
        arrivalFragment.onOcrResult(orderNumber, groupNum, orderDetail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves picturePath set, but nothing is saved.
        if (requestCode == TAKE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {
            arrivalFragment.viewModel.savePicture(getCurrentOrderNo(), picturePath)
            if (isDgjCdl()) {
                // The view is used only as a handler, so handleOrder runs 1000 ms later on the
                // main thread.
                binding.ivOpenLight.postDelayed({
                    arrivalFragment.handleOrder()
                }, 1000L)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key is consumed so it follows the same unsaved-orders check as the toolbar
            // button; other keys go to super.
            KeyEvent.KEYCODE_BACK -> {
                handleBackPress()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume lets the list be re-checked after returning from
        // ExpressCompanyActivity.
        getViewModel().getExpressCompanyList()
        binding.finderView.setEnableScanLine(false)
    }

    /** The photo action shows once the order is recognised and hides again when the bar changes. */
    fun enableTakePicture() = setRightText("拍照") { launchCamera() }

    /**
     * Hides the right-hand action by disabling it with empty text.
     */
    fun disableTakePicture() = setRightText(false, "")

    private fun handleBackPress() {
        if (arrivalFragment.hasOrders()) {
            arrivalFragment.getCommonViewHandler().showOrderNotUploadWarning()
        } else {
            finish()
        }
    }

    private fun showNoExpressCompanyDialog(list: List<ExpressCompany>?) {
        // A null list and an empty list both show the dialog, and a non-empty list shows nothing.
        if (list == null || list.isEmpty()) {
            val b = CommonBottomSheetDialog(this)
            // Not cancelable, so the user must choose: Cancel closes this screen, while OK opens
            // the company screen and leaves this one open.
            b.setCancelable(false)
            b.setContentText("未获取到派件快递公司，请去添加派件快递公司")
            b.setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    finish()
                }
            })
            b.setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    startActivity(Intent(b.context, ExpressCompanyActivity::class.java))
                }
            })
            b.show()
        }
    }

    /**
     * 启动拍照界面
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no camera app resolves the intent, the call does nothing and picturePath is left
        // unchanged.
        if (intent.resolveActivity(getActivityContext().packageManager) != null) {
            // For example, bar "A123" at millis 42 gives "A123-42.jpg", so repeated photos of one
            // bar don't collide.
            val fileName = getCurrentOrderNo() + "-" + System.currentTimeMillis() + ".jpg"
            val takePictureFile = File(MyApplication.getInstance().getExternalFilesDir("takePicture")?.path + "/" + fileName)
            picturePath = takePictureFile.path
            val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Assigning flags replaces any existing ones before write permission is added.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                FileProvider.getUriForFile(getActivityContext(), "com.brirafen.admin.fileprovider", takePictureFile)
            } else {
                Uri.fromFile(takePictureFile)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE)
        }
    }


}
