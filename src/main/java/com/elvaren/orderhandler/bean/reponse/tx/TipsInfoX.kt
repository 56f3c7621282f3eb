/*
 * Same tip fields as TipsInfo, but each defaults to a non-null value.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class TipsInfoX(
    var alertInfo: AlertInfoX? = AlertInfoX(),
    var eventType: Int? = 0,
    var isTips: Boolean? = false,
    var toastTips: Any? = Any(),
    var voiceID: Int? = 0
)
