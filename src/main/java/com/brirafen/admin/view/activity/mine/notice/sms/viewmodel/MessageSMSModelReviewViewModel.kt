/*
 * Backs the SMS template review screen by loading the template list, removing one template and
 * running the clear-all request through SmsRepository. Results are published in three LiveData
 * fields for the view to observe. Each request builds base params from UserGuard with the
 * application context plus the token, and uses BaseViewModel messages to show a loading dialog
 * that both callbacks dismiss. Failures only show a toast, while a success reply updates LiveData
 * when the server's result flag allows it.
 */
package com.brirafen.admin.view.activity.mine.notice.sms.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.ShortMessageBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.mine.notice.sms.api.SmsRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class MessageSMSModelReviewViewModel : BaseViewModel() {

    /**
     * The repository is created on first use, and every later request from this view model reuses
     * it.
     */
    private val mMessageSMSRepository: SmsRepository by lazy { SmsRepository() }

    private val listMessageModel = MutableLiveData<List<ShortMessageBean>>()
    /**
     * This holds the exact bean passed to removeModel, and it is set only when the server reports
     * success.
     */
    private val removeModelSuccess = MutableLiveData<ShortMessageBean>()
    /**
     * This is only ever set to true, and only after a successful clear, so a failed clear leaves
     * it unchanged.
     */
    private val clearModelSuccess = MutableLiveData<Boolean>()


    fun cleanAllFail() {
        sendShowLoadingDialogMessage()
        mMessageSMSRepository.clearAll(UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication()), UserGuard.getToken(),
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(t.excuteMsg)
                    // A reply whose isExcuteResult is false still shows excuteMsg as a toast but
                    // does not signal success.
                    if (t.isExcuteResult) getClearModelSuccess().value = true
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })

    }

    /**
     * These getters return the mutable LiveData itself, so callers can also write values into it.
     */
    fun getClearModelSuccess(): MutableLiveData<Boolean> {
        return clearModelSuccess
    }

    fun getListMessageModel(): MutableLiveData<List<ShortMessageBean>> {
        return listMessageModel
    }

    fun getRemoveModelSuccess(): MutableLiveData<ShortMessageBean> {
        return removeModelSuccess
    }

    /**
     * Because showDialog defaults to false, a plain call refreshes without a dialog. Both
     * callbacks still send a dismiss message either way.
     */
    fun getSMSModelList(showDialog: Boolean = false) {
        if (showDialog) sendShowLoadingDialogMessage()
        mMessageSMSRepository.getModelList(UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication()), UserGuard.getToken(),
            object : HttpCallback<List<ShortMessageBean>>() {
                override fun onSuccess(t: List<ShortMessageBean>) {
                    sendDismissDialogMessage()
                    // Assigning value replaces the whole previous list, and LiveData accepts this
                    // kind of assignment only on the main thread.
                    getListMessageModel().value = t
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }

            })

    }

    fun removeModel(bean: ShortMessageBean) {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // The id is formatted as text, so for example msgTemplateId 42 is sent as "42".
        params["MsgTemplateId"] = "${bean.msgTemplateId}"
        mMessageSMSRepository.removeModel(params,
            UserGuard.getToken(),object : DataCallback<ResponseBooleanBean> {
                override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                    // Success is published before the dialog is dismissed and the toast is shown.
                    // When the result is false, only the toast appears.
                    if (responseBooleanBean.isExcuteResult) {
                        getRemoveModelSuccess().value = bean
                    }
                    sendDismissDialogMessage()
                    sendShowToastMessage(responseBooleanBean.excuteMsg)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

}
