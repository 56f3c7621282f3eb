/*
 * Adds a registration handshake, periodic status reporting and clock-sync checks on top of
 * BasicMqttService. onCreate starts a single-thread scheduler that calls periodicCheck every 30
 * seconds, and it also starts the MqttQueueManager workers with this service as listener. After
 * each successful subscribe, onConnectedCallback publishes SmartInit and SmartPreInitToken
 * requests, and replies on the first two subscribed topics fill terminalId and terminalPwd. Until
 * preInitToken is set, each check only sends a heartbeat or reconnects. Incoming messages are
 * deduplicated and, once the clock is synced, dropped when stale; messages not handled here are
 * enqueued.
 */
package com.brirafen.dynetlib.mqtt

import android.content.Intent
import android.os.IBinder
import com.brirafen.dynetlib.bean.mqtt.DeviceStatusBean
import com.brirafen.dynetlib.bean.mqtt.MQTTBaseBean
import com.brirafen.dynetlib.bean.mqtt.MqttBean
import com.brirafen.dynetlib.bean.mqtt.MqttMsgBean
import com.brirafen.dynetlib.bean.mqtt.NtpResult
import com.brirafen.dynetlib.bean.mqtt.ServerResultParent
import com.brirafen.dynetlib.mqtt.callback.TerminalConfig
import com.brirafen.dynetlib.mqtt.message.MqttMessageBuilder
import com.brirafen.dynetlib.mqtt.message.SmartResponseParser
import com.brirafen.dynetlib.mqtt.queue.MqttQueueListener
import com.brirafen.dynetlib.mqtt.queue.MqttQueueManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lib.common.util.crypto.Base64Util
import app.util.StringUtils2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

abstract class BasicIotService : BasicMqttService(), TerminalConfig, MqttQueueListener {
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Time of the last onConnectedCallback. It stays 0 until a subscribe first succeeds, and while
     * it is 0 periodicCheck goes straight to connect().
     */
    private var lastConnectTime = 0L
    /**
     * Empty until a reply on the first subscribed topic is parsed. periodicCheck treats an empty
     * value as not ready, and onStartCommand clears it.
     */
    private var preInitToken = ""

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    // 缓存时间相关变量
    private var lastNtpSyncTime = 0L
    /**
     * Gates the 30-second staleness checks in onMessageReceived. Each NTP reply sets it to whether
     * the computed offset is under 10 s, so it can turn back to false.
     */
    private var ntpSynced = false

    // 定时检查：连接状态与上报
    private fun periodicCheck(currentTime: Long) {
        if (!isConnected() || "" == preInitToken) {
            // 连接后 1 分钟内仍在等待初始化，只发送心跳
            if (lastConnectTime > 0 && currentTime - lastConnectTime < 1 * 60 * 1000) {
                sendHeartbeat(currentTime)
                return
            }
            // 若仍连接则先断开，再重新连接
            if (isConnected()) {
                disconnect()
            }
            connect()
            return
        }

        // 上报在线状态
        publishDeviceInfo()

        // 每 5 分钟更新一次设备实时状态和NTP请求
        if (currentTime - lastNtpSyncTime > 5 * 60 * 1000) {
            lastNtpSyncTime = currentTime
            publishDeviceStatus()
            publishNtpRequest(currentTime)
        }

        // 发送心跳包
        sendHeartbeat(currentTime)
    }

    private fun publishDeviceStatus(){
        publish(
            MqttMessageBuilder.buildRealStatusMessage(
                this,
                getDeviceName(),
                getDeviceType(),
                terminalId,
                getDeviceStatus()
            ), "SmartDeviceBase"
        )
    }

    private fun publishNtpRequest(currentTime: Long) {
        // The reply returns on the ext/ntp response topic that buildTopics subscribes.
        val mBean = MqttMessageBuilder.buildMqttBean(
            StringUtils2.makeUniqueId(getDeviceName()),
            currentTime,
            "Ntp",
            getProductKey(),
            getDeviceName(),
            terminalPwd
        )
        publish(
            Gson().toJson(mBean).toString(),
            "ext/ntp/${getProductKey()}/${getDeviceName()}/request"
        )
    }

    private fun publishPreInit() {
        publish(
            MqttMessageBuilder.buildRegisterMessage(
                "SmartInit",
                getDeviceName(),
                getDeviceSecret(),
                getDeviceType(),
                terminalPwd,
                terminalId
            ), "${getProductKey()}/SmartPreInit"
        )
    }

    private fun publishDeviceInfo(){
        publish(
            MqttMessageBuilder.buildOnlineStatusMessage(
                getDeviceName(),
                terminalPwd,
                terminalId
            ), "SmartDeviceBase"
        )
    }

    open fun publishPreInitToken() {
        publish(
            MqttMessageBuilder.buildRegisterMessage(
                "SmartPreInitToken",
                getDeviceName(),
                getDeviceSecret(),
                getDeviceType(),
                terminalPwd,
                terminalId
            ), "${getProductKey()}/SmartPreInitToken"
        )
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化调度器，每 30 秒（30000 毫秒）执行一次 periodicCheck 方法
        if (scheduler == null || scheduler?.isShutdown == true || scheduler?.isTerminated == true) {
            scheduler = Executors.newScheduledThreadPool(1)
            scheduler?.scheduleWithFixedDelay(object : Runnable {
                override fun run() {
                    val currentTime = System.currentTimeMillis()
                    periodicCheck(currentTime)
                }
            }, 0, 30000, TimeUnit.MILLISECONDS)
        }

        MqttQueueManager.instance.initQueue(1)
        MqttQueueManager.instance.startWorkers(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭定时线程池资源
        scheduler?.shutdownNow()
        scheduler = null
        MqttQueueManager.instance.stopWorkers()
    }

    /**
     * 需要重新连接服务器时，调用该方法 onStartCommand
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // connected is cleared before super runs, so the base class's isConnected() returns false
        // and its disconnect-and-rebuild-topics branch is skipped. The next periodicCheck then
        // takes the not-ready path.
        setConnected(false)
        preInitToken = ""
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Must return a mutable list, because buildTopics inserts into it in place.
     */
    protected abstract fun getBaseTopics(): MutableList<String>
    override fun buildTopics(): List<String> {
        val deviceId = getProductKey() + getDeviceName()
        val list = getBaseTopics()
        // These indices are required: onMessageReceived recognises the handshake replies by
        // comparing against getSubscribedTopics()[0] and [1].
        list.add(0, "$deviceId/SmartPreInit")
        list.add(1, "$deviceId/SmartPreInitToken")

        // 时间同步
        list.add("ext/ntp/${getProductKey()}/${getDeviceName()}/response")
        return list
    }

    override fun onMessageReceived(topic: String?, message: String?) {
        try {
            if (message != null && topic != null) {
                var newMessage: String = message
                var method: String? = ""
                // sys and ext topics carry plain JSON MqttBean. Every other topic carries Base64
                // text that is decoded into ServerResultParent, and the decoded text is what the
                // later branches and the queue receive.
                if (topic.startsWith("sys") || topic.startsWith("ext")) {
                    val mbean = Gson().fromJson<MqttBean<Any>>(message, object : TypeToken<MqttBean<Any>>() {}.type)
                    method = mbean.method
                    // saveMessageIfChanged is keyed by mid and method. A false result drops the
                    // message as already seen.
                    if (!MqttQueueManager.instance.saveMessageIfChanged(mbean.mid ?: "", mbean.method ?: "", System.currentTimeMillis())) {
                        return
                    }
                    // 判断消息是否超过30秒
                    if (ntpSynced && System.currentTimeMillis() - mbean.createTime > 1000 * 30) {
                        return
                    }
                } else {
                    if (newMessage.startsWith("DyIot#")) {
                        newMessage = newMessage.substring(10)
                    }
                    newMessage = Base64Util.decode(newMessage)

                    val serverResultParent =  Gson().fromJson<ServerResultParent>(newMessage, object : TypeToken<ServerResultParent>() {}.type)
                    method = serverResultParent.met

                    if (!MqttQueueManager.instance.saveMessageIfChanged((serverResultParent.con as MQTTBaseBean)?.mid ?: "", serverResultParent.met ?: "", System.currentTimeMillis())) {
                        return
                    }
                    // 判断消息是否超过30秒
                    if (ntpSynced && System.currentTimeMillis() - serverResultParent.createTime > 1000 * 30) {
                        reportError("EMQ下发的命令${method}失效")
                        return
                    }
                }

                // Assigning preInitToken makes periodicCheck treat the device as ready on its next
                // run. The same value becomes terminalId for later messages.
                if (topic == getSubscribedTopics()[0]) {// 响应设备临时编号
                    preInitToken =
                        SmartResponseParser.parseInitToken(getDeviceName(), getDeviceSecret(), newMessage)
                    terminalId = preInitToken
                } else if (topic == getSubscribedTopics()[1]) {// 响应临时密码
                    val pwd =
                        SmartResponseParser.parsePreInitToken(getDeviceName(), getDeviceSecret(), newMessage)
                    terminalPwd = pwd
                } else if (topic.startsWith("ext/ntp") && method == "Ntp") {
                    // Reparses the raw message with NtpResult as the params type.
                    val mNtpBean = Gson().fromJson<MqttBean<*>>(message, object : TypeToken<MqttBean<NtpResult>>() {}.type)
                    val currentTime = System.currentTimeMillis()
                    (mNtpBean.params as NtpResult?)?.apply {
                        // Offset is the midpoint of the server's receive and send times, plus half
                        // the round trip, minus now. Example: deviceSendTime 100000, now 100200
                        // and both server times 100150 give 100150 + 100 − 100200 = 50 ms, which
                        // is under 10000, so the clock counts as synced.
                        val clockOffset =
                            ((serverRecvTime + serverSendTime) / 2 +
                                    (currentTime - deviceSendTime) / 2) - currentTime
                        ntpSynced = Math.abs(clockOffset) < 10 * 1000
                    }
                } else {
                    // Any message not consumed above is queued for the workers started in
                    // onCreate.
                    MqttQueueManager.instance.enqueue(MqttMsgBean(topic, newMessage))
                }
            }
        } catch (e: Exception) {
            // Any parse or decode failure ends in this single error report, and the message is
            // dropped.
            reportError("mqttServerMsgReceivedExecption")
        }
    }

    override fun onConnectedCallback() {
        // Runs after subscribe succeeds, with connected already true. The timestamp opens the
        // one-minute grace window while both handshake requests wait for answers.
        lastConnectTime = System.currentTimeMillis()
        publishPreInit()
        publishPreInitToken()
    }

    protected abstract fun getDeviceStatus(): DeviceStatusBean

    /**
     * Called on every periodicCheck that does not reconnect, including grace-window ticks before
     * the handshake finishes.
     */
    protected abstract fun sendHeartbeat(currentTime: Long)
}
