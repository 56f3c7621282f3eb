/*
 * Backs a package-management search screen. getData builds a paged query from the user request
 * params plus the filter fields, then posts the page, the server total and a refresh status code.
 * oneKeyOut marks a batch of orders and passes them to OrderBatchOutRepository, which reports back
 * through onProcessOrder. The success and fail counters are shared by these two and reset at each
 * oneKeyOut start. sendMessage submits one order for an SMS and shows the server's answer as a
 * toast.
 */
package com.brirafen.admin.view.activity.function.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.control.repository.PackageManagerRepository
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendOrderMessageBean
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackageManagerSearchViewModel : BaseViewModel(), OrderProcessCallback<ExpressOrderBean> {

    /**
     * These filter fields are read by getData on every call and sent as their toString values.
     */
    var senderType = 0
    var senderTime = 0
    var senderStartTime = ""
    var senderEndTime = ""
    var smsSendStatus = 0
    var lingerStatus = 0
    private val mPackageManagerSearchRepository by lazy {
        PackageManagerRepository()
    }

    private val mOrderBatchOutRepository by lazy {
        OrderBatchOutRepository<ExpressOrderBean>()
    }

    /**
     * 搜索列表返回的数据
     */
    val listData = MutableLiveData<List<ExpressOrderBean>>()

    /**
     * 服务器记录的总数
     */
    val listOrderTotal = MutableLiveData<Int>()

    /**
     * 刷新数据状态
     */
    val refreshResult = MutableLiveData<Int>()

    /**
     * 快递一键出库时的列表
     */
    val outOrderList = MutableLiveData<List<ExpressOrderBean>>()

    /**
     * 快递一键出库时是否完成
     */
    val outFinish = MutableLiveData<Boolean>()

    /**
     * 上传完成状态
     */
    val uploadProgress = MutableLiveData<Int>()
    val uploadResult = MutableLiveData<String>()
    /**
     * Running totals for the current batch, summed over every onProcessOrder call.
     */
    private var successCount = 0
    private var failCount = 0

    /**
     * The range ends at today's date from DateUtils and starts at a date DateUtils derives from it
     * with an offset of 30. Both are stored as dates without time.
     */
    init {
        senderEndTime = DateUtils.getCurrentDate()
        senderStartTime = DateUtils.getBeforeTenNoHour(senderEndTime, 30)
    }

    /**
     * 根据关键字进行搜索
     */
    fun getData(page: Int, outStatus: Int, keyword: String?, isShowProgress: Boolean = false) {
        if(isShowProgress) {
            sendShowLoadingDialogMessage()
        }
        val param = UserGuard.getRequestParams(MyApplication.getInstance())
        param["Keyword"] = keyword
        param["Page"] = page.toString()
        param["OrderStatus"] = outStatus.toString()
        param["SmsSendStatus"] = smsSendStatus.toString()
        param["LingerStatus"] = lingerStatus.toString()
        param["ExpressId"] = "0"
        param["ExpressInType"] = senderType.toString()
        param["TimeType"] = senderTime.toString()
        // The appended times make the range cover both whole days, from the start of
        // senderStartTime to the last second of senderEndTime.
        param["StartTime"] = senderStartTime + " 00:00:00"
        param["EndTime"] = senderEndTime + " 23:59:59"
        // Zero-based row offset for a fixed page size of 10: page 1 gives 0 and page 3 gives 20.
        // The multiplier must match PageSize.
        param["LinePosition"] = ((page - 1) * 10).toString()
        param["PageSize"] = "10"
        mPackageManagerSearchRepository.loadPackageManager(param, object : HttpCallback<PackageManagerParentBean>() {
            override fun onSuccess(t: PackageManagerParentBean) {
                sendDismissDialogMessage()
                listData.value = t.listData
                listOrderTotal.value = t.total
                // Status 1 marks the first page, 2 any later page, and 3 (set in onError) a
                // failure.
                refreshResult.setValue(if (page == 1) 1 else 2)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showNonEmptyText(errorMsg)
                refreshResult.setValue(3)
            }
        })
    }

    /**
     * 一键出库时数据处理结果回调
     */
    override fun onProcessOrder(orders: List<ExpressOrderBean>?, failList: List<OrderOutFailBean>?, total: Int, progress: Int, msg: String?) {
        // Each callback adds its chunk's sizes to the counters. A progress of 100 or more is taken
        // as the end of the batch.
        uploadProgress.value = (progress)
        successCount += (orders?.size ?: 0)
        failCount += (failList?.size ?: 0)
        if (progress >= 100) {
            uploadResult.value = ("处理完成：成功" + successCount + "，失败" + failCount)
            // The sound and toast need every order to succeed and at least one order: total 5 with
            // 5 successes plays them, 4 successes and 1 failure does not, and 0 of 0 does not.
            if (successCount == total && successCount != 0) {
                SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
                sendShowToastMessage("出库成功！")
            }
            outFinish.value = (true)
        } else {
            uploadResult.value = ("正在处理：成功" + successCount + "，失败" + failCount)
        }
        // Only non-empty chunks are posted, so outOrderList holds the orders reported in the
        // latest such callback.
        if (orders != null && orders.isNotEmpty()) {
            outOrderList.value = (orders)
        }

    }

    /**
     * 一键出库
     * @param orders 出库数据
     */
    fun oneKeyOut(orders : List<ExpressOrderBean>, signType: String) {
        // Counters are reset before launching so a new batch does not add to the last one's
        // totals. Progress and text are seeded so observers show 0 at once.
        successCount = 0
        failCount = 0
        uploadProgress.value = 0
        uploadResult.value = "正在处理……"
        viewModelScope.launch {
            // Orders are modified in place off the main thread, so the caller's objects carry type
            // 301 and the sign type as remark before the batch is handed on.
            withContext(Dispatchers.Default) {
                orders.forEach { order ->
                    order.setType(301)
                    order.setRemark(signType)
                }
            }
            // This view model receives the batch results through onProcessOrder.
            mOrderBatchOutRepository.processOrders(false, orders, this@PackageManagerSearchViewModel)
        }
    }

    /**
     * 发送短信
     *
     * @param expressCompany 快递单
     */
    fun sendMessage(expressCompany: ExpressOrderBean) {
        sendShowLoadingDialogMessage()
        val param = UserGuard.getRequestParams(MyApplication.getInstance())
        val data = ArrayList<SendOrderMessageBean>()
        data.add(SendOrderMessageBean(expressCompany.expressNo, expressCompany.receiverMobile, expressCompany.expressCompanyId))
        // The string params are copied into a map with Any? values so that Data can hold the list.
        // The single-item list carries the express number, receiver mobile and company id.
        val map = HashMap<String, Any?>()
        for (key in param.keys) {
            map[key] = param[key]
        }
        map["Data"] = data
        mPackageManagerSearchRepository.submitParamsBoolean(map, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // When isExcuteResult is false, the server's excuteMsg is shown instead of the
                // success text.
                if (t.isExcuteResult) {
                    sendShowToastMessage("发送成功")
                } else {
                    sendShowToastMessage(t.excuteMsg)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showNonEmptyText(errorMsg)
            }
        })
    }


}
