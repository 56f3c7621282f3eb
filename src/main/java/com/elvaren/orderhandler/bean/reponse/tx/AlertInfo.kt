/*
 * Holds the fields of an alert, all nullable and defaulting to null, most typed as Any.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class AlertInfo(
    var buttonType: Int? = null,
    var closeAble: Any? = null,
    var closeButton: Any? = null,
    var content: Any? = null,
    var remark: Any? = null,
    var title: Any? = null,
    var warnIcon: Int? = null
)
