package com.brirafen.dynetlib.bean.mqtt

/** A received message of a topic; equal when topic and text are. */
data class MqttMsgBean(val topic: String?, val msg: String?) {
    var createTime: Long = System.currentTimeMillis()

    constructor(topic: String?, msg: String?, createTime: Long) : this(topic, msg) {
        this.createTime = createTime
    }
}
