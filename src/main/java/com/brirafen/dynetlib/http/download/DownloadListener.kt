/*
 * Base callback for file downloads that also does the writing: writeResponseToFile copies a
 * response body into a file, and subclasses supply onSuccess and onFailure.
 */
package com.brirafen.dynetlib.http.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

abstract class DownloadListener<T> {
    abstract fun onSuccess(result:T):Int;

    fun onStart(){
    }

    abstract fun onFailure(e: Throwable)

    @Throws(IOException::class)
    fun writeResponseToFile(responseBody: ResponseBody, destFileDir:String, destFileName:String): File {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
            val fileReader = ByteArray(2048)
            inputStream = responseBody.byteStream()
            val fileDir = File(destFileDir)
            // Missing parent directories are created, and FileOutputStream overwrites any existing
            // file of the same name.
            if (!fileDir.exists()) fileDir.mkdirs()
            val file = File(fileDir, destFileName)
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream!!.read(fileReader)
                if (read == -1) break
                fileOutputStream.write(fileReader, 0, read)
            }
            fileOutputStream.flush()
            return file
        } finally {
            inputStream?.close()
            fileOutputStream?.close()
        }
    }
}
