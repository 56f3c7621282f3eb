/*
 * Receives status changes, a finish signal and a PrintResult; implementers must supply all three.
 */
package app.printer.callback

import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult

interface PrinterStatusListener {
    fun onStatusChanged(status: PrinterStatusEnum)
    fun onFinished()
    fun onResult(result: PrintResult)
}
