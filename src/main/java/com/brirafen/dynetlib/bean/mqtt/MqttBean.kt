package com.brirafen.dynetlib.bean.mqtt

/** A message of the IoT platform: id, time (ms), method, device and its params. */
class MqttBean<T>(
    val mid: String? = null, val timestamp: Long = 0, val method: String? = null,
    val deviceModel: String? = null, val deviceChangeCode: String? = null, val version: String? = null,
    val params: T? = null
) {
    val createTime: Long get() = timestamp
}
