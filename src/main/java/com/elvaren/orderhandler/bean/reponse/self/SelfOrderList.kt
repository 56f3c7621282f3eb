package com.elvaren.orderhandler.bean.reponse.self

/**
 * Nothing ties Total to the size of ListData; either may be null.
 */
data class SelfOrderList(
    var ListData: List<PushOrderData>?=null,
    var Total: Long?=null
)
