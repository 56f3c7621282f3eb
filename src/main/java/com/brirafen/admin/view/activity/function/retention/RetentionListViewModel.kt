/*
 * Backs the retention list screen. The list query and the count query share one filter set
 * (company, time range, category, optional device) and report through LiveData. It also loads the
 * station's devices, runs a server-side one-key out, and sends an SMS for a single order. The
 * local batch out marks each order and hands the list to OrderBatchOutRepository. That repository
 * reports back through onProcessOrder, which adds to the success and fail counters that
 * oneKeyOut(orders, …) resets. Because of that, only one batch should run at a time.
 */
package com.brirafen.admin.view.activity.function.retention

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.control.repository.PackageManagerRepository2
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendOrderMessageBean
import com.brirafen.admin.db.bean.device.DeviceSimpleInfo
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.smartInfo.SmartInfoRequest
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import app.net.callback.DataCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RetentionListViewModel : BaseViewModel(), OrderProcessCallback<ExpressOrderBean> {


    private val mRetentionListRepository by lazy {
        PackageManagerRepository2()
    }

    private val mOrderBatchOutRepository by lazy {
        OrderBatchOutRepository<ExpressOrderBean>()
    }

    private val mSmartInfoRepository by lazy {
        SmartInfoRequest()
    }

    private var successCount = 0    // 成功数量
    private var failCount = 0        // 失败数量


    /**
     * Holds only the most recently fetched page, not an accumulated list, so whether it is
     * appended or replaced is up to the observer.
     */
    val orderList: MutableLiveData<List<ExpressOrderBean>> = MutableLiveData()

    val eventRequestRefresh: MutableLiveData<Boolean> = MutableLiveData()

    // 1是刷新，2是加载更多，3是请求失败
    val refreshResult: MutableLiveData<Int> = MutableLiveData()

    /**
     * Receives the total record count for the current filter, or 0 if the count request fails.
     */
    val maxCountResult: MutableLiveData<Int> = MutableLiveData()


    /**
     * Holds the orders that succeeded in the most recent progress callback only, not all of the
     * batch's successes so far.
     */
    val outOrderList = MutableLiveData<List<ExpressOrderBean>>()

    val devicesList= MutableLiveData<List<DeviceSimpleInfo>>()

    /** true：表示完成处理 **/
    val outFinish = MutableLiveData<Boolean>()

    val uploadProgress = MutableLiveData<Int>()          // 当前的发送进度 100

    val uploadResult = MutableLiveData<String?>()

    /**
     * The page result goes to orderList, and refreshResult tells the observer how to apply it.
     */
    fun getRetentionList(
        expressId: String,
        startTime: String,
        endTime: String,
        pageIndex: Int,
        pageSize: Int,
        category:Int,
        requestWithLoading: Boolean = false,
        deviceCode: String? = null,
    ) {
        if (requestWithLoading) {
            sendShowLoadingDialogMessage()
        }

        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["ExpressId"] = expressId
        params["Start"] = startTime
        params["End"] = endTime
        params["PageIndex"] = pageIndex.toString()
        params["PageSize"] = pageSize.toString()
        params["Category"] = category.toString()
        if(deviceCode!=null){
            params["DeviceCode"]=deviceCode
        }

        mRetentionListRepository.queryPackageManagers(params, object :
            HttpCallback<PackageManagerParentBean>() {
            override fun onSuccess(t: PackageManagerParentBean) {
                orderList.value = t.listData

                // Only page 1 counts as a refresh. For example, pageIndex 3 gives 2, which means
                // load more.
                if (pageIndex == 1) {
                    refreshResult.value = 1
                } else {
                    refreshResult.value = 2
                }
                sendDismissDialogMessage()
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()

                sendShowToastMessage(errorMsg)
                refreshResult.value = 3
            }
        })

    }

    /**
     * Only t.total is read from the reply. The page index and size just satisfy the query, and the
     * rows returned are ignored.
     */
    fun getRetentionListCount(
        expressId: String,
        startTime: String,
        endTime: String,
        category:Int,
        deviceCode: String? = null,
    ) {

        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["ExpressId"] = expressId
        params["Start"] = startTime
        params["End"] = endTime
        params["PageIndex"] = "0"
        params["PageSize"] = "10"
        params["Category"] = category.toString()
        if(deviceCode!=null){
            params["DeviceCode"]=deviceCode
        }

        mRetentionListRepository.queryPackageManagers(params, object :
            HttpCallback<PackageManagerParentBean>() {
            override fun onSuccess(t: PackageManagerParentBean) {
                // postValue is used here, so this callback may run off the main thread.
                maxCountResult.postValue(t.total)

            }

            override fun onError(code: Int, errorMsg: String) {
                maxCountResult.postValue(0)
            }
        })

    }

    fun getStationDevices(){
        mSmartInfoRepository.requestDeviceList(object :DataCallback<List<DeviceSimpleInfo>>{
            override fun onSuccess(data: List<DeviceSimpleInfo>?) {
                // A null reply leaves the last device list in place and shows no message.
                if(data!=null){
                    devicesList.postValue(data)
                }
            }

            override fun onError(code: Int, errorMsg: String?) {
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 一键出库
     */
    fun oneKeyOut(
        expressId: String,
        startTime: String,
        endTime: String,
        category:Int,
        remark:String,
        deviceCode: String? = null,
    ) {
        // Unlike the list query, this request has no paging and adds a remark. The server does the
        // out-processing, and nothing in this model is refreshed afterwards.
        sendShowLoadingDialogMessage()

        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["ExpressId"] = expressId
        params["Start"] = startTime
        params["End"] = endTime
        params["Category"] = category.toString()
        if (deviceCode != null) {
            params["DeviceCode"] = deviceCode
        }
        params["Remark"] = remark

        mRetentionListRepository.postParamsRequest(
            params,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {

                    sendDismissDialogMessage()
                    sendShowToastMessage(t.excuteMsg.toString())

                }

                override fun onError(code: Int, errorMsg: String) {

                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }


    /**
     * 短信发送
     */
    fun sendMessage(expressCompany: ExpressOrderBean) {
        sendShowLoadingDialogMessage()
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        val list = ArrayList<SendOrderMessageBean>()
        list.add(SendOrderMessageBean(expressCompany.expressNo, expressCompany.receiverMobile,expressCompany.expressCompanyId) )
        // The base params are copied into a map typed Any, so that Data can carry a list object
        // instead of a string.
        val mapAll =  HashMap<String, Any>()

        for (key in map.keys){
            mapAll[key] = map.getValue(key)
        }
        mapAll["Data"] = list

        mRetentionListRepository.postObjectParams(mapAll, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    sendShowToastMessage("发送成功")
                }else{
                    sendShowToastMessage(t.excuteMsg)
                }
            }

            override fun onError(code: Int, errorMsg: String) {

                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 进行一键出库处理
     */
    fun oneKeyOut(orders: List<ExpressOrderBean>,  signType:String) {
        // The counters are reset before the batch starts, because onProcessOrder only adds to
        // them.
        successCount =0
        failCount =0
        uploadProgress.value =0
        uploadResult.value ="正在处理……"

        // viewModelScope runs on the main thread. Only the marking of items moves to IO, and
        // processOrders is called back on the main thread, where the callbacks below can safely
        // use setValue.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                for (item in orders) {
                    // This changes the caller's ExpressOrderBean objects themselves, not copies.
                    item.setType(301)
                    // 设置关键字
                    item.setRemark(signType)
                }
            }

            mOrderBatchOutRepository.processOrders(false,orders, this@RetentionListViewModel)
        }
    }

    /**
     * Called once per processed chunk, each time with that chunk's results and a cumulative
     * progress percentage. It uses setValue, so it must run on the main thread.
     */
    override fun onProcessOrder(
        succeedResult: List<ExpressOrderBean>?,
        failResult: List<OrderOutFailBean>?,
        total: Int,
        progress: Int,
        errorMessage: String?
    ) {
        uploadProgress.value = progress
        successCount += succeedResult?.size ?: 0
        failCount += failResult?.size ?: 0
        // The batch is complete only once progress reaches at least 100. For example, with total
        // 5, a chunk with 3 successes at progress 60 shows "正在处理：成功3，失败0". A chunk with 2 more at
        // progress 100 gives 5 == total, which plays the sound and shows the toast.
        if (progress >= 100) {
            uploadResult.value ="处理完成：成功${successCount}，失败${failCount}"

            // The sound and toast need every order to have succeeded. The extra zero check keeps
            // an empty batch (total 0) from counting as success.
            if (successCount == total && successCount != 0) {
                // 播放提示
                SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
                sendShowToastMessage("出库成功！")
            }

            outFinish.value = true
        } else {
            uploadResult.value ="正在处理：成功${successCount}，失败${failCount}"
        }

        if (!succeedResult.isNullOrEmpty()) {
            outOrderList.value = succeedResult!!
        }

    }

}
