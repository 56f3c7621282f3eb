/*
 * Base activity for scanning screens that feeds results from camera OCR (DyOcrView), the hardware
 * ScannerManager and PdaScanEventReceiver broadcasts, and a CaptureActivity screen into one
 * abstract onScanResultReady. onCreate inflates the subclass layout into the base frame,
 * configures OCR from settings and sets up the scanner. onResume and onPause toggle the resumed
 * flag and attach or detach the hardware listeners. Results pass through onScanResult or
 * handleOcrResult, which drop, restrict or clean them. Broadcast photos are kept per tracking
 * number in pictureMap, may go to DyOcrForBdManager, and are read back by saveOrderPicture.
 */
package com.brirafen.admin.view.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.device.SupportedDevices
import com.brirafen.admin.utils.pdabroadcast.PdaScanEventReceiver
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.admin.view.activity.mine.CaptureActivity
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.admin.widget.UploadPreview
import com.brirafen.admin.widget.dialog.PermissionInfoDialog
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dyscanner.BarOrientation
import com.brirafen.ocr.DyOcrView
import com.brirafen.ocr.ViewFinderView
import com.brirafen.ocr.callback.DyOcrForBdManager
import com.brirafen.ocr.callback.ScanResultCallback
import com.brirafen.ocr.bean.OcrOrderDetail
import com.zltd.industry.ScannerManager

import app.event.OCRWaitEvent

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply the content layout, the current order number and onScanResultReady; the base
 * class picks the scan sources and filters every result before that callback.
 */
abstract class ScanActivity<VM : BaseViewModel, VB : ViewDataBinding> : MutableDeviceActivity<VM, VB>(),
    DyOcrView.ScanListener,
    ScannerManager.IScannerStatusListener {
    /**
     * True between onResume and onPause; both result handlers drop anything that arrives while it
     * is false.
     */
    private var resumed = false
    /**
     * Loaded in configureOcrView; onScanModeChanged dereferences it with !!, while
     * shouldSaveScanPic treats null as false.
     */
    private var settingBean: SettingBean? = null
    private var vibrator: Vibrator? = null
    /**
     * Scan mode copied from settings at the last configureOcrView, compared in onScanModeChanged
     * to detect a change in settings.
     */
    private var scanMode: Int = 0
    private var mDyOcrView: DyOcrView? = null
    /**
     * Passed to DyOcrView.startScan; configureOcrView sets it back to 3 on every configure, so
     * earlier assignments do not survive a reconfigure.
     */
    var scanModel = 3
    private var finderView: ViewFinderView? = null

    /** 扫码器  */
    private var scannerManager: ScannerManager? = null

    /**
     * Set by pauseOcr and cleared by resumeOcr; isPaused2 combines it with pause2.
     */
    private var pause: Boolean = false
    private var pause2: Long = 0

    /**
     * No barcode region is given; only the phone region is derived from the finder view.
     */
    override fun getBarRectArea(): Rect? {
            return null
        }
    /**
     * Moves the finder view's phone scan region from view-local to parent coordinates by adding
     * the view's x and y. Example: finder at x=20, y=100 with region (0,0,200,50) gives
     * (20,100,220,150).
     */
    override fun getTelRectArea(): Rect {
            val viewX =
                if (finderView == null) 0 else finderView!!.x.toInt()
            val viewY =
                if (finderView == null) 0 else finderView!!.y.toInt()
            var rectF =
                if (finderView == null) null else finderView!!.getTelScanRegion()
            // Without a finder view or region, a zero-size rect at (10,10) is used, shifted by the
            // offset, which is (0,0) when the view is null.
            if (rectF == null) {
                rectF = Rect(10, 10, 10, 10)
            }
            return Rect(
                rectF.left + viewX,
                rectF.top + viewY,
                rectF.right + viewX,
                rectF.bottom + viewY
            )
        }

    abstract fun getContentLayoutId(): Int
    /**
     * Empty means no current order; the OCR callback and getPictureForNumber accept any number
     * while it is empty.
     */
    open fun getCurrentOrderNo(): String {
        return ""
    }

    fun resetScanState() {
    }

    /**
     * 是否需要开启ocr扫描
     */
    open fun isOcrEnabled(): Boolean {
        // By default OCR is on only when SupportedDevices reports neither PDA nor phone.
        return !SupportedDevices.isPdaOrPhone()
    }

    open val barOrientation: BarOrientation
        /**
         * 返回识别的条码方向:  Horizontal: 水平, Vertical: 垂直
         *
         * @return Horizontal, Vertical
         */
        get() {
            return BarOrientation.Horizontal
        }

    /**
     * On gun-model devices this sets up the DyOcrForBdManager recognizer; on all other devices it
     * only obtains the ScannerManager singleton that registerScanner attaches to.
     */
    open fun initScanner() {
        if (SupportedDevices.isGunModel()) {
            if (!usesHardwareScanner()) {
                LogUtils2.logWithTag("initocr", "巴枪不需要OCR")
                return
            }
            LogUtils2.logWithTag("initocr", "init ocr")

            // Results are dropped once the activity is finishing and otherwise moved to the UI
            // thread before any activity state is read.
            val scanResultCallback = object : ScanResultCallback {
                override fun onBdScanResultBack(
                    expressResult: String?,
                    phoneResult: String?,
                    ocrOrderDetail: OcrOrderDetail?
                ) {
                    LogUtils2.logWithTag(
                        "baiduocr",
                        "得到百度ocr识别结果: " + expressResult + ", " + phoneResult + ", " + LogUtils2.toJson2(
                            ocrOrderDetail
                        )
                    )
                    if (this@ScanActivity.isFinishing) {
                        LogUtils2.logWithTag(
                            "baiduocr",
                            "finish, 舍弃: " + expressResult + ", " + phoneResult + ", " + ocrOrderDetail
                        )
                        return
                    }
                    this@ScanActivity.runOnUiThread {
                        // A result is accepted when the cleaned number equals the current order,
                        // on special devices whatever the number, or with an empty number when no
                        // order is current; otherwise it is only logged. Example: current "A1",
                        // recognized "B2" on an ordinary device, so it is dropped.
                        val filterOrderNo = OrderValidator.cleanTrackingNo(expressResult)
                        if (filterOrderNo != null && filterOrderNo == this@ScanActivity.getCurrentOrderNo()) {
                            handleOcrResult(filterOrderNo, phoneResult ?: "", ocrOrderDetail)
                        } else if (SupportedDevices.isSpecialDevice()) {
                            handleOcrResult(filterOrderNo, phoneResult ?: "", ocrOrderDetail)
                        } else if (this@ScanActivity.getCurrentOrderNo().isEmpty()) {
                            handleOcrResult("", phoneResult ?: "", ocrOrderDetail)
                        } else {
                            LogUtils2.logWithTag(
                                "baiduocr",
                                "舍弃: " + expressResult + ", " + phoneResult + ", " + ocrOrderDetail
                            )
                        }
                    }
                }

                override fun onBdScanStatus(z: Boolean, msg: String) {
                    if (this@ScanActivity.isFinishing) return
                    runOnUiThread { Toast.makeText(this@ScanActivity, msg, Toast.LENGTH_SHORT).show() }
                }
            }
            // The last flag is the inverse of shouldSaveScanPic, which reads settingBean as loaded
            // at this moment.
            DyOcrForBdManager.lazyInstance.initialize(
                this,
                apiKey,
                ocrTemplate,
                scanResultCallback,
                !shouldSaveScanPic()
            )
            // On Android 11 and later without all-files access, this opens the system page where
            // the user can grant it for this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment
                    .isExternalStorageManager()
            ) {
                val uri = Uri.parse("package:com.brirafen.admin")
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        uri
                    )
                )
            }
        } else {
            // Listeners are attached to this manager only in registerScanner, on resume.
            scannerManager = ScannerManager.getInstance()
        }
    }

    /**
     * 是否使用硬件扫码.
     *
     * @return true: 硬件扫码, false: 用摄像头扫码
     */
    open fun usesHardwareScanner(): Boolean {
        return isHardwareScanner
    }

    /**
     * By default the exact opposite of isOcrEnabled, so a device uses either the hardware path or
     * OCR unless a subclass overrides one of them.
     */
    open val isHardwareScanner: Boolean
        /**
         * 是否使用硬件扫码
         *
         * @return true: 硬件扫码, false: 否
         */
        get() {
            return SupportedDevices.isPdaOrPhone()
        }

    override fun initsOnCreate(): Boolean = false

    @SuppressLint("ResourceType", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Looked up before the subclass content exists and again after inflation, so the OCR view
        // can live in either layout.
        mDyOcrView = findViewById(R.id.dy_ocr_view)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // With a layout id of zero or less nothing is inflated and configureOcrView never runs, so
        // OCR and settingBean stay unset.
        if (getContentLayoutId() > 0) {
            val frameLayout = findViewById<FrameLayout>(R.id.frame)
            val contentView = layoutInflater.inflate(getContentLayoutId(), null)
            // The binding is cast to VB without a check, so the inflated layout must produce the
            // subclass's binding type.
            this.dataBinding = DataBindingUtil.bind<ViewDataBinding>(contentView)!! as VB
            this.binding!!.setLifecycleOwner(this)
            frameLayout!!.addView(this.binding!!.getRoot())
            mDyOcrView = findViewById(R.id.dy_ocr_view)
            finderView = findViewById(R.id.finderView)
            configureOcrView()
        }
        // initView and initData run after the content is bound and OCR is configured, so
        // subclasses can use the binding and the finder view there.
        initView()
        initData()
        // On gun models initScanner then continues past its own check only if usesHardwareScanner
        // also returns true.
        if (isHardwareScanner) {
            initScanner()
        }
        // Subscribes to OCRWaitEvent; onDestroy unregisters only if registered.
        EventBus.getDefault().register(this)
        if (shouldUploadPreview()) {
            UploadPreview().attachTo(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mDyOcrView != null) mDyOcrView?.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Used by saveOrderPicture on devices without PDA or phone support: passes the JPEG frame to
     * OrderViewModel.savePicture with the activity's current preview rotation.
     */
    internal class PreviewFrameSaver(
        private val model: OrderViewModel, private val expressNo: String?, private val activity: ScanActivity<*, *>
    ) :
        PreviewFrameCallback {
        override fun onPreviewFrame(pictureBytes: ByteArray, camera: Camera) {
            model.savePicture(expressNo ?: "", pictureBytes, activity.preDegrees2)
        }
    }

    /**
     * Loads settings, then either hides the finder view when OCR is off or starts the OCR scan and
     * tunes its matching from the user's validation level.
     */
    private fun configureOcrView() {
        settingBean = SettingBean.getInstance(applicationContext)
        if (!isOcrEnabled()) {
            finderView?.setBackgroundResource(R.color.black141F33)
            finderView?.visibility = View.INVISIBLE
            return
        }
        scanMode = settingBean!!.scanMode
        scanModel = 3
        mDyOcrView?.startScan(
            windowManager.defaultDisplay.rotation,
            this,
            1,
            getApplication(),
            scanModel,
            apiKey,
            ocrTemplate
        )
        val userInfo = MyApplication.getInstance().userInfo
        // Missing user info counts as level 1, the strict branch. Example: level 0 needs two
        // matching barcode reads and returns at once; level 2 needs one read and holds it for a
        // phone match.
        val scanType: Int = userInfo?.sendOrderValidLevel ?: 1
        LogUtils2.logWithTag("scan_type", "扫码类型:$scanType")
        if (scanType >= 1) {
            // 验证严格: 扫到条码后配合手机号再返回数据
            mDyOcrView?.setBarMatchesCount(1)
            mDyOcrView?.setResultBarcodeRightNow(false)
        } else {
            // 扫到条码返回
            mDyOcrView?.setBarMatchesCount(2)
            mDyOcrView?.setResultBarcodeRightNow(true)
        }

        // Phone numbers need two matching reads, the bar orientation comes from the subclass, and
        // QR codes are switched off.
        mDyOcrView?.setPhoneMatchesCount(2)
        mDyOcrView?.setBarOrientation(barOrientation)
        mDyOcrView?.setQRCodeEnable(false)
    }

    /**
     * Preview rotation from the OCR view, 0 when there is none; PreviewFrameSaver stores it with
     * each frame.
     */
    open val preDegrees2: Int
        get() {
            return if (mDyOcrView == null) 0 else mDyOcrView!!.getPreDegrees()
        }

    val camera2: Camera?
        get() {
            return if (mDyOcrView == null) null else mDyOcrView!!.getCamera()
        }

    /**
     * The flag goes straight to setPaused: true pauses the preview and false resumes it, which is
     * how requestPreviewFrame brackets its capture.
     */
    open fun setPreviewActive(stop: Boolean) {
        if (mDyOcrView == null) {
            return
        }
        mDyOcrView!!.setPaused(stop)
    }

    fun applyOcrScanModel(model: Int) {
        if (mDyOcrView != null) {
            mDyOcrView!!.setOcrScanModel(model)
        }
    }

    fun pauseOcrView() {
        if (mDyOcrView != null) mDyOcrView!!.pausePreview()
    }

    fun closeOcrView() {
        if (mDyOcrView != null) mDyOcrView!!.resumePreview()
    }

    /**
     * Runs on each resume while OCR is enabled and rebuilds the OCR view only when the stored scan
     * mode differs from the configured one; it needs settingBean already loaded.
     */
    fun onScanModeChanged() {
        if (scanMode != settingBean!!.scanMode) {
            mDyOcrView?.release()
            mDyOcrView?.removeAllViews()
            configureOcrView()
            resetScanState()
        }
    }

    fun checkVibrator() {
        vibrator!!.hasVibrator()
    }

    open fun stopOcrScan() {
        if (mDyOcrView != null) {
            mDyOcrView!!.triggerRefresh()
        }
    }

    open fun pauseOcr() {
        pause = true
    }

    open fun resumeOcr() {
        pause = false
    }

    fun restartScan() = resumeOcr()

    override fun onPause() {
        super.onPause()
        resumed = false
        if (isHardwareScanner) {
            unregisterScanner()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Settings may have changed while another screen was in front, so the scan mode is
        // rechecked here.
        if (isOcrEnabled()) {
            onScanModeChanged()
        }
        if (isHardwareScanner) {
            registerScanner()
        }
    }

    /**
     * 获取外层是否暂停
     */
    private val isPaused2: Boolean
        get() {
            // pause2 counts the milliseconds of pending doWaitScan delays. Scanning stays paused
            // until every overlapping wait has expired.
            return pause || pause2 > 0
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOCRWaitEvent(ocrWaitEvent: OCRWaitEvent) {
        doWaitScan(ocrWaitEvent.waitingTime)
    }

    /**
     * Default pause is 1 s on PDA or phone and 2 s elsewhere; without an OCR view nothing is
     * paused.
     */
    open fun doWaitScan(millis: Long = if (SupportedDevices.isPdaOrPhone()) 1000L else 2000L) {
        val ocrView = mDyOcrView
        if (ocrView != null) {
            // Overlapping waits add up and each delayed callback subtracts only its own share.
            // Example: waits of 1000 and 2000 started together give pause2=3000, then 2000 after
            // one second, then 0 after two.
            pause2 += millis
            ocrView.postDelayed({
                pause2 -= millis
            }, millis)
        }
    }

    open fun setDetectBarPercentage(x: Float) {
        if (mDyOcrView != null) {
            mDyOcrView!!.setDetectBarPercentageByScreen(x)
        }
    }

    /***
     * @param count 当检测到count个相同条码信息时再返回数据
     */
    open fun setBarMatches(count: Int) {
        if (mDyOcrView != null) {
            mDyOcrView!!.setBarMatchesCount(count)
        }
    }

    fun getFinderView(): ViewFinderView? {
        return finderView
    }

    fun setFinderView(finderView: ViewFinderView) {
        this.finderView = finderView
    }

    open fun shouldUploadPreview(): Boolean {
        return true
    }

    /**
     * Photo path per tracking number from PDA broadcasts; a null value marks a photo that could
     * not be read.
     */
    private val pictureMap = HashMap<String, String?>()
    /**
     * Last photo sent to recognition on special devices; a repeated broadcast of that file skips
     * both the access checks and a second recognition.
     */
    private var lastImagePath: String = ""

    /**
     * 获取单号对应的图片, 当前单号不为空且与之不一致时返回null
     *
     * @param currentExpressNumber
     * @return
     */
    fun getPictureForNumber(currentExpressNumber: String): String? {
        LogUtils2.logDefault(
            "获取当前订单图片:" + getCurrentOrderNo() + " -> " + currentExpressNumber + ": " + pictureMap[currentExpressNumber]
        )
        // Example: with current order "A1", asking for "A1" returns its path and asking for "B2"
        // returns null; with no current order any stored number is returned.
        return if (currentExpressNumber == getCurrentOrderNo() || getCurrentOrderNo().isEmpty()) pictureMap[currentExpressNumber] else null
    }

    /**
     * Null or empty paths are ignored and delete errors are only printed.
     */
    private fun deletePicture(file: String?) {
        if (null == file || file.length == 0) return
        try {
            File(file).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 从相机预览取一帧压缩成jpeg, 交给回调处理  */
    fun requestPreviewFrame(currentExpressNumber: String, callback: PreviewFrameCallback) {
        // Needs the OCR view's camera; the preview is paused for the capture and resumed in
        // finally whether the frame was handled or not.
        if (null == camera2) return
        setPreviewActive(true)
        try {
            val camera = camera2
            if (camera != null) {
                camera.setOneShotPreviewCallback(Camera.PreviewCallback { bs, camera1 ->
                    try {
                        val params = camera1!!.parameters
                        val previewSize = params.previewSize
                        // Preview bytes are read as NV21 at the preview size and compressed to
                        // JPEG at quality 90 on isDgjCdl devices, 80 elsewhere.
                        val yuvImage = YuvImage(
                            bs, ImageFormat.NV21, previewSize.width,
                            previewSize.height, null
                        )
                        val outBos = ByteArrayOutputStream()
                        yuvImage.compressToJpeg(
                            Rect(0, 0, previewSize.width, previewSize.height),
                            if (SupportedDevices.isDgjCdl()) 90 else 80, outBos
                        )
                        val bitmapImageBuf = outBos.toByteArray()

                        // If the callback throws, close is skipped but the finally block still
                        // resumes the preview and refreshes the scan.
                        callback.onPreviewFrame(bitmapImageBuf, camera1)
                        outBos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        setPreviewActive(false)
                        stopOcrScan()
                    }
                })
            }
        } catch (e: Exception) {
            // If setting the callback fails, the preview is resumed here because the finally block
            // above never runs.
            e.printStackTrace()
            setPreviewActive(false)
            stopOcrScan()
        }
    }

    /**
     * ScannerManager is only set on non-gun devices, so gun models register just the broadcast
     * receiver; unregisterScanner in onPause undoes both.
     */
    open fun registerScanner() {
        if (scannerManager != null) {
            scannerManager!!.addScannerStatusListener(this)
        }
        pdaScanEventReceiver.register(this)
    }

    /**
     * Built with the activity; each broadcast goes to onScanResultParse with photo path and phone
     * swapped into that method's parameter order.
     */
    private var pdaScanEventReceiver: PdaScanEventReceiver = PdaScanEventReceiver().apply {
        setOnPdaScanListener(object : PdaScanEventReceiver.ScanListener {
            override fun onScanResult(barcode: String, phone: String, photoPath: String) {
                this@ScanActivity.onScanResultParse(barcode, photoPath, phone)
            }
        })
    }

    private fun unregisterScanner() {
        if (scannerManager != null) {
            scannerManager!!.removeScannerStatusListener(this)
        }
        pdaScanEventReceiver.unregister(this)
    }

    override fun onScannerStatusChanage(status: Int) {
    }

    /**
     * Scanner bytes are decoded as UTF-8; on the UI thread a sound plays and the text goes through
     * onScanResult with no phone and no detail.
     */
    override fun onScannerResultChanage(bytes: ByteArray) {
        try {
            val result = String(bytes, Charset.forName("UTF-8"))
            runOnUiThread {
                SoundPlayer.getInstance().playById(14)
                onScanResult(result, "", null)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * False shows the user a toast saying the SDK failed to start.
     */
    override fun onPreviewStateChanged(z: Boolean) {
        runOnUiThread {
            if (!z) {
                Toast.makeText(this@ScanActivity, "sdk初始化失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shared filter for scanner and broadcast results: dropped when not resumed; while paused only
     * a phone that passes isPhoneNotIn is forwarded, with an empty number; otherwise the number is
     * cleaned and the phone kept only if isPhoneNotIn returns true.
     */
    override fun onScanResult(expressNo: String, phoneNum: String, detail: OcrOrderDetail?) {
        LogUtils2.logTraceWithMessage(
            "scan",
            "得到扫码事件:  expressNo->$expressNo phoneNum->$phoneNum"
        )
        if (!resumed) {
            return
        }
        if (isPaused2) {
            if (OrderValidator.isPhoneNotIn(phoneNum, getCurrentOrderNo())) {
                onScanResultReady("", phoneNum, detail, true)
            }
            return
        }
        if (TextUtils.isEmpty(expressNo) && TextUtils.isEmpty(phoneNum)) {
            return
        }
        var expressNo = expressNo
        expressNo = OrderValidator.cleanTrackingNo(expressNo)
        if (OrderValidator.isPhoneNotIn(phoneNum, getCurrentOrderNo())) {
            onScanResultReady(expressNo, phoneNum, detail, true)
        } else {
            onScanResultReady(expressNo, "", detail, true)
        }
    }

    abstract fun onScanResultReady(
        expressNo: String?,
        phoneNum: String?,
        ocrOrderDetail: OcrOrderDetail?,
        fromHardware: Boolean
    )

    /**
     * False until configureOcrView has loaded the settings.
     */
    open fun shouldSaveScanPic(): Boolean {
        return settingBean != null && settingBean!!.isSaveScanPic
    }

    open fun shouldRecognizePhone(): Boolean {
        return true
    }

    /**
     * Request code 100 is the CaptureActivity started by requestCameraCapture; its result_string
     * extra is reported with fromHardware false, and a missing intent or extras are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (null == data) return
            val bundle = data.extras ?: return
            onScanResultReady(bundle.getString("result_string"), "", null, false)
        }
    }

    /**
     * Opens CaptureActivity only after camera permission is granted; denial and errors do nothing.
     */
    protected open fun requestCameraCapture() {
        val permissionRequest =
            RxPermissionsWithDialog(this@ScanActivity)
        permissionRequest.setPermissions(Manifest.permission.CAMERA)
        permissionRequest.subscribeObservable(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(aBoolean: Boolean) {
                if (aBoolean) {
                    val intent = Intent(mContext, CaptureActivity::class.java)
                    this@ScanActivity.startActivityForResult(intent, 100)
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Handles a PDA broadcast: stores the photo, checks file access for new photos, reports the
     * barcode, then sends the photo to recognition or deletes it depending on device type and
     * settings.
     */
    private fun onScanResultParse(
        expressNo: String,
        photoPath: String,
        phoneNum: String?
    ) {
        // Stored before the checks, which reset it to null when the file is unreadable or lacks
        // all-files access.
        pictureMap[expressNo] = photoPath
        LogUtils2.logWithTag("debug_ocr", "开始处理把枪识别结果 barcode:$expressNo,filePath:$photoPath,phoneResult:$phoneNum")
        LogUtils2.logWithTag("debug_ocr", "获取到图片:" + File(photoPath).canRead())
        // Access checks run only for a non-empty photo that differs from the last one recognized.
        if (!TextUtils.isEmpty(photoPath) && photoPath != lastImagePath) {
            if (!File(photoPath).canRead()) {
                pictureMap[expressNo] = null
                PermissionInfoDialog.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), "上传面单需要以下权限"
                ) { }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                LogUtils2.logWithTag("debug_ocr", "获取到图片:" + File(photoPath).canRead())
                if (!Environment.isExternalStorageManager(File(photoPath))) {
                    pictureMap[expressNo] = null
                    val uri = Uri.parse("package:com.brirafen.admin")
                    startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            uri
                        )
                    )
                }
            }
        }
        if (OrderValidator.isNotEmpty(expressNo)) {
            onScanResult(expressNo, "", null)
        }
        // Special devices recognize each distinct photo once, then report the phone if the
        // broadcast had one; with no phone, or phone recognition off, and saving off, the photo is
        // deleted.
        if (SupportedDevices.isSpecialDevice()) {
            if (OrderValidator.isNotEmpty(photoPath)) {
                if (photoPath == lastImagePath) {
                    LogUtils2.logByClass(this, "与上次图片相同, 不推百度ocr")
                } else {
                    LogUtils2.logWithTag("baiduocr", "有图片, 给百度ocr处理一遍: $photoPath")
                    lastImagePath = photoPath
                    DyOcrForBdManager.lazyInstance.recognizeFile(expressNo, photoPath)
                }
            }
            if (shouldRecognizePhone() && OrderValidator.isNotEmpty(phoneNum)) {
                onScanResult(expressNo, phoneNum ?: "", null)
            } else if (!shouldSaveScanPic()) {
                deletePicture(photoPath)
            }
            return
        }
        // Other devices recognize the photo under the scanned number, or under the current order
        // when the scanned one is invalid. Example: barcode "" with valid current order "A1" gives
        // recognizeFile("A1", path). With no valid number, or phone recognition off, the photo is
        // deleted.
        if (shouldRecognizePhone()) {
            if (OrderValidator.isValidOrderNoInApp(expressNo)) {
                if (OrderValidator.isNotEmpty(photoPath)) DyOcrForBdManager.lazyInstance.recognizeFile(
                    expressNo,
                    photoPath
                )
            } else {
                if (OrderValidator.isNotEmpty(photoPath)) {
                    val currentOrderNo: String = getCurrentOrderNo()
                    if (OrderValidator.isValidOrderNoInApp(currentOrderNo)) {
                        // 取不到单号就用当前单号
                        DyOcrForBdManager.lazyInstance.recognizeFile(currentOrderNo, photoPath)
                    } else {
                        deletePicture(photoPath)
                    }
                }
            }
        } else {
            if (OrderValidator.isNotEmpty(photoPath)) {
                deletePicture(photoPath)
            }
        }
    }

    /**
     * Same filtering as onScanResult for recognizer results, reported with fromHardware false and
     * with dropped results logged.
     */
    private fun handleOcrResult(
        expressResult: String,
        phoneResult: String,
        ocrOrderDetail: OcrOrderDetail?
    ) {
        if (!resumed) {
            LogUtils2.logTraceWithMessage(
                "baiduocr",
                "舍弃: $expressResult, $phoneResult, $ocrOrderDetail"
            )
            return
        }
        if (isPaused2) {
            if (OrderValidator.isPhoneNotIn(phoneResult, getCurrentOrderNo())) {
                onScanResultReady("", phoneResult, ocrOrderDetail, false)
            }
            return
        }
        if (TextUtils.isEmpty(expressResult) && TextUtils.isEmpty(phoneResult)) {
            LogUtils2.logTraceWithMessage(
                "baiduocr",
                "舍弃: $expressResult, $phoneResult, $ocrOrderDetail"
            )
            return
        }
        val cleanedExpress = OrderValidator.cleanTrackingNo(expressResult)
        if (OrderValidator.isPhoneNotIn(phoneResult, getCurrentOrderNo())) {
            onScanResultReady(cleanedExpress, phoneResult, ocrOrderDetail, false)
        } else {
            onScanResultReady(cleanedExpress, "", ocrOrderDetail, false)
        }
    }

    /** 保存当前单号的面单图片: PDA直接取缓存图片, 否则从相机预览取一帧  */
    open fun saveOrderPicture(viewModel: OrderViewModel, expressNo: String?) {
        if (SupportedDevices.isPdaOrPhone()) {
            // getPictureForNumber returns null when the number is not the current order or the
            // photo was unreadable, so the view model can receive a null path.
            viewModel.savePicture(expressNo ?: "", getPictureForNumber(expressNo ?: ""))
        } else {
            requestPreviewFrame(expressNo ?: "", PreviewFrameSaver(viewModel, expressNo, this))
        }
    }

    override fun showBaseToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_scan
    }

    private val apiKey = "YOUR_OCR_LICENSE_KEY"
    private val ocrTemplate = "idl_license_vis_express_form_senior"
}
