package com.hikvision.open.app.utils

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RecordUtils {
    /** A new file for one recording, named by its start time, in the app's "record" folder. */
    @JvmStatic
    fun recordPath(context: Context): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "record")
        dir.mkdirs()
        val name = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date()) + ".mp4"
        return File(dir, name).absolutePath
    }
}
