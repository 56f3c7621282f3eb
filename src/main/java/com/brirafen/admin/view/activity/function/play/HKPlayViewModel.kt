/*
 * Works out a one-minute window around a channel's begin time and asks the API for an rtsp video
 * URL for that window. The answer is written onto the channel, and the channel is posted to
 * eventPlayUrl. A missing channel, an unparsable time, a thrown exception or an API error each
 * posts null instead. The activity must set hkCameraInfo before calling getVideoLocalRecords.
 */
package com.brirafen.admin.view.activity.function.play

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.device.HKChannel
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import java.text.SimpleDateFormat
import java.util.Date

class HKPlayViewModel : BaseViewModel() {
    var hkCameraInfo: HKChannel? = null
    var eventPlayUrl =
        MutableLiveData<HKChannel?>()

    fun getVideoLocalRecords() {
        val info = hkCameraInfo ?: run {
            eventPlayUrl.postValue(null)
            return
        }
        // A missing begin time becomes "", which SimpleDateFormat.parse rejects with a
        // ParseException, so it ends in the catch block.
        val channelNumber = info.number ?: ""
        val beginTime = info.beginTime ?: ""
        try {
            // One formatter, with the default time zone, both parses the begin time and formats
            // the request bounds, so the bounds keep the same time basis.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = simpleDateFormat.parse(beginTime)
            // Request the records from 30 seconds before to 30 seconds after the begin time
            info.startTimestamp = date.time - 30 * 1000
            // For a parsed time T, the bounds are T − 30000 and T + 30000 ms, a 60000 ms window.
            // Both are stored on the channel before the non-null reads below.
            info.endTimestamp = date.time + 30 * 1000
            sendShowLoadingDialogMessage()
            HttpApiHelper.handleResponse(
                HttpApiHelper
                    .getInstance()
                    .apiV2
                    .getVideoUrl(
                        simpleDateFormat.format(Date(info.startTimestamp!!)),
                        simpleDateFormat.format(Date(info.endTimestamp!!)), channelNumber, "rtsp", "1"
                    )
            )
                .subscribe(object : ApiErrorObserver<String>() {
                    // The returned string is stored as the channel's url even if it is null; the
                    // activity then sets an empty data source.
                    override fun onSuccess(fileName: String?) {
                        sendDismissDialogMessage()
                        hkCameraInfo!!.url = fileName
                        eventPlayUrl.postValue(hkCameraInfo)
                    }

                    // The loading dialog is closed on both success and error, and an error posts
                    // null.
                    override fun onError(code: Int, errorMsg: String) {
                        sendDismissDialogMessage()
                        eventPlayUrl.postValue(null)
                    }
                })
        } catch (e: Exception) {
            // Catches the parse failure and anything thrown while building the request. The
            // observer then gets null.
            eventPlayUrl.postValue(null)
        }

    }
}
