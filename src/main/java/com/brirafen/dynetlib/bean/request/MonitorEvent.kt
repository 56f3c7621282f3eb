package com.brirafen.dynetlib.bean.request

/**
 * A stored monitor record as uploaded; eventId names the upload batch it belongs to.
 */
class MonitorEvent(
    val eventId: String, val service: String, val traceId: String?, val count: Int, val success: Int,
    val totalTime: Long, val minTime: Long, val maxTime: Long, val startTime: Long, val endTime: Long,
    val errorCode: String?, var lockNum: Int
)
