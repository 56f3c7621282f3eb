package com.hikvision.open.app.utils

import java.util.Locale

/** Stream traffic for the preview's info line: bytes of the last second as a speed, and the total. */
object TrafficFormatter {
    @JvmStatic
    fun formatSpeed(bytes: Long): String = size(bytes) + "/s"

    @JvmStatic
    fun formatTotal(bytes: Long): String = size(bytes)

    private fun size(bytes: Long): String = when {
        bytes >= 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024))
        bytes >= 1024L * 1024 -> String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024))
        bytes >= 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
        else -> "${bytes}B"
    }
}
