package com.brirafen.admin.db.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable, so every property type must be as well. Money fields are BigDecimal, PackageWeight
 * defaults to 1, and ExpressNumber and ExpressName may be null.
 */
data class CompanyMailDetail(

    var DiscountAmount: BigDecimal,
    val EnterpriseName: String,
    var PackageFee: BigDecimal,
    var PostFee: BigDecimal,
    var EstimatedPrice: BigDecimal,
    val PostOrderId: Long,
    val PostOrderStatus: Int,
    var PremiumFee: BigDecimal,
    val ReceiverAddress: String,
    val ReceiverName: String,
    val ReceiverPhone: String,
    val SenderAddress: String,
    val SenderName: String,
    val SenderPhone: String,
    val BillNo: String,
    var PackageType:Int,
    var PackageTypeName:String,
    var PackageWeight:Int = 1,
    var ExpressNumber:String?,
    var ExpressName:String?) : Serializable
