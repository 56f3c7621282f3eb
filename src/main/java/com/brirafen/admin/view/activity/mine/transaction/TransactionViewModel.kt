/*
 * Feeds the transaction record screen with a paging flow of HistoryRecord pages, income and
 * outcome totals, and the list of trade types, each non-paged result going out through lazily
 * created LiveData. getHistoryDataForFlow turns the callback-based wallet trade history request
 * into a suspending page loader, and posting the totals is a side effect of loading a non-empty
 * page. getIconList is a one-shot request wrapped in show and dismiss loading-dialog messages.
 */
package com.brirafen.admin.view.activity.mine.transaction

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.brirafen.admin.db.bean.HistoryRecord
import com.brirafen.admin.db.bean.NewIconBean
import com.brirafen.admin.db.bean.WalletTradeHistoryBean
import com.brirafen.admin.db.bean.WalletTradeHistoryNewBean
import com.brirafen.admin.db.bean.WalletTradeMoneyBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.widget.adapter.paging.QuickPagingRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 交易记录
 */
class TransactionViewModel : BaseViewModel() {

    /**
     * 支付中心-钱包交易-流水-收入支出接口
     */
    val eventWalletTradeMoneyBean: MutableLiveData<WalletTradeMoneyBean> by lazy { MutableLiveData<WalletTradeMoneyBean>() }

    /**
     * 支付中心-钱包交易-流水-类型
     */
    val eventIconList: MutableLiveData<List<NewIconBean>> by lazy { MutableLiveData<List<NewIconBean>>() }

    /**
     * 支付中心-钱包交易-流水-列表
     */
    val eventHistory: MutableLiveData<List<WalletTradeHistoryBean>> by lazy { MutableLiveData<List<WalletTradeHistoryBean>>() }

    /**
     * Flow版本的分页数据获取
     */
    fun getHistoryDataForFlow(
        startTime: String,
        endTime: String,
        typeName: String
    ): Flow<PagingData<HistoryRecord>> {
        // The same page size of 20 is also sent as the request's row count below, so each request
        // asks for as many rows as one page holds; pageIndex comes from the repository's loader
        // lambda.
        return QuickPagingRepository.createQuickDataFlow(
            pageSize = 20
        ) { pageIndex ->
            // 使用协程挂起函数包装回调式API
            suspendCoroutine<List<HistoryRecord>> { continuation ->
                HttpApiHelper.parseData(
                    HttpApiHelper.getInstance().paycenterJavaApi.getWalletTradeHistory(
                        startTime, endTime, typeName,
                        20, pageIndex
                    )
                ).subscribe(object : ApiErrorObserver<WalletTradeHistoryNewBean>() {
                    override fun onSuccess(t: WalletTradeHistoryNewBean) {
                        // 处理数据
                        val records = if (!t.records.isNullOrEmpty()) {
                            // Totals are read only from the first record of a page and are posted
                            // again for every non-empty page, so the last non-empty page loaded
                            // sets the LiveData value.
                            eventWalletTradeMoneyBean.postValue(WalletTradeMoneyBean().apply {
                                // If income is not a number, toFloat throws and the catch skips
                                // the outMoney assignment as well, leaving both fields unset; a
                                // bad outcome leaves only outMoney unset.
                                try {
                                    getMoney = (t.records!![0].income ?: "0").toFloat()
                                    outMoney = (t.records!![0].outcome ?: "0").toFloat()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            })
                            t.records!!
                        } else {
                            // Reached when records is null or empty, and a null list becomes an
                            // empty list, so the continuation always resumes with a non-null list.
                            t.records ?: emptyList()
                        }

                        continuation.resume(records)
                    }

                    // A failed request is logged, shown as a toast and resumed with an empty list
                    // instead of an exception, so the pager receives an empty page rather than an
                    // error.
                    override fun onError(code: Int, errorMsg: String) {
                        LogUtils2.logWithTag("paging", "加载错误: $errorMsg")
                        sendShowToastMessage(errorMsg)
                        // 错误时返回空列表
                        continuation.resume(arrayListOf())
                    }
                })
            }.also { result ->
                LogUtils2.logWithTag("paging", "加载成功:$pageIndex, ${result.size}")
            }
        }
    }

    /**
     * 获取类型
     */
    fun getIconList() {
        // The loading dialog is dismissed on both outcomes; on error the message goes to the
        // dismiss call, and eventIconList is not updated.
        sendShowLoadingDialogMessage()
        HttpApiHelper.parseData(HttpApiHelper.getInstance().paycenterJavaApi.getTradeTypeList())
            .subscribe(object : ApiErrorObserver<List<NewIconBean>>() {
                override fun onSuccess(result: List<NewIconBean>) {
                    sendDismissDialogMessage()
                    eventIconList.postValue(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage(errorMsg)
                }
            })
    }

}
