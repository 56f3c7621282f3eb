/*
 * Event object carrying a login-related request kind and an account id, defaulting to a state
 * query.
 */
package com.elvaren.orderhandler.bean.event

class RequestLoginEvent(
    var type: Int = TYPE_REQUESTSTATE,
    var accountId:String = ""){

    /**
     * Type codes 0, 1 and 2 select state query, login and logout.
     */
    companion object{
        /**
         * 获取状态信息
         */
        val TYPE_REQUESTSTATE = 0

        /**
         * 请求登录
         */
        val TYPE_DO_LOGIN = 1

        /**
         * 请求登出
         */
        val TYPE_DO_LOGOUT = 2
    }
}
