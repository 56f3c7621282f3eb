/*
 * Declares the one-step contract the interceptors here implement: take a Chain and return a Chain.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.order.exception.OrderException

interface Interceptor2 {
    // 单向拦截过程，如果异常，则抛出 OrderException
    @Throws(OrderException::class, InterruptedException::class)
    fun intercept(chain: Chain): Chain
}
