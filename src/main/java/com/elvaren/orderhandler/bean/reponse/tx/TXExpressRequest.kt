/*
 * Mutable data class holding one request's fields, each with a default so an instance can be built
 * empty and filled in.
 */
package com.elvaren.orderhandler.bean.reponse.tx

/**
 * scanDate's default is read from System.currentTimeMillis() each time an instance is constructed,
 * so two instances built apart get different timestamps.
 */
data class TXExpressRequest(
    var billCode: String = "",
    var channel: Int = 1,
    var cooperationPartner: String? = null,
    var cooperationType: Int = 0,
    var expressCompanyCode: String = "",
    var isNewUser: Int = 0,
    var lation: String = "",
    var lightBarCode: String = "",
    var mobileChannel: Int = 12,
    var receiveMan: String = "",
    var receiveManMobile: String = "",
    var scanDate: Long = System.currentTimeMillis(),
    var tags: String? = null,
    var takeCode: String = "",
    var waybillMobileType: Int = 0
)
