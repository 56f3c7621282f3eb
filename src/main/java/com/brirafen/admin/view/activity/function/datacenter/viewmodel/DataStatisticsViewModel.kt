/*
 * Loads report data for a statistics screen and publishes each result through its own LiveData.
 * The mode and filters are kept in a shared DataStatisticsEditModel. getStatisticsData picks one
 * of three requests by mainType. Each request reads searchBodyId, currentDate and pageIndex at
 * call time, so the edit model must be updated before the call. Each request shows a loading
 * dialog and closes it on success or error; on error it shows the message as a toast. switchType
 * maps a tab index onto mainType and resets the filters.
 */
package com.brirafen.admin.view.activity.function.datacenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.AccountUserInfo
import com.brirafen.admin.db.bean.DataExpressStatisticsBean
import com.brirafen.admin.db.bean.DataSendStatisticsBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.StatisticsDeliveryBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.datacenter.statistics.StatisticsRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class DataStatisticsViewModel : BaseViewModel() {
    //报表数据请求API
    private val mDataStatisticsRepository: StatisticsRepository by lazy {
        StatisticsRepository()
    }


    val optionUserList = MutableLiveData<List<AccountUserInfo>>()
    val statisticsDeliveryList = MutableLiveData<List<StatisticsDeliveryBean>>()

    val statisticsPostInfo = MutableLiveData<DataSendStatisticsBean>()
    val statisticsPaymentInfo = MutableLiveData<DataExpressStatisticsBean>()

    /**
     * One edit model per ViewModel; the view binds to it and every request reads its parameters
     * from it.
     */
    val mEditModelInfo by lazy { DataStatisticsEditModel() }


    private fun getStatisticsPaymentList() {
        // A new base parameter map with user info is built on each call, then the three filter
        // keys are added.
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressCompanyId"] = mEditModelInfo.searchBodyId
        params["Time"] = mEditModelInfo.currentDate
        params["Type"] = mEditModelInfo.pageIndex.toString()
        sendShowLoadingDialogMessage()
        mDataStatisticsRepository.loadExpressStatistics(params, object : HttpCallback<DataExpressStatisticsBean>() {
            override fun onSuccess(data: DataExpressStatisticsBean) {
                sendDismissDialogMessage()
                // Replaces the previous result; observers get the whole bean.
                statisticsPaymentInfo.value = data
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }


    private fun getStatisticsPostList() {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressCompanyId"] = mEditModelInfo.searchBodyId
        params["Time"] = mEditModelInfo.currentDate
        params["Type"] = mEditModelInfo.pageIndex.toString()
        sendShowLoadingDialogMessage()
        mDataStatisticsRepository.loadSendStatistics(params, object : HttpCallback<DataSendStatisticsBean>() {
            override fun onSuccess(data: DataSendStatisticsBean) {
                sendDismissDialogMessage()
                statisticsPostInfo.value = data
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun getStatisticsData() {
        // A mainType outside 0 to 2 starts no request.
        when (mEditModelInfo.mainType) {
            1 -> getStatisticsPostList()
            2 -> getStatisticsPaymentList()
            0 -> loadStatisticsDeliveryList()
        }
    }


    fun switchType(type: Int) {
        // Tab 1 maps to mainType 2 and tab 0 to mainType 0; any other value leaves mainType
        // unchanged but still resets the filters below.
        when (type) {
            1 -> mEditModelInfo.mainType = 2
            0 -> mEditModelInfo.mainType = 0
        }

        // Both branches reset statusFilter and searchBodyId. Only a type other than 1 also resets
        // companyType, and in mode 0 that rewrites companyLabel and countLabel through its setter.
        if (type == 1) {
            mEditModelInfo.statusFilter = "全部"
            mEditModelInfo.searchBodyId = "-1"
        } else {
            mEditModelInfo.companyType = "快递公司"
            mEditModelInfo.statusFilter = "全部"
            mEditModelInfo.searchBodyId = "-1"
        }
    }


    private fun loadStatisticsDeliveryList() {
        val baseParams = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // SearchType is 1 when companyType is exactly "快递公司" and 2 for any other value.
        val searchType = if (mEditModelInfo.companyType == "快递公司") 1 else 2
        baseParams["SearchType"] = searchType.toString()
        baseParams["SearchBodyId"] = mEditModelInfo.searchBodyId
        baseParams["SearchDateType"] = mEditModelInfo.pageIndex.toString()
        baseParams["SearchDate"] = mEditModelInfo.currentDate

        sendShowLoadingDialogMessage()
        mDataStatisticsRepository.loadDeliveryStatistics(baseParams, object : HttpCallback<PageParentBean<StatisticsDeliveryBean>>() {
            override fun onSuccess(statisticsBean: PageParentBean<StatisticsDeliveryBean>) {
                sendDismissDialogMessage()
                // Only listData is published; the other fields of the page wrapper are not kept.
                statisticsDeliveryList.value = statisticsBean.listData
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }


    /**
     * 加载可选用户列表
     */
    fun loadOptionUserList() {
        // No loading dialog is shown, and errors are ignored, so optionUserList keeps its previous
        // value when a request fails.
        mDataStatisticsRepository.loadAccountUsers(object : HttpCallback<PageParentBean<AccountUserInfo>>() {
            override fun onSuccess(data: PageParentBean<AccountUserInfo>) {
                optionUserList.value = data.listData
            }

            override fun onError(code: Int, errorMsg: String) {}
        })
    }
}
