/*
 * Runs a device session over BasicMqttService, with fixed ping, property and NTP topics built from
 * the productKey and deviceName cached in onStartCommand. onCreate starts a single-thread
 * scheduler that calls onTick every 30 seconds, plus the queue workers. On each tick the service
 * either reconnects, when not connected or 10 minutes after the last onConnectedCallback, or it
 * sends a Ping, an NTP request if one is pending, and a property post every 5 minutes. The
 * ntpPending flag links these sends: a property post sets it, and the next Ping carries and clears
 * it. Replies update lastPingTime and ntpSynced, and all other messages go unchanged into
 * MqttQueueManager.
 */
package com.brirafen.dynetlib.mqtt

import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.brirafen.dynetlib.bean.mqtt.BasicMqBean
import com.brirafen.dynetlib.bean.mqtt.HeartBean
import com.brirafen.dynetlib.bean.mqtt.MqttBean
import com.brirafen.dynetlib.bean.mqtt.MqttMsgBean
import com.brirafen.dynetlib.bean.mqtt.NtpBean
import com.brirafen.dynetlib.bean.mqtt.NtpResult
import com.brirafen.dynetlib.bean.mqtt.PropertyBean
import com.brirafen.dynetlib.bean.mqtt.mqttResult
import com.brirafen.dynetlib.mqtt.callback.TerminalConfig
import com.brirafen.dynetlib.mqtt.queue.MqttQueueListener
import com.brirafen.dynetlib.mqtt.queue.MqttQueueManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.StringUtils2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

abstract class MealIotMqttService : BasicMqttService(), TerminalConfig, MqttQueueListener {
    private var scheduler: ScheduledExecutorService? = null

    /**
     * Only ever set to true, by an NTP reply with an offset under 10 s. From then on, messages
     * older than 30 s are dropped.
     */
    private var ntpSynced = false
    /**
     * Starts true, so the first tick after connecting sends a flagged Ping and an NTP request.
     */
    private var ntpPending = true
    /**
     * Updated only by a Ping reply with code 200; it starts at 0.
     */
    private var lastPingTime = 0L
    private var lastPropertyTime = 0L
    /**
     * Set by onConnectedCallback and cleared by onTick when pings go unanswered. A value of 0
     * disables the 10-minute forced reconnect.
     */
    private var connectedAt = 0L

    /**
     * Cached in onStartCommand; topics and message ids built before then contain empty strings.
     */
    private var deviceName = ""
    private var productKey = ""

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Example: deviceName DEV01, millis 1000 and digits 12345 give DEV01100012345.
     */
    private fun buildMessageId(): String = deviceName + System.currentTimeMillis() +
            StringUtils2.randomDigits(5)

    private fun publishNtpRequest() {
        // ext/ntp/${productKey}/${deviceName}/request
        val mTopic = "ext/ntp/$productKey/$deviceName/request"

        val mBean = MqttBean(
            buildMessageId(),
            System.currentTimeMillis(),
            method = "Ntp",
            deviceModel = productKey,
            deviceChangeCode = deviceName,
            version = "1.0",
            params = NtpBean(System.currentTimeMillis())
        )
        publish(Gson().toJson(mBean).toString(), mTopic)
    }

    private fun publishProperty() {
        //  sys/${productKey}/${deviceName}/thing/event/property/post
        val mTopic = "sys/$productKey/$deviceName/thing/event/property/post"

        val mProperty = PropertyBean("0.5", "2623", "251",
            "1", "1", "1", "5",
            "1", "1", "580000", "1", "12", "20", "1.0.0")
        val mBean = MqttBean(
            buildMessageId(),
            System.currentTimeMillis(),
            method = "PostProperty",
            deviceModel = productKey,
            deviceChangeCode = deviceName,
            version = "1.0",
            params = mProperty
        )
        publish(Gson().toJson(mBean).toString(), mTopic)
    }

    private fun publishPing() {
        //  sys/${productKey}/${deviceName}/thing/event/ping/post
        val mTopic = "sys/$productKey/$deviceName/thing/event/ping/post"
        val mBean = MqttBean(
            buildMessageId(),
            System.currentTimeMillis(),
            method = "Ping",
            deviceModel = productKey,
            deviceChangeCode = deviceName,
            version = "1.0",
            params = HeartBean(ntpPending)
        )

        // HeartBean has already taken the flag, so only one Ping per pending cycle carries true.
        if (ntpPending) {
            ntpPending = false
        }
        Log.e("mqtt", Gson().toJson(mBean).toString())
        publish(Gson().toJson(mBean).toString(), mTopic)
    }

    // 定时检查连接状态并上报
    open fun onTick(currentTime: Long) {
        // 1. 设备断开：重连；10分钟重连一次
        if ((connectedAt > 0 && (currentTime - connectedAt) >= 10 * 60 * 1000) || !isConnected()) {
            if (isConnected()) {
                disconnect()
            }
            connect()
            return
        }

        // 2. 发送Ping
        val ntpWanted = ntpPending
        publishPing()

        // 3. 是否需要发送Ntp校时
        if (ntpWanted) {
            publishNtpRequest()
        }

        // 4. 每5分钟发送一次属性日志
        if ((currentTime - lastPropertyTime) > 5 * 60 * 1000) {// 每5分钟
            lastPropertyTime = currentTime
            // This sets up a flagged Ping and an NTP request on the next tick. lastPropertyTime
            // starts at 0, so the first connected tick posts a property and the second tick sends
            // another NTP request.
            ntpPending = true
            publishProperty()
        }

        // 5. 超过 1000000 毫秒未收到 Ping 应答，清除连接时间
        if ((currentTime - lastPingTime) >= 1_000_000) {
            // 1_000_000 ms is about 16.7 minutes. While lastPingTime is still 0 the condition
            // holds, and clearing connectedAt turns off the 10-minute rule until the next
            // onConnectedCallback.
            connectedAt = 0
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化调度器，每 30 秒（30000 毫秒）执行一次 onTick 方法
        if (scheduler == null || scheduler?.isShutdown == true || scheduler?.isTerminated == true) {
            scheduler = Executors.newScheduledThreadPool(1)
            scheduler?.scheduleWithFixedDelay(object : Runnable {
                override fun run() {
                    val currentTime = System.currentTimeMillis()
                    onTick(currentTime)
                }
            }, 0, 30000, TimeUnit.MILLISECONDS)
        }

        MqttQueueManager.instance.initQueue(2)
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
        // Must run before buildTopics and the publish methods read the cached names. If already
        // connected, super then rebuilds the topics using them.
        deviceName = getDeviceName()
        productKey = getProductKey()

        return super.onStartCommand(intent, flags, startId)
    }

    protected abstract fun getBaseTopics(): MutableList<String>
    override fun buildTopics(): List<String> {
        val list = getBaseTopics()

        // onMessageReceived matches the ping reply and the NTP response by their topic names.
        list.add( "sys/$productKey/$deviceName/thing/event/ping/post_reply")
        // No branch in onMessageReceived handles property replies, so they are enqueued.
        list.add( "sys/$productKey/$deviceName/thing/event/property/post_reply")

        // 设备校时
        list.add("ext/ntp/$productKey/$deviceName/response")
        return list
    }

    override fun onMessageReceived(topic: String?, message: String?) {
        try {
            // Every message must parse as BasicMqBean JSON; anything else throws and is only
            // printed.
            val mBean = Gson().fromJson<BasicMqBean>(message, object : TypeToken<BasicMqBean>() {}.type)

            // 检测msgid是否重复
            if (!MqttQueueManager.instance.saveMessageIfChanged(mBean.mid ?: "", mBean.method ?: "", System.currentTimeMillis())) {
                return
            }

            // 判断消息是否超过30秒
            if (ntpSynced && System.currentTimeMillis() - mBean.timestamp > 1000 * 30) {
                return
            }

            if (topic == "sys/$productKey/$deviceName/thing/event/ping/post_reply") {// 心跳上报
                if (mBean.method == "Ping") {
                    val mResult = Gson().fromJson<MqttBean<*>>(message, object : TypeToken<MqttBean<mqttResult>>() {}.type)
                    (mResult.params as mqttResult?)?.apply {
                        // 平台接受到心跳，是200
                        if (this.code == 200) {
                            // Only code 200 counts. Other codes leave lastPingTime unchanged,
                            // which moves it toward the 1_000_000 ms cutoff in onTick.
                            lastPingTime = System.currentTimeMillis()
                        }
                    }
                }
            }  else if (topic == "ext/ntp/$productKey/$deviceName/response") {
                if (mBean.method == "Ntp") { // NTP 校时应答
                    val mNtpBean = Gson().fromJson<MqttBean<*>>(message, object : TypeToken<MqttBean<NtpResult>>() {}.type)
                    val currentTime = System.currentTimeMillis()
                    (mNtpBean.params as NtpResult?)?.apply {
                        // Same estimate as in BasicIotService: the server midpoint plus half the
                        // round trip, minus now. A larger offset leaves ntpSynced as it was.
                        val clockOffset =
                            ((serverRecvTime + serverSendTime) / 2 +
                                    (currentTime - deviceSendTime) / 2) - currentTime
                        if (Math.abs(clockOffset) < 10 * 1000) {
                            ntpSynced = true
                        }
                    }
                }
            } else {

                // The original message text is queued, not a decoded form.
                MqttQueueManager.instance.enqueue(MqttMsgBean(topic, message))
            }
        } catch (e: Exception) {
            // Failures are only printed; reportError is not called.
            e.printStackTrace()
        }
    }

    override fun onConnectedCallback() {
        // Only the time is recorded here; no handshake is published.
        connectedAt = System.currentTimeMillis()
    }
}
