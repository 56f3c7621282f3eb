/*
 * Status record for one bill code; every field has a default, so it can be built with no
 * arguments.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class ExpressInResult(
    var billCode: String="",
    var failReason: String? = "",
    var optionCode: String="",
    var status: Boolean=false,
    var statusCode: String=""
) {}
