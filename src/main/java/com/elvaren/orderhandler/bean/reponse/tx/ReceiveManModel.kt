/*
 * Holds a receiver's name, phone, address, flags and an optional TipsInfo; every property is
 * mutable, nullable and defaults to null, so the class can be built with no arguments.
 */
package com.elvaren.orderhandler.bean.reponse.tx

/**
 * As a data class, equals, hashCode, toString and copy cover every listed property, and the
 * Any-typed fields accept values of any type.
 */
data class ReceiveManModel(
    var address: String? = null,
    var channel: Int? = null,
    var complaints: Int? = null,
    var enableModifyMobile: Boolean? = null,
    var encryptName: String? = null,
    var encryptPhone: String? = null,
    var frontThreeAndLastFourMobile: Boolean? = null,
    var homeDelivery: Any? = null,
    var isSecretWaybill: Int? = null,
    var localMatchType: Int? = null,
    var mobileChannel: Int? = null,
    var name: String? = null,
    var newUser: Int? = null,
    var phone: String? = null,
    var platform: Int? = null,
    var receiverDesc: Any? = null,
    var receiverNames: Any? = null,
    var recommendedNameList: Any? = null,
    var send: Int? = null,
    var tipsInfo: TipsInfo? = null,
    var virtualMobile: Any? = null
)
