/*
 * Keeps a foreground service running that, while an account is logged in, calls the view model's
 * upload and reset jobs every 5 seconds on one scheduler thread. onCreate posts the service
 * notification and subscribes to two view model values. Each failure count it receives shows a
 * heads-up notification that opens the upload screen. Each push-switch value starts or stops
 * UploadDataService. onStartCommand starts the scheduler, onDestroy shuts it down, and tickCount
 * decides which less frequent jobs run on a given pass.
 */
package com.brirafen.admin.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import app.log.Logger2

import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.isDgjXmfOld
import com.brirafen.admin.utils.ext.isDgjXy
import com.brirafen.admin.utils.ext.isDgjZj
import com.brirafen.admin.view.activity.function.location.order.OrderUploadActivity

import com.elvaren.orderhandler.service.UploadDataService

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeTaskJobService : LifecycleService() {

    /**
     * Null until the first start command; set back to null in onDestroy so a later start builds a
     * new one.
     */
    private var executor: ScheduledExecutorService? = null

    /**
     * Counts completed passes of runPeriodicTasks; set to 0 while logged out, when a scheduler is
     * built, and at the end of each hourly block.
     */
    private var tickCount = 0

    /**
     * Built on first access, which happens in onCreate when the observers are registered.
     */
    private val viewModel: TimeTaskJobViewModel by lazy { TimeTaskJobViewModel() }

    /**
     * 上传失败通知
     */
    private fun showUploadFailNotification(failCount: Int) {
        // Posted with the fixed id 101 and marked ongoing, so repeated calls replace one
        // notification rather than stacking several.
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("orderUploadFail", "dataAsync", NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        val mBuilder = NotificationCompat.Builder(this, "orderUploadFail")
        when {
            isDgjCdl() -> mBuilder.setSmallIcon(R.mipmap.logo_kendra)
            isDgjXmfOld() -> mBuilder.setSmallIcon(R.mipmap.logo_xmf)
            isDgjZj() -> mBuilder.setSmallIcon(R.mipmap.logo_zj)
            else -> {
                // Settings where isPhoneModel is false get the transparent icon, while phone-model
                // settings pick the isDgjXy icon or the default.
                if (!SettingBean.getInstance(MyApplication.getInstance()).isPhoneModel()) {
                    mBuilder.setSmallIcon(R.mipmap.icon_transparent_logo)
                } else {
                    when {
                        isDgjXy() -> mBuilder.setSmallIcon(R.mipmap.icon_xiaoyuan)
                        else -> mBuilder.setSmallIcon(R.mipmap.diguanjia)
                    }
                }
            }
        }
        mBuilder.setOngoing(true)
        mBuilder.setContentTitle("您有订单上传失败！")
        mBuilder.setContentText("点击查看失败原因及操作重新上传")
        mBuilder.setWhen(System.currentTimeMillis())
        // If building the custom heads-up view throws, the trace is printed and the notification
        // still posts with the plain title and text set above.
        try {
            val remoteView = RemoteViews(applicationContext.packageName, R.layout.notification_heads_content)
            remoteView.setTextViewText(R.id.tv_title, "您有订单上传失败！")
            remoteView.setTextViewText(R.id.tv_content, "点击查看失败原因及操作重新上传")
            remoteView.setTextViewText(R.id.tv_time, DateUtils.getCurrentTime())
            when {
                isDgjCdl() -> remoteView.setImageViewResource(R.id.iv_logo, R.mipmap.logo_kendra)
                isDgjXmfOld() -> remoteView.setImageViewResource(R.id.iv_logo, R.mipmap.logo_xmf)
                isDgjZj() -> remoteView.setImageViewResource(R.id.iv_logo, R.mipmap.logo_zj)
                else -> remoteView.setImageViewResource(R.id.iv_logo, R.mipmap.diguanjia)
            }
            mBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            mBuilder.setCustomHeadsUpContentView(remoteView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this, OrderUploadActivity::class.java)
        // A service context needs NEW_TASK to start an activity, and CLEAR_TASK makes the upload
        // screen the only activity in its task; the "from" extra tells it the notification opened
        // it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("from", "notification")
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        mBuilder.setContentIntent(pendingIntent)
        val notification = mBuilder.build()
        mNotificationManager.notify(101, notification)
    }

    // 每5s执行一次，检查更新数据
    private fun startScheduler() {
        // Builds a scheduler only when none exists or the old one is shut down, so repeated start
        // commands never run two schedules at once.
        if (this.executor == null || this.executor!!.isShutdown) {
            this.tickCount = 0
            this.executor = Executors.newScheduledThreadPool(1)
            // Runs once at once, then 5 seconds after each pass ends, so the real period is 5
            // seconds plus the time the pass takes.
            this.executor!!.scheduleWithFixedDelay({
                // Holding the counter at 0 while logged out means the first pass after login runs
                // every modulo job, the hourly block included.
                if (!isAccountLoggedIn()) {
                    tickCount = 0
                    return@scheduleWithFixedDelay
                }
                runPeriodicTasks()
                this.tickCount++
            }, 0, 5000L, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Logged in means user info exists and its account id is non-empty by OrderValidator's rule
     * and not "0".
     */
    private fun isAccountLoggedIn(): Boolean {
        val userInfo = MyApplication.getInstance().getUserInfo()
        return userInfo != null &&
                OrderValidator.isNotEmpty(userInfo.getAccountId()) &&
                userInfo.getAccountId() != "0"
    }

    /**
     * Uploads run on every pass. Resets are spaced by tickCount: at about 5 s per pass, % 2 ≈ 10
     * s, % 60 ≈ 5 min, % 120 ≈ 10 min and % 720 ≈ 1 hour. With tickCount 120, the 10-second,
     * 5-minute and 10-minute resets run and the hourly block does not.
     */
    private fun runPeriodicTasks() {
        // 更新未上传订单
        viewModel.updateNewOrder()
        viewModel.updatePackageOrder()
        viewModel.updatePackageOrderBySmartShelf()
        viewModel.updateMoveOrder()
        // 上传图片
        viewModel.updatePicToAliOSS()
        viewModel.updateArrivalPicToAliOSS()
        viewModel.updateWarehouseInPicToAliOSS()
        // 每10s，重置订单状态
        if(tickCount % 2 == 0) viewModel.resetOrderUpStatusTen()
        // 每5分钟，重置订单状态
        if (tickCount % 60 == 0) viewModel.resetOrderUpStatus()
        // 每10分钟，重置图片状态
        if (tickCount % 120 == 0) viewModel.resetImageUpStatus()
        // 每小时，执行一次，检查数据状态
        if (tickCount % 720 == 0) {
            // At tickCount 0 (first pass) this skips refreshBasicData. At 720 it refreshes and
            // resets to 0, and the caller then increments to 1, so the next hourly run comes 719
            // passes later.
            viewModel.checkDataUnavailable()
            if (tickCount != 0) {
                viewModel.refreshBasicData()
            }
            tickCount = 0
            // 检查订单推送开关
            viewModel.checkOrderPushEnable()
        }

    }

    override fun onCreate() {
        super.onCreate()
        // 创建通知
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("dataAsync", "dataAsync", NotificationManager.IMPORTANCE_LOW)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        val mBuilder = NotificationCompat.Builder(this, "dataAsync")
        when {
            isDgjCdl() -> mBuilder.setSmallIcon(R.mipmap.logo_kendra)
            isDgjXmfOld() -> mBuilder.setSmallIcon(R.mipmap.logo_xmf)
            isDgjZj() -> mBuilder.setSmallIcon(R.mipmap.logo_zj)
            isDgjXy() -> mBuilder.setSmallIcon(R.mipmap.icon_xiaoyuan)
            else -> {
                if (!SettingBean.getInstance(MyApplication.getInstance()).isPhoneModel()) {
                    mBuilder.setSmallIcon(R.mipmap.icon_transparent_logo)
                } else {
                    mBuilder.setSmallIcon(R.mipmap.diguanjia)
                }
            }
        }
        mBuilder.setOngoing(false)
        mBuilder.setContentTitle(getString(R.string.app_name))
        mBuilder.setContentText("服务运行中")
        // Goes to the foreground at once with id 100 on the low-importance channel, separate from
        // the failure notification's id 101.
        startForeground(100, mBuilder.build())
        // 订阅上传失败数量
        viewModel.uploadFailCount.observeForever {
            showUploadFailNotification(it)
        }
        // 订阅，驿站通传状态：开始上传、结束上传
        viewModel.orderPushEnable.observe(this) {
            lifecycleScope.launch(context = Dispatchers.Main) {
                val intent = Intent(this@TimeTaskJobService, UploadDataService::class.java)
                if (it) {
                    Logger2.error("service", "启动驿站通传服务")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent)
                    } else {
                        startService(intent)
                    }
                } else {
                    stopService(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets a pass already running finish but schedules no more.
        executor?.shutdown()
        executor = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start command; the guard inside keeps one scheduler.
        startScheduler()
        return super.onStartCommand(intent, flags, startId)
    }

}
