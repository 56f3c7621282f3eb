/*
 * Stores monitoring records in local database tables and uploads them on a timer to a monitor
 * service. init chooses a payload format (Star or Java mode) from the base URL, builds the API
 * service, opens the database, and starts a single-thread insert executor plus a scheduler that
 * runs every 20 seconds. Each tick first does housekeeping, then uploads pending monitor events
 * and pending app events. A successful upload deletes the event keyed by the first item's eventId,
 * and a failed one locks it with an incremented lockNum. Monitor-upload responses update period
 * and maxSamples, which later inserts read.
 */
package com.brirafen.dynetlib.monitor

import android.content.Context
import android.util.Log
import app.util.JsonBodies
import com.brirafen.dynetlib.bean.db.AppMonitorVo
import com.brirafen.dynetlib.bean.db.MonitorVo
import com.brirafen.dynetlib.bean.request.MonitorEvent
import com.brirafen.dynetlib.bean.request.MonitorParams
import com.brirafen.dynetlib.bean.request.StarMonitorRequest
import com.brirafen.dynetlib.bean.result.MonitorEventResult
import com.brirafen.dynetlib.bean.result.StarMonitorResult
import com.brirafen.dynetlib.bean.router.RouterResponse
import com.brirafen.dynetlib.bean.router.ServiceItem
import com.brirafen.dynetlib.bean.router.ServiceModel
import com.brirafen.dynetlib.bean.router.ServiceRequest
import com.brirafen.dynetlib.db.MySQLiteOpenHelper
import com.brirafen.dynetlib.db.controller.AppMonitorController
import com.brirafen.dynetlib.db.controller.MonitorController
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.client.ApiTransformers
import com.brirafen.dynetlib.monitor.api.MonitorApi
import com.brirafen.dynetlib.monitor.api.RouterApi
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import okhttp3.logging.HttpLoggingInterceptor
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 应用性能统计和错误采集
 */
class DyMonitor {
    /**
     * Set only in Java mode; its list is replaced on every upload.
     */
    private var monitorParams: MonitorParams? = null
    private var apiService: MonitorApi? = null
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Both timestamps start at 0, so the first tick runs the refresh block and the cleanup block
     * immediately.
     */
    private var lastUploadTime: Long = 0
    private var lastCleanupTime: Long = 0
    private var executor: ExecutorService? = null
    var context: Context? = null
        private set
    /**
     * Milliseconds, read by MonitorInsertTask at run time; a server period of 30 seconds becomes
     * 30000 here.
     */
    var period = 60 * 1000
    var maxSamples /*最大允许样本数*/ = 1
    var excludes: String? = null
    /**
     * Set only in Star mode and reused as the upload body, with builders overwritten on each
     * upload.
     */
    private var starRequest: StarMonitorRequest? = null
    private var mode = MODE_JAVA
    private var serviceRequest: ServiceRequest? = null
    private var routerApi: RouterApi? = null

    /**
     * Because of the safe-call chain, nothing is sent while routerApi is null; ServiceListCallback
     * handles the response.
     */
    private fun uploadServiceRequest() {
        routerApi?.getRealmNameList(JsonBodies.createJsonBody(Gson().toJson(serviceRequest)))
                ?.compose(ApiTransformers.schedulers())?.subscribe(ServiceListCallback())
    }

    /**
     * Runs on the scheduler thread; with 20-second ticks, the 10-minute block fires about once
     * every 30 ticks.
     */
    private fun runTimedTasks() {
        val time = System.currentTimeMillis()
        //10分钟检查一次服务器
        if (time - lastUploadTime > 10 * 60 * 1000) {
            lastUploadTime = time
            uploadServiceRequest()
            //10分钟 解放一次失败的 上传事件
            MonitorController.unlockMonitorUpfalg()
            AppMonitorController.unlockMonitorUpfalg()
        }
        //每小时删除一次两天前的数据
        if (time - lastCleanupTime > 60 * 60 * 1000) {
            lastCleanupTime = time
            // The cutoff is 48 × 3,600,000 = 172,800,000 ms, which fits in an Int; both tables get
            // the same cutoff because lastCleanupTime was just set to time.
            MonitorController.delete(time - (48 * 60 * 60 * 1000))
            AppMonitorController.delete(lastCleanupTime - (48 * 60 * 60 * 1000))
        }
    }

    /**
     * Describe: app事件异步更新
     *
     */
    private fun uploadAppEvents() {
        val events = AppMonitorController.getNeedUploadMonitorEvents()
        if (events.isNotEmpty()){
            if (mode == MODE_START){
                // App events are sent under appName + "_主板" and appId + "_board", kept apart from
                // the main app's identity.
                val startMonitor = StarMonitorRequest(starRequest?.appName + "_主板" ,starRequest?.appId + "_board", starRequest?.clientId)
                startMonitor.builders = events
                val body = JsonBodies.createJsonBody(Gson().toJson(startMonitor))
                apiService?.uploadStarMonitor(body)?.subscribe(AppMonitorUploadCallback(events))
            }else{
                val monitorBody = MonitorParams(monitorParams?.appName + "_主板" ,monitorParams?.appId + "_board")
                monitorBody.list = events
                val json = JsonBodies.createJsonBody(Gson().toJson(monitorBody))
                // Only the Java branch passes through ApiTransformers.handleResponse before
                // reaching the observer.
                apiService?.uploadMonitor(json)?.compose(ApiTransformers.handleResponse())?.subscribe(MonitorEventUploadCallback(events))
            }
        }
    }

    /**
     * Java-mode callback for app-table events; it touches only AppMonitorController, never
     * MonitorController.
     */
    private class MonitorEventUploadCallback(private val events: List<MonitorEvent>) : ApiErrorObserver<MonitorEventResult>() {
        override fun onSuccess(t: MonitorEventResult) {
            AppMonitorController.delete(events[0].eventId) //删除事件
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            // The prefix ++ raises the in-memory lockNum before it is passed, so each failure
            // stores one more than before, e.g. 2 becomes 3.
            AppMonitorController.lockMonitorUpfalg(events[0].eventId, ++events[0].lockNum) //锁定多次失败的事件
        }

    }

    /**
     * Star-mode counterpart of MonitorEventUploadCallback, with the same delete-or-lock handling.
     */
    private class AppMonitorUploadCallback(private val events: List<MonitorEvent>) : ApiErrorObserver<StarMonitorResult>() {
        override fun onSuccess(t: StarMonitorResult) {
            AppMonitorController.delete(events[0].eventId) //删除事件
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            AppMonitorController.lockMonitorUpfalg(events[0].eventId, ++events[0].lockNum) //锁定多次失败的事件
        }
    }

    /**
     * Describe:
     *异步处理监控事件
     */
    private fun uploadMonitorEvents() {
        val events = MonitorController.getNeedUploadMonitorEvents()
        if (events.isNotEmpty()){
            if (mode == MODE_START){
                starRequest?.builders = events
                val body = JsonBodies.createJsonBody(Gson().toJson(starRequest))
                apiService?.uploadStarMonitor(body)?.subscribe(object : ApiErrorObserver<StarMonitorResult>(){
                    override fun onSuccess(t: StarMonitorResult) {
                        // When data is null the configuration stays unchanged, but the event is
                        // still deleted.
                        t.data?.let {
                            period = it.period * 1000
                            maxSamples = it.maxSamples
                            setMaxErrors(it.maxErrors)
                            setTimeout(it.timeout)
                            excludes = it.excludes
                        }
                        MonitorController.delete(events[0].eventId) //删除事件
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        MonitorController.lockMonitorUpfalg(events[0].eventId, ++events[0].lockNum) //锁定多次失败的事件
                    }
                })
            }else{
                monitorParams?.list = events
                val body = JsonBodies.createJsonBody(Gson().toJson(monitorParams))
                apiService?.uploadMonitor(body)?.compose(ApiTransformers.handleResponse())?.subscribe(object : ApiErrorObserver<MonitorEventResult>(){
                    override fun onSuccess(t: MonitorEventResult) {
                        // The Java response carries its configuration at top level, not under
                        // data, and has no timeout or excludes.
                        period = t.period * 1000
                        maxSamples = t.maxSamples
                        setMaxErrors(t.maxErrors)
                        MonitorController.delete(events[0].eventId) //删除事件
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        MonitorController.lockMonitorUpfalg(events[0].eventId, ++events[0].lockNum) //锁定多次失败的事件
                    }
                })
            }

        }
    }

    /**
     * Runs on the single-thread executor, so inserts are serialized off the caller's thread;
     * period is read when run() executes, not when the task is submitted.
     */
    inner class MonitorInsertTask(private val monitorVo: MonitorVo?) : Runnable {
        private var appMonitorVo: AppMonitorVo? = null
        private var mode = MODE_JAVA
        override fun run() {
            if (mode == MODE_START){
                appMonitorVo?.let { AppMonitorController.insertMonitorVo(it, 60*1000) } //一分钟统计一次
            }else{
                monitorVo?.let { MonitorController.insertMonitorVo(it, period) }
            }
        }
    }

    /**
     * Describe:
     *上报事件入口
     */
    fun submitMonitorVo(vo: MonitorVo) {
        // Does nothing before init, because executor is still null.
        executor?.submit(MonitorInsertTask(vo))
    }

    /**
     * Always returns 0. Calling it again replaces mode, request and apiService, but reuses a live
     * executor and scheduler.
     */
    fun init(mContext: Context, mBaseUrl: String, params: StarMonitorRequest, isLog: Boolean): Int? {
        this.context = mContext
        // Exact string match: any other base URL, even one differing by a trailing slash, selects
        // Java mode.
        when(mBaseUrl) {
            //该地址按 Star 格式上报
            "https://star.monitor.example:6600" -> {
                mode = MODE_START
                starRequest = params
            }
            else -> {
                mode = MODE_JAVA
                // Java mode keeps only appName and appId from params.
                monitorParams = MonitorParams(params.appName , params.appId)
            }
        }
        apiService = if (isLog) {
            DyRequestApi.getInstance().createDefaultService(MonitorApi::class.java, mBaseUrl,
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        } else {
            DyRequestApi.getInstance().createDefaultService(MonitorApi::class.java, mBaseUrl)
        }
        // Called for its side effect, so the database exists before the first scheduled tick uses
        // the controllers.
        MySQLiteOpenHelper.getInstance(mContext) //创建数据库
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }
        // The scheduler is recreated only if missing or shut down, so repeated init calls do not
        // stack periodic jobs.
        if (scheduler == null || scheduler!!.isShutdown || scheduler!!.isTerminated) {
            scheduler = Executors.newScheduledThreadPool(1)
            scheduler?.let {
                    // Fixed delay is measured from the end of each run, with an initial delay of
                    // 0; an exception escaping this block stops all later runs.
                    it.scheduleWithFixedDelay({
                        runTimedTasks()
                        uploadMonitorEvents()
                        uploadAppEvents()
                    }, 0, 20 * 1000.toLong(), TimeUnit.MILLISECONDS)
            }
        }
        return 0
    }

    fun setMaxErrors(maxErrors: Int) {
    }

    fun setTimeout(timeout: Int) {
    }

    /**
     * Accepts code 0 or 200, joins the new non-empty addresses and the current ones without a
     * separator, and replaces the current list only if the strings differ and at least one new
     * address exists. For example, current [a,b] and new [a,b] leave it unchanged, while new [b,a]
     * replaces it.
     */
    private class ServiceListCallback : ApiErrorObserver<RouterResponse<ServiceModel>>() {
        override fun onSuccess(t: RouterResponse<ServiceModel>) {
            if (t.code != null && (t.code == 0 || t.code == 200)
            ) {
                val s = StringBuilder()
                val old = StringBuilder()
                val ss: ArrayList<ServiceItem> = ArrayList()
                if (t.data != null && t.data?.services != null) {
                    for (item in t.data?.services!!) {
                        if (!item.address.isNullOrEmpty()){
                            ss.add(item)
                            s.append(item.address)
                        }
                    }
                }
                for (item in DyRequestApi.getInstance().serviceItems) {
                    // The "defUrl" entry is left out so that it never counts as a difference.
                    if (!item.address.isNullOrEmpty() && item.name != "defUrl"){
                        old.append(item.address)
                    }
                }
                if (old.toString() != s.toString()){
                    if (ss.isNotEmpty()){
                        DyRequestApi.getInstance().setServiceItems(ss)
                    }
                }
            }
        }

        /**
         * Errors are only logged, and the current service list stays unchanged.
         */
        override fun onError(errorCode: Int, errorMsg: String) {
            Log.e("getRealmNameList", errorMsg)
        }
    }

    companion object {
        private const val MODE_START = 1
        private const val MODE_JAVA = 0
        /**
         * SYNCHRONIZED lazy creates a single DyMonitor on first access, even when several threads
         * reach it at once.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED){DyMonitor()}

        val instance: DyMonitor
            get() = lazyInstance.value
    }
}
