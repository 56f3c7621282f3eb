/*
 * Exception whose mutable error field carries the failed order-check result.
 */
package com.brirafen.admin.order.exception

import com.brirafen.admin.order.PreHandlerExpressOrderResult

class OrderException(
    var error: PreHandlerExpressOrderResult = PreHandlerExpressOrderResult()
) : Exception()
