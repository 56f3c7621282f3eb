/*
 * Has the same fields as AlertInfo but with concrete types: Boolean flags and String text, while
 * remark stays Any.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class AlertInfoX(
    var buttonType: Int? = null,
    var closeAble: Boolean? = null,
    var closeButton: Boolean? = null,
    var content: String? = null,
    var remark: Any? = null,
    var title: String? = null,
    var warnIcon: Int? = null
)
