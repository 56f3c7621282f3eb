/*
 * Backs a pass-record screen by building a query from a date, an HH:mm start and end window, a
 * keyword, a type and a page, then publishing the records and a done flag through LiveData. A
 * separate flow fetches two camera lists one after the other and merges them into one untyped
 * list. Callers set date, startTime and endTime before calling checkData or search.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.StationCameraRepository
import com.brirafen.admin.db.bean.StationPassRecordInfo
import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.db.bean.device.HKCameraResult
import com.brirafen.admin.db.bean.device.HKChannel
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PassRecordViewModel : BaseViewModel() {

    private val repository by lazy { StationCameraRepository() }

    val stationPassRecordListLiveData by lazy { MutableLiveData<List<StationPassRecordInfo>>() }

    val finishLiveData by lazy { MutableLiveData<Boolean>() }

    val cameraListData by lazy { MutableLiveData<List<Any>>() }

    var page: Int = 1

    var startTime = "00:00" // HH:mm
    var endTime = "23:59" // HH:mm
    /**
     * Joined with a time as "$date HH:mm:ss", so it must hold a date part that
     * DateUtils.parseDateTime accepts.
     */
    var date = ""

    /**
     * 检查时间范围
     */
    fun checkData(
        startTime: String,
        endTime: String
    ): Boolean {
        // Uses the arguments, not the fields, and compares parsed millisecond values; for example
        // "09:30" against "08:00" gives st > et, shows the toast and returns false, while equal
        // times pass.
        val st = DateUtils.parseDateTime("$date $startTime:00").time
        val et = DateUtils.parseDateTime("$date $endTime:00").time

        if (st > et) {
            sendShowToastMessage("开始时间不能大于结束时间")
            return false
        }
        return true
    }

    fun getCameraList(orderDeviceCode: String? = null) {
        // Both suspendCoroutine blocks run in sequence on Main, so the HK request starts only
        // after the DH callback resumes. Each callback must resume exactly once or the coroutine
        // hangs.
        GlobalScope.launch(Dispatchers.Main) {

            sendShowLoadingDialogMessage()
            val dhCameraList = suspendCoroutine<List<DHCameraInfo>> { co ->
                repository.loadDhCameras(
                    UserGuard.getRequestParams(MyApplication.getInstance()),
                    UserGuard.getDeviceId(),
                    object : HttpCallback<List<DHCameraInfo>>() {
                        override fun onSuccess(t: List<DHCameraInfo>) {
                            sendDismissDialogMessage()
                            co.resume(t)
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            sendDismissDialogMessage()
                            sendShowToastMessage(errorMsg)
                            // Resuming with an empty list instead of failing lets the HK lookup
                            // still run after a DH error.
                            co.resume(emptyList())
                        }
                    }
                )
            }

            val hkCameraList = suspendCoroutine<List<HKChannel>?> { co ->
                repository.loadHkCameraResult(
                    UserGuard.getRequestParams(MyApplication.getInstance()),
                    UserGuard.getDeviceId(),
                    object : HttpCallback<HKCameraResult>() {
                        override fun onSuccess(t: HKCameraResult) {
                            LogUtils2.logWithTag("hkcamera", "海康摄像头列表:" + LogUtils2.toJson2(t))
                            sendDismissDialogMessage()

                            val hasList: MutableList<HKChannel> = mutableListOf()
                            // Fall back to the full list when no camera matches the device code
                            val hkList =
                                t.listData?.filter { it.deviceCode == orderDeviceCode }
                                    .takeUnless { it.isNullOrEmpty() }
                                    ?: t.listData
                            hkList?.forEach {
                                // Each entry's remarks holds a JSON array of channels, and a null
                                // remarks becomes "[]" and adds nothing; two kept entries with 2
                                // and 3 channels yield 5.
                                val data: List<HKChannel> = Gson().fromJson(
                                    it.remarks ?: "[]",
                                    object : TypeToken<List<HKChannel>>() {}.type
                                )
                                hasList.addAll(data)
                            }
                            co.resume(hasList)
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            sendDismissDialogMessage()
                            // Null makes the merge below skip HK cameras, and unlike the DH error
                            // no toast is shown.
                            co.resume(null)
                        }
                    }
                )
            }

            // DH cameras come first and HK channels follow, so the list mixes two types the dialog
            // must tell apart.
            cameraListData.postValue(listOf<Any>().toMutableList().apply {
                addAll(dhCameraList)
                hkCameraList?.let { addAll(it) }
            })
        }
    }

    /**
     * 获取数据
     */
    fun search(isRefresh: Boolean, keyword: String, type: Int) {
        if (isRefresh) {
            // Only a refresh resets to page 1 and shows the loader; otherwise the current page
            // value is sent with no dialog.
            page = 1
            sendShowLoadingDialogMessage()
        }

        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["Keyword"] = keyword
        params["StartTime"] = "$date $startTime:00"
        // Start is padded with ":00" and end with ":59", so the last minute counts in full, for
        // example 23:59 becomes 23:59:59.
        params["EndTime"] = "$date $endTime:59"
        params["Page"] = page.toString()
        params["Type"] = type.toString()
        repository.loadStationPassRecords(
            params,
            UserGuard.getDeviceId(),
            object : HttpCallback<List<StationPassRecordInfo>>() {
                override fun onSuccess(t: List<StationPassRecordInfo>) {
                    sendDismissDialogMessage()
                    stationPassRecordListLiveData.setValue(t)
                    // Set to true after the records are published and to false on error, so
                    // observers can end their loading state either way.
                    finishLiveData.setValue(true)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                    finishLiveData.setValue(false)
                }
            }
        )
    }
}
