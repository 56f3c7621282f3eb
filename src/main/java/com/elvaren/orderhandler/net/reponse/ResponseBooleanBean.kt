/*
 * A TXHttpResponse with a nullable String payload that defaults to unsuccessful with status "-1".
 */
package com.elvaren.orderhandler.net.reponse

class ResponseBooleanBean(data: String?,
success: Boolean = false,
statusCode: String = "-1",
message: String = ""): TXHttpResponse<String?>(data, success, statusCode, message)
