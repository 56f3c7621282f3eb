/*
 * Gives a paged flow of intercepted-parcel history for one company and time range, 20 records per
 * page. Each page load suspends until the network callback returns that page's list.
 */
package com.brirafen.admin.view.activity.function.overdueexpress

import androidx.paging.PagingData
import com.brirafen.admin.db.bean.BasePageBean2
import com.brirafen.admin.db.bean.intercept.InterceptOrderInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.widget.adapter.paging.QuickPagingRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InterceptExpressViewModel : BaseViewModel() {

    //获取分页数据(Flow)
    fun getHistoryDataForFlow(
        companyId: String,
        startTime: String,
        endTime: String,
    ): Flow<PagingData<InterceptOrderInfo>> {
        // suspendCoroutine turns the subscribe callback into a suspending call, so the pager gets
        // back a plain list for each requested page number.
        return QuickPagingRepository.createQuickDataFlow(20){ curPageNum ->
            suspendCoroutine { continuation ->
                HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getInterceptExpressHistory(companyId,
                    startTime, endTime, curPageNum, 20)).subscribe(object :
                    ApiErrorObserver<BasePageBean2<InterceptOrderInfo>>() {
                    override fun onSuccess(t: BasePageBean2<InterceptOrderInfo>) {
                        continuation.resume(t.ListData ?: emptyList())
                    }

                    // A failed request also gives an empty list, so it looks the same as a page
                    // with no records.
                    override fun onError(i: Int, errorMsg: String) {
                        continuation.resume(arrayListOf())
                    }
                })
            }

        }
    }
}
