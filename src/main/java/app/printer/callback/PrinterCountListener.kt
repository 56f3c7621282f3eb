/*
 * Single-method callback that delivers an integer count.
 */
package app.printer.callback

interface PrinterCountListener {
    fun onCount(count: Int)
}
