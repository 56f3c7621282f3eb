/*
 * Base screen that gathers barcode text from an in-app camera decoder, a ScannerManager listener
 * and a broadcast receiver, and sends every value through handleScanResult before subclasses get
 * it in onScanResult. initView picks the source: when usesHardwareScanner() is false only the
 * ScannerManager is prepared; otherwise camera permission is requested and startCameraScan
 * attaches a ScanController to parentContainer. onResume and onPause pair registration of the
 * listener and receiver with resuming and pausing camera decoding. The screen can also launch the
 * system camera to save a photo named after a tracking number, and can grab one preview frame as
 * JPEG while decoding is paused.
 */
package com.brirafen.admin.view.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.isGunModel
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.utils.ext.startQrCodeScan
import com.brirafen.admin.utils.pdabroadcast.PdaScanEventReceiver
import com.brirafen.admin.widget.dialog.PermissionInfoDialog
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dyscanner.BarOrientation
import com.brirafen.dyscanner.ScanController
import com.brirafen.dyscanner.listener.ResultListener
import com.brirafen.ocr.ViewFinderView
import com.zltd.industry.ScannerManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

abstract class ScanBarActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseDataBindingVMActivity<VM, VB>(),
    ResultListener,
    ScannerManager.IScannerStatusListener {
    /**
     * Null until startCameraScan runs, and on the ScannerManager path it stays null; every use
     * goes through ?. so those calls then do nothing.
     */
    private var cameraScanner: ScanController? = null
    /**
     * Set only by initScanner and only when isGunModel() is false, so on gun models and on the
     * camera path the listener calls skip it.
     */
    private var scannerManager: ScannerManager? = null
    private var finderView: ViewFinderView? = null
    private var parentContainer: ViewGroup? = null
    /**
     * Shared state: takePhoto fills it before the camera app starts, onActivityResult for 8001
     * reads or resets it, onBarcodeScanned sets it to the broadcast's image path, and
     * getCurrentPhotoPath exposes it.
     */
    private var photoPath: String? = null

    /**
     * Built with the screen; its results reach onBarcodeScanned through forwardBarcode, together
     * with an image path. It is registered in onResume and unregistered in onPause.
     */
    private val pdaReceiver = PdaScanEventReceiver().apply {
        setOnPdaScanListener(object : PdaScanEventReceiver.ScanListener {
            override fun onScanResult(barcode: String, phone: String, photoPath: String) {
                forwardBarcode(this@ScanBarActivity, barcode, photoPath)
            }
        })
    }
    /**
     * Read only through isAutoReturn, whose value is handed to attachTo when startCameraScan runs,
     * so setScanEnabled must be called before that to have effect.
     */
    private var scanEnabled = true
    /**
     * Read once, when applyScanRegion runs one second after the camera starts.
     */
    private var limitScanArea = true

    /**
     * When false, onBarcodeScanned deletes the broadcast's image file once the result has been
     * handled.
     */
    open fun isPhotoKept(): Boolean = false

    /**
     * Receives only values that passed handleScanResult: cleaned tracking numbers in order mode,
     * otherwise trimmed text that is not a URL.
     */
    abstract fun onScanResult(result: String)

    override fun initView() {
        finderView = findViewById(R.id.finderView)
        parentContainer = findViewById(R.id.parentView)

        // This path opens no camera and asks for no permission; results come from the listener and
        // receiver registered in onResume.
        if (!usesHardwareScanner()) {
            finderView?.setTopText("请按下扫描键，进行识别")
            initScanner()
            return
        }

        // Camera scanning needs a container to attach to and showScanBar() returning true;
        // otherwise no camera is opened.
        if (parentContainer == null || !showScanBar()) return

        // Camera start waits for the lambda given to PermissionInfoDialog, which reaches
        // startCameraScan through resumeScanning.
        PermissionInfoDialog.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            "扫码需要使用以下权限"
        ) { resumeScanning(this@ScanBarActivity) }
    }

    /**
     * File.delete returns false rather than throwing when the file is missing, so the catch only
     * covers exceptions such as a SecurityException.
     */
    private fun deletePhotoFile(path: String?) {
        if (path == null || path.isEmpty()) return

        try {
            val file = File(path)
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleScanResult(rawValue: String, playBeep: Boolean) {
        LogUtils2.logTraceWithMessage("scanresult", "扫描到数据:$rawValue")
        // The literal text "null" is dropped after logging and never reaches subclasses.
        if ("null" == rawValue) return

        if (isOrderMode()) {
            // Values failing the waybill check are discarded without feedback. playBeep is true
            // for ScannerManager and request-100 results, false for camera and broadcast results.
            if (OrderValidator.isValidWaybillAlnum(this, rawValue)) {
                if (playBeep) {
                    SoundPlayer.getInstance().playById(14)
                }
                val sanitized = OrderValidator.cleanTrackingNo(rawValue)
                onScanResult(sanitized)
            }
            return
        }

        // Outside order mode, URLs are dropped and everything else is trimmed.
        if (OrderValidator.isUrl(rawValue)) return
        val trimmed = trimValue(rawValue)
        onScanResult(trimmed)
    }

    /**
     * Strips leading and trailing characters with code 32 or below, as String.trim does. The loop
     * first moves start past leading whitespace, then moves end back from the tail. Example: "\t
     * AB1 \n" ends with start 2 and end 4, giving "AB1"; an all-whitespace or empty string ends
     * with start at end + 1, giving "".
     */
    private fun trimValue(value: String): String {
        val text = value
        var start = 0
        var end = text.length - 1
        var trimming = false

        while (start <= end) {
            val char = text[if (!trimming) start else end]
            val isWhitespace = char.code <= 32
            if (!trimming) {
                if (!isWhitespace) {
                    trimming = true
                } else {
                    start++
                }
            } else if (isWhitespace) {
                end--
            } else {
                break
            }
        }

        return text.subSequence(start, end + 1).toString()
    }

    private fun getCamera(): Camera? = cameraScanner?.getCamera()

    /**
     * Each call creates a new ScanController with this screen as result listener; isAutoReturn and
     * getOrientation are read only at this moment.
     */
    private fun startCameraScan() {
        val container = parentContainer ?: return
        cameraScanner = ScanController()
        cameraScanner?.attachTo(container, 0, this@ScanBarActivity, false, 1, isAutoReturn())
        cameraScanner?.setOrientation(getOrientation())

        // applyScanRegion uses the finder's width and height, which read as 0 until it has been
        // laid out, so the region is sent one second later on the main thread rather than at once.
        finderView?.let { finder ->
            Handler(Looper.getMainLooper()).postDelayed(
                { applyScanRegion(this@ScanBarActivity, finder) },
                1000
            )
        }
    }

    private fun onBarcodeScanned(
        scannedValue: String,
        imagePath: String?
    ) {
        // photoPath is set before handleScanResult so a subclass's onScanResult can read it
        // through getCurrentPhotoPath; afterwards, unless isPhotoKept(), the file is deleted and
        // photoPath cleared.
        photoPath = imagePath
        handleScanResult(scannedValue, false)
        if (!isPhotoKept() && OrderValidator.isNotEmpty(imagePath)) {
            deletePhotoFile(imagePath)
            photoPath = null
        }
    }

    /**
     * Mirror of registerScanner, called from onPause on PDA or phone devices.
     */
    private fun unregisterScanner() {
        if (!isGunModel()) {
            scannerManager?.removeScannerStatusListener(this@ScanBarActivity)
        }
        pdaReceiver.unregister(this@ScanBarActivity)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 100 reads the "result_string" extra; a missing intent, extras or string ends
            // here without a call.
            100 -> {
                val resultData = data ?: return
                val extras = resultData.extras ?: return
                val scannedText = extras.getString("result_string")
                if (scannedText != null) {
                    handleScanResult(scannedText, true)
                }
            }

            // 8001 is the code takePhoto uses. On any result other than RESULT_OK, photoPath is
            // reset to empty and subclasses get ""; otherwise they get the path takePhoto
            // prepared.
            8001 -> {
                LogUtils2.logWithTag("out_photo", "拍照: $photoPath")
                if (resultCode != RESULT_OK) {
                    photoPath = ""
                    onPhotoTaken("")
                    return
                }
                onPhotoTaken(photoPath ?: "")
            }

            else -> {}
        }
    }

    open fun onPhotoTaken(imagePath: String) {}

    /**
     * Both calls do nothing when no camera controller was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraScanner?.release()
        cameraScanner?.clearLabel()
    }

    /**
     * Decoding is paused first, then on PDA or phone devices the listener and receiver added in
     * onResume are removed, so no results arrive while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        onScanStop()
        if (isPdaOrPhone()) {
            unregisterScanner()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Any denial ends the screen.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                // A second route into startCameraScan, besides the permission dialog's callback.
                startCameraScan()
            } else {
                Toast.makeText(this, "缺少必要权限，无法使用", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Counterpart of onPause: decoding resumes and, on PDA or phone devices, the listener and
     * receiver are added again.
     */
    override fun onResume() {
        super.onResume()
        cameraScanner?.setDecodingPaused(false)
        if (isPdaOrPhone()) {
            registerScanner()
        }
    }

    override fun onScannerResultChanage(data: ByteArray) {
        try {
            // ScannerManager supplies raw bytes; they are decoded as UTF-8 and handled on the main
            // thread.
            val decodedText = String(data, Charset.forName("UTF-8"))
            runOnUiThread { handleScanValue(this@ScanBarActivity, decodedText) }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    override fun onScannerStatusChanage(status: Int) {}

    /**
     * The file is named after expressNo inside the app's "takePicture" external files folder. Its
     * path is stored before the camera app starts so onActivityResult for 8001 can report it. From
     * Android N a FileProvider content URI with read and write grants is passed, because plain
     * file URIs cannot be shared with other apps there; older versions get the file URI. When no
     * app handles the intent, only a toast is shown.
     */
    open fun takePhoto(expressNo: String) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            photoPath =
                MyApplication.getInstance().getExternalFilesDir("takePicture")?.path + "/" + expressNo + ".jpg"
            val photoFile = File(photoPath)
            var fileUri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                fileUri = FileProvider.getUriForFile(
                    getContext(),
                    "com.brirafen.admin.fileprovider",
                    photoFile
                )
            } else {
                fileUri = Uri.fromFile(photoFile)
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(intent, 8001)
        } else {
            ToastUtils.showSafe(getContext(), "相机不可用，请在设置中关掉出库拍照")
        }
    }

    /**
     * 开始扫描到结果了
     *
     * @param result  Bar result
     */
    override fun onResults(result: List<String>?) {
        // Only the first decoded value is used, and it is handled on the main thread.
        if (!result.isNullOrEmpty()) {
            runOnUiThread { handleFirstResult(this@ScanBarActivity, result) }
        }
    }

    /**
     * Does nothing without a camera; camera errors are printed, not passed on.
     */
    open fun setTorch(isOn: Boolean) {
        val camera = getCamera() ?: return
        try {
            val parameters = camera.getParameters()
            parameters.flashMode =
                if (isOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            camera.setParameters(parameters)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Runs when the screen leaves the foreground: camera frames are no longer decoded until it returns. */
    open fun onScanStop() {
        cameraScanner?.setDecodingPaused(true)
    }

    /** With false, the screen scans with the device's scanner only and opens no camera. */
    open fun showScanBar(): Boolean = true

    /** Hook for the title bar's right image. */
    open fun onRightImageClick() {}

    /** With false, codes are decoded anywhere in the preview, not only inside the finder's region. */
    fun setLimitScanArea(limit: Boolean) {
        limitScanArea = limit
    }

    /** Hook that screens call first when they build their content. */
    open fun initContent() {}

    /**
     * Read once, in startCameraScan.
     */
    open fun getOrientation(): BarOrientation = BarOrientation.Horizontal

    /**
     * Chooses the branch in initView; by default the ScannerManager path is taken on PDA or phone
     * devices.
     */
    open fun usesHardwareScanner(): Boolean = !isPdaOrPhone()

    /**
     * Selects the waybill check in handleScanResult; returning false accepts any trimmed text that
     * is not a URL.
     */
    open fun isOrderMode(): Boolean = true

    /**
     * Returns the controller's preview degrees, or 0 before a controller exists.
     */
    open fun getCameraIndex(): Int = cameraScanner?.getPreviewDegrees() ?: 0

    open fun isAutoReturn(): Boolean = scanEnabled

    open fun setScanEnabled(enabled: Boolean) {
        scanEnabled = enabled
    }

    /**
     * The listener is added only when scannerManager was set by initScanner; the broadcast
     * receiver is registered either way.
     */
    open fun registerScanner() {
        if (!isGunModel()) {
            scannerManager?.addScannerStatusListener(this@ScanBarActivity)
        }
        pdaReceiver.register(this@ScanBarActivity)
    }

    /**
     * The argument is ignored; the last path stored by takePhoto, onBarcodeScanned or
     * onActivityResult is returned.
     */
    fun getCurrentPhotoPath(currentExpressNumber: String): String? = photoPath

    open fun initScanner() {
        if (!isGunModel()) {
            scannerManager = ScannerManager.getInstance()
        }
    }

    /**
     * Delegates to the controller's triggerScan; frame capture calls it once a capture ends or
     * fails.
     */
    open fun stopPreview() {
        cameraScanner?.triggerScan()
    }

    /**
     * Only a true result starts startQrCodeScan; false, errors and completion are ignored.
     */
    protected open fun requestCameraPermission() {
        val permissionsWithDialog = RxPermissionsWithDialog(this)
        permissionsWithDialog.setPermissions(Manifest.permission.CAMERA)
        permissionsWithDialog.subscribeObservable(object : Observer<Boolean> {
            override fun onNext(t: Boolean) {
                if (t) {
                    startQrCodeScan(this@ScanBarActivity)
                }
            }

            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {}
        })
    }

    /**
     * Decoding is paused before the frame is requested and resumed either in
     * dispatchPreviewFrame's finally block or here if setOneShotPreviewCallback throws; both paths
     * then call stopPreview. Without a camera the callback is never called.
     */
    fun captureOneShotFrame(callback: PreviewFrameCallback) {
        if (this@ScanBarActivity.getCamera() == null) {
            return
        }
        setFocusLock(true)
        try {
            getCamera()?.setOneShotPreviewCallback { frameData, camera ->
                dispatchPreviewFrame(callback, this@ScanBarActivity, frameData, camera)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setFocusLock(false)
            stopPreview()
        }
    }

    open fun setFocusLock(locked: Boolean) {
        cameraScanner?.setDecodingPaused(locked)
    }

    /**
     * Caches views by id. An id that finds no view is not stored, because the return inside
     * getOrPut leaves before insertion, so it is looked up again next time.
     */
    private val viewCache7: MutableMap<Int, View> = mutableMapOf()

    override fun findCachedView(resId: Int): View? = viewCache7.getOrPut(resId) {
        findViewById<View?>(resId) ?: return null
    }

    companion object {
        /**
         * Each helper below forwards to a private member of the screen it is given.
         */
        private fun resumeScanning(screen: ScanBarActivity<*, *>) {
            screen.startCameraScan()
        }

        private fun handleFirstResult(screen: ScanBarActivity<*, *>, results: List<String>) {
            // results is non-empty here because onResults skips null and empty lists; entries
            // after the first are ignored.
            screen.handleScanResult(results[0], false)
        }

        private fun forwardBarcode(
            screen: ScanBarActivity<*, *>,
            text: String,
            image: String?
        ) {
            screen.onBarcodeScanned(text, image)
        }

        private fun handleScanValue(
            screen: ScanBarActivity<*, *>,
            value: String
        ) {
            screen.handleScanResult(value, true)
        }

        private fun applyScanRegion(screen: ScanBarActivity<*, *>, finder: ViewFinderView) {
            // With limitScanArea the finder's own scan region is used; otherwise the whole finder,
            // e.g. Rect(0, 0, 1080, 1920) for a 1080x1920 finder.
            screen.cameraScanner?.onSurfaceChanged(
                if (screen.limitScanArea) finder.getTelScanRegion() else Rect(0, 0, finder.width, finder.height),
                finder.width,
                finder.height
            )
        }

        private fun dispatchPreviewFrame(
            callback: PreviewFrameCallback,
            screen: ScanBarActivity<*, *>,
            frameData: ByteArray,
            camera: Camera
        ) {
            // The frame is read as NV21 at the current preview size and compressed to a full-frame
            // JPEG at quality 100. The finally block resumes decoding and calls stopPreview even
            // if reading parameters, compressing or the callback throws; the exception still
            // propagates.
            try {
                val parameters = camera.getParameters()
                val previewSize = parameters.previewSize
                val yuvImage = YuvImage(
                    frameData,
                    ImageFormat.NV21,
                    previewSize.width,
                    previewSize.height,
                    null
                )
                // use closes the stream after the callback returns; toByteArray gives the callback
                // its own copy of the JPEG bytes.
                ByteArrayOutputStream().use { outputStream ->
                    val rect = Rect(0, 0, previewSize.width, previewSize.height)
                    yuvImage.compressToJpeg(rect, 100, outputStream)
                    callback.onPreviewFrame(outputStream.toByteArray(), camera)
                }
            } finally {
                screen.setFocusLock(false)
                screen.stopPreview()
            }
        }
    }
}
