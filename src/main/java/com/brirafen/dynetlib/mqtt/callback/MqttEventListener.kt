/*
 * Callbacks for MQTT client events: connection success, failure or loss, delivery
 * acknowledgements, incoming text payloads and subscription results.
 */
package com.brirafen.dynetlib.mqtt.callback

interface MqttEventListener {
    /**
     * 连接成功
     */
    fun onConnectSuccess()

    /**
     * 连接失败
     */
    fun onConnectFailure(e: Throwable?)

    /**
     * 连接丢失
     */
    fun onConnectionLost(e: Throwable?)

    // 包含确认消息的，qos =1，2
    /**
     * 发布成功
     */
    fun onDeliveryComplete(messageId: Int)

    /**
     * 接收到消息
     */
    fun onMessage(topic: String, payload: String)


    /**
     * Called once per subscribe request, with no topic or error passed back.
     */
    fun onSubscribeSuccess()

    fun onSubscribeFailure()
}
