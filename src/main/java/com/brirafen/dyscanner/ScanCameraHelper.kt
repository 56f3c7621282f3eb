/*
 * Wraps the legacy android.hardware.Camera API for scanning: it opens the first back-facing
 * camera, or the default one, on a background thread, and sets preview size, focus mode and
 * display orientation. Preview frames go one at a time to a PreviewFrameListener. Opening is
 * reported through OpenStateListener, and configuring and starting preview are left to that
 * callback. release stops preview, frees the camera and ends the focus loop. The focusing flag,
 * guarded by the object lock, links the scheduled auto-focus ticks, touch focus and onAutoFocus,
 * so a tick is skipped while a focus request is still running.
 */
package com.brirafen.dyscanner

import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Camera helper class to work with system camera
 */
class ScanCameraHelper(private var openStateListener: OpenStateListener?) : Camera.PreviewCallback, Camera.AutoFocusCallback {
    /**
     * Current camera instance
     */
    var camera: Camera? = null
        private set
    /**
     * Current camera is Previewing or not
     */
    val isPreviewing: Boolean
        get() = camera != null && previewing
    /**
     * Preview size actually written to the camera by configurePreviewSize; zero until then.
     */
    var previewSizeWidth = 0
        private set
    var previewSizeHeight = 0
        private set
    /**
     * Current camera display orientation
     */
    var displayOrientation = 0
        private set

    /**
     * Set as soon as the camera opens, before startPreview, and cleared by release or a failed
     * open.
     */
    private var previewing = false
    private var previewListener: PreviewFrameListener? = null
    private var focusListener: FocusListener? = null
    private var focusExecutor: ScheduledExecutorService? = null
    @Volatile
    private var focusing = false
    /**
     * True when the camera is in plain AUTO mode and the scheduled loop must trigger focus. False
     * when a continuous mode focuses on its own.
     */
    private var continuousFocus = false
    /**
     * Mode that onAutoFocus puts back after a touch focus has switched the camera to AUTO.
     */
    private var continuousFocusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
    /**
     * -1 until openCamera picks a camera; later used for getCameraInfo.
     */
    private var cameraId = -1
    /**
     * View size in pixels, used by focusAt to map touch points into camera area coordinates.
     */
    private var previewWidth = 0
    private var previewHeight = 0

    /**
     * Returns the first listed size at least as wide as the view is high whose ratio is within 0.1
     * of 4:3 or 16:9, whichever is closer to height/width, else defaultSize. The view's height is
     * compared with size.width, so a portrait view is matched against a sideways sensor size.
     */
    private fun chooseBestPreviewSize(width: Int, height: Int, sizes: List<Camera.Size>,
                                      defaultSize:  Camera.Size): Camera.Size? {
        var bestSize: Camera.Size? = null
        // Example: a 1080x1920 view gives 1.78, which is closer to 16:9, so a 1920x1080 size
        // (1.78) qualifies.
        val expectRatio = height.toFloat() / width
        val ratio43Diff = Math.abs(expectRatio - 4.0f / 3.0f)
        val ratio169Diff = Math.abs(expectRatio - 16.0f / 9.0f)
        // On a tie, 16:9 is used.
        val useRatio43 = ratio43Diff < ratio169Diff
        // List order decides the result: the first match wins, not the largest one.
        for (size in sizes) {
            // Skip sizes whose width is smaller than the requested height
            if (size.width < height) {
                continue
            }
            // Calculate ratio
            val ratio = size.width.toFloat() / size.height
            val ratio43 = Math.abs(ratio - 4.0f / 3.0f)
            val ratio169 = Math.abs(ratio - 16.0f / 9.0f)

            if(useRatio43) {
                if(ratio43 < 0.1) {
                    bestSize = size
                    break
                }
            } else {
                if(ratio169 < 0.1) {
                    bestSize = size
                    break
                }
            }
        }
        return bestSize ?: defaultSize
    }

    /**
     * Shares the object lock with onAutoFocus and the focus block in focusAt. focusing is set
     * before autoFocus so that overlapping ticks skip, and it is reset on an exception so the next
     * tick can try again.
     */
    @Synchronized
    private fun startAutoFocus() {
        if (!focusing) {
            try {
                focusing = true
                camera?.autoFocus(this)
            } catch (ex: Exception) {
                focusing = false
            }
        }
    }

    /**
     * Body of each scheduled focus-loop tick.
     */
    private fun autoFocusTask() {
        startAutoFocus()
    }

    /**
     * Stop continuous focus loop
     */
    fun stopFocusExecutor() {
        // shutdown stops further ticks; a tick that is already running may still finish.
        focusExecutor?.shutdown()
        focusExecutor = null
    }

    /**
     * Release camera instance
     */
    fun release() {
        camera?.setOneShotPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        previewing = false
        camera = null
        focusing = false
        stopFocusExecutor()
    }

    /**
     * Turn flash off
     */
    fun turnFlashOff() {
        try {
            camera?.let {
                val parameters = it.parameters
                parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                it.parameters = parameters
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Focus at specific point
     * @param x
     * @param y
     */
    fun focusAt(x: Int, y: Int) {
        try {
            camera?.let {
                val DEFAULT_TOUCH_FOCUS_RANGE = 100
                val focusSize = DEFAULT_TOUCH_FOCUS_RANGE
                var left = x - focusSize
                var top = y - focusSize
                var right = x + focusSize
                var bottom = y + focusSize
                // The listener gets this box in view pixels, before conversion.
                val previewArea = Rect(left, top, right, bottom)
                // State 0: focusing started
                focusListener?.onFocusStateChanged(0, previewArea)

                // Maps view pixels to the camera's -1000..1000 area space with integer division.
                // Example: previewWidth 1080 and left 440 give 880000/1080 = 814, minus 1000 =
                // -186.
                left = previewArea.left * 2000 / previewWidth - 1000
                top = previewArea.top * 2000 / previewHeight - 1000
                right = previewArea.right * 2000 / previewWidth - 1000
                bottom = previewArea.bottom * 2000 / previewHeight - 1000

                // For a touch inside the view, only the edge that can overshoot in each direction
                // is clamped.
                if (left < -1000) {
                    left = -1000
                }

                if (top < -1000) {
                    top = -1000
                }

                if (right > 1000) {
                    right = 1000
                }

                if (bottom > 1000) {
                    bottom = 1000
                }
                val dstArea = Rect(left, top, right, bottom)
                val parameters = it.parameters
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                // Both focus and metering areas depend on the metering-area limit; when it is
                // zero, only the AUTO mode is applied.
                if (parameters.maxNumMeteringAreas > 0) {
                    val focusAreas = ArrayList<Camera.Area>()
                    val meteringAreas = ArrayList<Camera.Area>()
                    meteringAreas.add(Camera.Area(dstArea, 1000))
                    focusAreas.add(Camera.Area(dstArea, 1000))
                    parameters.focusAreas = focusAreas
                    parameters.meteringAreas = meteringAreas
                }
                // Runs under the lock so it cannot interleave with startAutoFocus or onAutoFocus.
                // It cancels any running focus first, and setting focusing lets onAutoFocus
                // restore the continuous mode afterwards.
                synchronized(this) {
                    focusing = true
                    it.cancelAutoFocus()
                    it.parameters = parameters
                    it.autoFocus(this)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Acts only on a request this class started. In continuous mode it switches back from the AUTO
     * mode that focusAt set; in loop mode it stays in AUTO. Either way it reports state 1.
     */
    @Synchronized
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        if (focusing) {
            focusing = false
            if (!continuousFocus) {
                try {
                    this.camera?.let {
                        val parameters2 = it.parameters
                        parameters2.focusMode = continuousFocusMode
                        it.parameters = parameters2
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            // State 1: focusing finished
            focusListener?.onFocusStateChanged(1, null)
        }
    }

    /**
     * Hands the buffer back to the camera and passes the bytes on. Frames arrive through a
     * one-shot callback, so another one comes only after requestOneShotPreview is called again.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        this.camera?.addCallbackBuffer(data)
        previewListener?.onFrame(data)
    }

    /**
     * Open camera in a background thread
     */
    fun openCamera() {
        thread {
            try {
                val numberOfCameras = Camera.getNumberOfCameras()
                val cameraInfo = Camera.CameraInfo()
                if (numberOfCameras > 0) {
                    var i = 0
                    // Scans ids in order and stops at the first back-facing camera.
                    while (true) {
                        Camera.getCameraInfo(i, cameraInfo)
                        if (cameraInfo.facing === Camera.CameraInfo.CAMERA_FACING_BACK) {
                            this.cameraId = i
                            break
                        } else if (i + 1 >= numberOfCameras) {
                            break
                        } else {
                            ++i
                        }
                    }
                }
                camera = if (this.cameraId >= 0) {
                    Camera.open(this.cameraId)
                } else {
                    // Records id 0 so that later getCameraInfo calls use a valid id.
                    this.cameraId = 0
                    Camera.open()
                }
                previewing = true
                openStateListener?.onOpenStateChanged(true)
            } catch (ex: Exception) {
                // Any failure, for example a camera that is busy, is reported as false.
                ex.printStackTrace()
                previewing = false
                openStateListener?.onOpenStateChanged(false)
            }
        }
    }

    /**
     * Turn to torch mode
     */
    fun turnTorchOn() {
        try {
            camera?.let {
                val parameters = it.parameters
                parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                it.parameters = parameters
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only drops callbacks; the camera stays open.
     */
    fun clearListeners() {
        previewListener = null
        focusListener = null
        openStateListener = null
    }

    /**
     * Update display orientation
     * @param orientation
     */
    fun updateDisplayOrientation(orientation: Int) {
        try {
            camera?.let {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(this.cameraId, info)

                var degrees = 0

                when (orientation) {
                    Surface.ROTATION_0 -> degrees = 0
                    Surface.ROTATION_90 -> degrees = 90
                    Surface.ROTATION_180 -> degrees = 180
                    else -> degrees = 270
                }

                val displayOrientation = (info.orientation - degrees + 360) % 360

                this.displayOrientation = displayOrientation
                it.setDisplayOrientation(displayOrientation)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Register preview listener
     * @param mCameraPreviewListener
     */
    fun setCameraPreviewListener(mCameraPreviewListener: PreviewFrameListener) {
        this.previewListener = mCameraPreviewListener
    }

    /**
     * Register focus listener
     * @param mOnFocusTouchListener
     */
    fun setOnFocusTouchListener(mOnFocusTouchListener: FocusListener) {
        this.focusListener = mOnFocusTouchListener
    }

    /**
     * Configure focus mode
     */
    fun configureFocusMode() {
        try {
            camera?.let {
                val parameters = it.parameters
                val supportedFocusModes = parameters.supportedFocusModes
                // Start with auto focus; switch to a continuous mode if one is supported
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                continuousFocus = true
                // The loop does not break and matches by substring, so the last continuous mode in
                // the supported list wins.
                for (mode in supportedFocusModes) {
                    if (mode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        continuousFocus = false
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                    } else if (mode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        continuousFocus = false
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    }
                }
                // Fallback to auto focus for samsung
                if (!continuousFocus && TextUtils.equals(Build.MANUFACTURER, "samsung")) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    continuousFocus = true
                }

                // Saved so that onAutoFocus can restore it after a touch focus.
                continuousFocusMode = parameters.focusMode
                it.parameters = parameters
                if (continuousFocus) {
                    startFocusLoop()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Configure preview size
     * @param width
     * @param height
     */
    fun configurePreviewSize(width: Int, height: Int) {
        // Stores the view size for focusAt, then applies the chosen preview size with the NV21
        // frame format.
        try {
            camera?.let {
                this.previewWidth = width
                this.previewHeight = height

                val parameters =  it.parameters
                val mSupportPreviewSizes = parameters.supportedPreviewSizes

                // Taken from a fresh parameters copy, so it is the camera's current preview size.
                val defaultSize = it.parameters.previewSize
                val bestPreviewSize = chooseBestPreviewSize(width, height, mSupportPreviewSizes, defaultSize)

                parameters.setPreviewSize(if (bestPreviewSize == null) parameters.previewSize.width else bestPreviewSize.width, if (bestPreviewSize == null) parameters.previewSize.height else bestPreviewSize.height)
                parameters.previewFormat = ImageFormat.NV21
                it.parameters = parameters

                this.previewSizeWidth = bestPreviewSize?.width ?: 0
                this.previewSizeHeight = bestPreviewSize?.height ?: 0
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Creates a single-thread scheduler only when no live one exists, so repeated calls do not
     * stack loops. The first tick runs at once, then one every focusIntervalMillis.
     */
    fun startFocusLoop() {
        if (continuousFocus) {
            if (this.focusExecutor == null || this.focusExecutor?.isShutdown == true || this.focusExecutor?.isTerminated == true) {
                this.focusExecutor = Executors.newScheduledThreadPool(1)
                this.focusExecutor?.scheduleAtFixedRate({ autoFocusTask() }, 0, this.focusIntervalMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * Request new one shot preview callback
     */
    fun requestOneShotPreview() {
        // Does nothing until the camera has opened.
        if (isPreviewing) {
            camera?.setOneShotPreviewCallback(this)
        }
    }

    /**
     * Start camera preview
     */
    fun startPreview() {
        camera?.startPreview()
    }


    interface PreviewFrameListener {
        /**
         * Frame callback, override this to process bytes
         * @param data
         */
        fun onFrame(data: ByteArray?)
    }

    interface OpenStateListener {
        /**
         * State callback, when camera open state changed
         * @param success
         */
        fun onOpenStateChanged(success: Boolean)
    }

    interface FocusListener {

        /**
         * State 0 means focusing started, with the touch box in view pixels; state 1 means it
         * finished, with a null area.
         */
        fun onFocusStateChanged(state: Int, area: Rect?)

    }

    /**
     * Period of the focus loop: 1500 ms.
     */
    private var focusIntervalMillis = 1500L

}
