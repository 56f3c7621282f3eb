/*
 * Runs a one-frame-at-a-time scan loop using the ML Kit BarcodeScanner wrapper. attachTo sets up a
 * single-thread executor, configures the wrapper for the default or expanded format set, and adds
 * the camera surface view and optional label overlay. Each preview frame is decoded on the
 * executor, and the asynchronous ML Kit callbacks report results and request the next frame. The
 * other methods expose the camera, pause the preview or the loop, and restart it with triggerScan.
 */
package com.brirafen.dyscanner

import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Camera
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brirafen.dyscanner.listener.ResultListener
import com.brirafen.dyscanner.listener.ScanFrameListener
import zentano.decoder.DecoderHelper
import zentano.decoder.LabeledView
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 扫图控制器，可任意组装的封装类
 */
class ScanController : ScanCameraHelper.PreviewFrameListener, ScanFrameListener {

    private var surfaceView: ScanSurfaceView? = null
    private var labelView: LabeledView? = null
    /**
     * Built at construction but not usable until attachTo calls setupScanner; release nulls it,
     * and the next attachTo builds a new one.
     */
    private var barcodeScanner: BarcodeScanner? = BarcodeScanner(
        { barcodes -> onScanSuccess(barcodes) },
        { e -> onScanFailure(e) },
    )

    // 是否展示解码的区域
    private var showLabel = false

    // 解码线程池
    private var executor: ExecutorService? = null

    //扫码结果监听器
    private var scanListener: ResultListener? = null

    // 图像尺寸是否已初始化
    private var scaleReady = false

    // 条形码扫描角度过滤器
    private var orientationFilter: BarAlignmentFilter? = null

    // 解码暂停标志
    private var decodingPaused = false

    /**
     * 解码成功回调
     */
    private fun onScanSuccess(barcodes: List<com.google.mlkit.vision.barcode.Barcode>) {
        // 1. 清除所有罩层
        if (showLabel) {
            labelView?.clearLine()
        }

        // 2. 把结果转为 String 列表
        val results = ArrayList<String>()
        // Every barcode adds one entry, so two barcodes where one has no rawValue give a text
        // entry plus an empty one, and the list is empty only when nothing was found.
        for (barcode in barcodes) {
            // rawValue 可能返回 null，这里做个兜底避免 NPE
            results.add(barcode.rawValue.orEmpty())
        }

        // 3. 回调结果
        if (results.isNotEmpty()) {
            scanListener?.onResults(results)
        }

        // 4. 如果暂停了解码，就不再抓下一帧
        if (decodingPaused) return

        // 5. 继续预览并触发下一次识别
        surfaceView?.cameraHelper?.requestOneShotPreview()
    }

    /**
     * 解码失败回调
     */
    private fun onScanFailure(e: Exception) {
        // A failed scan asks for the next frame whatever decodingPaused holds, so the loop keeps
        // running after errors.
        surfaceView?.cameraHelper?.requestOneShotPreview()
    }

    /**
     * The executor's queue is unbounded, so rejection happens only for frames submitted after
     * shutdown. This handler asks for another preview frame only while the executor is running.
     */
    private fun onDecodeBusy(r: Runnable, executor: ThreadPoolExecutor) {
        Log.i("DyDecoderHelper", "decoding busy")
        if (executor.isShutdown) return
        surfaceView?.cameraHelper?.requestOneShotPreview()
    }

    /**
     * input and the camera helper must be non-null, otherwise !! throws inside the executor task.
     */
    private fun decodeFrame(input: ByteArray?) {
        com.google.mlkit.vision.common.InputImage.fromByteArray(
            input!!,
            surfaceView?.cameraHelper!!.previewSizeWidth,
            surfaceView?.cameraHelper!!.previewSizeHeight,
            surfaceView?.cameraHelper!!.displayOrientation,
            ImageFormat.NV21
        )
        // Width, height and rotation come from the camera helper rather than from onFrameSize; the
        // result arrives later through onScanSuccess or onScanFailure.
        barcodeScanner?.scanFrame(
            input,
            surfaceView?.cameraHelper!!.previewSizeWidth,
            surfaceView?.cameraHelper!!.previewSizeHeight,
            surfaceView?.cameraHelper!!.displayOrientation
        )
    }

    override fun onFrameSize(width: Int, height: Int, degrees: Int) {
        // 避免多次初始化
        if (scaleReady) {
            return
        }
        // Only the first size report scales the label view; no decoder setup happens here.
        scaleReady = true

        if (showLabel) {
            labelView?.calculateScale(width, height, degrees)
        }
    }

    override fun onFrame(input: ByteArray?) {
        executor?.submit { decodeFrame(input) }
    }

    fun stopCamera() {
        surfaceView?.cameraHelper?.turnFlashOff()
        surfaceView?.cameraHelper?.camera?.stopPreview()
    }

    fun getCamera(): Camera? = surfaceView?.cameraHelper?.camera

    fun getPreviewDegrees(): Int {
        // Returns 0 when there is no surface view or camera helper yet.
        return surfaceView?.cameraHelper?.displayOrientation ?: 0
    }

    /**
     * 组装扫码模块
     */
    fun attachTo(
        parentView: ViewGroup,
        cameraId: Int,
        scanListener: ResultListener,
        showDecodeLabel: Boolean,
        maxBarcode: Int,
        expand: Boolean
    ) = apply {
        // 参数赋值
        this.showLabel = showDecodeLabel
        this.scanListener = scanListener

        // 初始化线程池
        if (executor == null || executor!!.isShutdown) {
            // A single worker with an unbounded queue decodes frames one at a time in arrival
            // order.
            executor = ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>()
            ) { r, e -> onDecodeBusy(r, e) }
        }

        // Setup scanner
        if (barcodeScanner == null) {
            barcodeScanner = BarcodeScanner(
                { barcodes -> onScanSuccess(barcodes) },
                { e -> onScanFailure(e) },
            )
        }
        // Runs on every attach and closes any previous client, so expand selects the format set
        // for this session.
        barcodeScanner?.setupScanner(expand)

        // 初始化 surfaceView
        surfaceView = ScanSurfaceView(parentView.context, cameraId)

        // Setup layout params
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        surfaceView?.layoutParams = layoutParams

        if (showDecodeLabel) {
            // 初始化罩层标签框
            labelView = LabeledView(parentView.context)
            // This view is inserted at index 0 before the surface view, which is then also
            // inserted at 0, leaving the label drawn above the camera preview.
            parentView.addView(labelView, 0)
        }

        // Add views
        parentView.addView(surfaceView, 0)

        // Setup surface callbacks
        surfaceView?.setCameraInitListener(this)
        // attachTo returns this controller through apply, so calls can be chained.
        surfaceView?.cameraHelper?.setCameraPreviewListener(this)
    }

    /**
     * 手动控制解码成功后不再重新预览和抓帧
     */
    fun setDecodingPaused(paused: Boolean) {
        // Only onScanSuccess reads this flag; after clearing it, call triggerScan, since nothing
        // here requests a frame.
        decodingPaused = paused
    }

    /**
     * 控制相机进入拍照慕画面，看起来画面静止了
     */
    fun pauseCamera() {
        surfaceView?.cameraHelper?.camera?.stopPreview()
    }

    fun release() {
        // 清空解码线程池，清理缓存
        clearLabel()
        DecoderHelper.getInstance().destroy()
        executor?.shutdown()
        // shutdownNow drops queued frames; a decode that is already running is not awaited here.
        executor?.shutdownNow()

        // 清理引用
        scanListener = null
        barcodeScanner = null
    }

    fun onSurfaceChanged(rect: Rect, width: Int, height: Int) {

    }

    fun setOrientation(orientation: BarOrientation) {
        orientationFilter = BarAlignmentFilter().apply {
            setOrientation(orientation)
        }
    }

    fun triggerScan() {
        // Requests one preview frame, the same call the success callback uses to keep scanning.
        surfaceView?.cameraHelper?.requestOneShotPreview()
    }

    fun clearLabel() {
    }
}
