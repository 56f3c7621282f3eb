/*
 * Adapts DownloadListener.writeResponseToFile to an RxJava Function, so a response body stream can
 * be mapped to the saved file. An IOException from writing propagates as a stream error.
 */
package com.brirafen.dynetlib.http

import com.brirafen.dynetlib.http.download.DownloadListener
import io.reactivex.functions.Function
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

class ResponseToFileMapper(
    private val mListener: DownloadListener<File>,
    private val destFileDir: String,
    private val destFileName: String
) :
    Function<ResponseBody, File> {
    @Throws(IOException::class)
    override fun apply(responseBody: ResponseBody): File {
        return mListener.writeResponseToFile(responseBody, destFileDir, destFileName)
    }

}
