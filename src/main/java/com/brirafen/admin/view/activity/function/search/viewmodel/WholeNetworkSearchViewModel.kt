/*
 * Sends a paged whole-network keyword search and hands the outcome to the caller's HttpCallback.
 * searchWholeNetwork starts from the user request params and adds Keyword and Page. It builds the
 * body with the device id and posts it through the main API, wrapped by
 * HttpApiHelper.handleResponse. A SearchResultCallback subscribes to the result and passes the
 * bean, or the error code and message, to the given callback unchanged.
 */
package com.brirafen.admin.view.activity.function.search.viewmodel

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.WholeNetworkSearchBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

class WholeNetworkSearchViewModel : BaseMVVMMarker() {

    class SearchResultCallback(
        private val onResultCallBack: HttpCallback<WholeNetworkSearchBean>
    ) : ApiErrorObserver<WholeNetworkSearchBean>() {

        override fun onSuccess(t: WholeNetworkSearchBean) {
            onResultCallBack.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            onResultCallBack?.onError(code, errorMsg)
        }
    }

    fun searchWholeNetwork(
        keyword: String,
        page: Int,
        onResultCallBack: HttpCallback<WholeNetworkSearchBean>
    ) {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["Keyword"] = keyword
        // Page is sent as text, so page 3 becomes "3".
        map["Page"] = page.toString()
        val body = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.postWholeNetworkSearch(body))
            .subscribe(SearchResultCallback(onResultCallBack))
    }
}
