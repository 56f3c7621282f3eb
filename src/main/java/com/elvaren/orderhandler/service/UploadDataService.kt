/*
 * Keeps a foreground service running that loads the order accounts, asks the server at fixed
 * intervals whether this device should push, and hands pushes and account checks to
 * UploadDataTaskForNet and ExpressPushSender. onCreate calls startSync and loadAccountList, and
 * onStartCommand starts the MQTT service and runs one push check. Each push check stores the
 * server answer in the shared companion flag and posts it as an UploadEnableEvent. EventBus events
 * for forced login, account checks, pushed orders and tip text arrive while the service is
 * registered. The flag gates account checks and order pushes, and a "no push" answer clears the
 * handler list until a preemption reloads it.
 */
package com.elvaren.orderhandler.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.elvaren.orderhandler.bean.event.CheckAccountEvent
import com.elvaren.orderhandler.bean.event.HandlerLogEvent
import com.elvaren.orderhandler.bean.event.PushOrderEvent
import com.elvaren.orderhandler.bean.event.RequestLoginEvent
import com.elvaren.orderhandler.bean.event.RequestPushExpressEvent
import com.elvaren.orderhandler.bean.event.ServiceTipEvent
import com.elvaren.orderhandler.bean.event.UploadEnableEvent
import com.elvaren.orderhandler.bean.reponse.self.CompanyAccountInfo
import com.elvaren.orderhandler.bean.reponse.self.OrderAccountInfo
import com.elvaren.orderhandler.bean.request.MqttResultData
import com.elvaren.orderhandler.net.reponse.BaseSelfHttpSubscriber
import com.elvaren.orderhandler.service.upload.ExpressPushSender
import com.elvaren.orderhandler.service.upload.UploadDataTaskForNet
import com.elvaren.orderhandler.ui.config.SettingsActivity
import com.elvaren.orderhandler.utils.ui.LogUtils
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.service.MqttFunctionService
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.basic.utils.expand.launchIO
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.google.gson.Gson
import app.log.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class UploadDataService : LifecycleService() {

    companion object {
        private val SERVICE_TAG = "orderhandler_service"

        /**
         * Lives in the companion, so it is shared by every instance and outlives a destroyed
         * service; it starts as false until the first push check answers.
         */
        private var uploadEnabled = false  //上传启用状态标志

        fun getTag(): String = SERVICE_TAG

        fun isEnabled(): Boolean = uploadEnabled

        // 更新启用状态并通知订阅者
        fun setEnabled(enabled: Boolean) {
            Logger2.info(getTag(), "设置启用状态: $enabled")
            uploadEnabled = enabled
            // The field is set before posting, so a subscriber that calls isEnabled() while
            // handling the event sees the new value.
            EventBus.getDefault().post(UploadEnableEvent(enabled))
        }
    }

    /**
     * Holds the per-account handlers; an empty or null handlers list makes checkNeedPush return
     * without asking the server.
     */
    private val uploadTask = UploadDataTaskForNet(this@UploadDataService)
    private var scheduler: ScheduledExecutorService? = null  //定时执行器

    lateinit var notificationManager: NotificationManager  //通知管理器

    // 启动MQTT服务
    private fun startMqttService() {
        startService(Intent(this@UploadDataService, MqttFunctionService::class.java))
        //检测是否要推送
        checkNeedPush()
    }


    @SuppressLint("CheckResult")
    fun loadAccountList() {
        // Any answer other than a non-empty account list stops the service, whether the list is
        // empty or the request fails.
        Logger2.error(SERVICE_TAG, "检查是否启动推送")
        HttpApiHelper
            .handleResponse(HttpApiHelper.getInstance().apiV2.getOpenAccountList())
            .subscribe(object : ApiErrorObserver<List<OrderAccountInfo>>() {
                override fun onSuccess(t: List<OrderAccountInfo>) {
                    Logger2.error(getTag(), "请求总开关成功${t.size}, " + "开始初始化账户列表")
                    val accountList = mutableListOf<OrderAccountInfo>().apply {
                        addAll(t)
                    }
                    if (accountList.isNotEmpty()) {
                        // Each OrderAccountInfo becomes a CompanyAccountInfo through createWithDy,
                        // so two accounts give two handlers before startSync runs.
                        uploadTask.initHandlers(accountList.map {
                            CompanyAccountInfo.createWithDy(it)
                        })
                        //开始定时任务
                        startSync()
                    } else {
                        stopSelf()
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    Logger2.error(getTag(), "错误: 无账户列表")
                    stopSelf()
                }
            })

    }

    @Subscribe
    fun expressEvent(event: RequestPushExpressEvent) {
        // The subscriber runs on the posting thread, so the work is moved to an IO coroutine tied
        // to the service lifecycle. Types other than TYPE_FORCE_LOGIN are ignored.
        lifecycleScope.launchIO {
            when (event.type) {
                RequestPushExpressEvent.TYPE_FORCE_LOGIN -> {
                    EventBus.getDefault()
                        .post(HandlerLogEvent(tip = "开始抢占登录账号"))
                    Logger2.error(
                        UploadDataTaskForNet.logTag, "抢占推送请求:" + Logger2.toJson4(event)
                    )
                    preemptPush()
                }
            }
        }
    }

    //检测是否启用了推送
    @SuppressLint("CheckResult")
    fun checkNeedPush() {
        // Logging out ends the service on the next check, even when accounts are still loaded.
        if (!isLoggedIn()) {
            Logger2.error(SERVICE_TAG, "已注销登录, 停止服务")
            stopSelf()
            return
        }
        if (uploadTask.handlers.isNullOrEmpty()) {
            Logger2.error(SERVICE_TAG, "公司账户列表空, 不用执行")
            return
        }
        // The argument is 30 * 60 = 1800, the same value preemptPush sends to usePush.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.isPush(30 * 60))
            .subscribe(object : BaseSelfHttpSubscriber<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    Logger2.error(getTag(), "判断是否需要推送: $t")
                    EventBus.getDefault()
                        .post(HandlerLogEvent(tip = if (t) "当前账号开始推送" else "当前账号无需推送"))
                    // This runs on every answer, so the shared flag and the UploadEnableEvent
                    // subscribers follow the latest server reply.
                    setEnabled(t)
                    if (t) {
                        if (SettingsActivity.isAlwaysEnabled()) {
                            ExpressPushSender.pushAuto("", "")
                        }
                    } else {
                        // Clearing the handlers makes later scheduled checks return early, which
                        // stops polling until preemptPush calls loadAccountList again.
                        uploadTask.initHandlers(listOf())
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    // A failed request leaves the enabled flag and the handlers as they were.
                    Logger2.error(getTag(), "判断是否需要推送请求错误: $errorMsg")
                }
            })

    }

    //抢占推送接口  30分钟有效.
    @SuppressLint("CheckResult")
    fun preemptPush() {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.usePush(30 * 60))
            .subscribe(object : BaseSelfHttpSubscriber<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    Logger2.error(getTag(), "抢占结果: $t")
                    EventBus.getDefault()
                        .post(HandlerLogEvent(tip = if (t) "抢占推送成功" else "抢占推送失败"))
                    // Rechecks whether or not preemption succeeded, so the enabled flag follows
                    // the server answer; a cleared account list is reloaded first so the
                    // scheduled check can run again.
                    if (t && uploadTask.handlers.isNullOrEmpty()) loadAccountList() else checkNeedPush()
                }

                override fun onError(code: Int, errorMsg: String) {
                    // On error there is no recheck, so the enabled flag keeps its last value.
                    Logger2.error(getTag(), "抢占失败: $errorMsg")
                }
            })
    }

    @SuppressLint("CheckResult")
    fun startSync() {
        //显示一个启用状态的通知
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        showForegroundNotification("聚合同步运行中")
        //注册生命周期, 处理后台检测任务
        lifecycle.addObserver(uploadTask)

        // The guard is needed because startSync runs from onCreate and again after each successful
        // account load, and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //开启实时同步
        scheduleSync()
    }

    /** 开启定时任务 */
    private fun scheduleSync() {
        // 如果没有定时任务,就注册新的定时任务
        if (scheduler?.isShutdown != false) {
            // A new single-thread pool is created only when there is none or the old one is shut
            // down, because `null != false` is true. With a cycle of 60 seconds, the first check
            // runs after 30 seconds and each later one starts 60 seconds after the previous one
            // ends.
            scheduler = Executors.newScheduledThreadPool(1)
            Logger2.error(SERVICE_TAG, "" + SettingsActivity.getCycleSeconds())
            scheduler?.scheduleWithFixedDelay(
                { checkNeedPush() },
                30.toLong(),
                SettingsActivity.getCycleSeconds().toLong(),
                TimeUnit.SECONDS
            )
        }
    }

    /**检验是否已经登录*/
    fun isLoggedIn(): Boolean {
        // The user counts as logged in only when userInfo exists, its accountId is not empty and
        // the accountId is not "0".
        return (MyApplication.getInstance().userInfo != null
                && OrderValidator.isNotEmpty(MyApplication.getInstance().userInfo.accountId)
                && MyApplication.getInstance().userInfo.accountId != "0")
    }

    @SuppressLint("CheckResult")
    fun reportResult(mid: Long?, met: String?, mqttResultData: MqttResultData? = null) {
        // Nothing is sent unless both mid and met are present. Extra data is sent as Gson JSON, or
        // as an empty string when none is given, and the server's answer is dropped.
        if (mid != null && met != null) {
            HttpApiHelper.handleResponse(
                HttpApiHelper.getInstance().apiV2
                    .reportMqttResult(
                        mid,
                        met,
                        mqttResultData?.let { Gson().toJson(it) } ?: ""
                    )
            ).subscribe(object : BaseSelfHttpSubscriber<Boolean>() {
                override fun onSuccess(t: Boolean) {

                }

                override fun onError(code: Int, errorMsg: String) {

                }

            })
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckAccountEvent(event: CheckAccountEvent) {
        Logger2.error(SERVICE_TAG, "收到验证账号请求: " + Logger2.toJson4(event))
        val requestLoginEvent = RequestLoginEvent(RequestLoginEvent.TYPE_DO_LOGIN, "${event.AccountNo}")
        // The receipt is reported before the enabled check, so even a disabled device acknowledges
        // the request. Only an enabled device with a channel goes on to run the login check, which
        // reports a second time with its result and message.
        reportResult(event.Mid, event.Met)
        if (!uploadEnabled) return
        //拿到指定的
        event.Channel?.let { channel ->
            uploadTask.checkLogin(channel.toInt() , event.AccountNo!!, event.Password!!) { result, message ->
                reportResult(event.Mid, event.Met, MqttResultData(result, message, ""))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        //清理无效的日志
        lifecycleScope.launchIO {
            LogUtils.clearTimeOutLog()
        }
        //开始同步线程
        startSync()
        loadAccountList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the field to null lets scheduleSync build a new executor if the sync restarts.
        scheduler?.shutdown()
        scheduler = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ServiceTipEvent) {
        // The tip text replaces the content of the one foreground notification.
        showForegroundNotification(event.msg.toString())
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushOrderEvent(event: PushOrderEvent) {
        Logger2.error(SERVICE_TAG, "收到推送订单请求: " + Logger2.toJson4(event))
        // Unlike account checks, a disabled device returns before reporting the receipt. An order
        // id that is missing is passed as an empty string.
        if (!uploadEnabled) return
        reportResult(event.Mid!!, event.Met!!)
        ExpressPushSender.pushAuto("", targetOrderId = event.OrderId ?: "")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startMqttService()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 显示展示的通知
     */
    fun showForegroundNotification(str: String) {
        // Notification channels exist only from API 26. Creating a channel that already exists
        // with the same id does nothing, so calling this on every update is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val notifyChannel = NotificationChannel("order_dataAsync", "order_dataAsync", importance)
            notificationManager.createNotificationChannel(notifyChannel)
        }
        val mNotifyCompat =
            androidx.core.app.NotificationCompat.Builder(this@UploadDataService, "order_dataAsync")
        mNotifyCompat.setSmallIcon(R.mipmap.icon_orderhandler)
        mNotifyCompat.setAutoCancel(false)
        mNotifyCompat.setContentTitle(getString(R.string.app_name))
        mNotifyCompat.setContentText(str)
        val mNotification = mNotifyCompat.build()
        // The same id is used on every call, so each new text replaces the one notification
        // instead of adding another.
        startForeground(0x67, mNotification)
    }


}
