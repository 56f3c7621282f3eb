/*
 * Receives messages that queue workers take, and errors they hit while handling them.
 */
package com.brirafen.dynetlib.mqtt.queue

import com.brirafen.dynetlib.bean.mqtt.MqttMsgBean

interface MqttQueueListener {
    fun onMessage(msg: MqttMsgBean?)
    fun onError(e: Exception)
}
