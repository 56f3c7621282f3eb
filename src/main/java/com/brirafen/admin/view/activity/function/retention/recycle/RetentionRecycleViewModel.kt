/*
 * Runs two server calls for the retention recycle screen, each showing a loading status first and
 * sending TYPE_ACTION_LOADED on every outcome. queryRetentionCount hands a count above zero to the
 * caller's callback and turns zero or less into a fixed message. commitRetentionRecycle reports
 * success through eventOrderOut and reports a rejected commit through a message built from the
 * response. Errors from either call surface the error text, and all status changes go through the
 * statusData inherited from BaseViewModel.
 */
package com.brirafen.admin.view.activity.function.retention.recycle

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.basic.core.mvvm.StatusInfo
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class RetentionRecycleViewModel : BaseViewModel() {
    /**
     * Only commitRetentionRecycle posts here, and only when the result flag is true, so observers
     * never receive false.
     */
    var eventOrderOut: MutableLiveData<Boolean> = MutableLiveData()
    var eventNotOutCount: MutableLiveData<Int> = MutableLiveData()

    fun queryRetentionCount(beginTime: String, endTime: String, callback: (Int) -> Unit) {
        // Shows the loading dialog before the request starts; both onSuccess and onError send
        // TYPE_ACTION_LOADED first to close it.
        statusData.postValue(StatusInfo("TYPE_ACTION_LOADING_DIALOG"))
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.apiV2.queryRetentionCount(
                beginTime,
                endTime
            )
        ).subscribe(object : ApiErrorObserver<Int>() {

            override fun onSuccess(t: Int) {
                statusData.setValue(StatusInfo("TYPE_ACTION_LOADED"))
                // Only a positive count reaches the caller. For example, 3 invokes callback(3),
                // while 0 shows the fixed message and the callback is never called.
                if (t > 0) {
                    callback.invoke(t)
                } else {
                    statusData.setValue(StatusInfo("TYPE_ACTION_MESSAGE", "该时间段无需要处理的订单"))
                }
            }

            // On error the callback is not invoked; the caller only sees the message.
            override fun onError(code: Int, errorMsg: String) {
                statusData.setValue(StatusInfo("TYPE_ACTION_LOADED"))
                statusData.setValue(StatusInfo("TYPE_ACTION_MESSAGE", errorMsg))
            }
        })
    }

    fun commitRetentionRecycle(
        beginTime: String,
        endTime: String,
        isHandSign: Boolean,
        outboxId: Int
    ) {
        statusData.postValue(StatusInfo("TYPE_ACTION_LOADING_DIALOG"))
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.apiV2.commitRetentionRecycle(
                beginTime,
                endTime,
                isHandSign,
                outboxId
            )
        ).subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {

            override fun onSuccess(t: ResponseBooleanBean) {
                statusData.setValue(StatusInfo("TYPE_ACTION_LOADED"))
                // The flag picks the branch, so the value posted in the true branch is always
                // true.
                if (t.isExcuteResult) {
                    eventOrderOut.postValue(t.isExcuteResult)
                } else {
                    // Because of the string template, an excuteMsg of null is shown as the text
                    // "null".
                    statusData.setValue(StatusInfo("TYPE_ACTION_MESSAGE", "${t.excuteMsg}"))
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                statusData.setValue(StatusInfo("TYPE_ACTION_LOADED"))
                statusData.setValue(StatusInfo("TYPE_ACTION_MESSAGE", errorMsg))
            }
        })
    }
}
