/*
 * Reply of uploadStarMonitor: a nullable code and nullable monitor settings.
 */
package com.brirafen.dynetlib.bean.result

class StarMonitorResult(val code: Int?, val data: MonitorEventResult?)
