/*
 * Holds tip settings; every field is nullable and defaults to null.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class TipsInfo(
    var alertInfo: AlertInfo? = null,
    var eventType: Int? = null,
    var isTips: Boolean? = null,
    var toastTips: Any? = null,
    var voiceID: Int? = null
)
