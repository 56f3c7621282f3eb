/*
 * Prints a bitmap under a text template read from assets, using the TSPL template for the N41BT
 * model and the CPCL one for every other model. The template is read synchronously on the caller's
 * thread. The print commands run through TaskExecutor, and queryStatus is called right after the
 * job is queued, not after it finishes.
 */
package app.print.template

import android.content.Context
import android.graphics.Bitmap
import app.print.core.PrinterController
import app.print.core.TaskExecutor
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.dyprintlib.entity.DeviceModel
import cpcl.PrinterHelper
import tspl.HPRTPrinterHelper
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset

object ImagePrinter {
    fun printImage(context: Context, printCore: PrinterController, bitmap: Bitmap) {
        val assets = context.resources.assets
        val isN41 = printCore.printModel?.model == DeviceModel.N41BT
        val inputStream: InputStream = assets.open(if (isN41) "template/TSPL_IMG.txt" else "template/CPCL_onelink_IMG.txt")
        val template = inputStream.use { readStream(it) }.toString(Charset.forName("utf-8"))
        TaskExecutor.execute { printJob(printCore, template, bitmap) }
        printCore.queryStatus()
    }

    /**
     * Copies the stream one byte at a time until read returns -1; closing is left to the caller's
     * use block.
     */
    private fun readStream(stream: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        var value: Int
        while (stream.read().also { value = it } != -1) {
            output.write(value)
        }
        return output.toByteArray().also { output.close() }
    }

    /**
     * The model is checked again here, and the bitmap is recycled as soon as the helper has taken
     * it, so callers must not use it after printImage.
     */
    private fun printJob(printCore: PrinterController, text: String, bitmap: Bitmap) {
        if (printCore.printModel?.model == DeviceModel.N41BT) {
            HPRTPrinterHelper.PrintData(text)
            HPRTPrinterHelper.printImage("0", "0", bitmap, true, false)
            bitmap.recycle()
            HPRTPrinterHelper.Print("1", "1")
        } else {
            LogUtils2.logWithTag("print", "打印信息:$text")
            PrinterHelper.printText(text)
            PrinterHelper.Expanded("0", "0", bitmap, 0, 0)
            bitmap.recycle()
            PrinterHelper.Form()
            PrinterHelper.Print()
        }
    }
}
