/*
 * Prints a DeviceInfo label on a TSPL printer through HPRTPrinterHelper in response to connection
 * callbacks. Layouts begin with printTitle, whose setPageArea sets the label size and clears the
 * buffer; they then add barcode and text and finish with Print. widthMm, heightMm and hyPrintBean
 * are mutable and replaced by onProgress and onMessage, so each print uses the latest values.
 */
package printer.tspl

import app.printer.callback.PrinterConnectionListener
import app.printer.label.util.countDigits
import com.brirafen.dyprintlib.entity.DeviceInfo
import cpcl.PrinterHelper
import tspl.HPRTPrinterHelper

/**
 * 标签打印实现类
 */
class TsplLabelPrinter(
    private var widthMm: Int,
    private var heightMm: Int,
    /**
     * 标签打印数据
     */
    private var hyPrintBean: DeviceInfo
) : PrinterConnectionListener {

    /**
     * Because this calls setPageArea first, it must lead each layout, or anything drawn before it
     * is cleared.
     */
    private fun printTitle() {
        // 重设打印区域
        setPageArea()
        HPRTPrinterHelper.Bold(1)
        HPRTPrinterHelper.printText(
            "${centerX()}",
            "20","7",
            "0","0", "0",1, hyPrintBean.serialNumber
        )
        HPRTPrinterHelper.Bold(0)
    }

    private fun widthDots(): Int {
        return widthMm * 8
    }

    private fun centerX(): Int {
        // This is not the label centre: for widthMm 50 it is 30 * 8 / 2 - 20 = 100 dots, and it
        // moves left as the label widens.
        return (80 - widthMm) * 8 / 2 - 20
    }

    private fun setPageArea() {
        // The TSPL CLS command clears the image buffer after the size is set.
        HPRTPrinterHelper.printAreaSize(widthMm.toString(), heightMm.toString())
        HPRTPrinterHelper.CLS()
    }

    override fun onConnected() {
        printTitle()
        val scale: Double
        val digitScale = hyPrintBean.firmwareVersion.countDigits()
        val textScale = hyPrintBean.firmwareVersion.length - digitScale
        if (hyPrintBean.firmwareVersion.length > 18) {
            scale = 1.167
        } else if (hyPrintBean.firmwareVersion.length > 12) {
            scale = 1.367
        } else if (hyPrintBean.firmwareVersion.length > 8) {
            scale = 1.567
        } else {
            scale = 2.167
        }

        val newScale = if (textScale > 0) scale + 0.25 else scale

        // Uses the same width factor and shift as the CPCL layout, but measured from the full
        // label width with no margin; "V1.2.3" on a 50 mm label gives 200 - 58 = 142.
        val newPosX = widthDots() / 2 - (newScale * hyPrintBean.firmwareVersion.length * 4).toInt()
        if (hyPrintBean.firmwareVersion.length > 0) {
            // A raw TSPL BARCODE command with x, y 20, Code 128, height 30, no human-readable
            // line, no rotation, and narrow and wide set to 1; an empty firmwareVersion skips it.
            HPRTPrinterHelper.PrintData(
                "BARCODE $newPosX,20,\"128\",30,0,0,1,1,\"${hyPrintBean.firmwareVersion}\"\r\n"
            )
        }
        // The text starts at y 55, which is 5 dots under the 30-dot barcode drawn at y 20.
        HPRTPrinterHelper.printText(
            "${newPosX}", "${20 + 35}", "2", "0", "1", "1", hyPrintBean.firmwareVersion
        )
        HPRTPrinterHelper.Bold(1)
        // Places the MAC 100 dots past widthDots, less its width at 24 dots per character and the
        // name's width at 36 per character. Labels of exactly 50 mm move a further 100 dots left.
        var macLeftPos = widthDots() + 100 - hyPrintBean.macAddress!!.length * 24 - hyPrintBean.printerName.length * 36
        if (widthMm == 50) {
            macLeftPos -= 100
        }
        // Both lines hang from mid-height, heightMm * 4 dots, with the MAC 12 dots below the
        // name's y.
        HPRTPrinterHelper.printText(
            "${macLeftPos}", "${heightMm * 8 / 2 + 12}", "TSS24.BF2", "0", "2", "2", 1, hyPrintBean.macAddress
        )
        var printerNameLeftPos = widthDots() + 100 - hyPrintBean.printerName.length * 36
        if (widthMm == 50) {
            printerNameLeftPos -= 100
        }
        HPRTPrinterHelper.printText(
            "${printerNameLeftPos}",
            "${heightMm * 8 / 2}",
            "TSS24.BF2", "0", "3", "3", 1,
            hyPrintBean.printerName
        )
        // Sends the buffer as one set of one copy.
        HPRTPrinterHelper.Print("1", "1")
    }

    override fun onMessage(hyPrintBean: DeviceInfo) {
        this.hyPrintBean = hyPrintBean
    }

    override fun onDisconnected() {
        printTitle()
        // Prints a fixed text block after the title, in place of device data.
        HPRTPrinterHelper.printBlock(0,0,100,100,0,0,2,2,16,2,"Test,Test,Test,Test")
        HPRTPrinterHelper.Print("1","1")
    }

    override fun onReady() {
        setPageArea()
        PrinterHelper.Line("0", "120", "${widthMm * 8}", "120", "1")
        PrinterHelper.Line("0", "200", "${widthMm * 8}", "200", "1")
        PrinterHelper.Line("0", "360", "${widthMm * 8}", "360", "1")
        PrinterHelper.Line("0", "440", "${(widthMm - 15) * 8}", "440", "1")
        PrinterHelper.Line("0", "600", "${(widthMm - 15) * 8}", "600", "1")
        PrinterHelper.Line("0", "704", "${(widthMm - 15) * 8}", "704", "1")
        PrinterHelper.Line(
            "0",
            "888",
            "${(widthMm - 15) * 8}",
            "888",
            "1"
        )
    }

    override fun onError() {
        // super calls the default onConnected of PrinterConnectionListener, not the override
        // above, so none of this class's layout runs.
        super.onConnected()
    }

    override fun onProgress(widthMm: Int, heightMm: Int) {
        this.widthMm = widthMm
        this.heightMm = heightMm
    }
}
