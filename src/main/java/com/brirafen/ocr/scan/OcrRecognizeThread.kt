/*
 * Runs a background loop that takes camera preview frames one at a time and feeds them to a
 * barcode scanner and, in OCR mode 1, to the DyOcrForBdManager text recognizer, reporting through
 * an OcrResultListener. Callers push frames with offerFrame into a one-slot queue, so a waiting
 * frame is replaced by the newest one. Camera and view sizes must arrive through
 * updateCameraParams before the decoder can start, and setCropRect then maps the on-screen crop
 * box into preview pixels for the recognizer. Barcode callbacks store the latest code in
 * lastResult with a timestamp, and the OCR callback merges that code into its report while it is
 * fresh. release stops the loop by queueing a one-byte frame.
 */
package com.brirafen.ocr.scan

import android.app.Application
import android.graphics.Rect
import android.util.Log
import com.brirafen.dyscanner.BarAlignmentFilter
import com.brirafen.dyscanner.BarOrientation
import com.brirafen.dyscanner.BarcodeScanner
import com.brirafen.ocr.callback.DyOcrForBdManager
import com.brirafen.ocr.callback.ScanResultCallback
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.bean.PreviewInfo
import com.brirafen.ocr.util.LogUtils2
import com.intsig.exp.sdk.IRecogStatusListener
import zentano.decoder.DecoderHelper
import zentano.decoder.LabeledBounds
import scan.finder.view.FinderRect
import java.util.concurrent.ArrayBlockingQueue
import kotlin.math.abs

class OcrRecognizeThread(
    private val application: Application,
    ocrMode: Int,
    licenseKey: String,
    bdLicenseName: String,
    ocrResultListener: OcrResultListener?
) : Thread(), IRecogStatusListener, DecoderHelper.UnInitListener {
    private val logTag = "DyAiOcrThread"

    /**
     * Built by setOrientation; while null, no alignment check is applied to decoded bounds.
     */
    private var orientationHelper: BarAlignmentFilter? = null
    /**
     * Stays null until startDecoder runs with a nonzero preview size; until then run skips barcode
     * scanning and only does OCR.
     */
    private var asyncDecoder: BarcodeScanner? = null

    /**
     * Capacity of one: the worker only ever sees the most recent frame, and older unprocessed
     * frames are dropped rather than queued.
     */
    private val frameQueue = ArrayBlockingQueue<ByteArray?>(1)
    private var running: Boolean = true
    private var ocrResultListener: OcrResultListener? = ocrResultListener

    private var ocrMode: Int = ocrMode
    /**
     * Time in milliseconds of the last non-empty barcode; run clears lastResult once this is more
     * than 500 ms old.
     */
    @Volatile
    private var lastResultTime: Long = 0
    private var licenseKey: String = licenseKey
    private var bdLicenseName: String = bdLicenseName

    /**
     * Frame being processed by run; also makes isReadyToDecode true once the first frame has been
     * taken.
     */
    private var currentFrame: ByteArray? = null
    /**
     * When true, each barcode hit is reported at once; when false, short codes are instead folded
     * into the next OCR report.
     */
    private var reportEnabled: Boolean = false
    private var previewWidth: Int = 0
    private var previewHeight: Int = 0
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Keeps startDecoder from building the decoder more than once; init clears it to allow a
     * rebuild.
     */
    private var decoderStarted: Boolean = false
    private var rotationAngle: Int = 0
    private var roiRect: Rect? = null
    /**
     * Crop box in view coordinates; while null, processCurrentFrame reports an empty result
     * instead of running OCR.
     */
    private var cropRect: Rect? = null
    private var previewInfo: PreviewInfo? = null
    @Volatile
    private var recognizeMode: Int = 3
    /**
     * A negative value turns the width filter in isBarcodeWideEnough off.
     */
    private var minWidthRatio: Float = -1f
    /**
     * Value 2 selects the BarcodeScanner path; other values route frames through the DecoderHelper
     * singleton.
     */
    private val engineType: Int = 2
    @Volatile
    private var lastResult: String = ""

    init {
        // The engine is set up in the constructor, so the listener and license values must be
        // supplied at construction.
        initEngine()
    }

    fun setViewSize(w: Int, h: Int) {
        viewWidth = w
        viewHeight = h
    }

    /**
     * Clearing a full queue first keeps add from throwing on a full queue; a null frame still
     * discards the pending one but queues nothing.
     */
    fun offerFrame(data: ByteArray?) {
        if (frameQueue.size == 1) {
            frameQueue.clear()
        }
        if (data == null) {
            return
        }
        frameQueue.add(data)
    }

    fun isBarcodeWideEnough(rect: LabeledBounds?): Boolean {
        if (minWidthRatio < 0f) return true
        if (rect == null) return true
        // Width of the bounds divided by previewHeight, e.g. x1 100, x2 400, previewHeight 720
        // gives 0.417, which passes a ratio of 0.4.
        return abs(rect.x2 - rect.x1).toFloat() / previewHeight >= minWidthRatio
    }

    override fun init() {
        decoderStarted = false
        // Clears the started flag so startDecoder builds the decoder again with the stored
        // rotation and preview size.
        startDecoder(rotationAngle, previewWidth, previewHeight)
    }

    /**
     * Null arguments become 0, and startDecoder does nothing while either preview dimension is 0
     * or after the decoder is already started.
     */
    fun updateCameraParams(rotation: Int?, pw: Int?, ph: Int?, vw: Int?, vh: Int?) {
        previewWidth = pw ?: 0
        previewHeight = ph ?: 0
        viewWidth = vw ?: 0
        viewHeight = vh ?: 0
        rotationAngle = rotation ?: 0
        startDecoder(rotationAngle, previewWidth, previewHeight)
    }

    val isReadyToDecode: Boolean
        get() = viewWidth > 0 && currentFrame != null

    override fun onRecognizeError(errorCode: Int) {
        // The error code is not passed on; the listener only gets an empty result with
        // requestAgain set.
        ocrResultListener?.onCommonRecognizeExp(true, "", "")
    }

    override fun onRecognizeExp(result: String?, resultType: Int) {
        // Mode 4 forwards the result as the phone number whatever its type; mode 6 forwards it
        // only for type 1, and other modes send an empty value.
        when (recognizeMode) {
            4 -> {
                if (resultType == 1) {
                    LogUtils2.logError(Thread.currentThread().name + "-扫描结果", "手机号：$result")
                }
                ocrResultListener?.onCommonRecognizeExp(true, "", result)
            }
            6 -> {
                var phone: String? = null
                if (resultType == 1) {
                    LogUtils2.logError(Thread.currentThread().name + "-扫描结果", "手机号：$result")
                    phone = result
                }
                ocrResultListener?.onCommonRecognizeExp(true, "", phone)
            }
            else -> ocrResultListener?.onCommonRecognizeExp(true, "", "")
        }
    }

    fun release() {
        // The listener is dropped first so that no callback arriving during shutdown reaches the
        // caller.
        ocrResultListener = null
        running = false
        if (frameQueue.size > 0) {
            frameQueue.clear()
        }
        // One-byte sentinel wakes the blocking take in run so the loop exits.
        frameQueue.add(byteArrayOf(0))
        cropRect = null
        if (engineType != 2) {
            DecoderHelper.getInstance().destroy()
            DecoderHelper.getInstance().remove(this)
        }
        DyOcrForBdManager.lazyInstance.release()
    }

    override fun run() {
        while (running) {
            // Blocks until offerFrame or release supplies a frame.
            currentFrame = frameQueue.take()
            val frame = currentFrame
            // a frame of one byte or less is the stop signal queued by release()
            if (frame == null || frame.size <= 1) {
                break
            }
            // A barcode older than 500 ms is no longer paired with OCR results.
            if (System.currentTimeMillis() - lastResultTime > 500) {
                lastResult = ""
            }
            when (recognizeMode) {
                4 -> processCurrentFrame()
                3 -> {
                    if (engineType == 2) {
                        val scanner = asyncDecoder
                        if (scanner != null) {
                            val data = currentFrame
                            if (data != null) {
                                // Scanning runs on the scanner's own callback, so lastResult may
                                // be updated after OCR for this frame has already been requested.
                                scanner.scanFrame(data, previewWidth, previewHeight, rotationAngle)
                            }
                        }
                        processCurrentFrame()
                    } else {
                        val data = currentFrame
                        DecoderHelper.getInstance().FsaDecoderProcessImage(data, false, false)
                    }
                }
                else -> {
                    if (engineType == 2) {
                        val scanner = asyncDecoder
                        if (scanner != null) {
                            val data = currentFrame
                            if (data != null) {
                                scanner.scanFrame(data, previewWidth, previewHeight, rotationAngle)
                            }
                        }
                        processCurrentFrame()
                    } else {
                        val data = currentFrame
                        DecoderHelper.getInstance().FsaDecoderProcessImage(data, false, false)
                        processCurrentFrame()
                    }
                }
            }
        }
    }

    fun setOrientation(orientation: BarOrientation) {
        // A new filter replaces any previous one on each call.
        orientationHelper = BarAlignmentFilter().also { it.setOrientation(orientation) }
    }

    fun setRoi(rect: Rect?) {
        roiRect = rect
        if (engineType != 2 && rect != null) {
            val ratioX = previewHeight.toFloat() / viewWidth
            val ratioY = previewWidth.toFloat() / viewHeight
            val heightPixels = (rect.height() * ratioY).toInt()
            val widthPixels = (rect.width() * ratioX).toInt()
            val topPixels = (rect.top * ratioY).toInt()
            val leftPixels = (DecoderHelper.getInstance().getImageHeight() - (rect.width() + rect.left) * ratioX).toInt()

            val x1 = topPixels
            val y1 = leftPixels
            val x2 = topPixels + heightPixels
            val y2 = leftPixels
            val x3 = topPixels + heightPixels
            val y3 = leftPixels + widthPixels
            val x4 = topPixels
            val y4 = leftPixels + widthPixels
            DecoderHelper.getInstance().FsaDecoderSetDecodingRoi(x1, y1, x2, y2, x3, y3, x4, y4)
        }
    }

    fun setMinWidthRatio(value: Float) {
        minWidthRatio = value
    }

    fun setRecognizeMode(mode: Int) {
        // Out-of-range modes are logged and ignored, keeping the previous mode.
        if (mode in 3..6) {
            recognizeMode = mode
        } else {
            Log.e(logTag, "非法的识别模式")
        }
    }

    fun setQrEnabled(enabled: Boolean) {
        if (engineType == 2) {
            // Does nothing if the scanner has not been built yet, so the setting is not applied to
            // a scanner created later.
            asyncDecoder?.reconfigure(enabled)
        } else {
            DecoderHelper.getInstance().setQRCodeEnable(enabled)
        }
    }

    fun setReportEnabled(enabled: Boolean) {
        reportEnabled = enabled
    }

    fun setCropRect(rect: Rect?) {
        // previewInfo uses the sizes known now, so this must follow updateCameraParams to map with
        // real dimensions.
        cropRect = rect
        updatePreviewInfo()
    }

    private fun initEngine() {
        if (engineType != 2) {
            DecoderHelper.getInstance().addUnInitListener(this)
        }
        // Only mode 1 initializes the recognizer; any other mode just logs, and
        // processCurrentFrame then never sends frames.
        when (ocrMode) {
            1 -> DyOcrForBdManager.lazyInstance.initialize(
                application,
                licenseKey,
                bdLicenseName,
                object : ScanResultCallback {
                    override fun onBdScanStatus(success: Boolean, message: String) {
                        // Initialization status reaches the caller as onRecognizeFinished.
                        ocrResultListener?.onRecognizeFinished(success)
                    }

                    override fun onBdScanResultBack(
                        type: String?,
                        code: String?,
                        result: OcrOrderDetail?
                    ) {
                        try {
                            // Picks the code to report: the detail's first barcode when it equals
                            // lastResult, otherwise, with reporting off, lastResult if shorter
                            // than 10 characters. E.g. lastResult "12345" and detail barcode
                            // "99999" give "12345"; a 10-character lastResult gives "".
                            var numberFromDetail = ""
                            val barcode = result?.expressNumbersBarcode
                            if (!(result == null || barcode == null || !barcode.isNotEmpty()) && lastResult.length > 0) {
                                val value = result?.expressNumbersBarcode?.firstOrNull()?.value
                                if (value == lastResult) {
                                    numberFromDetail =
                                        result?.expressNumbersBarcode?.firstOrNull()?.value ?: ""
                                }
                            }
                            if (!reportEnabled && numberFromDetail.isEmpty() && lastResult.length > 0) {
                                if (lastResult.length < 10) {
                                    numberFromDetail = lastResult
                                }
                            }
                            ocrResultListener?.onCommonRecognizeExp(true, numberFromDetail, code, result)
                        } catch (error: Exception) {
                            // Exceptions are printed and swallowed, so a failed callback sends
                            // nothing to the listener.
                            error.printStackTrace()
                        }
                    }
                }
            )
            else -> Log.e(logTag, "不支持的 OCR 模式")
        }
    }

    private fun processCurrentFrame() {
        // Reports an empty result with requestAgain so the caller keeps scanning until a crop box
        // is set.
        if (cropRect == null) {
            ocrResultListener?.onCommonRecognizeExp(true, "", "")
            return
        }
        if (ocrMode == 1) {
            val info = previewInfo
            // If previewInfo is still null because no crop box was mapped, the frame is skipped
            // silently.
            if (info != null) {
                val frame = currentFrame
                if (frame != null) {
                    DyOcrForBdManager.lazyInstance.recognizeBytes(frame, info)
                }
            }
        }
    }

    private fun updatePreviewInfo() {
        val rect = cropRect
        if (rect != null) {
            // View x maps onto preview height and view y onto preview width. E.g. preview
            // 1920x1080, view 1080x2160, crop left 100, top 540, width 880, height 400 gives
            // FinderRect(100, 480, 880, 355).
            val ratioX = previewHeight.toFloat() / viewWidth
            val ratioY = previewWidth.toFloat() / viewHeight
            val widthPixels = (rect.width() * ratioX).toInt()
            val heightPixels = (rect.height() * ratioY).toInt()
            val leftPixels = (rect.left * ratioX).toInt()
            val topPixels = (rect.top * ratioY).toInt()
            val cropRegion = FinderRect(leftPixels, topPixels, widthPixels, heightPixels)
            previewInfo = PreviewInfo(previewWidth, previewHeight, rotationAngle, cropRegion)
        }
    }

    private fun startDecoder(rotation: Int, width: Int, height: Int) {
        // Runs once, and only after both preview dimensions are nonzero.
        if (!decoderStarted && width != 0 && height != 0) {
            decoderStarted = true
            if (engineType == 2) {
                asyncDecoder = BarcodeScanner(
                    { codes ->
                        if (!running) return@BarcodeScanner
                        // Only the first detected code's raw value is used; a missing value counts
                        // as empty.
                        val value = if (codes != null && codes.isNotEmpty()) {
                            val first = codes[0]
                            first.rawValue ?: ""
                        } else {
                            ""
                        }
                        // An empty scan keeps the previous lastResult, so a code survives a few
                        // missed frames until the 500 ms check in run clears it.
                        if (value.isEmpty()) {
                            if (lastResult.length > 0 && System.currentTimeMillis() - lastResultTime < 500) {
                                lastResult = lastResult
                            }
                        } else {
                            lastResult = value
                            lastResultTime = System.currentTimeMillis()
                        }
                        if (reportEnabled && value.isNotEmpty()) {
                            // The code travels in the expressCode slot with an empty phone number.
                            ocrResultListener?.onCommonRecognizeExp(true, lastResult, "")
                        }
                    },
                    { error -> }
                ).also { it.setupScanner() }
            } else {
                DecoderHelper.getInstance().setSearchTimeout(60)
                DecoderHelper.getInstance().setDecodingTimeout(100)
                DecoderHelper.getInstance().setPrewAngle(rotation)
                DecoderHelper.getInstance().setMirror(false)
                DecoderHelper.getInstance().init(width, height)
                DecoderHelper.getInstance().setDecoderHelperListener(object : DecoderHelper.DecoderHelperListener {
                    override fun ondDecoderHelpListener(value: String?, bounds: LabeledBounds) {
                        if (!running) return
                        var resultCode = value
                        val helper = orientationHelper
                        // Codes whose bounds fail the alignment or width check are blanked, and in
                        // mode 6 requestAgain is false.
                        if (helper != null && !helper.isAligned(bounds)) {
                            resultCode = ""
                        }
                        if (!isBarcodeWideEnough(bounds)) {
                            resultCode = ""
                        }
                        ocrResultListener?.onCommonRecognizeExp(
                            recognizeMode != 6,
                            if (resultCode.isNullOrEmpty()) "" else resultCode,
                            ""
                        )
                    }

                    override fun ondMultiBarcodeListener(codes: MutableList<String>?, bounds: MutableList<LabeledBounds>?) {
                    }
                })
            }
        }
    }
}
