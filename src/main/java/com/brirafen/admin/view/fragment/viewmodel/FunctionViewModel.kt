/*
 * Fetches the admin home screen's data (ads, intercept count, balance, robot devices, express
 * statistics, notices, unread flag) and publishes each result to its own LiveData for the view to
 * observe. Most requests run through repository callbacks and use setValue. initIconList reads the
 * stored menu on the IO dispatcher, passes it through filterMenus (which makes a network call to
 * decide which titles to drop) and posts the resulting icon list. getFunctionMessage only does
 * something after that list has been filled, because it updates counts on the current list in
 * place and then re-emits it.
 */
package com.brirafen.admin.view.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.elvaren.orderhandler.bean.reponse.self.OrderAccountInfo
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.AdvertisementBean
import com.brirafen.admin.db.bean.DataExpressStatisticsBean
import com.brirafen.admin.db.bean.DeviceParentInfo
import com.brirafen.admin.db.bean.NoticeMessageBean
import com.brirafen.admin.db.bean.TextPlusImage
import com.brirafen.admin.db.bean.VerificationBean
import com.brirafen.admin.db.bean.intercept.InterceptOrderBean
import com.brirafen.admin.db.controller.FunctionController
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.FunctionInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.view.activity.function.device.api.DeviceParentInfoApi
import com.brirafen.admin.view.activity.message.model.MessageApi
import com.brirafen.admin.view.fragment.request.ServiceRequests
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FunctionViewModel : BaseViewModel() {
    /**
     * Repository for advertisements, intercept orders, verification and express statistics; it is
     * lazy, so it is created on the first request.
     */
    private val mFunctionRepository: ServiceRequests by lazy {
        ServiceRequests()
    }

    private val mMessageRepository: MessageApi by lazy {
        MessageApi()
    }
    val appAdvertisementList = MutableLiveData<List<AdvertisementBean>>() //广告

    /** 没有配置广告数据 */
    val noAppAdvertisement = MutableLiveData<Boolean>() ;
    val headData = MutableLiveData<DataExpressStatisticsBean>()//头部信息:快递统计数据
    val balanceInfo = MutableLiveData<VerificationBean>()//余额信息
    /**
     * Only set when the intercept count is positive; otherwise observers keep the previous value.
     */
    val showInterceptOrderDialog = MutableLiveData<Int>()//顾客申请拦截件数-弹出框
    val noticeMessageList = MutableLiveData<List<NoticeMessageBean>>() //最新通知:网点通知
    val unReadNoticeMsg = MutableLiveData<Boolean>()//未读标识 true-有,反之无
    /**
     * Filled by initIconList, always ending with the "更多" edit entry; getFunctionMessage updates
     * message counts on its items.
     */
    val textPlusImagesLiveData = MutableLiveData<ArrayList<TextPlusImage>>() //常用功能

    private val mDeviceCenterRepository: DeviceParentInfoApi by lazy {
        DeviceParentInfoApi()
    }

    /** 当前网点是否有无人车设备 */
    val hasRobotDeviceLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * 过滤菜单
     * @param textPlusImage MutableList<com.brirafen.admin.db.entity.FunctionInfo> 当前选中的菜单
     * @param callback Function1<List<com.brirafen.admin.db.entity.FunctionInfo>, Unit> 返回过滤后的菜单
     */
    fun filterMenus(
        textPlusImage: MutableList<FunctionInfo>,
        callback: (List<FunctionInfo>) -> Unit
    ) {
        // Titles collected here are removed from the menu; the two fixed titles are added only
        // when isDgjCdl() is true.
        val menus: ArrayList<String> = arrayListOf()
        if (isDgjCdl()) {
            menus.add("派件费")
            menus.add("无人车配送")
        }

        //移除图标列表
        val resultCallback: (List<String>) -> Unit = { removeItem ->
            LogUtils2.logWithTag("items", "移除图标列表:${LogUtils2.toJson2(removeItem)}")
            for (title in removeItem) {
                // Walks backwards so removeAt does not shift indices not yet checked, and every
                // match is removed. Example: titles [A,B,A] with A removed: index 2 goes, index 1
                // stays, index 0 goes, leaving [B]. The caller's list is changed in place and the
                // same object is passed to callback.
                val nIdx = textPlusImage.size - 1
                for (ppNIdx in nIdx downTo 0) {
                    if (textPlusImage[ppNIdx].contentText == title) {
                        textPlusImage.removeAt(ppNIdx)
                    }
                }
            }
            callback(textPlusImage)
        }
        // 聚合同步
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.apiV2.accountInfos()
        ).subscribe(object : ApiErrorObserver<List<OrderAccountInfo>>() {
            override fun onSuccess(t: List<OrderAccountInfo>) {
                // An empty account list means "聚合同步" is hidden; when accounts exist, only the
                // isDgjCdl titles (if any) are removed.
                if (t.isEmpty()) {
                    menus.add("聚合同步")
                }
                resultCallback(menus)
            }

            // A failed account request hides "聚合同步" just as an empty list does.
            override fun onError(errorCode: Int, errorMsg: String) {
                menus.add("聚合同步")
                resultCallback(menus)
            }
        })
    }

    fun getAdvertisement() {  //APP广告
        // Base user parameters plus a fixed site and type, which select the app advertisement
        // slot.
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map.put("AdverSite", "101")
        map.put("AdverType", "5")
        mFunctionRepository.queryAdvertisements(map, object : HttpCallback<List<AdvertisementBean>>() {
            override fun onSuccess(statisticsBean: List<AdvertisementBean>) {
                if (!statisticsBean.isEmpty()) {
                    appAdvertisementList.setValue(statisticsBean)
                } else  //没有配置广告
                {
                    // appAdvertisementList is left untouched here, so observers of the list
                    // receive nothing new when there are no ads.
                    noAppAdvertisement.setValue(true)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                // Keeps the existing Chinese comment's meaning: a failed ad request also sets
                // noAppAdvertisement, the same as having no ads configured.
                noAppAdvertisement.setValue(true) //获取广告接口失败，也算没配置广告
            }
        })
    }

    fun getAllIntercepts() { //顾客申请拦截件数
        mFunctionRepository.queryInterceptOrders(object : HttpCallback<InterceptOrderBean>() {
            override fun onSuccess(t: InterceptOrderBean) {
                // A count of zero or less returns early, so no dialog value is emitted.
                if (t.Ordertotal <= 0) {
                    return
                }
                showInterceptOrderDialog.setValue(t.Ordertotal)
            }

            override fun onError(errorCode: Int, errorMsg: String) {

            }

        })
    }

    //余额
    fun getBalanceState() {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        // The "" + prefix turns the user info values into strings for the parameter map.
        map.put("AccountType", "" + MyApplication.getInstance().userInfo.accountType)
        map.put("BelongCompanyId", "" + MyApplication.getInstance().userInfo.belongCompanyId)
        mFunctionRepository.queryVerification(map, object : DataCallback<VerificationBean> {
            override fun onSuccess(bean: VerificationBean?) {
                // The bean is nullable, so observers can receive null.
                this@FunctionViewModel.balanceInfo.setValue(bean)
            }

            override fun onError(errorCode: Int, s: String?) {

            }
        })
    }

    fun getDeviceList() {
        // The loading dialog is dismissed on both the success and the error path before any result
        // or toast is shown.
        sendShowLoadingDialogMessage()
        mDeviceCenterRepository.getDeviceParentInfo(object : HttpCallback<DeviceParentInfo>() {
            override fun onSuccess(t: DeviceParentInfo) {
                sendDismissDialogMessage()
                // True only when Robots is non-null and non-empty.
                hasRobotDeviceLiveData.setValue(!t.Robots.isNullOrEmpty())
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun getFunctionMessage() {
        // Message counts are written into the existing items, so nothing happens if initIconList
        // has not yet produced a list.
        textPlusImagesLiveData.value?.let {
            for (item in it) {
                if (item.contentText == "订单上传") {
                    item.messageCount = OrderController.getHandleCount()
                } else if (item.contentText == "图片上传") {
                    item.messageCount = PictureUpdateController.getHandleCount()
                }
            }
        }

        textPlusImagesLiveData.value?.let {
            // The list is set again as the same object so observers are notified of the in-place
            // count changes; setValue requires the main thread.
            textPlusImagesLiveData.setValue(textPlusImagesLiveData.value)
        }

    }

    fun getUnReadNoticeMsgCount() {//获取通知未读取消息数量
        mMessageRepository.checkUnread(object : HttpCallback<Any>() {
            override fun onSuccess(result: Any) {
                // The untyped result is cast to Boolean before it is published.
                setUnReadNoticeMsg(result as Boolean)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
            }

            fun setUnReadNoticeMsg(result: Boolean) {
                unReadNoticeMsg.setValue(result)
            }

        })
    }

    suspend fun initIconList() {
        withContext(Dispatchers.IO) {
            // The "delete_first_v2" flag defaults to true. On the first call, all function rows
            // are cleared and the default menu is rebuilt, then the flag is stored as false. Later
            // calls read the saved menu.
            val isFirst = SpUtils.getBoolean2(
                MyApplication.getInstance(), "delete_first_v2", true
            )
            val localMenu = if (isFirst) { //初始化   清除所有功能，挑选常用功能
                FunctionController.deleteAll()
                val temp = FunctionController.getAndResetLocalShowMenu()
                SpUtils.putBoolean(
                    MyApplication.getInstance(), "delete_first_v2", false
                )
                temp
            } else {
                FunctionController.getLocalShowMenu()
            }

            // The icon list is published from the filter callback rather than from this block, and
            // it uses postValue because that callback need not run on the main thread.
            filterMenus(localMenu) { endMenu ->
                val imageTxtList = arrayListOf<TextPlusImage>()
                // localMenu is the same list object as endMenu after filtering, so iterating it
                // yields the filtered items. An empty result produces a list holding only the "更多"
                // entry.
                if (!endMenu.isNullOrEmpty()) {
                    for (functionInfo in localMenu) {
                        imageTxtList.add(
                            TextPlusImage(
                                functionInfo.title,
                                functionInfo.contentText,
                                FunctionController.getImageRes(functionInfo.contentImageId)
                            )
                        )
                    }
                }
                // The trailing "更多" edit entry is appended in every case.
                val list = TextPlusImage(
                    "常用功能", "更多", R.drawable.edit_icon
                )
                imageTxtList.add(list)
                textPlusImagesLiveData.postValue(imageTxtList)
            }
        }
    }

    fun requestHeadData() {
        val map = UserGuard.getRequestParams(
            MyApplication.getInstance()
        )
        // Statistics for today's date, with fixed company and type parameters.
        map.put("ExpressCompanyId", "-1")
        map.put("Time", DateUtils.getCurrentDate())
        map.put("Type", "1")
        mFunctionRepository.queryExpressStatistics(map, object : DataCallback<DataExpressStatisticsBean> {
                override fun onSuccess(bean: DataExpressStatisticsBean?) {
                    headData.setValue(bean)
                }

                override fun onError(errorCode: Int, s: String?) {

                }
            })
    }

    fun requestNoticeMessageList() {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        map.put("PageIndex", "1")
        map.put("MsgType", "2")
        mMessageRepository.getNoticeMessageList(map, object : HttpCallback<List<NoticeMessageBean>>() {
                override fun onSuccess(t: List<NoticeMessageBean>) {
                    // Only the first five notices are shown; for example, eight notices give
                    // subList(0, 5), indices 0 to 4. Five or fewer are published as-is.
                    if (t.size > 5) {
                        val list = t.subList(0, 5)
                        noticeMessageList.setValue(list)
                    } else {
                        noticeMessageList.setValue(t)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    // Errors show a toast and leave noticeMessageList unchanged.
                    sendShowToastMessage(errorMsg)
                }
            })
    }
}
