package com.brirafen.dynetlib.bean.mqtt

/** A command from the server: method (Met), content (Con) and when it was made (ms). */
class ServerResultParent(val met: String?, val con: MQTTBaseBean?, val createTime: Long)
