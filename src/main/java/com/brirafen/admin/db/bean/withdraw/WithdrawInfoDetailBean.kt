package com.brirafen.admin.db.bean.withdraw

import java.math.BigDecimal

/**
 * Describe: 提现订单详情Bean
 **/
data class WithdrawInfoDetailBean(
    val Amount: BigDecimal,
    val CreateTime: String,
    val OrderId: String,
    val OrderStatus: Int,
    val OrderStatusName: String,
    val PayTime: String,
    val PayType: Int,
    val PayTypeName: String,
    val ServiceFee: BigDecimal
)
