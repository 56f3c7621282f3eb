/*
 * Wraps a typed result with status, status code and message; success means the status code is
 * exactly "200".
 */
package com.elvaren.orderhandler.net.reponse

open class TXHttpResponse<T>(
    var result: T,
    var status: Boolean = false,
    var statusCode: String = "-1",
    var message: String = ""
) {
    /**
     * 接口请求成功
     */
    val isRequestSuccess: Boolean
        get() = statusCode == "200"


}
