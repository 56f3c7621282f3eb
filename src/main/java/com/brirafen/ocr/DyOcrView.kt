/*
 * A FrameLayout that hosts a camera preview surface, feeds preview frames to an OCR recognizer
 * thread, and turns repeated recognitions into results delivered on the main thread. startScan
 * must be called first: it adds the surface view, registers this view as the preview, focus and
 * surface listener, and creates and starts the recognizer. The recognizer's callback counts each
 * express number and phone, and once a value's count reaches its match threshold it posts a
 * message to the main-looper handler, which calls ScanListener.onScanResult. A background
 * RefreshThread posts refresh messages every requestFrameDelay ms, and the handler answers each
 * one with requestOneShotPreview unless paused; release stops the thread, drops pending messages
 * and tears everything down.
 */
package com.brirafen.ocr

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.WindowManager
import android.widget.FrameLayout
import com.brirafen.dyscanner.BarOrientation
import com.brirafen.dyscanner.ScanCameraHelper
import com.brirafen.dyscanner.ScanSurfaceView
import com.brirafen.dyscanner.listener.SurfaceChangeListener
import com.brirafen.ocr.bean.OcrOrderDetail
import com.brirafen.ocr.scan.OcrRecognizeThread
import com.brirafen.ocr.scan.OcrResultListener
import java.util.concurrent.ConcurrentHashMap

open class DyOcrView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), ScanCameraHelper.PreviewFrameListener,
    ScanCameraHelper.FocusListener, SurfaceChangeListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Created in initScanView and set to null by release; every camera access goes through it with
     * safe calls, so those calls do nothing before startScan or after release.
     */
    private var surfaceView: ScanSurfaceView? = null
    private var scanListener: ScanListener? = null
    private var ocrRecognizer: OcrRecognizeThread? = null
    /**
     * Value 4 makes the result callback report phones only; any other value reports express
     * numbers and phones independently.
     */
    private var ocrScanModel = 0
    /**
     * Result messages keep the default what of 0 from Message.obtain, so MessageHandler tells the
     * two kinds apart by this id.
     */
    private val refreshMessageId = 200
    /**
     * Number of times each recognized text has been seen; it is cleared as soon as any value
     * reaches its threshold, so counting starts over for the next result.
     */
    private var expressNoCounts = ConcurrentHashMap<String, Int>()
    private var phoneCounts = ConcurrentHashMap<String, Int>()
    /**
     * The setters accept only positive values, so both thresholds are always at least 1.
     */
    private var phoneMatchesCount = 1;//单令牌匹配次数
    private var barMatchesCount = 1;//单令牌匹配次数
    private var paused = false
    /**
     * Bound to the main looper, so onScanResult and requestOneShotPreview run on the main thread
     * whichever thread posts the message.
     */
    private val messageHandler: Handler = MessageHandler(Looper.getMainLooper())

    /**
     * Both hooks are open and run from this initializer, so a subclass override executes before
     * that subclass's own properties are initialized.
     */
    init {
        onInitialize(context)
        if (attrs != null) {
            onParseAttributes(context, attrs)
        }
    }

    open fun onInitialize(context: Context) {

    }

    open fun onParseAttributes(context: Context, attrs: AttributeSet) {

    }

    /**
     * 获取相机
     *
     * @return 相机
     */
    fun getCamera(): Camera? {
        return surfaceView?.cameraHelper?.camera
    }

    /**
     * 获取预览角度
     *
     * @return 预览角度
     */
    fun getPreDegrees(): Int {
        return surfaceView?.cameraHelper?.displayOrientation ?: 0
    }

    /**
     * 获取电话识别区域
     *
     * @return 识别区域
     */
    private fun getTelDetectRect(): Rect? {
        return scanListener?.getTelRectArea()
    }

    /**
     * 发送扫描成功信息
     *
     * @param expressNo     条码
     * @param phone         电话号码
     * @param detail        快件信息
     */
    private fun sendResultMessage(
        expressNo: String?,
        phone: String?,
        detail: OcrOrderDetail?
    ) {
        val message = Message.obtain()
        val data = Bundle()
        data.putString("phone", phone)
        data.putString("expressNo", expressNo)
        detail?.also {
            data.putParcelable("ocrOrderDetail", it)
        }

        message.data = data
        messageHandler.sendMessage(message)
    }

    /**
     * Empty text is never counted. Example: "SF1" seen twice leaves map["SF1"] = 2.
     */
    private fun incrementCount(
        result: String,
        map: ConcurrentHashMap<String, Int>
    ) {
        if (result.length == 0) return
        if (map.containsKey(result)) {
            val count = map[result]
            map[result] = (count ?: 0) + 1
        } else {
            map[result] = 1
        }
    }

    /**
     * 刷新预览的间隔(毫秒)
     */
    var requestFrameDelay: Long = 100


    /**
     * 预览解码阻塞锁
     */
    var refreshLocker = Any()

    /**
     * 预览刷新已提交[同步锁]
     */
    var refreshRequest = false


    /**
     * 刷新线程
     */
    var refreshThread: RefreshThread? = null

    /**
     * Until the recognizer reports that it is ready to decode, every frame first pushes the camera
     * geometry, the view geometry and both detection regions. A null or empty buffer requests
     * another frame instead, so the preview does not stall.
     */
    override fun onFrame(data: ByteArray?) {
        if (null != data && data.isNotEmpty()) {
            //设置识别区域
            if (null != ocrRecognizer && !ocrRecognizer!!.isReadyToDecode) {
                ocrRecognizer?.also {
                    val rotation = surfaceView?.cameraHelper?.displayOrientation
                    val cameraWidth = surfaceView?.cameraHelper?.previewSizeWidth
                    val cameraHeight = surfaceView?.cameraHelper?.previewSizeHeight
                    val viewWidth = surfaceView?.width
                    val viewHeight = surfaceView?.height
                    // Rotation and preview sizes may be passed as null, while the view size falls
                    // back to 0 when there is no surface view.
                    it.updateCameraParams(rotation,cameraWidth,cameraHeight,viewWidth?:0,viewHeight?:0)
                }
                // Both regions are fetched from scanListener again on each frame until the
                // recognizer becomes ready.
                setTelRectArea(getTelDetectRect())
                setBarRectArea(scanListener?.getBarRectArea())
            }

            ocrRecognizer?.offerFrame(data)
        } else {
            //no frame data, request a refresh right away
            requestRefresh()
        }
    }

    fun pausePreview() {
        surfaceView?.cameraHelper?.turnFlashOff()
    }

    fun resumePreview() {
        surfaceView?.cameraHelper?.turnTorchOn()
    }


    /**
     * 重新请求预览
     */
    fun requestRefresh() {
        // The null check runs under the lock, so concurrent calls start at most one thread; later
        // calls only set the flag.
        synchronized(refreshLocker) {
            refreshRequest = true
            if (refreshThread === null) {
                refreshThread = RefreshThread()
                refreshThread?.start()
            }
        }
    }

    /**
     * Each pass sends one refresh message and then sleeps; with the default 100 ms delay that is
     * about ten frame requests per second. The loop exits once refreshThread no longer refers to
     * this thread.
     */
    inner class RefreshThread : Thread() {
        override fun run() {
            while (true) {
                synchronized(refreshLocker) {
                    // Checked inside the lock, so after release clears the field under the same
                    // lock no further message is sent.
                    if (refreshThread !== this) return
                    messageHandler.sendEmptyMessage(refreshMessageId)
                    refreshRequest = false
                }
                // Sleeping outside the lock keeps requestRefresh and release from blocking for the
                // whole delay.
                sleep(requestFrameDelay)
            }
        }
    }

    /**
     * 识别设置
     */
    fun setBarMatchesCount(barCount: Int=1) {
        // Zero or negative values are ignored and the previous threshold is kept.
        if ( barCount > 0 )
            this.barMatchesCount = barCount
    }

    /**
     * 识别设置
     */
    fun setPhoneMatchesCount(phoneCount:Int = 1) {
        if ( phoneCount >0 )
            this.phoneMatchesCount = phoneCount
    }

    /**
     * 识别设置暂停或者恢复
     *
     * @param paused 是否暂停
     */
    fun setPaused(paused: Boolean) {
        // Only refresh messages check this flag, so result messages are still delivered. Because
        // the thread keeps posting, the preview resumes on the next tick after unpausing.
        this.paused = paused
    }

    /**
     * 设置条码方向
     */
    open fun setBarOrientation(type: BarOrientation) {
        // This and the other forwarding setters have no effect before startScan creates the
        // recognizer, and the value is not kept for later.
        ocrRecognizer?.setOrientation(type)
    }

    /**
     * 设置条码识别区域
     */
    fun setBarRectArea(rect: Rect?) {
        ocrRecognizer?.setRoi(rect)
    }

    /**
     * 设置条码占比的百分比
     */
    fun setDetectBarPercentageByScreen(percentage: Float) {
        ocrRecognizer?.setMinWidthRatio(percentage)
    }

    /**
     * 识别单据详情
     */
    open fun setOcrScanModel(ocrScanModel: Int) {
        // The mode is stored as well, because the result callback reads ocrScanModel directly.
        this.ocrScanModel = ocrScanModel
        ocrRecognizer?.setRecognizeMode(ocrScanModel)
    }

    /**
     * 设置是否开启QRCode/Barcode
     * @param enable  是否开启
     */
    fun setQRCodeEnable(enable: Boolean) {
        ocrRecognizer?.setQrEnabled(enable)
    }


    /**
     * 设置每识别到一个条形码时立即返回
     *
     * @param resultBarcodeRightNow 是否立即返回
     */
    fun setResultBarcodeRightNow(resultBarcodeRightNow: Boolean) {
        ocrRecognizer?.setReportEnabled(resultBarcodeRightNow)
    }

    /**
     * 设置电话识别区域
     */
    fun setTelRectArea(rect: Rect?) {
        // The phone region becomes the recognizer's crop rect, while the bar region becomes its
        // ROI.
        ocrRecognizer?.setCropRect(rect)
    }

    override fun onFocusStateChanged(state: Int, rect: Rect?) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        ocrRecognizer?.setViewSize(width, height)
    }


    /**
     * View释放
     */
    open fun release() {
        // The thread is stopped under the lock before the message queue is cleared, so no refresh
        // message can arrive after the removal. The context must be an Activity, or the cast below
        // throws.
        synchronized(refreshLocker) {
            refreshThread = null
        }
        messageHandler.removeCallbacksAndMessages(null)
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        surfaceView?.cameraHelper?.clearListeners()
        removeView(surfaceView)
        surfaceView = null
        ocrRecognizer?.release()
        ocrRecognizer = null
    }


    /**
     * 扫描器初始化
     */
    open fun startScan(
        screenOrientation: Int,
        scanListener: ScanListener,
        lightLevel: Int,
        mApplication: Application,
        scanModel: Int,
        licenseKey: String,
        licenseName: String
    ) {
        // Does nothing while a recognizer exists; release sets it back to null, which makes a
        // later restart possible.
        if (null == ocrRecognizer) {
            initScanView(screenOrientation, scanListener)
            ocrRecognizer =
                OcrRecognizeThread(
                    mApplication,
                    lightLevel,
                    licenseKey,
                    licenseName,
                    object : OcrResultListener {
                        // Example with barMatchesCount 2: the first "SF1" gives a count of 1 and
                        // nothing is sent; the second gives 2, so the number is sent and the map
                        // is cleared.
                        override fun onCommonRecognizeExp(
                            isRefresh: Boolean,
                            expressNo: String?,
                            phone: String?,
                            ocrOrderDetail: OcrOrderDetail?
                        ) {
                            if (null != expressNo && expressNo.isNotEmpty()) {
                                incrementCount(expressNo, expressNoCounts)
                            }
                            if (null != phone && phone.isNotEmpty()) {
                                incrementCount(phone, phoneCounts)
                            }

                            if (this@DyOcrView.ocrScanModel == 4) {
                                // A null phone looks up the key "", which incrementCount never
                                // stores, so its count is 0 and nothing is sent.
                                val count = phoneCounts[phone?.toString()?:""]
                                if ((count ?: 0) >= phoneMatchesCount) {
                                    sendResultMessage(null, phone, ocrOrderDetail)
                                    phoneCounts.clear()
                                }
                            } else {
                                val count = expressNoCounts[expressNo?.toString()?:""]
                                if ((count ?: 0) >= barMatchesCount) {
                                    // Express number and phone go out as separate messages, and
                                    // the listener receives "" for the missing field.
                                    sendResultMessage(expressNo, null, ocrOrderDetail)
                                    expressNoCounts.clear()
                                }
                                val phoneCount = phoneCounts[phone?.toString()?:""]
                                if ((phoneCount ?: 0) >= phoneMatchesCount) {
                                    sendResultMessage(null, phone, ocrOrderDetail)
                                    phoneCounts.clear()
                                }
                            }
                            // Asks for the next preview frame.
                            if (isRefresh) {
                                triggerRefresh()
                            }
                        }

                        override fun onRecognizeFinished(isPaused: Boolean) {
                            this@DyOcrView.scanListener?.onPreviewStateChanged(isPaused)
                        }
                    })
            // Applied after construction, because setOcrScanModel forwards the mode to
            // ocrRecognizer, which must already exist.
            setOcrScanModel(scanModel)
            ocrRecognizer?.start()
        }
    }

    /**
     * 刷新预览
     */
    fun triggerRefresh() {
        requestRefresh()
    }

    /**
     * 初始化
     */
    open fun initScanView(screenOrientation: Int, scanListener: ScanListener) {
        // keep the screen on while scanning
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        surfaceView = ScanSurfaceView(context, screenOrientation)
        surfaceView?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Index 0 places the preview beneath any other children of this layout.
        addView(surfaceView, 0)
        // These registrations make the camera helper and the surface view call onFrame,
        // onFocusStateChanged and surfaceChanged on this view.
        surfaceView?.cameraHelper?.setCameraPreviewListener(this)
        surfaceView?.cameraHelper?.setOnFocusTouchListener(this)
        surfaceView?.setSurfaceChangedListener(this)
        this.scanListener = scanListener
    }

    /**
     * 扫码结果回调
     */
    interface ScanListener {

        /**
         * description: 预览暂停和开启
         */
        fun onPreviewStateChanged(pause: Boolean)

        /**
         * description: 扫码结果回调
         */
        fun onScanResult(expressNo: String, phone: String, ocrOrderDetail: OcrOrderDetail?)

        /**
         * description: 获取电话识别区域
         */
        fun getTelRectArea(): Rect?

        /**
         *getBarRectArea 条形码识别区域
         */
        fun getBarRectArea(): Rect?

    }

    @SuppressLint("HandlerLeak")
    inner class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            if (message.what == refreshMessageId) {
                // While paused, no new frame is requested.
                if (paused) return
                surfaceView?.cameraHelper?.requestOneShotPreview()
            } else {
                // Missing strings become "" to satisfy the non-null parameters of onScanResult,
                // and the order detail may be null.
                val data = message.data
                scanListener?.onScanResult(
                    data.getString("expressNo") ?: "",
                    data.getString("phone") ?: "",
                    data.getParcelable("ocrOrderDetail")
                )
            }
        }
    }
}
