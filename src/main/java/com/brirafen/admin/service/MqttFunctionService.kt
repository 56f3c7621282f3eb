/*
 * Keeps an MQTT connection open inside an Android service and bridges it to EventBus in both
 * directions. onStartCommand calls connect, which picks a client id, adds the user's
 * AppOnlineStorage topic and the station's Polymerize topic to subscribeTopicList, and starts the
 * client, whose callbacks are forwarded to this class's own listener methods. A successful connect
 * subscribes to that list, and a successful subscription starts a keep-alive loop on
 * ServiceHandler. Failures and losses retry through the same handler up to five times before
 * posting a ConnectError event. Incoming payloads are decoded and posted as typed events, and
 * CmdToServerParent events are encoded and published.
 */
package com.brirafen.admin.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import com.elvaren.orderhandler.bean.event.CheckAccountEvent
import com.elvaren.orderhandler.bean.event.PushOrderEvent
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.MQTTBean.CmdToServerParent
import com.brirafen.admin.db.MQTTBean.MQTTBaseParams
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoolean
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBooleanParent
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoxParent
import com.brirafen.admin.utils.Base64Utils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.JsonHelper
import com.brirafen.dynetlib.mqtt.callback.MqttEventListener
import com.brirafen.dynetlib.mqtt.client.MqttClient
import com.google.gson.Gson
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MqttFunctionService : Service(), MqttEventListener {
    private var mqttClient: MqttClient? = null
    private val subscribeTopicList = ArrayList<String>()
    /**
     * Counts consecutive failures from connect failure, connection loss and subscribe failure;
     * only onSubscribeSuccess resets it, so a connect that succeeds but whose subscription fails
     * still counts toward the limit.
     */
    private var retryCount = 0
    /**
     * Set to true only once subscription succeeds, not on connect; the keep-alive loop checks it
     * before each publish.
     */
    private var connected: Boolean = false

    /**
     * Companion state outlives a single service instance in the process, so a restarted service
     * can reuse the previous clientId inside connect's ten-minute window.
     */
    companion object LogHelper {
        private var clientId: String = ""
        /**
         * Stamped on connect success and on every failure or loss; connect compares it with the
         * current time to decide whether the old clientId may be reused.
         */
        private var lastActiveTime: Long = 0
        /** The broker; the mqtt.serverUrl property points it elsewhere (e.g. a local stand-in). */
        private val serverUrl: String get() = System.getProperty("mqtt.serverUrl") ?: "tcp://mqtt.broker.example:1883"
        fun log(msg: String) {
            LogUtils2.logWithTag("testmqtt", msg)
        }
    }

    /**
     * Retries 1 to 5 schedule a reconnect (what 100) 500 ms later; when retryCount goes from 5 to
     * 6 the check passes, ConnectError is posted and no further retry is queued.
     */
    override fun onConnectFailure(exception: Throwable?) {
        retryCount++
        connected = false
        lastActiveTime = System.currentTimeMillis()
        if (retryCount > 5) {
            postConnectError("服务连接失败")
        } else {
            handler?.sendEmptyMessageDelayed(100, 500)
        }
    }

    /**
     * Resets the retry budget and schedules the first keep-alive tick (what 101) 500 ms later.
     */
    override fun onSubscribeSuccess() {
        retryCount = 0
        connected = true
        handler?.sendEmptyMessageDelayed(101, 500)
    }

    /**
     * Topics starting with sys or ext pass through unchanged; for other topics a leading DyIot# is
     * removed by dropping the first ten characters, then the rest is Base64-decoded. A null topic
     * or message yields an empty string, which onMessage ignores.
     */
    fun decodeMessage(topic: String?, message: String?): String {
        return if (message != null && topic != null) {
            var tempMsg: String = message
            if (!topic.startsWith("sys") && !topic.startsWith("ext")) {
                if (tempMsg.startsWith("DyIot#")) tempMsg = tempMsg.substring(10)
                tempMsg = Base64Utils.base64Decode(tempMsg)
            }
            return tempMsg
        } else {
            ""
        }
    }

    /**
     * connect fills subscribeTopicList before starting the client, so the list already holds its
     * topics here; the Gson line only builds log text with quotes stripped. Exceptions from
     * subscribe are swallowed, so no retry is scheduled from this path.
     */
    override fun onConnectSuccess() {
        try {
            val str = Gson().toJson(subscribeTopicList).replace("\"", "")
            log("订阅topic" + subscribeTopicList.size + ": $str")
            lastActiveTime = System.currentTimeMillis()
            mqttClient?.subscribe(subscribeTopicList)
        } catch (e: Exception) {
            // subscription errors are ignored here
        }
    }

    /**
     * Unlike onConnectFailure, this closes and nulls the client first, so the retry in connect
     * builds a fresh client; disconnect also clears connected.
     */
    override fun onConnectionLost(cause: Throwable?) {
        disconnect()
        retryCount++
        lastActiveTime = System.currentTimeMillis()
        if (retryCount > 5) {
            postConnectError("服务连接丢失")
        } else {
            handler?.sendEmptyMessageDelayed(100, 500)
        }
    }

    override fun onMessage(key: String, value: String) {
        var keyString = decodeMessage(key, value)
        if (TextUtils.isEmpty(keyString)) return

        // Decoded text that is not valid JSON throws here and is caught below, so the message is
        // dropped.
        try {
            val jsonObj = JSONObject(keyString)
            // Polymerize messages are dispatched on Met; Met values other than the two handled are
            // ignored. A missing Con becomes "{}", giving an event with default fields.
            if (key?.contains("Polymerize") == true) {
                LogUtils2.logWithTag("testmqtt", "收到Polymerize消息: $jsonObj")
                when (jsonObj.optString("Met")) {
                    "CheckAccount" -> {
                        val checkAccountEvent = Gson().fromJson(
                            jsonObj.optJSONObject("Con")?.toString() ?: "{}",
                            CheckAccountEvent::class.java
                        )
                        // Met comes from the outer object, not from Con, so it is set after
                        // parsing.
                        checkAccountEvent.Met = "CheckAccount"
                        EventBus.getDefault().post(checkAccountEvent)
                    }
                    "PushOrder" -> {
                        val pushOrderEvent = Gson().fromJson(jsonObj.optJSONObject("Con")?.toString()
                            ?: "{}", PushOrderEvent::class.java)
                        pushOrderEvent.Met = "PushOrder"
                        EventBus.getDefault().post(pushOrderEvent)
                    }
                }
            } else {
                // For other topics the whole decoded JSON is parsed as a box result only when Met
                // equals BoxStateUp; any other Met, including unknown ones, is posted as a boolean
                // result.
                if (OrderValidator.isSameString(
                        jsonObj.optString("Met"), "BoxStateUp"
                    )
                ) {
                    val result = JsonHelper.fromJson(
                        keyString, MQTTServerResultBoxParent::class.java
                    )
                    EventBus.getDefault().post(result)
                } else {
                    val result = JsonHelper.fromJson(
                        keyString, MQTTServerResultBooleanParent::class.java
                    )
                    EventBus.getDefault().post(result)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun connect() {
        // The stored clientId is reused only when it is non-empty, contains the current account
        // id, and the last activity was at most 600000 ms (10 minutes) ago; the reuse path leaves
        // MQTTBaseParams.tempAccountId, used as the user name, as it was.
        var userId = if (!TextUtils.isEmpty(clientId) && clientId.contains(
                UserGuard.getUserAccountId()
            ) && System.currentTimeMillis() - lastActiveTime <= 10 * 60 * 1000
        ) clientId else {
            // Builds "1911" plus tempAccountId (a random number from 1000 to 9998 followed by the
            // account id), padding zeros at index 4 up to 16 characters. Example: random 1234 and
            // account "42" give "1911123442", padded to "1911000000123442"; longer ids are not
            // cut.
            val value = StringBuffer("1911")
            MQTTBaseParams.tempAccountId =
                (Random.nextInt(1000, 9999).toString() + UserGuard.getUserAccountId())
            value.append(MQTTBaseParams.tempAccountId)
            while (value.length < 16) value.insert(4, "0")
            clientId = value.toString()
            clientId
        }

        //添加订阅信息
        val topicString = "$userId/AppOnlineStorage"
        // The contains checks keep retries from adding duplicates, but topics from an earlier
        // clientId or station stay in the list.
        if (!subscribeTopicList.contains(topicString)) {
            subscribeTopicList.add(topicString)
        }
        val userInfo = MyApplication.getInstance().userInfo
        // The AppOnlineStorage topic has already been added when the service stops itself for lack
        // of user info.
        if (userInfo == null) {
            stopSelf()
            return
        }

        val stationId = userInfo.stationFirst.stationId
        val polymerizeTopic = "$stationId/Polymerize"
        if (!subscribeTopicList.contains(polymerizeTopic)) {
            subscribeTopicList.add(polymerizeTopic)
        }
        // Read by ServiceHandler when it publishes keep-alive messages.
        keepAliveTopic = "$userId/keepAliveTest"

        // A client is built only when none exists; losses and subscribe failures null it, so their
        // retries use the current userId, while onConnectFailure keeps the old client and
        // reconnects with it.
        if (mqttClient == null) {
            LogUtils2.logWithTag(
                "testmqtt", """
                重置连接信息, 开始连接:
                serverUrl = $serverUrl,
                userName = ${MQTTBaseParams.tempAccountId},
                passWord =  ******,
                clientId = $userId
            """.trimIndent()
            )
            mqttClient = MqttClient.Builder(this).apply {
                setServerUrl(LogHelper.serverUrl)
                setClientId(userId)
                setUserName(MQTTBaseParams.tempAccountId)
                setPassword("MQTT_PASSWORD")
                // Each callback is logged and then forwarded to this service's matching method.
                setCallbackListener(object : MqttEventListener {
                    override fun onConnectFailure(exception: Throwable?) {
                        log("连接失败: ${exception?.message}")
                        this@MqttFunctionService.onConnectFailure(exception)
                    }

                    override fun onSubscribeSuccess() {
                        log("topic: 监听成功")
                        this@MqttFunctionService.onSubscribeSuccess()
                    }

                    override fun onConnectSuccess() {
                        log("连接成功")
                        this@MqttFunctionService.onConnectSuccess()
                    }

                    override fun onConnectionLost(cause: Throwable?) {
                        log("连接丢失: ${cause?.message}")
                        this@MqttFunctionService.onConnectionLost(cause)
                    }

                    override fun onMessage(key: String, value: String) {
                        log("收到消息: $key -> $value")
                        this@MqttFunctionService.onMessage(key, value)
                    }

                    override fun onSubscribeFailure() {
                        log("topic监听失败")
                        this@MqttFunctionService.onSubscribeFailure()
                    }

                    override fun onDeliveryComplete(token: Int) {
                        this@MqttFunctionService.onDeliveryComplete(token)
                    }

                })
            }.build()
        }
        // A synchronous failure drops the client through disconnect, but no retry is scheduled
        // from here.
        try {
            mqttClient?.connect()
        } catch (e: Exception) {
            disconnect()
        }
    }

    /**
     * Same close-then-retry path as onConnectionLost, sharing retryCount and its limit of five.
     */
    override fun onSubscribeFailure() {
        log("topic订阅失败")
        disconnect()
        retryCount++
        if (retryCount > 5) {
            postConnectError("服务订阅失败")
        } else {
            handler?.sendEmptyMessageDelayed(100, 500)
        }
    }

    /**
     * The error goes out as the same type used for ordinary server replies, with code 0 and the
     * given text, so subscribers of that type receive it.
     */
    private fun postConnectError(msg: String) {
        log("连接MQTT失败: $msg")
        EventBus.getDefault().post(MQTTServerResultBooleanParent().apply {
            met = "ConnectError"
            con = MQTTServerResultBoolean().also {
                it.code = 0
                it.msg = msg
            }
        })
    }

    /**
     * The finally block clears the client reference and connected even when close throws.
     */
    fun disconnect() {
        try {
            mqttClient?.close()
        } catch (e: Exception) {
            log("断联错误: ${e.message}")
        } finally {
            mqttClient = null
            connected = false
        }
    }

    override fun onDeliveryComplete(token: Int) {

    }

    /**
     * Returns the live list, so callers see later additions made by connect.
     */
    fun getSubscribeTopicList(): List<String> {
        return subscribeTopicList
    }

    fun isConnected(): Boolean {
        return connected
    }

    /**
     * The log line shows the Base64-decoded message; publishing uses QoS 0 without retain and
     * happens only when both values are non-empty and a client exists.
     */
    fun publish(msg: String?, topic: String?) {
        log(
            "发送mqtt消息(${topic}): ${Base64Utils.base64Decode(msg)}"
        )
        try {
            if (!topic.isNullOrEmpty() && !msg.isNullOrEmpty()) {
                mqttClient?.publish(topic, 0, false, msg)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * The handler exists before onStartCommand runs connect, so retry and keep-alive messages have
     * somewhere to go.
     */
    override fun onCreate() {
        super.onCreate()
        log("启动service")
        EventBus.getDefault().register(this)
        handler = ServiceHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        log("关闭service")
        EventBus.getDefault().unregister(this)
        // Pending reconnect and keep-alive messages are removed so a queued what 100 cannot
        // reconnect after destruction.
        handler?.removeCallbacksAndMessages(null)
        disconnect()
    }

    /**
     * Runs on the main thread: cmdToServerContent is serialised to JSON, Base64-encoded and
     * published to the event's topic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CmdToServerParent) {
        publish(
            Base64Utils.base64Encode(
                JsonHelper.toJson(event.cmdToServerContent)
            ), event.topic
        )
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Every start command calls connect again, reusing an existing client if one is held.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("链接mqtt")
        connect()
        return super.onStartCommand(intent, flags, startId)
    }

    private var handler: ServiceHandler? = null
    private var keepAliveTopic = ""

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the
     * service's main thread in onCreate.
     */
    @SuppressLint("HandlerLeak")
    private inner class ServiceHandler() : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> {
                    //连接
                    connect()
                }

                // While connected, a keep-alive is sent every 20000 ms; once connected turns false
                // the chain stops, and only onSubscribeSuccess restarts it.
                101 -> {
                    if (isConnected()) {
                        publish("keepAliveTestMsg", keepAliveTopic)
                        sendEmptyMessageDelayed(101, 20 * 1000)
                    }
                }
            }
        }
    }
}
