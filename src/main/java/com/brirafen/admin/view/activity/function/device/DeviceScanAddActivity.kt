/*
 * Takes a device QR code from the live camera scanner, from a gallery image decoded with ZXing, or
 * from text typed into a dialog, and passes it to the view model to look up device info. Every
 * path stores the code in scannedCode before calling getDHDeviceInfo, so the same code scanned
 * again is ignored until the value is reset. When the view model posts device info, the add-device
 * screen opens with it and this page finishes with RESULT_OK. When addResult reports failure,
 * scannedCode is cleared after three seconds so the same code can be scanned again.
 */
package com.brirafen.admin.view.activity.function.device

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brirafen.admin.R
import com.brirafen.admin.databinding.AcitivityDeviceScanAddBinding
import com.brirafen.admin.db.bean.device.DHDeviceInfo
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.view.activity.function.device.dh.AddDHDeviceActivity
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceScanAddViewModel
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.widget.dialog.InputEditDialog
import com.brirafen.dyscanner.BarOrientation
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 添加设备的扫码页面
 */
class DeviceScanAddActivity : ScanBarActivity<DeviceScanAddViewModel, AcitivityDeviceScanAddBinding>(),
    View.OnClickListener {

    /**
     * 已扫描的二维码，值相同时，只接受一次二维码
     */
    private var scannedCode: String = ""

    /**
     * Clearing to empty lets onScanResult accept the code it was rejecting; called by the delayed
     * retry in onAddResult.
     */
    private fun resetScannedCode() {
        scannedCode = ""
    }

    /**
     * Passes the looked-up info under the "data" extra, then finishes at once with RESULT_OK, so
     * the caller sees success as soon as the add screen opens.
     */
    private fun openAddDeviceActivity(info: DHDeviceInfo) {
        val intent = Intent(this, AddDHDeviceActivity::class.java)
        intent.putExtra("data", info)
        startActivityForResult(intent, 100)
        setResult(Activity.RESULT_OK)  //自动添加，添加完成直接结束当前页面
        finish()
    }

    /**
     * Typed text skips the duplicate check but is still stored as scannedCode, so a later camera
     * scan of the same code is ignored.
     */
    private fun showManualInputDialog() {
        val dialog = InputEditDialog(this)
        dialog.setTitleText("提示")
        dialog.setEnterText("确定")
        dialog.setCancelText("取消")
        dialog.editText.hint = "请输入设备编号"
        dialog.editText.maxLines = 2

        dialog.setListener(object : InputEditDialog.InputEditListener {
            override fun onConfirm(content: String) {
                scannedCode = content
                mViewModel.getDHDeviceInfo(content)
            }

            override fun onCancelClick() {
                //浮层取消
            }
        })

        dialog.show()
    }

    /**
     * The picked image comes back in onActivityResult under request code 1001, where it is decoded
     * for a QR code.
     */
    private fun pickImageFromGallery(view: View) {
        val innerIntent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        startActivityForResult(innerIntent, 1001)
    }

    private fun onEditDeviceIdClicked(view: View) {
        showManualInputDialog()
    }

    /**
     * Observer for addResult. On false, the reset is posted on the torch button's view, so it runs
     * on the main thread after 3000 ms; until then the same code is still ignored.
     */
    private fun onAddResult(b: Boolean) {
        if (b) {
            setResult(Activity.RESULT_OK)  //自动添加，添加完成直接结束当前页面
            finish()
        } else {
            //扫码出错，3秒后继续扫码
            mViewBind.openLight.postDelayed({ resetScannedCode() }, 3000)
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle, so values posted after it is destroyed
     * are not delivered.
     */
    override fun observeStatusData() {
        super.observeStatusData()
        mViewModel.addResult.observe(this, Observer(::onAddResult))

        mViewModel.dhDeviceInfoLiveData.observe(this) {
            openAddDeviceActivity(it)
        }
    }

    /**
     * Copies every pixel into an int array (width × height entries, e.g. 1080×1920 gives 2,073,600
     * ints). It wraps the array as a luminance source binarized by HybridBinarizer and asks
     * QRCodeReader for a code, using UTF-8 as the text charset. Any decode failure, such as no QR
     * code found, is printed and returned as null.
     */
    fun decodeQrCode(bitmap: Bitmap): Result? {

        val hints: Hashtable<DecodeHintType, Any> = Hashtable()
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        val width = bitmap.width
        val height = bitmap.height
        val data = IntArray(width * height)
        bitmap.getPixels(data, 0, width, 0, 0, width, height)
        val rlsource =
            RGBLuminanceSource(width, height, data)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(rlsource))
        val reader = QRCodeReader()
        return try {
            reader.decode(binaryBitmap, hints)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getTitleText(): String {
        return "扫描添加"
    }

    override fun getLayoutId(): Int {
        return R.layout.acitivity_device_scan_add
    }

    override fun getOrientation(): BarOrientation {
        return BarOrientation.None
    }

    override fun initViews() {
        super.initViews()
        initToolbar()
        initStatusBar(R.color.black141F33)
        mViewBind.openLight.setOnClickListener(this)
        // The binding flag is 1 on a PDA and 0 on a phone, so the layout can differ by device
        // type.
        mViewBind.pdaDevice = if (isPdaOrPhone()) 1 else 0
        intent.getIntExtra("addType", 1)
        intent.getStringExtra("deviceModel")!!

        setRightButton(
            "相册选择"
        ) { view: View -> pickImageFromGallery(view) }
        mViewBind.btnEditDeviceid.setOnClickListener(::onEditDeviceIdClicked)
    }

    /**
     * Camera callback. A code equal to the last accepted one is dropped, so a code held in front
     * of the camera triggers one lookup rather than one per frame.
     */
    override fun onScanResult(result: String) {
        //第二次与第一次扫描的编号一直，直接返回
        if(result==scannedCode){
            return
        }

        scannedCode = result
        mViewModel.getDHDeviceInfo(result)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The add-device screen reported success, so this page closes too.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish()
        }

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            try {
                // A missing result intent or URI fails this cast; the exception is caught below
                // and the pick is dropped.
                val uri: Uri = data?.data as Uri
                cursor = contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    null
                )
                //获取游标
                if (cursor != null)
                    cursor.moveToFirst()
                else return

                //按列查找
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                //获取地址
                val imagePath: String = cursor.getString(index)
                // Reads the file path from the media DATA column. If the file cannot be decoded
                // into a bitmap, the pick is ignored.
                val bitmap = BitmapFactory.decodeFile(imagePath) ?: return

                // Decoding runs on Dispatchers.Default to keep the UI thread free. The result is
                // handed back on Main and used only while the activity is still alive.
                GlobalScope.launch(Dispatchers.Default) {
                    val result = decodeQrCode(bitmap)
                    if (result != null) {
                        withContext(Dispatchers.Main) {
                            if (!isFinishing && !isDestroyed) onScanResult(result.text)
                            bitmap.recycle()
                        }
                    }
                }
                cursor.close()
            } catch (ex: Exception) {

            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * Only the torch button uses this listener, so each click flips its selected state and the
     * torch follows that state.
     */
    override fun onClick(view: View?) {
        mViewBind.openLight.isSelected = !mViewBind.openLight.isSelected
        setTorch(mViewBind.openLight.isSelected)
    }
}
