package com.brirafen.dynetlib.bean.router

/** A server the client may switch to. */
class ServiceItem {
    var address: String? = null
    var name: String? = null
}
