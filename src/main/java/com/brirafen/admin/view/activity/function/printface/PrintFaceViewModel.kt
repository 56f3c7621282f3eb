package com.brirafen.admin.view.activity.function.printface

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.basic.core.mvvm.StatusInfo
import com.brirafen.dynetlib.http.download.DownloadListener

import java.io.File

class PrintFaceViewModel : BaseViewModel() {

    var eventDownloadProgress = MutableLiveData<Int>()
    var eventDownloadFile = MutableLiveData<File>()

    fun downloadFile(url: String) {
        val observable = HttpApiHelper.getInstance()
            .withProgressListener { currentSize, totalSize, _ ->
                val progress = ((currentSize * 100) / totalSize).toInt()
                val current =  eventDownloadProgress.value
                // only post when the percentage has changed
                if (current == null || progress != current){
                    Log.e("TGA","$progress---------->")
                    eventDownloadProgress.postValue(progress)
                }
            }.download(url);
        // The fixed name in the cache directory means each download overwrites the previous sheet.
        HttpApiHelper
            .downloadFile(
                observable,
                MyApplication.getInstance().cacheDir.absolutePath,
                "cache_facesheet.pdf",
                object : DownloadListener<File>() {
                    override fun onSuccess(t: File): Int {
                        // 100 is posted before the file, so observers see completion first.
                        eventDownloadProgress.postValue(100)
                        eventDownloadFile.postValue(t)
                        return 0
                    }

                    override fun onFailure(throwable: Throwable) {
                        Log.e("TGA","-------------->onDownLoadFail")
                        // Failures go out on statusData as an action message. The progress value
                        // is left as it was.
                        statusData.postValue(StatusInfo("TYPE_ACTION_MESSAGE",throwable.localizedMessage.toString()))
                    }

                }
            )
    }

}
