/*
 * Every method forwards to a single ScanCameraHelper created with the object. isCameraOpened and
 * getCamera read that helper's camera field. Open results reach CameraCallback unchanged through
 * the helper's open-state listener, so callers never touch ScanCameraHelper.
 */
package com.brirafen.ocr.ocr

import android.content.res.Configuration
import android.hardware.Camera
import android.view.Surface
import com.brirafen.dyscanner.ScanCameraHelper

/** The OCR preview's camera: hands the work to the scanner's ScanCameraHelper. */
class CameraHelper(callback: CameraCallback) {
    /**
     * The listener passes each success or failure straight to the callback given at construction.
     */
    private val helper = ScanCameraHelper(object : ScanCameraHelper.OpenStateListener {
        override fun onOpenStateChanged(success: Boolean) = callback.onCameraStateChanged(success)
    })

    fun isCameraOpened() = helper.camera != null
    fun getCamera(): Camera? = helper.camera
    fun openCamera() = helper.openCamera()
    fun releaseCamera() = helper.release()
    fun setPreviewSize(width: Int, height: Int) = helper.configurePreviewSize(width, height)
    fun configureCamera() = helper.configureFocusMode()
    fun startPreview() = helper.startPreview()
    fun startAutoFocus() = helper.startFocusLoop()
    fun focusAt(x: Int, y: Int) = helper.focusAt(x, y)

    /** [orientation] is a Configuration orientation: portrait turns the preview upright, landscape keeps the sensor's. */
    fun setDisplayOrientation(orientation: Int) =
        helper.updateDisplayOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) Surface.ROTATION_90 else Surface.ROTATION_0)

    /**
     * Told whether opening the camera succeeded.
     */
    interface CameraCallback {
        fun onCameraStateChanged(status: Boolean)
    }
}
