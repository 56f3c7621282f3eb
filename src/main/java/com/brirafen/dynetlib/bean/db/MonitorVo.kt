package com.brirafen.dynetlib.bean.db

/**
 * One timed request (or the sum of several of one service): count, successes and times in ms.
 */
open class MonitorVo(
    var eventId: String?, var service: String, var traceId: String?, var spanId: String?,
    var count: Int, var success: Int, var totalTime: Long, var minTime: Long, var maxTime: Long,
    var startTime: Long, var endTime: Long, var errorCode: String, var lockNum: Int
)
