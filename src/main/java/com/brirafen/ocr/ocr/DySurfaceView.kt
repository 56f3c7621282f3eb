/*
 * Hosts a camera preview on a SurfaceView and drives a CameraHelper through the surface's
 * lifecycle. When the surface is created, the camera is opened if it is not already open and a
 * touch listener is installed. When the helper reports true through onCameraStateChanged, the
 * preview is bound to this holder, sized to the view, configured, oriented and started with
 * autofocus. A size change restarts the preview only while the camera is open, destroying the
 * surface releases the camera, and touches are passed to the helper as focus points.
 */
package com.brirafen.ocr.ocr

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

class DySurfaceView : SurfaceView, SurfaceHolder.Callback, View.OnTouchListener, CameraHelper.CameraCallback {

    private var orientation = Configuration.ORIENTATION_PORTRAIT

    private val cameraHelper = CameraHelper(this)

    /**
     * The single-argument form passes 1 through as the orientation, not as a style.
     */
    constructor(context: Context) : this(context, null, 1)

    constructor(context: Context, orientation: Int) : this(context, null, orientation)

    /**
     * The third argument travels on as the orientation, so defStyleAttr is always 0 on this path.
     */
    constructor(context: Context, attls: AttributeSet?, styleId: Int) : this(context, attls, 0, styleId)

    constructor(context: Context, attls: AttributeSet?, defStyleAttr: Int, orientation: Int) : super(context, attls, defStyleAttr) {
        this.orientation = orientation
        // Registering here sends surfaceCreated, surfaceChanged and surfaceDestroyed to this view
        // for its whole life.
        holder.addCallback(this)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    val mCameraHelper: CameraHelper
        get() = cameraHelper

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (cameraHelper.isCameraOpened()) {
            // Uses the view's own width and height, not the width and height passed in by the
            // callback.
            cameraHelper.setPreviewSize(this.width, this.height)
            cameraHelper.startPreview()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        cameraHelper.releaseCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!cameraHelper.isCameraOpened()) {
            cameraHelper.openCamera()
        }
        //给SurfaceView设置一个触摸事件
        setOnTouchListener(this)
    }

    override fun onCameraStateChanged(status: Boolean) {
        if (status) {
            cameraHelper.getCamera()?.setPreviewDisplay(holder)
            cameraHelper.setPreviewSize(width, height)
            cameraHelper.configureCamera()
            cameraHelper.setDisplayOrientation(orientation)
            cameraHelper.startPreview()
            cameraHelper.startAutoFocus()
        }
    }

    /**
     * 按下摄像头聚焦，在触摸屏幕 onTouch事件中调用摄像头聚焦代码。
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        motionEvent?.apply {
            cameraHelper.focusAt(x.toInt(), y.toInt())
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it after
        // the focus request.
        return false
    }
}
