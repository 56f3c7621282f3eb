/*
 * Wraps a Paho Android MQTT client configured from a Builder and forwards its callbacks to one
 * MqttEventListener. The constructor creates the underlying client and its connect options once.
 * connect() must succeed before publish or subscribe reach a live connection, and every outcome
 * arrives asynchronously through the listener. disconnect(), also reached through close(), nulls
 * the client in its finally block. After that, connect, publish and subscribe do nothing and
 * isConnected returns false.
 */
package com.brirafen.dynetlib.mqtt.client

import android.content.Context
import com.brirafen.dynetlib.mqtt.callback.MqttEventListener
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * MQTT客户端类
 */
class MqttClient(builder: Builder) : MqttCallbackExtended {

    /**
     * Nullable so disconnect can drop it. Every call goes through ?. and does nothing once it is
     * null.
     */
    private var androidClient: MqttAndroidClient? = null
    private var connectOptions: MqttConnectOptions? = null


    private var callbackListener: MqttEventListener? = null

    /**
     * Values are copied from the builder at construction, so changing the Builder afterwards does
     * not affect this client.
     */
    private val context: Context = builder.context
    private var serverUrl: String = builder.serverUrl
    private var userName: String = builder.userName
    private var password: String = builder.password
    private var clientId: String = builder.clientId
    /**
     * Both are in seconds. The Builder has no setters for these four values, so they stay at its
     * defaults: 20 s timeout, 30 s keep-alive, clean session on, automatic reconnect off.
     */
    private var connectionTimeout: Int = builder.connectionTimeout
    private var keepAliveInterval: Int = builder.keepAliveInterval
    private var cleanSession: Boolean = builder.isCleanSession
    private var automaticReconnect: Boolean = builder.isAutomaticReconnect

    init {
        callbackListener = builder.callbackListener

        androidClient = MqttAndroidClient(context, serverUrl, clientId)
        // This object receives connection-lost, message-arrived and delivery callbacks. Connect
        // and subscribe results come through the action listeners passed in connect() and
        // subscribeWithQos() instead.
        androidClient?.setCallback(this)

        connectOptions = MqttConnectOptions()
        connectOptions?.setCleanSession(cleanSession)
        connectOptions?.setConnectionTimeout(connectionTimeout)
        connectOptions?.setKeepAliveInterval(keepAliveInterval)

        // Empty strings, the Builder default, leave the credentials unset instead of sending an
        // empty user name or password.
        if (userName.isNotEmpty()) {
            connectOptions?.setUserName(userName)
        }
        if (password.isNotEmpty()) {
            connectOptions?.setPassword(password.toCharArray())
        }

        connectOptions?.setAutomaticReconnect(automaticReconnect)
    }

    /**
     * 连接完成 回调方法，此处不做特殊处理
     */
    override fun connectComplete(reconnect: Boolean, serverURI: String) {

    }

    /**
     * 收到消息 回调方法
     */
    override fun messageArrived(topic: String, mqttMessage: MqttMessage?) {
        // Null messages are dropped. Payload bytes are decoded as UTF-8, the same charset publish
        // uses for outgoing text.
        if (mqttMessage != null) {
            callbackListener?.onMessage(topic, String(mqttMessage.payload, Charsets.UTF_8))
        }
    }

    /**
     * 连接丢失 回调方法
     */
    override fun connectionLost(cause: Throwable?) {
        cause?.printStackTrace()
        // The cause may be null and is passed on as is.
        callbackListener?.onConnectionLost(cause)
    }

    /**
     * 消息发送成功 回调方法
     */
    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        // A null token is ignored; otherwise only the token's message id reaches the listener.
        if (token != null) {
            callbackListener?.onDeliveryComplete(token.messageId)
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        // Android resources are unregistered first, then the client is disconnected and closed.
        // Any exception jumps straight to finally and skips the remaining steps.
        try {
            androidClient?.unregisterResources()

            // Short pause before the client's resources are released.
            Thread.sleep(100)

            androidClient?.disconnect()

            androidClient?.close()

            // Reached only when every earlier step succeeded. After an exception the listener
            // stays attached even though the client is still nulled in finally.
            this.callbackListener = null
        } catch (e: Exception) {
            // Errors while shutting down are ignored.
        } finally {
            // Release resources when the MQTT client is no longer required.
            androidClient = null
        }
    }

    /**
     * 连接到MQTT服务器。此方法立即返回，但客户端尚未连接。
     * 如果客户端连接成功，将调用onSuccess回调，连接失败将回调onFailure回调。
     */
    fun connect() {
        // Returns immediately and the anonymous listener reports the outcome later. The user
        // context is null because the token's context is never read.
        androidClient?.connect(connectOptions, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                callbackListener?.onConnectSuccess()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, t: Throwable?) {
                callbackListener?.onConnectFailure(t)
            }
        })
    }

    /**
     * Same as disconnect(). A second call finds androidClient null, so only the 100 ms sleep still
     * runs.
     */
    fun close() {
        disconnect()
    }

    /**
     * 检查客户端是否已与MQTT服务器建立连接。
     * @Return true if connected, else false.
     */
    fun isConnected(): Boolean {
        return try {
            // A released client reads as false, and any exception thrown while querying the client
            // is reported as false too.
            androidClient?.isConnected ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 发布 消息
     */
    fun publish(topic: String?, qos: Int, retained: Boolean, msg: String) {
        // Empty messages and a released client are skipped without any callback. A null topic is
        // passed to Paho as given.
        if (androidClient != null && msg.isNotEmpty()) {
            androidClient?.publish(topic, msg.toByteArray(Charsets.UTF_8), qos, retained)
        }
    }

    /**
     * 订阅 topic，默认qos为1
     */
    fun subscribe(topic: List<String>?) {
        // A null or empty list subscribes to nothing and fires no listener callback.
        if (topic != null && topic.isNotEmpty()) {
            // One QoS entry per topic, each set to 1; three topics give [1, 1, 1].
            val qos = IntArray(topic.size)
            for (i in qos.indices) {
                qos[i] = 1
            }
            subscribeWithQos(topic.toTypedArray(), qos)
        }
    }

    /**
     * 订阅 topic
     */
    fun subscribeWithQos(topic: Array<String>?, qos: IntArray?) {
        // The whole request gets one callback, so a failure does not say which topic failed.
        androidClient?.subscribe(topic, qos, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                callbackListener?.onSubscribeSuccess()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, t: Throwable?) {
                callbackListener?.onSubscribeFailure()
            }
        })
    }

    /**
     * Builder 构建者设计模式
     */
    class Builder(mContext: Context) {
        /**
         * Only server URL, user name, password, client id and listener have public setters. The
         * other values keep the defaults declared below.
         */
        val context: Context = mContext
        var serverUrl: String = ""
            private set
        var userName: String = ""
            private set
        var password: String = ""
            private set
        var clientId: String = ""
            private set
        var connectionTimeout: Int = 20
            private set
        var keepAliveInterval: Int = 30
            private set
        var isCleanSession: Boolean = true
            private set
        var isAutomaticReconnect: Boolean = false
            private set
        // 事件回调 监听
        var callbackListener: MqttEventListener? = null
            private set

        fun setServerUrl(serverUrl: String): Builder {
            this.serverUrl = serverUrl
            return this
        }

        fun setUserName(userName: String): Builder {
            this.userName = userName
            return this
        }

        fun setPassword(passWord: String): Builder {
            this.password = passWord
            return this
        }

        fun setClientId(clientId: String): Builder {
            this.clientId = clientId
            return this
        }

        // 事件回调监听
        fun setCallbackListener(callbackListener: MqttEventListener?): Builder {
            this.callbackListener = callbackListener
            return this
        }

        /**
         * The constructor reads these values once. An unset serverUrl or clientId is passed to
         * MqttAndroidClient as an empty string.
         */
        fun build(): MqttClient {
            return MqttClient(this)
        }
    }
}
