package com.brirafen.admin.db.bean

import java.math.BigDecimal

/**
 * PostFee and EstimatedPrice are BigDecimal so fees keep exact decimal digits. Every field is
 * required and read-only.
 */
data class CompanyMailItem(
    val BillNo: String,
    val EnterpriseName: String,
    val ExpressId: Int,
    val ExpressName: String,
    val PackageType: Int,
    val PackageWeight: Int,
    val PostFee: BigDecimal,
    val EstimatedPrice: BigDecimal,
    val PostOrderId: Long,
    val PostOrderStatus: Int,
    val ReceiverAddress: String,
    val ReceiverName: String,
    val ReceiverPhone: String,
    val SenderAddress: String,
    val SenderName: String,
    val SenderPhone: String
)
