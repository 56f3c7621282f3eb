/*
 * Declares a callback that hands over one captured preview frame together with its camera.
 */
package com.brirafen.admin.view.base

import android.hardware.Camera

interface PreviewFrameCallback {
    fun onPreviewFrame(data: ByteArray, camera: Camera)
}
