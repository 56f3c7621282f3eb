package com.brirafen.dynetlib.bean.result

/**
 * Monitor settings sent back by the server: period in seconds, sample and error limits, timeout,
 * and the services excluded from reporting.
 */
class MonitorEventResult(
    val period: Int, val maxSamples: Int, val maxErrors: Int, val timeout: Int, val excludes: String?
)
