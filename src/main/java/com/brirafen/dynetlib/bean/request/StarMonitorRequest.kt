/*
 * App, client and the monitor records, with builders assigned after construction.
 */
package com.brirafen.dynetlib.bean.request

class StarMonitorRequest(val appName: String?, val appId: String?, val clientId: String?) {
    var builders: List<MonitorEvent>? = null
}
