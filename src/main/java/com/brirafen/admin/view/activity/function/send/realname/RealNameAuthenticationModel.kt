/*
 * Holds the network calls for two screens: submitting a real-name check and loading the stored
 * real-name details of an order. Each call shows a loading dialog and dismisses it on both
 * outcomes. Errors become toasts, and successful replies are posted to a LiveData field the
 * activity observes.
 */
package com.brirafen.admin.view.activity.function.send.realname

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.RealNameDetailsBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class RealNameAuthenticationModel : BaseViewModel() {

    private val realName: PostExpressRepository by lazy {
        PostExpressRepository()
    }

    /**
     * Carries the whole reply rather than a flag, so the observer can show its message text.
     */
    val realNameSuccess: MutableLiveData<ResponseBooleanBean> by lazy {
        MutableLiveData()
    }
    val realNameDetails: MutableLiveData<RealNameDetailsBean> by lazy {
        MutableLiveData()
    }

    /**
     * Posts every reply that reaches onSuccess, including one whose execution flag reports
     * failure, so the observer decides how to handle it.
     */
    fun realNameAuthentication(postOrderId: String, certName: String, IdCard: String) {
        sendShowLoadingDialogMessage()
        realName.verifyRealName(
            postOrderId,
            certName,
            IdCard,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    realNameSuccess.value = t
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            }
        )
    }

    /**
     * The function and the LiveData share one name, so inside the class the field must be
     * referenced as a property.
     */
    fun realNameDetails(postOrderId: String) {
        sendShowLoadingDialogMessage()
        realName.getRealNameDetails(postOrderId, object : HttpCallback<RealNameDetailsBean>() {
            override fun onSuccess(t: RealNameDetailsBean) {
                sendDismissDialogMessage()
                realNameDetails.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
}
