package com.brirafen.dynetlib.bean.mqtt

/** The platform's answer to an NtpBean: the device's send time and the server's receive and send times (ms). */
class NtpResult(val deviceSendTime: Long, val serverRecvTime: Long, val serverSendTime: Long)
