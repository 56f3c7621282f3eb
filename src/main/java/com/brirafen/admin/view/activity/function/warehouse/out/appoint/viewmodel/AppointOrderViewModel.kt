/*
 * Loads pages of appointment orders and runs batch stock-out for selected orders, publishing
 * everything through LiveData. getOrderList fills listData and refreshResult. oneKeyOut resets the
 * counters, tags the orders, then passes them to OrderBatchOutRepository with this view model as
 * the progress callback. onProcessOrder adds each reported chunk to successCount and failCount,
 * then emits progress, a summary text, the finished flag and that chunk's successful orders. The
 * counters are reset only by oneKeyOut, so they hold the totals for the latest batch.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.appoint.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.expressout.AppointOrderBean
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.warehouse.out.appoint.repository.AppointOrderRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppointOrderViewModel : BaseViewModel(), OrderProcessCallback<AppointOrderBean> {

    // 自动懒加载仓库
    private val mAppointOrderRepository by lazy { AppointOrderRepository() }
    private val mOrderBatchOutRepository by lazy { OrderBatchOutRepository<AppointOrderBean>() }

    // 粗粒度、页数
    val listData = MutableLiveData<List<AppointOrderBean>>()
    /**
     * In the success branch, refreshResult is set before listData, so its observers run before the
     * new page arrives.
     */
    val refreshResult = MutableLiveData<Int>() // 1 刷新成功 2 加载更多成功 3 失败

    // 细粒度、单条数据
    val outOrderList = MutableLiveData<List<AppointOrderBean>>()//单独出柜操作

    // 批量间隔性操作
    val outFinish = MutableLiveData<Boolean>()
    val uploadProgress = MutableLiveData<Int>()
    val uploadResult = MutableLiveData<String>()

    private var successCount = 0
    private var failCount = 0

    /**
     * 拉取订单列表数据
     */
    fun getOrderList(pageNum: Int) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["PageNum"] = pageNum.toString()
        // Page size is fixed at 20. Page 1 reports code 1 (refresh), and any other page, such as
        // 3, reports code 2.
        params["PageSize"] = "20"

        mAppointOrderRepository.fetchOrderPage(params, object : HttpCallback<PageParentBean<AppointOrderBean>>() {
            override fun onSuccess(t: PageParentBean<AppointOrderBean>) { // 更新状态和数据
                // These values are written with setValue, so the HTTP callbacks must run on the
                // main thread.
                refreshResult.value = if (pageNum == 1) 1 else 2
                listData.value = t.listData
            }

            override fun onError(code: Int, errorMsg: String) {
                refreshResult.value = 3// 更新状态和错误
                sendShowToastMessage(errorMsg)
            }
        })
    }

    override fun onProcessOrder(successOrders: List<AppointOrderBean>?, failOrders: List<OrderOutFailBean>?, total: Int, progress: Int, message: String?
    ) {
        // A progress of 100 or more is treated as completion. For example, with total 10, one call
        // with 4 successes and a final call with 5 successes and 1 failure leaves 9 and 1. That
        // gives no sound or toast, but outFinish still becomes true.
        uploadProgress.value = progress

        // 累加成功和失败数量
        successCount += successOrders?.size ?: 0
        failCount += failOrders?.size ?: 0

        if (progress >= 100) {// 完成状态
            uploadResult.value = "处理完成：成功$successCount，失败$failCount"
            // The sound and toast need every order to have succeeded and a non-empty batch; total
            // 0 skips them.
            if (successCount == total && total != 0) {
                SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
                sendShowToastMessage("出库成功！")
            }
            outFinish.value = true
        } else {// 进行状态
            uploadResult.value = "正在处理：成功$successCount，失败$failCount"
        }

        // 通知 UI 成功的订单列表（单独出库）
        if (successOrders.isNullOrEmpty().not()) {
            // This holds only the successes from the current call, not the running total.
            outOrderList.value = successOrders!!
        }
    }

    fun oneKeyOut(orders: List<AppointOrderBean>, signType: String) {
        // The reset happens on the calling thread before the coroutine starts, so the first
        // progress callback adds to zeroed counters.
        successCount = 0
        failCount = 0
        uploadProgress.value = 0
        uploadResult.value = "正在处理……"
        // 在后台协程中设置订单类型和备注
        viewModelScope.launch {
            // Sets type and remark on the same order objects that were passed in, off the main
            // thread. processOrders starts only after withContext returns, back on
            // viewModelScope's main dispatcher.
            withContext(Dispatchers.Default) {
                orders.forEach { e ->
                    e.type = 301
                    e.remark = signType
                }
            }
            mOrderBatchOutRepository.processOrders(false, orders, this@AppointOrderViewModel)
        }
    }
}
