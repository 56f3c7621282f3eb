/*
 * Callbacks for a printer connection's lifecycle; only onConnected has a default empty body, so
 * implementers may leave it out.
 */
package app.printer.callback

import com.brirafen.dyprintlib.entity.DeviceInfo

interface PrinterConnectionListener {
    fun onConnected() {}

    fun onMessage(deviceInfo: DeviceInfo)
    fun onDisconnected()
    fun onReady()
    fun onError()

    fun onProgress(current: Int, total: Int)
}
