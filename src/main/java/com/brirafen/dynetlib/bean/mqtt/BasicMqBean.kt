package com.brirafen.dynetlib.bean.mqtt

/** The head of any platform message: id, method and time (ms). */
class BasicMqBean(val mid: String?, val method: String?, val timestamp: Long)
