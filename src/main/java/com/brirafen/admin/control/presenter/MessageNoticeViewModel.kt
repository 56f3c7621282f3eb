package com.brirafen.admin.control.presenter

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.NoticeRepository2
import com.brirafen.admin.db.bean.NoticeBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel

/**
 * 消息通知
 */
class MessageNoticeViewModel : BaseViewModel() {

    /**
     * Created on first use, so building the view model makes no repository until a request runs.
     */
    private val repository: NoticeRepository2 by lazy { NoticeRepository2() }

    /** 获取通知 */
    val getNotifySetLiveData: androidx.lifecycle.MutableLiveData<NoticeBean> by lazy { androidx.lifecycle.MutableLiveData<NoticeBean>() }

    val getNotifyModeLiveData: androidx.lifecycle.MutableLiveData<List<NoticeBean>> by lazy { androidx.lifecycle.MutableLiveData<List<NoticeBean>>() }

    /**
     * The loading dialog shown here is dismissed in both callbacks, so success and failure each
     * close it.
     */
    fun getNotifyMode() {
        sendShowLoadingDialogMessage()
        // Base params carry the logged-in user's info; the token is passed as its own argument.
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        repository.getNoticeList(params, UserGuard.getToken(), object : DataCallback<List<NoticeBean>> {
            override fun onSuccess(list: List<NoticeBean>) {
                sendDismissDialogMessage()
                getNotifyModeLiveData.value = list
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun getNotifySet() {
        sendShowLoadingDialogMessage()
        repository.getNotice(object : DataCallback<NoticeBean> {
            override fun onSuccess(bean: NoticeBean) {
                sendDismissDialogMessage()
                getNotifySetLiveData.value = bean
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * No loading dialog here; a toast alone reports the outcome, using the server's message on
     * success or the error text on failure.
     */
    fun setNotifyMode(params: String) {
        repository.submitNoticeJson(params, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                sendShowToastMessage(responseBooleanBean.excuteMsg)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
            }
        })
    }

}
