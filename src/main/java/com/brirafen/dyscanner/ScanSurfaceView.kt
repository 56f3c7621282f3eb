/*
 * A SurfaceView that owns a ScanCameraHelper and drives it from surface callbacks. When the
 * surface is created the camera opens; once it reports open, the view attaches its holder, sets
 * size, focus and orientation, reports the frame size, starts preview and requests the first
 * frame. Destroying the surface releases the camera, and touches trigger tap-to-focus.
 */
package com.brirafen.dyscanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.brirafen.dyscanner.listener.ScanFrameListener
import com.brirafen.dyscanner.listener.SurfaceChangeListener

class ScanSurfaceView : SurfaceView, SurfaceHolder.Callback, ScanCameraHelper.OpenStateListener, View.OnTouchListener {

    private var orientation = Surface.ROTATION_90

    val cameraHelper = ScanCameraHelper(this)

    private var surfaceChangedListener: SurfaceChangeListener? = null

    private var cameraInitListener: ScanFrameListener? = null

    /**
     * Rotation defaults to ROTATION_90 unless another is given.
     */
    constructor(context: Context) : this(context, null, Surface.ROTATION_90)

    constructor(context: Context, orientation: Int) : this(context, null, orientation)

    constructor(context: Context, attrs: AttributeSet?, orientation: Int) : this(context, attrs, 0, orientation)

    constructor(context: Context, attrs: AttributeSet?, i: Int, orientation: Int) : super(context, attrs, i) {
        this.orientation = orientation
        holder.addCallback(this)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    /**
     * Runs on the camera-opening thread. The size is configured before focus so that touch focus
     * has the view size, and the frame size is reported before preview starts. Uses the view's
     * width and height at this moment.
     */
    override fun onOpenStateChanged(isOpened: Boolean) {
        if (isOpened) {
            cameraHelper.camera?.setPreviewDisplay(holder)
            cameraHelper.configurePreviewSize(width, height)
            cameraHelper.configureFocusMode()
            cameraHelper.updateDisplayOrientation(orientation)
            cameraInitListener?.onFrameSize(cameraHelper.previewSizeWidth, cameraHelper.previewSizeHeight, cameraHelper.displayOrientation)
            cameraHelper.startPreview()
            cameraHelper.requestOneShotPreview()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.apply {
            cameraHelper.focusAt(x.toInt(), y.toInt())
        }
        // Returning false lets the event go on to other handlers.
        return false
    }

    fun setCameraInitListener(cameraInitListener: ScanFrameListener) {
        this.cameraInitListener = cameraInitListener
    }

    fun setSurfaceChangedListener(surfaceChangedListener: SurfaceChangeListener) {
        this.surfaceChangedListener = surfaceChangedListener
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceChangedListener?.surfaceChanged(holder, format, width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Skips reopening while a camera is already open.
        if (!cameraHelper.isPreviewing) {
            cameraHelper.openCamera()
        }
        setOnTouchListener(this)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        cameraHelper.release()
    }
}
