/*
 * Collects waybill numbers from whichever scan source the device offers and passes them to
 * subclasses through onBarcodeResult and onOcrResult. initView picks scanMode from device checks.
 * onResume then registers the broadcast receiver and, in mode 1, the ScannerManager listener, and
 * onPause detaches both. Every source (scanner-head bytes, broadcast, camera capture result,
 * ResultListener list) skips values equal to getScannedValue() before handleBarcode validates and
 * cleans them. In mode 2 the broadcast photo goes to the OCR manager, whose callback reports phone
 * numbers on the UI thread, and picPath keeps the last photo for savePicture.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.deletePhotoFile
import com.brirafen.admin.utils.ext.isGunModel
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.utils.ext.isSpecialDevice
import com.brirafen.admin.utils.pdabroadcast.PdaScanEventReceiver
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.admin.view.activity.mine.CaptureActivity
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dyscanner.listener.ResultListener
import com.brirafen.ocr.callback.DyOcrForBdManager
import com.brirafen.ocr.callback.ScanResultCallback
import com.brirafen.ocr.bean.OcrOrderDetail
import com.zltd.industry.ScannerManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * PDA 扫描 Activity 基类
 *
 * 扫描模式：
 * 1. 通过 ScannerManager 接收扫描头结果（scanMode = 1）
 * 2. 广播返回单号与图片，再对图片做 OCR 识别（scanMode = 2）
 * 3. 广播直接返回单号与电话号码（scanMode = 3）
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
abstract class BasicPdaActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseDataBindingVMActivity<VM, VB>(), ResultListener, ScannerManager.IScannerStatusListener {

    /** 扫描模式 */
    var scanMode = 0
        /**
         * Subclasses can read the mode, but only initView assigns it. In mode 0 neither the
         * scanner head nor OCR is set up, yet onResume still registers the broadcast receiver.
         */
        private set

    /**
     * Fetched in onResume only in mode 1; in other modes it stays null, so the removal in onPause
     * does nothing.
     */
    private var scannerManager: ScannerManager? = null
    /**
     * Set in onCreate; vibrate does nothing while this is null or the device has no vibrator.
     */
    private var vibrator: Vibrator? = null

    /** 最近一次广播返回的图片路径 */
    private var picPath: String? = null

    /** PDA 广播接收器 */
    private val scanReceiver = PdaScanEventReceiver().apply {
        setOnPdaScanListener(object : PdaScanEventReceiver.ScanListener {
            override fun onScanResult(scanResult: String, phoneResult: String, picPath: String) {
                // Stored before any check, so savePicture sees the newest photo even when the scan
                // result is empty or repeats the current value.
                this@BasicPdaActivity.picPath = picPath

                // A repeat of the current waybill does not call onBarcodeResult again, but the
                // mode-specific photo handling below still runs.
                if (OrderValidator.isNotEmpty(scanResult) && scanResult != getScannedValue()) {
                    handleBarcode(scanResult)
                }

                // Modes 0 and 1 ignore the photo and phone here; mode 2 sends the photo to OCR;
                // mode 3 receives the phone already recognized in the broadcast.
                when (scanMode) {
                    2 -> processOcrResult(scanResult, picPath)
                    3 -> {
                        if (isOcrEnabled() && OrderValidator.isNotEmpty(phoneResult)) {
                            onOcrResult(phoneResult, scanResult)
                        } else if (!shouldSkipPhoto()) {
                            deletePhotoFile(picPath)
                        }
                    }
                }
            }
        })
    }

    override fun onScannerStatusChanage(status: Int) {}

    /**
     * On grant, opens CaptureActivity with request code 100, and its result returns through
     * onActivityResult. Denial and errors do nothing.
     */
    protected open fun requestCameraPermission(requestCode: Int) {
        RxPermissionsWithDialog(this).apply {
            setPermissions(android.Manifest.permission.CAMERA)
            subscribeObservable(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {}

                override fun onNext(value: Any) {
                    // The emitted value is cast to Boolean and treated as the grant flag.
                    onPermissionResult(value as Boolean)
                }

                fun onPermissionResult(granted: Boolean) {
                    if (granted) {
                        val intent = Intent(getActivity(), CaptureActivity::class.java)
                        startActivityForResult(intent, 100)
                    }
                }
            })
        }
    }

    override fun initView() {
        // The checks run in order, so a device matching several gets the first: special device,
        // then gun model, then PDA or phone.
        scanMode = when {
            isSpecialDevice() -> 3
            isGunModel() -> 2
            isPdaOrPhone() -> 1
            else -> 0
        }
        if (scanMode == 2) {
            // The OCR engine is set up only in mode 2, the only mode where processOcrResult sends
            // photos to recognizeFile.
            DyOcrForBdManager.lazyInstance.initialize(this, "YOUR_OCR_LICENSE_ID", "idl_license_vis_express_form_senior", object : ScanResultCallback {
                override fun onBdScanStatus(success: Boolean, msg: String) {
                    // Callbacks arriving while the activity finishes are dropped; otherwise their
                    // UI work is posted to the main thread.
                    if (isFinishing) return
                    runOnUiThread { Toast.makeText(this@BasicPdaActivity, msg, Toast.LENGTH_SHORT).show() }
                }

                override fun onBdScanResultBack(identifier: String?, phoneNumber: String?, apiResult: OcrOrderDetail?) {
                    if (isFinishing) return
                    runOnUiThread {
                        // A phone is accepted when the cleaned OCR identifier equals the current
                        // waybill, or when nothing is scanned yet. For example, if "A1" is scanned
                        // and OCR reports for "B2", the result is ignored, so a late result is not
                        // attached to the wrong parcel.
                        if (OrderValidator.cleanTrackingNo(identifier) == getScannedValue()) {
                            if (!phoneNumber.isNullOrEmpty()) {
                                onOcrResult(phoneNumber, identifier)
                            }
                        } else if (!phoneNumber.isNullOrEmpty() && getScannedValue().isEmpty()) {
                            onOcrResult(phoneNumber, identifier)
                        }
                    }
                }
            })
        }
    }

    /** 获取当前已扫描的单号 */
    abstract fun getScannedValue(): String

    /** 处理条码/运单号 */
    abstract fun onBarcodeResult(barcode: String)

    /** 处理 OCR 结果 */
    abstract fun onOcrResult(phone: String, express: String?)

    /** 为 true 时不删除抓拍图片 */
    open fun shouldSkipPhoto(): Boolean = false

    /** 是否启用 OCR 识别 */
    open fun isOcrEnabled(): Boolean = true

    /** 震动反馈 */
    fun vibrate(milliseconds: Long) {
        vibrator?.takeIf { it.hasVibrator() }?.vibrate(milliseconds)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code used in requestCameraPermission. The "result_string" extra
        // is rejected when it is a URL, empty or equal to the current waybill.
        if (requestCode == 100 && data?.extras != null) {
            val result = data.extras?.getString("result_string").orEmpty()
            if (!OrderValidator.isUrl(result) && result.isNotEmpty() && result != getScannedValue()) {
                handleBarcode(result)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the registration in onResume, so scan broadcasts reach the activity only while
        // it is in the foreground.
        scanReceiver.unregister(this)
        scannerManager?.removeScannerStatusListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (scanMode == 1) {
            // The singleton is fetched once and reused on later resumes.
            if (scannerManager == null) scannerManager = ScannerManager.getInstance()
            scannerManager?.addScannerStatusListener(this)
        }
        scanReceiver.register(this)
    }

    override fun onScannerResultChanage(bytes: ByteArray?) {
        bytes?.let {
            try {
                // Bytes are decoded as UTF-8, and the comparison and handling run on the UI
                // thread, as with the other scan sources.
                val result = String(it, Charset.forName("UTF-8"))
                runOnUiThread { if (getScannedValue() != result) handleBarcode(result) }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResults(result: List<String>?) {
        if (!result.isNullOrEmpty()) {
            // Only the first candidate of the list is used.
            runOnUiThread { if (getScannedValue() != result[0]) handleBarcode(result[0]) }
        }
    }

    private fun handleBarcode(scanResult: String) {
        // Invalid waybills are dropped silently; valid ones reach subclasses in cleaned form.
        if (OrderValidator.isValidWaybillAlnum(this, scanResult)) {
            onBarcodeResult(OrderValidator.cleanTrackingNo(scanResult))
        }
    }

    private fun resolvePicPath(identifier: String): String? {
        // Returns the photo only when the order being saved is the current waybill or nothing is
        // scanned. For example, with "A1" scanned, "A1" gets picPath and "B2" gets null.
        return if (identifier == getScannedValue() || getScannedValue().isEmpty()) picPath else null
    }

    /**
     * Uses the broadcast identifier when it is a valid order number, otherwise falls back to the
     * current scanned value. When neither is valid, or OCR is off, the photo is deleted.
     */
    private fun processOcrResult(identifier: String, picPath: String) {
        if (!isOcrEnabled()) {
            deletePhotoFile(picPath)
            return
        }

        if (OrderValidator.isValidOrderNoInApp(identifier)) {
            if (OrderValidator.isNotEmpty(picPath)) {
                DyOcrForBdManager.lazyInstance.recognizeFile(identifier, picPath)
            }
        } else if (OrderValidator.isNotEmpty(picPath)) {
            val orderId = getScannedValue()
            if (OrderValidator.isValidOrderNoInApp(orderId)) {
                DyOcrForBdManager.lazyInstance.recognizeFile(orderId, picPath)
            } else {
                deletePhotoFile(picPath)
            }
        }
    }

    open fun savePicture(viewModel: OrderViewModel, orderId: String?) {
        // A null orderId becomes "", which resolvePicPath matches only when nothing has been
        // scanned.
        viewModel.savePicture(orderId ?: "", resolvePicPath(orderId ?: ""))
    }
}
