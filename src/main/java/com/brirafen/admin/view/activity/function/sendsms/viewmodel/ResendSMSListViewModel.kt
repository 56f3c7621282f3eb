/*
 * Loads pages of messages that can be resent and resends a chosen set, publishing each outcome
 * through LiveData for the observing screen. getResendOrderList starts from the UserGuard request
 * parameters, adds status, keyword and page, and passes them to the repository. refreshResult
 * tells the screen what kind of reply arrived: 1 for page one, 2 for a later page, 3 for a
 * failure. resendAllOrder posts true to resendResult only when the server's execute flag is set;
 * any other reply is shown as a toast.
 */
package com.brirafen.admin.view.activity.function.sendsms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.MessageBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.sendsms.repository.ResendSmsRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

/**
 * @Describe 重新发送短信 ViewModel
 */
class ResendSMSListViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by both request methods, so the list and resend calls go
     * through one repository instance.
     */
    private val mResendSMSRepository: ResendSmsRepository by lazy { ResendSmsRepository() }
    val listData = MutableLiveData<List<MessageBean>>()
    /**
     * Holds the size of the page just returned, not a server-side total: a reply of 15 items sets
     * 15.
     */
    val listOrderTotal = MutableLiveData<Int>()
    val refreshResult = MutableLiveData<Int>()
    val resendResult = MutableLiveData<Boolean>()

    fun getResendOrderList(
        page: Int,
        status: Int,
        keyword: String,
        showLoading: Boolean = false
    ) {
        // The dialog is shown only on request, but both callbacks send a dismiss, so a dismiss can
        // arrive without a matching show.
        if (showLoading) {
            sendShowLoadingDialogMessage()
        }
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["MsgSendStatus"] = status.toString()
        map["Keyword"] = keyword
        map["Page"] = page.toString()
        // The server reads the keys MsgSendStatus, Keyword and Page, all sent as strings.
        mResendSMSRepository.fetchResendOrders(map, object : HttpCallback<List<MessageBean>>() {
            override fun onSuccess(list: List<MessageBean>) {
                // 刷新结果：第一页为 1，其他页为 2
                refreshResult.setValue(if (page == 1) 1 else 2)
                // refreshResult is set before the list, so observers learn whether to replace or
                // append before the new items arrive.
                listOrderTotal.setValue(list.size)
                listData.setValue(list)
                sendDismissDialogMessage()
            }

            // On failure the list and total keep their old values; only refreshResult changes, to
            // 3.
            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                // 3 表示请求失败
                refreshResult.setValue(3)
                sendDismissDialogMessage()
            }
        })
    }

    /**
     * Sends every message in selectOrder in one request; an empty list is passed on unchanged.
     */
    fun resendAllOrder(selectOrder: List<MessageBean>) {
        sendShowLoadingDialogMessage()
        mResendSMSRepository.resendOrders(selectOrder, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(result: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (result.isExcuteResult) {
                    // 重发成功
                    sendShowToastMessage("发送成功")
                    // Reached only when isExcuteResult is true, so this LiveData only ever
                    // receives true.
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
