/*
 * Mutable carrier passed through interceptors: express number, loose map, result payload.
 */
package com.brirafen.admin.order.interceptor

class Chain {
    val map: HashMap<String, Any?> by lazy {
        HashMap()
    }
    var expressNo: String? = null
    var payload: Any? = null

    fun put(key: String, o: Any?) {
        map[key] = o
    }
}
