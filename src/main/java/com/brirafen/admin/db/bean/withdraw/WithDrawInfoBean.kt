package com.brirafen.admin.db.bean.withdraw

import java.math.BigDecimal

/**
 *  提现记录  详情实体
 */
data class WithDrawInfoBean(
    val Amount: BigDecimal,
    val CreateTime: String,
    val OrderId: String,
    val OrderStatus: Int,
    val OrderStatusName: String
)
