/*
 * Fetches one notice's details while a loading dialog is shown, then publishes them through a
 * LiveData and an EventBus event. getStyle gives an HTML prefix for displaying the notice content.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.NoticeRepository
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.db.bean.NoticeMessageBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import org.greenrobot.eventbus.EventBus

class WebViewViewModel : BaseViewModel() {
    private val mWebViewRepository: NoticeRepository by lazy { NoticeRepository() }

    private val noticeMessageDetails = MutableLiveData<NoticeMessageBean>()

    fun getNoticeMessageDetails(): MutableLiveData<NoticeMessageBean> {
        return noticeMessageDetails
    }

    /**
     * 获取公告消息详情
     */
    fun getNoticeMessageDetails(id: Int, isRead: Int) {
        sendShowLoadingDialogMessage()
        // Adds Id and IsRead as strings to the common request parameters; for example, id 42 and
        // isRead 1 give "42" and "1".
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["Id"] = id.toString()
        map["IsRead"] = isRead.toString()
        mWebViewRepository.getNotices(map, object : HttpCallback<NoticeMessageBean>() {
            override fun onSuccess(t: NoticeMessageBean) {
                sendDismissDialogMessage()
                noticeMessageDetails.setValue(t)
                // Sent only on success; the error path just dismisses the dialog and shows
                // errorMsg as a toast.
                EventBus.getDefault().post(MainDataEvent(2))
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun getStyle(): String {
        // The viewport tag pins the scale at 1.0 and disables zooming, and the style limits images
        // to the page width.
        return "<header>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" +
                "<style>img{max-width:100%}</style>" +
                "</header>"
    }
}
