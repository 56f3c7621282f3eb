package com.elvaren.orderhandler.bean.request

/**
 * 订单推送状态
 */
data class OrderPushType(
    var billCode : String,  // 订单号
    var isPush : String,  // 是否信息推送
    var pushType : String,  // 推送状态
)
