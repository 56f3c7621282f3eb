/*
 * Holds the user data that BaseHandler.getLoginInfo returns; each field defaults to empty.
 */
package com.elvaren.orderhandler.handler.bean

data class BaseUserInfo(var username: String = "",
                        var userId: String = "",
                        var token: String = "",
                        var obj: String = "")
