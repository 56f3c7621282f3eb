/*
 * Request object for an express push: a type code, channel, date, target order and express ids,
 * payload text, and an enable-check flag.
 */
package com.elvaren.orderhandler.bean.event

class RequestPushExpressEvent(
    var type:Int = TYPE_IN,
    var companyChannel:String = "",
    var date:String = "",
    var targetOrderId:String = "",
    var targetExpressId:String = "",
    var data:String = "",
    var needCheckEnable:Boolean = true){

    companion object{
        /**
         * 入库类型
         */
        val TYPE_IN = 0

        /**
         * 出库类型
         */
        val TYPE_OUT = 1

        /**
         * 自动
         */
        val TYPE_AUTO = 2

        /**
         * 异常件上传
         */
        val TYPE_ERROR = 3

        /**
         * 强制登录
         */
        val TYPE_FORCE_LOGIN = 4

        /**
         * 999 sits apart from the 0–4 range used by the other type codes.
         */
        val TYPE_TEST = 999
    }
}
