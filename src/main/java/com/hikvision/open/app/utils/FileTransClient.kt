/*
 * Wraps one native format-conversion handle: init creates it, startTrans converts a file using a
 * font file under the external app files path, getProgressPercent polls progress, and cancel or
 * release stop the work. The handle is -1 whenever none is held, and every method checks for that
 * first.
 */
package com.hikvision.open.app.utils

import com.hikvision.formatconversion.HikFormatConversion
import com.hikvision.formatconversion.TransProgress
import com.hikvision.hatomplayer.util.FileUtil

class FileTransClient {
    private val transProgressLazy: Lazy<TransProgress> = lazy { TransProgress() }

    @Volatile
    private var handle: Long = -1

    fun init(): Int {
        val handle = HikFormatConversion.createHandle()
        // A result of -1 or below is a failure, and the field then stays -1.
        if (handle <= -1) {
            return -1
        }
        this.handle = handle
        return 0
    }

    fun release(): Int {
        if (handle == -1L) {
            return 0
        }
        HikFormatConversion.stop(handle)
        handle = -1L
        return 0
    }

    fun getProgressPercent(): Float {
        if (handle == -1L) {
            return -1f
        }
        if (!HikFormatConversion.getProgress(handle, transProgress)) {
            return -1f
        }
        return transProgress.percent
    }

    fun startTrans(filePath: String, targetPath: String): Int {
        if (handle == -1L) {
            return -1
        }
        if (!HikFormatConversion.startTransFile(handle, filePath, targetPath,
                FileUtil.getExternalAppFilesPath() + "/font/songti.ttf")) {
            return -1
        }
        return 0
    }

    fun cancel(): Int {
        if (handle == -1L) {
            return 0
        }
        // Unlike release, this keeps the handle, so it can be polled or reused.
        HikFormatConversion.stop(handle)
        return 0
    }

    /**
     * Created on the first progress poll and reused for every later poll.
     */
    private val transProgress: TransProgress
        get() = transProgressLazy.value


}
