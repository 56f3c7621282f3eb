/*
 * Outcome of pushing one order to a third-party platform, identified by channel, orderId and
 * expressCode; isSuccess holds one of the listed status codes, and msg defaults to empty.
 */
package com.elvaren.orderhandler.handler.bean

/**
 * 第三方 入库/出库 结果
 */
data class ExpressPushResult (

                var channel :Int,
                var orderId:String,
                var expressCode:String,
                var pushType:Int,
                /*
                0: 入库失败
                1：入库成功
                2：出库失败
                3：出库成功
                4：超出第三方公斤数，重新分配扫描枪
                -1：输入错误，操作回滚
                 */
                var isSuccess:Int,
                var msg :String=""

){
    companion object{
        /**
         *  推送类型
         */
        val PUSHTYPE_IN = 1
        val PUSHTYPE_OUT = 2
        val PUSHTYPE_ERROR = 2
    }


}
