/*
 * Reads waybill and phone numbers from a live camera preview through DyOcrView and forwards them
 * to subclasses through onExpressResult and onPhoneResult. initView fixes portrait orientation,
 * keeps the screen on and finds the views, and setupOcrView then starts scanning, choosing match
 * counts from the user's sendOrderValidLevel. Results arrive in onScanResult, where waybills are
 * dropped while isPaused is set. pauseScanning sets that flag in response to OCRWaitEvents, which
 * arrive over EventBus, registered in onCreate and unregistered in onDestroy. savePicture grabs
 * one preview frame as JPEG and hands it, with the preview rotation, to the view model.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Bundle
import android.os.SystemClock
import android.os.Vibrator
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.event.OCRWaitEvent
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.device.SupportedDevices
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.admin.view.base.PreviewFrameCallback
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dyscanner.BarOrientation
import com.brirafen.ocr.DyOcrView
import com.brirafen.ocr.ViewFinderView
import com.brirafen.ocr.bean.OcrOrderDetail
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通过相机预览识别条码与电话号码的 Activity 基类
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
abstract class BasicPhoneActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseDataBindingVMActivity<VM, VB>(), DyOcrView.ScanListener {

    /**
     * Passed to startScan together with the template id below.
     */
    private val ocrAppId = "YOUR_OCR_LICENSE_ID"
    private val ocrTemplateId = "idl_license_vis_express_form_senior"

    var ocrView: DyOcrView? = null
        private set
    private var finderView: ViewFinderView? = null

    /**
     * Blocks only waybill handling in handleScanResult; phone results still pass while it is set.
     */
    private var isPaused = false
    /**
     * Uptime at which the latest scheduled pause ends; pauseScanning compares against it to keep
     * the longest one.
     */
    private var pauseEndsAt = 0L
    private val resumeScanning = Runnable { isPaused = false }
    private var vibrator: Vibrator? = null

    /** 当前扫描模式 */
    private var scanMode = 3

    override fun getBarRectArea(): Rect? = null

    /**
     * The finder's phone region is shifted by the finder view's x/y, giving its bounds in the
     * finder's parent coordinates; for example, region (0,0,200,50) with the finder at (20,100)
     * gives (20,100,220,150). Without a finder view it falls back to the zero-size
     * Rect(10,10,10,10).
     */
    override fun getTelRectArea(): Rect {
        val offsetX = finderView?.x?.toInt() ?: 0
        val offsetY = finderView?.y?.toInt() ?: 0
        val rect = finderView?.getTelScanRegion() ?: Rect(10, 10, 10, 10)
        return Rect(rect.left + offsetX, rect.top + offsetY, rect.right + offsetX, rect.bottom + offsetY)
    }

    /**
     * Subclasses override this; setupOcrView applies it once at start-up.
     */
    open fun getBarOrientation(): BarOrientation = BarOrientation.Horizontal

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ocrView = findViewById(R.id.dy_ocr_view)
        finderView = findViewById(R.id.finderView)
        // Must follow the findViewById calls; if the layout has no dy_ocr_view, every ocrView call
        // is skipped.
        setupOcrView()
    }

    /**
     * Replaces the view found in initView; getTelRectArea reads the field on each call, so the
     * change takes effect at once.
     */
    fun attachFinderView(finderView: ViewFinderView) {
        this.finderView = finderView
    }

    private fun setupOcrView() {
        val settings = SettingBean.getInstance(applicationContext)
        settings?.scanMode
        scanMode = 3

        // startScan receives the current display rotation, this activity as listener, and mode 3.
        ocrView?.startScan(
            (windowManager.defaultDisplay.rotation),
            this, 1, application, scanMode, ocrAppId, ocrTemplateId
        )

        LogUtils2.logWithTag("scan_type", "扫码类型:" + MyApplication.getApplication().userInfo.sendOrderValidLevel)
        val validLevel = MyApplication.getApplication().userInfo.sendOrderValidLevel
        // Level 1 or higher needs one barcode match with immediate reporting off; lower levels
        // need two matches with it on. Phones always need two matches.
        if (validLevel.toInt() >= 1) {
            ocrView?.setBarMatchesCount(1)
            ocrView?.setResultBarcodeRightNow(false)
        } else {
            ocrView?.setBarMatchesCount(2)
            ocrView?.setResultBarcodeRightNow(true)
        }
        ocrView?.setPhoneMatchesCount(2)
        ocrView?.setBarOrientation(getBarOrientation())
    }

    /** 获取当前识别的运单号 */
    abstract fun getExpressNumber(): String

    /** 处理 OCR 识别到的电话号码 */
    abstract fun onPhoneResult(phoneNum: String, currentExpress: String?)

    /** 处理条码或运单号识别结果 */
    abstract fun onExpressResult(expressNo: String, apiResult: OcrOrderDetail?)

    fun setScanMode(mode: Int) {
        // Only forwards the mode to the view; the scanMode field keeps its value.
        ocrView?.setOcrScanModel(mode)
    }

    /** 抓拍当前预览帧图片 */
    fun requestOneShotPreview(currentExpressNumber: String, callback: PreviewFrameCallback) {
        // Without a camera, the callback never runs, so savePicture saves nothing.
        if (ocrView?.getCamera() == null) return
        // Scanning is held while the frame is captured. It is resumed in finally after the
        // callback, or in catch if registering the callback throws.
        ocrView?.setPaused(true)
        try {
            ocrView?.getCamera()?.setOneShotPreviewCallback { data, camera ->
                try {
                    val size = camera.parameters.previewSize
                    // The preview data is read as NV21 at the preview size; the whole frame is
                    // compressed at quality 90 on isDgjCdl devices, otherwise 80.
                    val image = YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                    val out = ByteArrayOutputStream()
                    image.compressToJpeg(
                        Rect(0, 0, size.width, size.height),
                        if (SupportedDevices.isDgjCdl()) 90 else 80, out
                    )
                    val bytes = out.toByteArray()
                    callback.onPreviewFrame(bytes, camera)
                    out.close()
                } finally {
                    ocrView?.setPaused(false)
                    ocrView?.triggerRefresh()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ocrView?.setPaused(false)
            ocrView?.triggerRefresh()
        }
    }

    /** 暂停扫描一段时间 */
    open fun pauseScanning(delayMillis: Long) {
        ocrView?.let {
            // A call replaces the pending reset only when it ends later, so the longest pause wins.
            // Without an ocrView, no pause happens.
            isPaused = true
            // For example, a 3000 ms pause at uptime 1000 ends at 4000; a 500 ms call at 2000 ends
            // at 2500, so the reset at 4000 stays.
            val endsAt = SystemClock.uptimeMillis() + delayMillis
            if (endsAt > pauseEndsAt) {
                pauseEndsAt = endsAt
                // Removing first leaves at most one pending reset.
                it.removeCallbacks(resumeScanning)
                it.postDelayed(resumeScanning, delayMillis)
            }
        }
    }

    fun vibrate(milliseconds: Long) {
        vibrator?.takeIf { it.hasVibrator() }?.vibrate(milliseconds)
    }

    override fun onPreviewStateChanged(success: Boolean) {
        // The failure toast is shown on the UI thread; success shows nothing.
        runOnUiThread {
            if (!success) Toast.makeText(this, "sdk初始化失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onScanResult(expressNumber: String, phoneNum: String, apiResult: OcrOrderDetail?) {
        // A waybill equal to the current one is not handled again. The phone check below runs
        // either way and ignores isPaused.
        if (getExpressNumber() != expressNumber) {
            handleScanResult(expressNumber, apiResult)
        }
        if (OrderValidator.isPhoneNotIn(phoneNum, getExpressNumber())) {
            onPhoneResult(phoneNum, expressNumber)
        }
    }

    private fun handleScanResult(expressNumber: String, apiResult: OcrOrderDetail?) {
        // Waybills arriving during a pause are discarded, not queued.
        if (isPaused) return
        if (OrderValidator.isValidWaybillAlnum(this, expressNumber)) {
            onExpressResult(OrderValidator.cleanTrackingNo(expressNumber), apiResult)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registration pairs with the unregister in onDestroy and enables onOCRWaitEvent.
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        EventBus.getDefault().register(this)
    }

    fun savePicture(viewModel: OrderViewModel, orderId: String?) {
        requestOneShotPreview(orderId ?: "", object : PreviewFrameCallback {
            override fun onPreviewFrame(data: ByteArray, camera: Camera) {
                // The rotation comes from getPreDegrees, or 0 without a view; a null orderId
                // becomes "".
                viewModel.savePicture(orderId ?: "", data, ocrView?.getPreDegrees() ?: 0)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps unregister from running twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onOCRWaitEvent(event: OCRWaitEvent) {
        // Delivered on the main thread, so the flag and the posted reset are handled there;
        // waitingTime is used as milliseconds.
        pauseScanning(event.waitingTime)
    }
}
