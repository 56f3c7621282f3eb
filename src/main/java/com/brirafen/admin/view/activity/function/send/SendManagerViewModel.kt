/*
 * Supplies SendManageFragment with send statistics, post settings and banner links, each fetched
 * through PostExpressRepository and published to a LiveData on success. On error, the banner
 * request publishes an empty list, the statistics request shows a toast, and the settings request
 * only ends the loading view. isFirstLoad limits the loading view to the first getSettingInfo
 * call.
 */
package com.brirafen.admin.view.activity.function.send

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.DataSendStatisticsBean
import com.brirafen.admin.db.bean.expresscompany.post.StationPostStateInfo
import com.brirafen.admin.db.bean.printer.SendBannerUrlInfo
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 寄件Viewmodel。
 */
class SendManagerViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by all three requests.
     */
    private val repository by lazy { PostExpressRepository() }

    val dataSendStatisticsBeanLiveData by lazy {
        MutableLiveData<DataSendStatisticsBean>()
    }

    val sendBannerUrlLiveData by lazy {
        MutableLiveData<List<SendBannerUrlInfo>>()
    }

    fun getSendBannerUrls() {
        repository.getSendBannerList(object : HttpCallback<List<SendBannerUrlInfo>>() {
            override fun onSuccess(t: List<SendBannerUrlInfo>) {
                sendBannerUrlLiveData.value = t
            }

            override fun onError(errorId: Int, errorMsg: String) {
                // An empty list makes the fragment hide the banner instead of keeping old images.
                sendBannerUrlLiveData.value =  ArrayList()
            }
        })
    }

    private val settingLiveData by lazy {
        MutableLiveData<StationPostStateInfo>()
    }

    /**
     * Cleared by the first settings response, success or error; a second call made before that
     * response also shows loading.
     */
    private var isFirstLoad = true
    fun getSettingInfo() {
        if (isFirstLoad) {
            sendShowLoadingViewMessage()
        }

        repository.getStationPostState(object : HttpCallback<StationPostStateInfo>() {
            override fun onSuccess(t: StationPostStateInfo) {
                if (isFirstLoad) {
                    sendShowContentMessage()
                }
                isSettingLiveData().value = t
                isFirstLoad = false

            }

            override fun onError(errorId: Int, errorMsg: String) {
                if (isFirstLoad) {
                    sendShowContentMessage()
                }
                isFirstLoad = false
            }

        })
    }

    fun getTodayStatistics() {
        repository.getSendStatistics(object : HttpCallback<DataSendStatisticsBean>() {
            override fun onSuccess(t: DataSendStatisticsBean) {
                dataSendStatisticsBeanLiveData.value = t
            }

            override fun onError(errorId: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
            }

        })
    }

    /**
     * Returns the private settings LiveData itself; the fragment observes it, and the success
     * callback above writes it through this accessor.
     */
    fun isSettingLiveData(): MutableLiveData<StationPostStateInfo> {
        return settingLiveData
    }
}
