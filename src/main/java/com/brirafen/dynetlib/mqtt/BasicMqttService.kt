/*
 * Wraps an MqttClient in an Android Service and drives its connect, subscribe and teardown cycle.
 * connect builds the client once from the subclass's credentials. The client's callbacks then lead
 * onConnectSuccess to subscribe the topics from buildTopics, and onSubscribeSuccess to set
 * connected and call onConnectedCallback. Connect, subscribe and connection failures go through
 * disconnect, which drops the client so the next connect builds a new one, and each failure
 * reports a short error text.
 */
package com.brirafen.dynetlib.mqtt

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brirafen.dynetlib.mqtt.callback.MqttEventListener
import com.brirafen.dynetlib.mqtt.client.MqttClient
import lib.common.util.crypto.ShaSecret

abstract class BasicMqttService : Service(), MqttEventListener {
    private var mqttClient: MqttClient? = null
    private val subscribedTopics = ArrayList<String>()
    /**
     * True only between onSubscribeSuccess and the next disconnect or connect failure. isConnected
     * also requires the client itself to report connected.
     */
    private var connected = false

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    open fun publish(content: String?, topic: String?) {
        try {
            // Nothing is sent when the topic or content is null or empty, or when no client exists
            // yet. Exceptions are reported, not rethrown.
            if (!topic.isNullOrEmpty() && !content.isNullOrEmpty()) {
                mqttClient?.apply {
                    publish(topic, 1, false, content)
                }
            }
        }catch (e: Exception){
            reportError("publishExecption")
        }
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    protected abstract fun buildTopics(): List<String>

    override fun onConnectSuccess() {
        try {
            // Topics are built once and reused on reconnects; onStartCommand is where they get
            // rebuilt.
            if (subscribedTopics.isEmpty()) {
                subscribedTopics.addAll(buildTopics())
            }
            mqttClient?.apply {
                subscribe(subscribedTopics)
            }
        }catch (e: java.lang.Exception){
            reportError("subscribeExecption")
        }
    }

    protected abstract fun onMessageReceived(topic: String?, message: String?)

    override fun onMessage(topic: String, message: String) {
        onMessageReceived(topic, message)
    }

    override fun onConnectFailure(cause: Throwable?) {
        connected = false
        reportError("mqtt connectFailed")
    }

    protected abstract fun getProductKey(): String
    protected abstract fun getDeviceName(): String
    protected abstract fun getDeviceSecret(): String
    protected abstract fun getDeviceType(): String
    protected abstract fun getRegion(): String
    protected abstract fun getUserName(): String
    protected abstract fun reportError(msg: String)
    protected abstract fun onConnectedCallback()

    open fun connect() {
        if (mqttClient == null) {
            // A device name shorter than 10 characters returns without creating a client.
            if (getDeviceName().isEmpty() || getDeviceName().length<10){
                return
            }
            val clientId = "${getProductKey()}|${getDeviceName()}|${getRegion()}|${getDeviceType()}"
            val timestamp = System.currentTimeMillis()
            // The same timestamp goes into the user name and into this text, which
            // ShaSecret.hmacSha256 turns into the password using the device secret as key. The
            // client is reused, so these credentials keep their timestamp until disconnect sets
            // mqttClient to null.
            val mPwdValue = "${getProductKey()}${getDeviceName()}DeviceName${getDeviceName()}ProductKey${getProductKey()}Timestamp${timestamp}"

            mqttClient = MqttClient.Builder(this).apply {
                setServerUrl(getUserName())
                setClientId(clientId)
                setUserName("${getDeviceName()}|${timestamp}")
                setPassword(ShaSecret.hmacSha256(getDeviceSecret(), mPwdValue))
                setCallbackListener(this@BasicMqttService)
            }.build()

        }
        try {
            mqttClient?.connect()
        } catch (e: Exception) {
            disconnect()
            reportError("connectExecption")
        }
    }

    open fun disconnect() {
        try {
            mqttClient?.close()
        } catch (e: Exception) {
            reportError("disconnectExecption")
        } finally {
            mqttClient = null
            connected = false
        }
    }

    override fun onDeliveryComplete(messageId: Int) {

    }

    override fun onConnectionLost(cause: Throwable?) {
        disconnect()
        reportError("mqtt connectLost")
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a live connection is torn down here, and then its topic list is rebuilt from
        // buildTopics. This method does not call connect().
        if (isConnected()) {
            disconnect()
            subscribedTopics.clear()
            subscribedTopics.addAll(buildTopics())
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onSubscribeSuccess() {
        connected = true
        onConnectedCallback()
    }

    override fun onSubscribeFailure() {
        disconnect()
        reportError("messageSubcribeFailed")
    }

    fun getSubscribedTopics(): List<String> {
        // Returns the live list, not a copy; BasicIotService indexes into it to identify handshake
        // replies.
        return subscribedTopics
    }

    open fun isConnected(): Boolean {
        return connected && mqttClient?.isConnected() ?: false
    }
}
