/*
 * Draws the same label fields as the CPCL version, but through drawing calls on a PrinterInstance
 * instead of assembled byte buffers. onConnected, onDisconnected and onError each call
 * resetPrinter, draw their fields from the current printBean and dimensions, and then call print
 * once. onError draws only the barcode and firmwareVersion text. attachPrinter must run before any
 * of these callbacks, because mPrinter is lateinit and reading it unset throws
 * UninitializedPropertyAccessException. onProgress and onMessage only replace the values that
 * later drawings read.
 */
package printer.sdk

import app.printer.callback.PrinterConnectionListener
import com.brirafen.dyprintlib.entity.DeviceInfo
import com.printer.sdk.PrinterConstants
import com.printer.sdk.PrinterInstance

class SdkLabelPrinter(
    paperWidth: Int,
    labelHeight: Int,
    hyPrintBean: DeviceInfo
) : PrinterConnectionListener {

    private var paperWidth: Int = paperWidth
    private var labelHeight: Int = labelHeight

    private var printBean: DeviceInfo = hyPrintBean

    /**
     * Width 80 gives 640 + 14*8 = 752.
     */
    private val printWidth: Int
        get() = paperWidth * 8 + ((108 - paperWidth) / 2) * 8

    private val leftMargin: Int
        get() = (108 - paperWidth) / 2 * 8



    /**
     * Set only by attachPrinter.
     */
    private lateinit var  mPrinter: PrinterInstance
    
    /**
     * Clears before and after pageSetup, with a fixed 100 mm paper type regardless of paperWidth.
     */
    private fun resetPrinter(){
        mPrinter.printText("CLS\r\n")
        mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 800, 240)
        mPrinter.printText("CLS\r\n")
    }

    override fun onConnected() {
        this.resetPrinter()

        // Multiplies before dividing, so it can differ from leftMargin on odd gaps: paperWidth 81
        // gives xPos 108 but leftMargin 13*8 = 104.
        var xPos = (108 - paperWidth) * 8 / 2;
        mPrinter.drawText(xPos, 10, xPos + 200, 30, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, printBean.serialNumber, PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
        // Skips the barcode for an empty firmwareVersion, but the caption below is still drawn.
        if(printBean.firmwareVersion.length > 0){
            mPrinter.drawBarCode(xPos, 10, xPos + paperWidth * 8 - 30, 40, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START, 10, 10, printBean.firmwareVersion, PrinterConstants.PBarcodeType.CODE128, 0, 30, PrinterConstants.PRotate.Rotate_0);
        }
        mPrinter.drawText(xPos, 45, xPos + paperWidth * 8 - 30, 40, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START, printBean.firmwareVersion, PrinterConstants.LableFontSize.Size_16, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
        // Right-aligns macAddress in the left half of the span between leftMargin and printWidth.
        mPrinter.drawText(xPos,80,xPos + ((printWidth - leftMargin) / 2 ) ,(labelHeight - 30 ) * 8 +  200,PrinterConstants.PAlign.END, PrinterConstants.PAlign.CENTER,printBean.macAddress, PrinterConstants.LableFontSize.Size_48,1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
        // Places printerName at the midpoint; labelHeight 40 gives y (40-30)*8+100 = 180, and its
        // font is 96 when paperWidth is at least 60, else 72.
        mPrinter.drawText(xPos + ((printWidth - leftMargin) / 2 ), (labelHeight - 30) * 8 +  100,printBean.printerName,if(paperWidth >= 60) PrinterConstants.LableFontSize.Size_96 else PrinterConstants.LableFontSize.Size_72,PrinterConstants.PRotate.Rotate_0,1, 0, 0);
        mPrinter.print(PrinterConstants.PRotate.Rotate_0,1);
    }

    override fun onMessage(hyPrintBean: DeviceInfo) {
        printBean = hyPrintBean
    }

    override fun onDisconnected() {
        this.resetPrinter()

        // Shifted 10 right of the onConnected position, with the right bounds pulled in by 20
        // instead of 30 to match.
        var xPos = (108 - paperWidth) * 8 / 2 + 10;
        mPrinter.drawText(xPos, 10, xPos + 200, 30, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, printBean.serialNumber, PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
        if(printBean.firmwareVersion.length > 0){
            mPrinter.drawBarCode(xPos, 10, xPos + paperWidth * 8 - 20, 40, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START, 10, 10, printBean.firmwareVersion, PrinterConstants.PBarcodeType.CODE128, 0, 30, PrinterConstants.PRotate.Rotate_0);
        }
        mPrinter.drawText(xPos, 45, xPos + paperWidth * 8 - 20, 40, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START, printBean.firmwareVersion, PrinterConstants.LableFontSize.Size_16, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
        // Centres printerName in a box widened 40 on each side, and macAddress is not drawn.
        mPrinter.drawText(xPos - 40 ,70,printWidth + 40,200,PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, printBean.printerName,if(paperWidth >= 60) PrinterConstants.LableFontSize.Size_96 else PrinterConstants.LableFontSize.Size_72,1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);


        mPrinter.print(PrinterConstants.PRotate.Rotate_0,1);
    }

    override fun onReady() {

    }

    override fun onProgress(paperWidth: Int, labelHeight: Int) {
        this.paperWidth = paperWidth
        this.labelHeight = labelHeight
    }

    /**
     * Redraws only the barcode and firmwareVersion caption, omitting serialNumber and printerName.
     */
    override fun onError() {
        this.resetPrinter()

        var xPos = (108 - paperWidth) * 8 / 2 + 10;

        if(printBean.firmwareVersion.length > 0){
            mPrinter.drawBarCode(xPos, 10, xPos + paperWidth * 8 - 20, 40, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START, 10, 10, printBean.firmwareVersion, PrinterConstants.PBarcodeType.CODE128, 0, 30, PrinterConstants.PRotate.Rotate_0);
        }
        mPrinter.drawText(xPos, 45, xPos + paperWidth * 8 - 20, 40, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START, printBean.firmwareVersion, PrinterConstants.LableFontSize.Size_16, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);


        mPrinter.print(PrinterConstants.PRotate.Rotate_0,1);
    }

    fun attachPrinter(mPrinter: PrinterInstance){
        this.mPrinter = mPrinter

    }

}
