/*
 * Outcome of order pre-handling. The defaults describe a success with no data.
 */
package com.brirafen.admin.order

data class PreHandlerExpressOrderResult(

    val isSuccess: Boolean = true,

    val errorCode: CheckAccessEnum = CheckAccessEnum.EXPRESS_NUMBER,

    val errorMessage: String = "",

    val subErrorCode: Int = 0,

    val data: Any? = null

)
