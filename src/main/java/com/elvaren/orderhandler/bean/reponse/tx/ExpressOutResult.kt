/*
 * Status record for one bill code with no defaults, so every argument must be supplied.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class ExpressOutResult(
    var billCode: String,
    var failReason: String?,
    var status: Boolean,
    var statusCode: String?
)
