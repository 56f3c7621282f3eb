/*
 * Forwards download stream events to a DownloadListener: the file goes to onSuccess, errors to
 * onFailure and completion to onStart, after the base observer's own handling where that is
 * called.
 */
package com.brirafen.dynetlib.http

import com.brirafen.dynetlib.http.callback.NoopErrorObserver
import com.brirafen.dynetlib.http.download.DownloadListener
import java.io.File

class FileDownloadObserver(private val mListener: DownloadListener<File>) :
    NoopErrorObserver<File>() {
    override fun onSuccess(file: File) {
        mListener.onSuccess(file)
    }

    override fun onComplete() {
        super.onComplete()
        mListener.onStart();
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        mListener.onFailure(e);
    }

}
