/*
 * Lays out and prints a label for one DeviceInfo record on a CPCL printer through PrinterHelper,
 * driven by PrinterConnectionListener callbacks. Each printing callback opens a page with
 * setPageArea, issues barcode, text or line commands, and then, except in onReady, closes with
 * Form and Print. All positions are computed on demand from widthMm and heightMm at 8 dots per
 * millimetre. onProgress and onMessage replace the size and the record, which changes the next
 * label without any other reset. The shared geometry helpers feed every layout, so changing
 * marginDots or usableHeight moves content in all of them.
 */
package printer.cpcl

import android.util.Log
import app.printer.callback.PrinterConnectionListener
import app.printer.label.util.countDigits
import com.brirafen.dyprintlib.entity.DeviceInfo
import cpcl.PrinterHelper

/**
 * 标签打印实现类
 */
class CpclLabelPrinter(
    private var widthMm: Int,
    private var heightMm: Int,
    /**
     * 标签打印数据
     */
    private var hyPrintBean: DeviceInfo
) : PrinterConnectionListener {

    /**
     * Prints serialNumber centred near the bottom, with y counted back from usableHeight so it
     * follows the label height; a 50x30 mm label gives 216 - 24 - 14 = 178 dots.
     */
    private fun printTitle() {
        PrinterHelper.Align(PrinterHelper.CENTER)
        PrinterHelper.SetMag("0", "0")
        PrinterHelper.SetBold("1")
        PrinterHelper.Text(
            PrinterHelper.TEXT, "8", "0", "0",
            "${usableHeight() - marginDots() - 14}", hyPrintBean.serialNumber
        )
    }

    /**
     * Prints serialNumber at the top left with magnification 1; for 50x30 mm the x is 88 + 24 + 12
     * = 124 and the y is 24 + 15 = 39 dots.
     */
    private fun printHeader() {
        PrinterHelper.Align(PrinterHelper.LEFT)
        PrinterHelper.SetMag(1.toString(), 1.toString())
        PrinterHelper.SetBold("1")
        PrinterHelper.Text(
            PrinterHelper.TEXT, "24", "0",
            "${leftMargin() + marginDots() + 12}", "${marginTop() + 15}", hyPrintBean.serialNumber
        )
    }

    private fun printBarcode() {
        PrinterHelper.Align(PrinterHelper.CENTER)
        val scale: Double
        val digitScale = hyPrintBean.firmwareVersion.countDigits()
        val textScale = hyPrintBean.firmwareVersion.length - digitScale
        // The width factor shrinks as firmwareVersion grows: over 18 characters it is 1.167, 13 to
        // 18 give 1.367, 9 to 12 give 1.567, and anything shorter gives 2.167; any non-digit
        // character, as counted by countDigits, adds 0.25.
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

        // Shifts the start left by an estimate of half the barcode width. For "V1.2.3" on a 50x30
        // mm label, with countDigits returning 3, the factor is 2.417, so x = 200 - 58 - 24 = 118.
        val newPosX = centerX() - (newScale * hyPrintBean.firmwareVersion.length * 4).toInt() - marginDots()
        // An empty firmwareVersion skips the barcode, but the text line below still runs.
        if (hyPrintBean.firmwareVersion.length > 0) {
            PrinterHelper.Barcode(
                PrinterHelper.BARCODE,
                PrinterHelper.code128,
                "0",
                "0",
                "34",
                "$newPosX",
                marginTop().toString(),
                false,
                "55",
                "0",
                "0",
                hyPrintBean.firmwareVersion
            )
        }
        PrinterHelper.SetBold("1")
        PrinterHelper.SetMag("0", "0")
        // The text reuses newPosX, and its y of 34 + 4 matches the 34 passed to Barcode, leaving 4
        // dots below it.
        PrinterHelper.Text(
            PrinterHelper.TEXT, "55", "0",
            "${newPosX}", "${marginTop() + 34 + 4}", hyPrintBean.firmwareVersion
        )
    }

    /**
     * 可用打印区域的水平中点
     */
    private fun centerX(): Int {
        // Averages the margin and the usable width; for 50x30 mm this is (24 + 376) / 2 = 200
        // dots.
        return (marginStart() + usableWidth()) / 2
    }

    private fun centerY(): Int {
        return (marginTop() + usableHeight()) / 2
    }

    /**
     * 可用打印宽度
     */
    private fun usableWidth(): Int {
        return widthDots() - marginDots()
    }

    /**
     * 可用打印高度
     */
    private fun usableHeight(): Int {
        return heightDots() - marginDots()
    }

    /**
     * 左边距
     */
    private fun leftMargin(): Int {
        // Integer division truncates before scaling, so widthMm 45 gives 27 / 2 = 13, which is 104
        // dots; a widthMm above 72 makes the result negative.
        return ((72 - widthMm) / 2 * 8)
    }

    /**
     * 宽度方向的边距
     */
    private fun marginStart(): Int {
        return marginDots()
    }

    /**
     * 最上方的边距
     */
    private fun marginTop(): Int {
        return marginDots()
    }

    /**
     * 标签宽度，以点数计数
     * 1mm > 8dot
     */
    fun widthDots(): Int {
        return widthMm * 8
    }

    /**
     * 边距,以点数计数
     */
    fun marginDots(): Int {
        // Only whole tens of millimetres count: heightMm 39 gives 3 * 8 = 24 dots, and anything
        // under 10 gives 0.
        return ((heightMm / 10) * 8)
    }

    /**
     * 标签高度，以点数计数
     * 1mm > 8dot
     */
    fun heightDots(): Int {
        return heightMm * 8
    }

    /**
     * The arguments follow the CPCL page header: offset, horizontal and vertical resolution, page
     * height in dots, then quantity. It runs first in every layout so that later commands land on
     * this page.
     */
    private fun setPageArea() {
        PrinterHelper.printAreaSize(
            "0",
            "200",
            "200",
            "${heightDots()}",
            "1"
        )
    }

    /**
     * As a command stream the order is fixed: the page header comes first, content next, then Form
     * and Print close and send the label.
     */
    override fun onConnected() {
        setPageArea()
        printBarcode()
        printDetails()
        printTitle()
        PrinterHelper.Form()
        PrinterHelper.Print()
    }

    /**
     * Replaces the record used by every later layout; nothing prints here.
     */
    override fun onMessage(hyPrintBean: DeviceInfo) {
        this.hyPrintBean = hyPrintBean
    }

    override fun onDisconnected() {
        setPageArea()
        printHeader()
        printBarcode()
        printFooter()
        PrinterHelper.Form()
        PrinterHelper.Print()
    }

    /**
     * Draws horizontal rules at fixed y positions. The last four stop 15 mm (120 dots) short of
     * the right edge, and no Form or Print follows here.
     */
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
        setPageArea()
        Log.d("csllog_print", "打印条码中:($widthMm, $heightMm) dot:(${widthDots()}, ${heightDots()}) ")
        PrinterHelper.Align(PrinterHelper.CENTER)
        val scale: Double
        val digitScale = hyPrintBean.firmwareVersion.countDigits()
        val textScale = hyPrintBean.firmwareVersion.length - digitScale
        // Sets the barcode width arguments to 2, or to 1 when the label is narrower than 55 mm.
        var scaleIndex = 2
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

        // For a 30 mm tall label this gives 240 / 2 - 24 = 96.
        val newPosX = heightDots() / 2 - marginDots()
        if (widthMm < 55) {
            scaleIndex--
        }
        if (hyPrintBean.firmwareVersion.length > 0) {
            PrinterHelper.Barcode(
                PrinterHelper.BARCODE, PrinterHelper.code128, "${scaleIndex}",
                "${scaleIndex}", "${newPosX}",
                "0",
                marginTop().toString(),
                false,
                "55",
                "8",
                "0",
                hyPrintBean.firmwareVersion
            )
        }
        PrinterHelper.SetBold("1")
        var mag = 5
        var mag1 = 3
        // The first matching branch wins, and width is checked before height. Starting from 5 and
        // 3, narrow labels get 3 and 3, labels under 35 mm tall get 4 and 3, and labels under 45
        // mm get 4 and 4. Otherwise mag1 becomes 5 and mag stays 5, or drops to 4 when
        // firmwareVersion has at least 8 characters.
        when {
            widthMm < 55 -> {
                mag -= 2
                mag1 -= 0
            }
            heightMm < 35 -> {
                mag -= 1
            }
            heightMm < 45 -> {
                mag -= 1
                mag1 += 1
            }
            else -> {
                if (hyPrintBean.firmwareVersion.length >= 8) {
                    mag -= 1
                }
                mag1 += 2
            }
        }
        // This applies again after the when, so a long firmwareVersion on a large label lowers mag
        // twice: 60x50 mm with 10 characters ends at SetMag(3, 5).
        if (hyPrintBean.firmwareVersion.length >= 8) {
            mag -= 1
        }
        PrinterHelper.SetMag("${mag}", "${mag1}")
        // For 50x30 mm the y is 120 + 24 = 144 dots.
        PrinterHelper.Text(
            PrinterHelper.TEXT, "24", "0",
            "0", "${centerY() + marginDots()}", hyPrintBean.firmwareVersion
        )
        PrinterHelper.Form()
        PrinterHelper.Print()
    }

    override fun onProgress(widthMm: Int, heightMm: Int) {
        this.widthMm = widthMm
        this.heightMm = heightMm
    }

    fun printFooter() {
        val headerSize = marginStart() + 55 + marginDots()
        val top = usableHeight()
        // The height magnification is how many 24-dot rows fit between the header band and
        // usableHeight; 50x30 mm gives (216 - 103) / 24 = 4.
        var recSizeY = ((top - headerSize) / 24)
        // An empty printerName is treated as one character wide.
        val recSizeX = ((widthDots() - marginDots() * 2) / hyPrintBean.printerName.length.coerceAtLeast(1)) / 12
        // 高度放大倍数不超过宽度倍数的1.7倍
        if (recSizeY > recSizeX * 1.7f) {
            recSizeY = (recSizeX * 1.7f).toInt()
        }
        // Centres the scaled text in that band. With the name "Printer1", recSizeX is 352 / 8 / 12
        // = 3, the cap of 5.1 leaves recSizeY at 4, and y = 159 - 48 = 111. Names over 29
        // characters on a 50 mm label make recSizeX 0, which also caps recSizeY to 0.
        val newPosY = ((headerSize + top) / 2) - (24 * recSizeY) / 2
        PrinterHelper.SetMag("${recSizeX}", "${recSizeY}")
        PrinterHelper.SetBold("1")
        PrinterHelper.Align(PrinterHelper.CENTER)
        PrinterHelper.Text(
            PrinterHelper.TEXT, "24", "0", "0", "$newPosY",
            hyPrintBean.printerName
        )
    }

    fun printDetails() {
        PrinterHelper.SetBold("1")
        PrinterHelper.Align(PrinterHelper.LEFT)
        val macLeft = marginStart()
        val scale: Int
        // Both conditions reduce to widthMm < 55, giving magnification 2 below 55 mm and 3 from 55
        // mm up.
        scale = if (widthMm < 45 || widthMm < 55) 2
        else 3
        PrinterHelper.SetMag("$scale", "$scale")
        // The MAC text is indented by one 12-dot step per magnification level, past leftMargin and
        // the margin.
        val macRight = scale * 12
        PrinterHelper.Text(
            PrinterHelper.TEXT, "24", "0",
            "${leftMargin() + marginDots() + macRight}", "38",
            hyPrintBean.macAddress
        )
        val printerNameLeftPos = usableWidth() - (hyPrintBean.macAddress!!.length) * 24 - hyPrintBean.printerName.length
        PrinterHelper.SetBold("1")
        var widthScale = 4
        var heightScale = 5
        // The name's magnification depends on width: under 45 mm it is 4x5, 45 to 54 mm gives 5x5,
        // and 55 mm and up gives 6x6.
        if (widthMm < 45) {
            widthScale += 0
        } else if (widthMm < 55) {
            widthScale += 1
        } else {
            widthScale += 2
            heightScale += 1
        }
        PrinterHelper.SetMag("${widthScale}", "${heightScale}")
        PrinterHelper.Align(PrinterHelper.CENTER)
        // The name starts below the MAC line, at 24 * 2 + 38 + 2 = 88 dots with magnification 2
        // and 112 with magnification 3.
        PrinterHelper.Text(
            PrinterHelper.TEXT, "24", "0", "0",
            "${24 * scale + 38 + 2}", hyPrintBean.printerName
        )
    }
}
