package com.brirafen.admin.utils

import android.app.Activity
import android.content.Intent
import com.brirafen.admin.view.activity.mine.CaptureActivity

object ScanUtil {
    /** Opens the camera scan screen; the code comes back to onActivityResult under request code 100 as "result_string". */
    @JvmStatic
    fun startScan(activity: Activity) {
        activity.startActivityForResult(Intent(activity, CaptureActivity::class.java), 100)
    }
}
