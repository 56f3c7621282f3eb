/*
 * Runs a paged whole-network search and publishes the outcome through two LiveData fields:
 * searchData gets the result list, and finishQuery is set to true after each attempt. That
 * includes an empty keyword and a failed request, so observers can end their refresh state. The
 * page number lives in currentPageNo, which this class never advances; clearData resets it to 1.
 */
package com.brirafen.admin.view.activity.function.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.WholeNetworkSearchBean
import com.brirafen.admin.db.bean.WholeNetworkSearchBean.ListDataBean
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

/**
 * description ：全网搜索
 */
class AllNetworkSearchViewModel : BaseViewModel() {

    val searchData: MutableLiveData<List<ListDataBean?>> by lazy { MutableLiveData() }

    val finishQuery: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Used only for its searchWholeNetwork call, which receives the keyword, the current page and
     * a callback.
     */
    private val repository: WholeNetworkSearchViewModel by lazy { WholeNetworkSearchViewModel() }

    private var currentSearchKeyword = ""

    var currentPageNo = 1

    fun clearData() {
        currentPageNo = 1
    }

    fun queryData(keyword: String, warnText: String = "请输入关键字") {
        if(keyword.isEmpty()) {
            sendShowToastMessage(warnText)
            finishQuery.value = true
            return
        }
        sendShowLoadingDialogMessage()
        repository.searchWholeNetwork(keyword, currentPageNo,object : HttpCallback<WholeNetworkSearchBean>(){
            override fun onSuccess(t: WholeNetworkSearchBean) {
                sendDismissDialogMessage()
                finishQuery.value = true
                // A null or empty listData becomes an empty list, so a successful reply never
                // posts null to observers.
                if(t.listData.isNullOrEmpty()) {
                    searchData.value = arrayListOf()
                } else {
                    searchData.value = t.listData
                }
            }

            // No searchData value is posted on error, so observers keep the previous list and the
            // error message is discarded.
            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                finishQuery.value = true
            }

        })
    }

}
