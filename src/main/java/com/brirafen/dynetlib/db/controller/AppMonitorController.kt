/*
 * Records of the app_monitor table, with MonitorTable's behaviour unchanged.
 */
package com.brirafen.dynetlib.db.controller

object AppMonitorController : MonitorTable("app_monitor")
