/*
 * Callback that mirrors a SurfaceHolder change, passing its pixel format and its new width and
 * height.
 */
package com.brirafen.dyscanner.listener

import android.view.SurfaceHolder

interface SurfaceChangeListener {
    fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int)
}
