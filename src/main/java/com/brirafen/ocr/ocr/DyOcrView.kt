/*
 * Adapts the newer com.brirafen.ocr.DyOcrView to the OcrListener callbacks. initScan adds a
 * full-size FinderView and then starts the parent's scan with a ScanListener. That listener passes
 * each result on to OcrListener and asks the finder for both scan areas. The parameterless
 * startScan and stopScan only clear or set the parent's pause flag.
 */
package com.brirafen.ocr.ocr

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.brirafen.ocr.bean.OcrOrderDetail

/**
 * The scan view of the older OCR interface: the camera scanner of [com.brirafen.ocr.DyOcrView] with
 * a [FinderView] on top, reporting each recognized express number or phone through [OcrListener].
 */
class DyOcrView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.brirafen.ocr.DyOcrView(context, attrs, defStyleAttr) {

    interface OcrListener {
        fun onInitResult(result: Boolean)

        fun onScanResult(result: String, ocrType: String)

        fun showMessage(id: Int, message: String)

        fun getOcrType(): String
    }

    private var findView: FinderView? = null

    fun getFindView(): FinderView? = findView

    fun initScan(rotation: Int, listener: OcrListener, lightLevel: Int, application: Application, ocrScanModel: Int) {
        val finder = FinderView(context)
        findView = finder
        // The finder fills the view and is added on top of the parent's existing children.
        addView(finder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        startScan(rotation, object : ScanListener {
            // Pause changes are not passed on to OcrListener.
            override fun onPreviewStateChanged(pause: Boolean) {}

            override fun onScanResult(expressNo: String, phone: String, ocrOrderDetail: OcrOrderDetail?) {
                listener.onScanResult(expressNo, phone)
            }

            // The phone area comes from the finder's frame rectangle, the bar code area from its
            // whole-view rectangle.
            override fun getTelRectArea(): Rect? = finder.getFindViewRect()

            override fun getBarRectArea(): Rect? = finder.getAllFindViewRect()
        }, lightLevel, application, ocrScanModel, "YOUR_OCR_LICENSE_ID", "idl_license_vis_express_form_senior")
    }

    fun startScan() = setPaused(false)

    fun stopScan() = setPaused(true)
}
