/*
 * Loads an order's message send records and pushes them to the observing page. It adds the order
 * id to the common request parameters, sends the call through the main API and posts the result
 * into messageSendRecordLiveData. It also switches the page between its empty and content states,
 * and shows a toast on failure.
 */
package com.brirafen.admin.view.activity.function.packagemanage.message

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.MessageStatusInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlin.lazy

class MessageSendRecordViewModel : BaseViewModel() {

    val messageSendRecordLiveData by lazy{ MutableLiveData<List<MessageStatusInfo>>() }

    fun getMessageSendRecord(orderId: String) {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        // This adds the OrderId key to the user's common request parameters before the body is
        // built with the device id.
        map["OrderId"] = orderId
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi
                .getMessageSendRecord(RequestParams.buildBody(map, UserGuard.getDeviceId()))
        )
            .subscribe(object : ApiErrorObserver<List<MessageStatusInfo>>() {
                override fun onSuccess(t: List<MessageStatusInfo>) {
                    // The list is posted even when it is empty, so rows from an earlier fetch are
                    // cleared before the empty view shows.
                    messageSendRecordLiveData.setValue(t)
                    if (t.isEmpty()) {
                        sendShowEmptyViewMessage()
                    } else {
                        sendShowContentMessage()
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    // No page state is sent on error, so whichever view was showing before, such
                    // as the loading view, stays in place.
                    sendShowToastMessage(errorMsg)
                }
            })
    }

}
