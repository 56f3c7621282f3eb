/*
 * Loads one page of app notices and tells the view whether the load was a refresh, a load-more or
 * a failure. getNoticeMessageList adds the page number and a fixed type to the shared request
 * parameters. On success it publishes the page to messageList and then a status to requestResult.
 * On error it shows a toast and publishes 3.
 */
package com.brirafen.admin.view.activity.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.NoticeMessageBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.message.model.MessageApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 应用公告
 */
class NoticeMessageViewModel : BaseViewModel() {
    private val mMessageRepository by lazy { MessageApi() }

    val messageList = MutableLiveData<List<NoticeMessageBean>>()
    val requestResult = MutableLiveData<Int>()

    fun getNoticeMessageList(pageIndex: Int) {
        val baseParams = UserGuard.getRequestParams(MyApplication.getInstance())
        baseParams["PageIndex"] = pageIndex.toString()
        baseParams["MsgType"] = "2"
        mMessageRepository.getNoticeMessageList(baseParams, object : HttpCallback<List<NoticeMessageBean>>() {
            override fun onSuccess(t: List<NoticeMessageBean>) {
                // messageList is set before requestResult, so an observer that reacts to the
                // status already sees the new page. Each call replaces the list, and pageIndex 1
                // yields status 1 while pageIndex 3 yields 2.
                messageList.value = t
                //1:刷新成功  2：加载更多成功   3：加载失败
                requestResult.value = if (pageIndex == 1) 1 else 2
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                requestResult.value = 3
            }

        })
    }

}
