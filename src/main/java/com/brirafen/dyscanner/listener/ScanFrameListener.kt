/*
 * Callback that reports a frame's width and height in pixels and its rotation.
 */
package com.brirafen.dyscanner.listener

interface ScanFrameListener {
    fun onFrameSize(width: Int, height: Int, rotation: Int)
}
