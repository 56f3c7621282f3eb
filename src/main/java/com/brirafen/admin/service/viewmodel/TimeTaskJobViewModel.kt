/*
 * Runs a station's recurring background jobs: resetting order and image upload status, uploading
 * orders and pictures, a once-a-day statistics report and a check of the order push switch. Each
 * upload or reset method guards itself with a busy flag in taskWorkMap and hands itself to
 * TimeTaskUploader as the result listener. The flag is cleared only when onResult is called, so a
 * job cannot start again until then. Results reach the UI through two LiveData fields,
 * uploadFailCount and orderPushEnable. The daily report stores its last run date in shared
 * preferences, so repeated calls on the same day do nothing.
 */
package com.brirafen.admin.service.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvaren.orderhandler.bean.reponse.self.OrderAccountInfo
import com.elvaren.orderhandler.service.UploadDataService
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.NoticeRepository2
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.message.MessageNoticeSettingInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.service.timetask.TimeTaskUploader
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.SpUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import app.log.Logger2
import app.net.callback.DataCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * Acts as the ResultListener for every job it starts, so the uploader reports back here through
 * onResult and onUploadFail.
 */
class TimeTaskJobViewModel : BaseViewModel(), TimeTaskUploader.ResultListener {

    /**
     * Created on first use; only the daily statistics report reads notice settings through it.
     */
    private val mStatisticsRepository by lazy {
        NoticeRepository2()
    }

    /**
     * Created on first use and shared by all jobs; every job method passes this ViewModel as the
     * listener.
     */
    private val mTimeTaskJobRepository by lazy {
        TimeTaskUploader()
    }

    /**
     * Busy flag per task key. A method returns at once while its key holds true. The key is set to
     * true before the job starts and is cleared when onResult reports the job finished.
     */
    private val taskWorkMap = HashMap<String, Boolean>()
    /**
     * Holds the latest failure count reported by the uploader.
     */
    val uploadFailCount = MutableLiveData<Int>()
    /**
     * True when the account list request returns at least one entry; false on an empty list or any
     * request error.
     */
    var orderPushEnable = MutableLiveData<Boolean>()

    companion object {
        // Used as a shared-preferences key that holds the last date the daily check ran, not as a
        // taskWorkMap key.
        private const val TASK_CHECK_DATA_UNAVAILABLE = "check_data_unavailable"
        private const val TASK_RESET_ORDER_STATUS = "reset_order_status"
        private const val TASK_RESET_ORDER_STATUS_TEN = "reset_order_status_ten_seconds"
        private const val TASK_RESET_IMAGE_STATUS = "reset_image_status"
        private const val TASK_UPLOAD_ARRIVE_ORDER = "upload_arrive_order"
        private const val TASK_UPLOAD_MOVE_ORDER = "upload_move_order"
        private const val TASK_UPLOAD_IN_ORDER = "upload_in_order"
        private const val TASK_UPLOAD_IN_ORDER_BY_SMART = "upload_in_order_by_smart"
        private const val TASK_UPLOAD_OU_ORDER = "upload_ou_order"
        private const val TASK_UPLOAD_IN_PICTURE = "upload_in_picture"
        private const val TASK_UPLOAD_OU_PICTURE = "upload_ou_picture"
        private const val TASK_UPLOAD_ARRIVE_PICTURE = "upload_arrive_picture"

        // These getters expose the task keys outside the class; a flag clears only when onResult
        // gets this exact string, so a job reported under any other key stays busy and its method
        // keeps returning early.
        fun getResetOrderStatus(): String {
            return TASK_RESET_ORDER_STATUS
        }

        fun getResetOrderStatusTen(): String {
            return TASK_RESET_ORDER_STATUS_TEN
        }

        fun getResetImageStatus(): String {
            return TASK_RESET_IMAGE_STATUS
        }

        fun getUploadArriveOrder(): String {
            return TASK_UPLOAD_ARRIVE_ORDER
        }

        fun getUploadMoveOrder(): String {
            return TASK_UPLOAD_MOVE_ORDER
        }

        fun getUploadInOrder(): String {
            return TASK_UPLOAD_IN_ORDER
        }

        fun getUploadInOrderBySmart(): String {
            return TASK_UPLOAD_IN_ORDER_BY_SMART
        }

        fun getUploadOuPicture(): String {
            return TASK_UPLOAD_OU_PICTURE
        }

        fun getUploadInPicture(): String {
            return TASK_UPLOAD_IN_PICTURE
        }

        fun getUploadArrivePicture(): String {
            return TASK_UPLOAD_ARRIVE_PICTURE
        }
    }


    //查询是否启动推送
    fun checkOrderPushEnable() {
        Logger2.error(
            UploadDataService.getTag(), "检查是否启动推送"
        )
        // Only the size of the copied list matters: three accounts set the switch to true and zero
        // accounts set it to false.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getOrderAccountList())
            .subscribe(object : ApiErrorObserver<List<OrderAccountInfo>>() {
                override fun onSuccess(t: List<OrderAccountInfo>) {
                    Logger2.error(
                        UploadDataService.getTag(), "定时请求总开关成功${t.size}"
                    )
                    val cacheList= arrayListOf<OrderAccountInfo>()
                    cacheList.addAll(t)
                    if(cacheList.isNotEmpty()){
                        orderPushEnable.value=true
                    }else{
                        orderPushEnable.value=false
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    Logger2.error(
                        UploadDataService.getTag(), "请求错误"
                    )
                    // A failed request is treated the same as having no accounts.
                    orderPushEnable.value=false
                }
            })


    }

    /**
     * Runs the daily statistics report and expired-data cleanup at most once per calendar day.
     */
    fun checkDataUnavailable() {
        val cDate = DateUtils.getCurrentDate()
        val endDate = SpUtils.getString2(
            MyApplication.getInstance(), TASK_CHECK_DATA_UNAVAILABLE, ""
        )
        // If an earlier call already stored today's date, the call returns without any work; a
        // stored date from any earlier day lets it run.
        if (cDate == endDate) {
            return
        }
        // The date is saved before the work runs, so a later failure still marks the day as done,
        // and nothing retries until the date changes.
        SpUtils.putString(MyApplication.getInstance(), TASK_CHECK_DATA_UNAVAILABLE, cDate)

        // Only exceptions thrown synchronously are caught here; work inside the coroutine launched
        // by statisticsUploadOnceADay runs later and falls outside this block.
        try {
            statisticsUploadOnceADay()//上报数据
            mTimeTaskJobRepository.clearExpiredData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***
     * 一天统计一次数据并上报
     */
    private fun statisticsUploadOnceADay() {
        mTimeTaskJobRepository.syncProblemTypes()
        // Tied to viewModelScope, so clearing the ViewModel during the five-second wait cancels
        // the report.
        viewModelScope.launch {
            delay(5000)
            // The three events in onSuccess are sent only if the settings request succeeds;
            // onError sends nothing.
            mStatisticsRepository.getNoticeSettings(object :
                DataCallback<MessageNoticeSettingInfo> {
                override fun onSuccess(t: MessageNoticeSettingInfo) {
                    t.let {
                        EventTracker.createStationParams().let { params ->
                            params["urgingSwitch"] =
                                if (it.openRetentionSet == 1) "打开" else "关闭"
                            params["urgingTime"] = it.retentionStorageDayTimeStr ?: ""
                            EventTracker.reportEvent("urging", params)
                        }
                        // A null or empty send time is replaced on the returned object with a
                        // fixed label before it is reported.
                        if (it.sendOrderMsgSendTime.isNullOrEmpty()) {
                            it.sendOrderMsgSendTime = "立即发送"
                        }
                        EventTracker.createStationParams().let { params ->
                            params["sendTime"] = it.sendOrderMsgSendTime
                            EventTracker.reportEvent("sendTime", params)
                        }

                        EventTracker.createStationParams().let { params ->
                            params["notificationMethod"] = it.messageNotificationMode ?: ""
                            EventTracker.reportEvent("notificationMethod", params)
                        }
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                }
            })

            // Runs right after getNoticeSettings is called, whether or not its callback succeeds,
            // and reports the fast warehouse-in setting.
            EventTracker.createStationParams().let { params ->
                params["fastEntry"] =
                    if (SettingBean.getInstance(MyApplication.getInstance()).isFastInWarehouse) {
                        "打开"
                    } else {
                        "关闭"
                    }
                EventTracker.reportEvent("urging", params)
            }
        }
    }

    /**
     * Clears the busy flag for taskType whether the job succeeded or not, so a failed job can be
     * started again on the next call.
     */
    override fun onResult(taskType: String, isSuccess: Boolean) {
        taskWorkMap[taskType] = false
    }

    override fun onUploadFail(count: Int) {
        // Called on the uploader's Rx worker thread: postValue hands the count to the main thread.
        uploadFailCount.postValue(count)
    }

    fun refreshBasicData() {
        // Posts a MainDataEvent with code 3 on the default EventBus for its subscribers.
        EventBus.getDefault().post(MainDataEvent(3))
    }

    /**
     * Every job method below follows the same steps: return if the key is busy, mark it busy, then
     * start the uploader job with this as the listener.
     */
    fun resetOrderUpStatus() {
        if (taskWorkMap[TASK_RESET_ORDER_STATUS] == true) return
        taskWorkMap[TASK_RESET_ORDER_STATUS] = true
        try {
            mTimeTaskJobRepository.resetOrderStatus(this)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the uploader throws before it can report back, this call clears the flag itself;
            // without it the key would stay true and the job would never run again.
            onResult(TASK_RESET_ORDER_STATUS, false)
        }
    }

    fun resetOrderUpStatusTen() {
        if (taskWorkMap[TASK_RESET_ORDER_STATUS_TEN] == true) return
        taskWorkMap[TASK_RESET_ORDER_STATUS_TEN] = true
        try {
            mTimeTaskJobRepository.resetOrderStatusTen(this)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_RESET_ORDER_STATUS_TEN, false)
        }
    }

    fun resetImageUpStatus() {
        if (taskWorkMap[TASK_RESET_IMAGE_STATUS] == true) return
        taskWorkMap[TASK_RESET_IMAGE_STATUS] = true
        try {
            mTimeTaskJobRepository.resetImageStatus(this)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_RESET_IMAGE_STATUS, false)
        }
    }

    fun updateNewOrder() {
        if (taskWorkMap[TASK_UPLOAD_ARRIVE_ORDER] == true) return
        taskWorkMap[TASK_UPLOAD_ARRIVE_ORDER] = true
        try {
            mTimeTaskJobRepository.uploadArriveOrder(this)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_UPLOAD_ARRIVE_ORDER, false)
        }
    }

    fun updateMoveOrder() {
        if (taskWorkMap[TASK_UPLOAD_MOVE_ORDER] == true) return
        taskWorkMap[TASK_UPLOAD_MOVE_ORDER] = true
        try {
            mTimeTaskJobRepository.uploadMoveOrder(this)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_UPLOAD_MOVE_ORDER, false)
        }
    }

    /**
     * Both package-in methods call the same uploader method and differ only by the boolean; they
     * use separate keys, so a normal upload and a smart-shelf upload can run at the same time.
     */
    fun updatePackageOrder() {
        if (taskWorkMap[TASK_UPLOAD_IN_ORDER] == true) return
        taskWorkMap[TASK_UPLOAD_IN_ORDER] = true
        try {
            mTimeTaskJobRepository.uploadPackageInOrder(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_UPLOAD_IN_ORDER, false)
        }
    }

    fun updatePackageOrderBySmartShelf() {
        if (taskWorkMap[TASK_UPLOAD_IN_ORDER_BY_SMART] == true) return
        taskWorkMap[TASK_UPLOAD_IN_ORDER_BY_SMART] = true
        try {
            mTimeTaskJobRepository.uploadPackageInOrder(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_UPLOAD_IN_ORDER_BY_SMART, false)
        }
    }

    fun updatePicToAliOSS() {
        if (taskWorkMap[TASK_UPLOAD_OU_PICTURE] == true) return
        taskWorkMap[TASK_UPLOAD_OU_PICTURE] = true
        try {
            mTimeTaskJobRepository.uploadOuPicture(this)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_UPLOAD_OU_PICTURE, false)
        }
    }

    fun updateWarehouseInPicToAliOSS() {
        if (taskWorkMap[TASK_UPLOAD_IN_PICTURE] == true) return
        taskWorkMap[TASK_UPLOAD_IN_PICTURE] = true
        try {
            mTimeTaskJobRepository.uploadInPicture(this)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_UPLOAD_IN_PICTURE, false)
        }
    }

    /**
     * Like the other picture jobs, its key is cleared only through onResult or the catch below.
     */
    fun updateArrivalPicToAliOSS() {
        if (taskWorkMap[TASK_UPLOAD_ARRIVE_PICTURE] == true) return
        taskWorkMap[TASK_UPLOAD_ARRIVE_PICTURE] = true
        try {
            mTimeTaskJobRepository.uploadArrivePicture(this)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(TASK_UPLOAD_ARRIVE_PICTURE, false)
        }
    }
}
