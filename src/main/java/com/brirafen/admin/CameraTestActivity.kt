/*
 * Hosts an OCR camera view for testing. onCreate finds the DyOcrView and starts scanning with this
 * activity as its listener, and onDestroy releases it. Each listener callback posts its toast or
 * view update through runOnUiThread. A scan result plays a sound and writes the scanned number and
 * phone into the result text view.
 */
package com.brirafen.admin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.ocr.ocr.DyOcrView
import java.util.HashMap

/**
 * 相机测试
 */
class CameraTestActivity : AppCompatActivity(), DyOcrView.OcrListener {


    /**
     * Lazily created map from view id to looked-up view, filled by getCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_test)
        ocrView = findViewById(R.id.dy_ocr_view)
        // Passing this activity as the listener routes the init, message and scan callbacks below
        // here.
        ocrView?.initScan(windowManager.defaultDisplay.rotation, this, 1, application, 5)
    }


    override fun onInitResult(result: Boolean) {
        runOnUiThread {
            Toast.makeText(
                    this@CameraTestActivity,
                    "sdk初始化" + if (result) "成功" else "失败",
                    Toast.LENGTH_LONG
            ).show()
        }
    }


    override fun showMessage(id: Int, message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    override fun getOcrType() = "0"

    override fun onScanResult(expressNo: String, phoneNum: String) {

        runOnUiThread {
            SoundPlayer.getInstance().play(14)
            // The !! throws if the layout has no tv_result view.
            getCachedView(R.id.tv_result)!!.let {
                (it as TextView).text = "识别结果:单号=$expressNo,\n手机号=$phoneNum"

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips release when the view was never found.
        ocrView?.release()
    }

    private var ocrView: DyOcrView? =null

    /**
     * Calls findViewById only when the map holds no non-null entry for id; a missing view is
     * stored as null and looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var v: View? = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
