/*
 * Clears the user's messages with one server call and reports the result to observers.
 * cleanMessage shows a loading dialog and sends the shared request parameters. Either callback
 * hides the dialog and shows a toast. Only a success writes to cleanSuccess, so observers get no
 * update when the call fails.
 */
package com.brirafen.admin.view.activity.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.message.model.MessageApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 消息
 */
class MessageViewModel : BaseViewModel() {
    private val mMessageRepository by lazy { MessageApi() }

    /**
     * Set only from the success callback, and it holds the server's execute-result flag, so it can
     * be false.
     */
    val cleanSuccess = MutableLiveData<Boolean>()

    fun cleanMessage() {
        sendShowLoadingDialogMessage()
        val baseParams = UserGuard.getRequestParams(MyApplication.getInstance())
        mMessageRepository.cleanMessage(baseParams, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage("消息清除成功！")
                cleanSuccess.value = t.isExcuteResult
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })

    }

}
