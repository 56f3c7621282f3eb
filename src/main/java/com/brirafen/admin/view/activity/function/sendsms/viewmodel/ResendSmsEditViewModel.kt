/*
 * Resends a set of edited messages through the shared resend repository and reports success
 * through resendResult. A loading dialog opens before the request and closes in both callbacks. A
 * set execute flag posts true without a toast, a cleared flag toasts the server's message, and a
 * transport error toasts the error text; in both failure cases resendResult keeps its old value.
 */
package com.brirafen.admin.view.activity.function.sendsms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.MessageBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.view.activity.function.sendsms.repository.ResendSmsRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

/**
 * @Describe 重发短信编辑ViewModel
 *
 */
class ResendSmsEditViewModel : BaseViewModel() {

    private val mResendSMSRepository: ResendSmsRepository by lazy { ResendSmsRepository() }
    val resendResult = MutableLiveData<Boolean>()


    fun resendAllOrder(selectOrder: List<MessageBean>) {
        sendShowLoadingDialogMessage()
        mResendSMSRepository.resendOrders(selectOrder, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(result: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (result.isExcuteResult) {
                    resendResult.setValue(result.isExcuteResult)
                } else {
                    sendShowToastMessage(result.getExcuteMsg())
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                sendDismissDialogMessage()
            }
        })
    }

}
