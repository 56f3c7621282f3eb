/*
 * Loads one page of logistics-exception orders and exposes the page data and a numeric outcome to
 * observers. getOrderList adds filter and paging values to the user's base request parameters and
 * hands them to the repository. On success it publishes the list and then the outcome code. On
 * failure it hides the dialog, shows the error text as a toast and publishes 3, leaving listData
 * untouched.
 */
package com.brirafen.admin.view.activity.function.logistics.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.LogisticExceptionOrder
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.logistics.repository.LogisticsExceptionRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class LogisticsExceptionViewModel : BaseViewModel() {

    private val mLogisticsExceptionRepository by lazy { LogisticsExceptionRepository() }

    val listData = MutableLiveData<List<LogisticExceptionOrder>>()

    // 1: first page loaded, 2: further page loaded, 3: request failed
    val refreshResult = MutableLiveData<Int>()

    fun getOrderList(
        pageIndex: Int,
        keyWord: String,
        expressId: String,
        start: String,
        end: String,
        showLoading: Boolean = false
    ) {
        if (showLoading) sendShowLoadingDialogMessage()

        val baseParams = UserGuard.getRequestParams(MyApplication.getInstance())
        baseParams["KeyWord"] = keyWord
        baseParams["ExpressId"] = expressId
        baseParams["Start"] = start
        baseParams["End"] = end
        baseParams["PageIndex"] = pageIndex.toString()
        // Page size is fixed, so each call asks for at most 20 orders regardless of the caller.
        baseParams["PageSize"] = "20"

        mLogisticsExceptionRepository.fetchOrderList(
            baseParams,
            object : HttpCallback<List<LogisticExceptionOrder>>() {

                override fun onSuccess(data: List<LogisticExceptionOrder>) {
                    listData.setValue(data)
                    // listData is set before refreshResult, so an outcome observer can already
                    // read the new page; pageIndex 1 gives 1, any other index gives 2.
                    refreshResult.setValue(if (pageIndex == 1) 1 else 2)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                    refreshResult.setValue(3)
                }
            })

        // This runs as soon as fetchOrderList returns, not from the callback, so the loading
        // dialog is dismissed without waiting for the result.
        sendDismissDialogMessage()
    }
}
