/*
 * Holds the settings for one label printer and lazily builds a model-specific
 * PrinterConnectionListener on the first print call. The model and connection must be set before
 * that first print. setConnection only stores a connection for PDD or SPRT, and print hands it to
 * the new printer. For SPRT, print throws if no instance was stored. Once created, the printer is
 * reused, so later model or connection changes do not reach it, while setSize forwards new sizes
 * through onProgress. Each print passes the device info to onMessage and then fires one callback
 * chosen by rule.
 */
package app.print.core

import android.util.Log
import app.printer.callback.PrinterConnectionListener
import printer.cpcl.CpclLabelPrinter
import app.print.cpcl.EscLabelPrinter
import printer.sdk.SdkLabelPrinter
import printer.tspl.TsplLabelPrinter
import com.brirafen.dyprintlib.entity.DeviceInfo
import com.brirafen.dyprintlib.entity.DeviceModel
import com.brirafen.dyprintlib.entity.RuleModel
import com.lvrenyang.io.b
import com.printer.sdk.PrinterConstants
import com.printer.sdk.PrinterInstance

class PrintHandler(widthPx:Int, heightPx:Int) {
    private var printer: PrinterConnectionListener? = null
    private var sdkInstance: PrinterInstance? = null
    private var connection: b? = null
    private var widthDots: Int = widthPx
    private var heightDots: Int = heightPx
    var model: DeviceModel? = null
    var rule: RuleModel = RuleModel.DEFAULT

    /**
     * Maps rule to a single listener method, for example FACE_ORDER calls onReady; any rule
     * outside the four listed calls nothing.
     */
    private fun drawByRule() {
        Log.e("csl_print", "开始绘制打印:$rule")
        when (rule) {
            RuleModel.DEFAULT -> printer?.onConnected()
            RuleModel.BAR_NUMBER -> printer?.onError()
            RuleModel.FACE_ORDER -> printer?.onReady()
            RuleModel.NO_SMALL -> printer?.onDisconnected()
            else -> {}
        }
    }

    fun print(modelInfo: DeviceInfo) {
        if (printer == null) {
            when (model) {
                DeviceModel.HY_A300, DeviceModel.N31BT, DeviceModel.HY_A310 -> printer = CpclLabelPrinter(widthDots, heightDots, modelInfo)
                DeviceModel.PDD -> printer = EscLabelPrinter(widthDots, heightDots, modelInfo).apply {
                    setConnection(this@PrintHandler.connection)
                }
                DeviceModel.SPRT -> printer = SdkLabelPrinter(widthDots, heightDots, modelInfo).apply {
                    attachPrinter(sdkInstance!!)
                }
                DeviceModel.N41BT -> printer = TsplLabelPrinter(widthDots, heightDots, modelInfo)
                else -> {}
            }
        }
        printer?.onMessage(modelInfo)
        drawByRule()
    }

    fun printUpright() {
        sdkInstance?.print(PrinterConstants.PRotate.Rotate_0, 1)
    }

    fun setConnection(connection: Any?) {
        when (model) {
            DeviceModel.PDD -> this.connection = connection as b?
            DeviceModel.SPRT -> this.sdkInstance = connection as PrinterInstance?
            else -> {}
        }
    }

    fun setDeviceModel(deviceBean: DeviceModel) {
        model = deviceBean
    }

    fun setSize(widthPx: Int, heightPx: Int) {
        widthDots = widthPx
        heightDots = heightPx
        printer?.onProgress(widthPx, heightPx)
    }
}
