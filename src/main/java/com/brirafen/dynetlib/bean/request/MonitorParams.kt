/*
 * App name and id, with the monitor records assigned later through list.
 */
package com.brirafen.dynetlib.bean.request

class MonitorParams(val appName: String?, val appId: String?) {
    var list: List<MonitorEvent>? = null
}
