/*
 * Builds CPCL label pages as byte arrays through CpclCommands and hands them to connection's a
 * when PrinterConnectionListener callbacks fire. prepareBuffer starts a fresh page from
 * labelHeight and paperWidth. onConnected and onDisconnected then each append text for
 * serialNumber, a barcode and text for firmwareVersion pushed to the right edge, and printerName,
 * with macAddress added only in onConnected. Each page ends with cpclPrint. commandBuffer holds
 * the latest fragment and pageBuffer accumulates the page. onProgress and onMessage only replace
 * the dimensions or DeviceInfo that later pages read, and nothing reaches a printer until
 * setConnection supplies a non-null connection.
 */
package app.print.cpcl

import android.util.Log
import app.bluetooth.DigitUtils
import app.printer.callback.PrinterConnectionListener
import com.brirafen.dyprintlib.entity.DeviceInfo
import com.lvrenyang.io.b

class EscLabelPrinter(
    paperWidth: Int,
    labelHeight: Int,
    hyPrintBean: DeviceInfo
) : PrinterConnectionListener {

    private var paperWidth: Int = paperWidth
    private var labelHeight: Int = labelHeight

    /**
     * Holds the most recent single command; each one is appended to pageBuffer with concatBytes
     * before being overwritten.
     */
    private var commandBuffer: ByteArray? = null

    /**
     * The page under construction; prepareBuffer resets it, so every page begins with the
     * cpclStart and cpclWidth header.
     */
    private var pageBuffer: ByteArray? = null

    private var printBean: DeviceInfo = hyPrintBean
    /**
     * Stays null until setConnection, and every handoff uses ?. so it is skipped while null.
     */
    private var connection: b? = null


    /**
     * Recomputed on each read from the current paperWidth, e.g. paperWidth 50 gives 50*7.8 +
     * 14*7.8 = 499.2, truncated to 499.
     */
    private val printWidth: Int
        get() = (paperWidth * 7.8f + ((78 - paperWidth) / 2) * 7.8f).toInt()

    /**
     * Uses 7 rather than the 7.8 in printWidth, and integer division runs first: paperWidth 50
     * gives 14*7 = 98, paperWidth 51 gives 13*7 = 91.
     */
    private val leftMargin: Int
        get() = (78 - paperWidth) / 2 * 7

    /**
     * Passes the bare header to connection at once, and pageBuffer keeps that header, so the later
     * handoff of the full page contains it again.
     */
    private fun prepareBuffer() {
        commandBuffer = null
        pageBuffer = null
        pageBuffer = CpclCommands.cpclStart(0, 200, 200, labelHeight, 1)
        commandBuffer = CpclCommands.cpclWidth(paperWidth)
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
        connection?.a(pageBuffer)
    }

    override fun onConnected() {
        this.prepareBuffer()
        commandBuffer = CpclCommands.cpclText(
            leftMargin + 10, //水平坐标
            20, //垂直坐标
            4, //字体ID
            2, //字体大小，此代表24点阵
            0, //旋转角度
            1, //水平放大系数（1-24）
            1, //垂直放大系数（1-24）
            1, //加粗加大，0为关闭，1为打开
            0,
            0,
            0,
            printBean.serialNumber)
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)

        // The count from DigitUtils.countDigits and the remaining characters are weighted
        // differently when estimating how far left the barcode must start.
        val numbersLengthe = DigitUtils.countDigits(printBean.firmwareVersion)
        val numbersLengths = printBean.firmwareVersion.length - numbersLengthe


        // Longer strings get a smaller factor: length 10 falls in the >= 8 band for 1.567, and any
        // other character raises it by 0.25 to 1.817.
        val BX = if(printBean.firmwareVersion.length > 18) {
            1.167
        } else if(printBean.firmwareVersion.length >= 12){
            1.367
        } else if(printBean.firmwareVersion.length >= 8){
            1.567
        }else {
            2.167
        }

        val fbx = if(numbersLengths > 0) {
            BX + 0.25
        } else {
            BX
        }


        // Right-aligns against printWidth, for example with printWidth 499, countDigits 8 and 2
        // others: 499 - 8*1.817*7.8 - 2*1.967*7.8 ≈ 354.9, which truncates to x 354. Barcode and
        // caption share this x.
        commandBuffer = CpclCommands.cpclBarcode(
            (printWidth - (numbersLengthe * fbx * 7.8F) - (numbersLengths * 1.967 * 7.8F)).toInt(),
            20,
            0,
            30,
            0,
            0,
            printBean.firmwareVersion
        )

        // Strings over 26 characters are cut to their first 23 plus "...", so the caption is 26
        // characters long.
        if(printBean.firmwareVersion.length > 26){
            pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
            commandBuffer = CpclCommands.cpclText(
                (printWidth - (numbersLengthe * fbx * 7.8F) - (numbersLengths * 1.967 * 7.8F)).toInt(),
                55,
                55,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                printBean.firmwareVersion.substring(0,23) + "..."
            )
        }else{
            pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
            commandBuffer = CpclCommands.cpclText(
                (printWidth - (numbersLengthe * fbx * 7.8F) - (numbersLengths * 1.967 * 7.8F)).toInt(),
                55,
                55,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                printBean.firmwareVersion
            )
            pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
        }





        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)

        // Centres the combined width of macAddress at magnification 2 and printerName at
        // magnification 3, counting 14 per character, between leftMargin and printWidth. !! throws
        // if macAddress is null.
        var macX = leftMargin + (printWidth - leftMargin - (printBean.macAddress!!.length * 14) * 2 - ((printBean.printerName.length * 14) * 3))/2

        commandBuffer = CpclCommands.cpclText(
            macX, //水平坐标
            132, //垂直坐标
            4, //字体ID
            2, //字体大小，此代表24点阵
            0, //旋转角度
            2, //水平放大系数（1-24）
            2, //垂直放大系数（1-24）
            1, //加粗加大，0为关闭，1为打开
            0,
            0,
            0,
            printBean.macAddress)
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)

        // Starts printerName right after the macAddress span, using the same 14 per character
        // times 2 as in macX.
        commandBuffer = CpclCommands.cpclText(
            macX + (printBean.macAddress!!.length * 14)*2,
            120, //垂直坐标
            4, //字体ID
            2, //字体大小，此代表24点阵
            0, //旋转角度
            3, //水平放大系数（1-24）
            3, //垂直放大系数（1-24）
            1, //加粗加大，0为关闭，1为打开
            0,
            0,
            0,
            printBean.printerName)
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
        commandBuffer = CpclCommands.cpclPrint()
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)

        connection?.a(pageBuffer)
    }

    override fun onMessage(hyPrintBean: DeviceInfo) {
        printBean = hyPrintBean
    }

    /**
     * Same layout as onConnected but without macAddress, and with printerName centred alone.
     */
    override fun onDisconnected() {
        this.prepareBuffer()
        commandBuffer = CpclCommands.cpclText(
            leftMargin+ 10, //水平坐标
            20, //垂直坐标
            4, //字体ID
            2, //字体大小，此代表24点阵
            0, //旋转角度
            1, //水平放大系数（1-24）
            1, //垂直放大系数（1-24）
            1, //加粗加大，0为关闭，1为打开
            0,
            0,
            0,
            printBean.serialNumber)
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)




        val numbersLengthe = DigitUtils.countDigits(printBean.firmwareVersion)
        val numbersLengths = printBean.firmwareVersion.length - numbersLengthe


        // These bands are 0.1 higher than in onConnected, and the middle band needs length > 8, so
        // length exactly 8 gets 2.167 here instead of 1.567.
        val BX = if(printBean.firmwareVersion.length > 18) {
            1.267
        } else if(printBean.firmwareVersion.length >= 12){
            1.467
        } else if(printBean.firmwareVersion.length > 8){
            1.667
        }else {
            2.167
        }

        val fbx = if(numbersLengths > 0) {
            BX + 0.25
        } else {
            BX
        }


        commandBuffer = CpclCommands.cpclBarcode(
            (printWidth - (numbersLengthe * fbx * 7.8F) - (numbersLengths * 1.967 * 7.8F)).toInt(),
            20,
            0,
            30,
            0,
            0,
            printBean.firmwareVersion
        )

        if(printBean.firmwareVersion.length > 26){
            pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
            commandBuffer = CpclCommands.cpclText(
                (printWidth - (numbersLengthe * fbx * 7.8F) - (numbersLengths * 1.967 * 7.8F)).toInt(),
                55,
                55,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                printBean.firmwareVersion.substring(0,23) + "..."
            )
        }else{
            pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
            commandBuffer = CpclCommands.cpclText(
                (printWidth - (numbersLengthe * fbx * 7.8F) - (numbersLengths * 1.967 * 7.8F)).toInt(),
                55,
                55,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                printBean.firmwareVersion
            )
            pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
        }

        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)

        // Half the span minus half the scaled name, e.g. printWidth 499, leftMargin 98,
        // 4-character name: 98 + 200 - 28*3 = 214.
        commandBuffer = CpclCommands.cpclText(
            leftMargin + ((printWidth - leftMargin) / 2) - ((printBean.printerName.length * 14) / 2 ) * 3,
            120, //垂直坐标
            4, //字体ID
            2, //字体大小，此代表24点阵
            0, //旋转角度
            3, //水平放大系数（1-24）
            3, //垂直放大系数（1-24）
            1, //加粗加大，0为关闭，1为打开
            0,
            0,
            0,
            printBean.printerName)
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)


        commandBuffer = CpclCommands.cpclPrint()
        pageBuffer = CpclCommands.concatBytes(pageBuffer, commandBuffer)
        // Decodes the whole command stream with the platform default charset for the log.
        Log.e("Print", String(pageBuffer!!))
        connection?.a(pageBuffer)
    }

    override fun onReady() {}
    override fun onError() {}
    /**
     * Only stored; takes effect on the next prepareBuffer or page build.
     */
    override fun onProgress(paperWidth: Int, labelHeight: Int) {
        this.paperWidth = paperWidth
        this.labelHeight = labelHeight
    }

    /**
     * Sending the header here means that attaching a connection immediately passes it a page
     * start.
     */
    fun setConnection(connection: b?){
        this.connection = connection
        this.prepareBuffer()
    }

}
