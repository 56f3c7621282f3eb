package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable, so every property type must be as well. Money fields are BigDecimal, packageWeight
 * defaults to 1, and expressNumber and expressName may be null.
 */
data class CompanyMailDetail(

    @SerializedName("DiscountAmount") var discountAmount: BigDecimal,
    @SerializedName("EnterpriseName") val enterpriseName: String,
    @SerializedName("PackageFee") var packageFee: BigDecimal,
    @SerializedName("PostFee") var postFee: BigDecimal,
    @SerializedName("EstimatedPrice") var estimatedPrice: BigDecimal,
    @SerializedName("PostOrderId") val postOrderId: Long,
    @SerializedName("PostOrderStatus") val postOrderStatus: Int,
    @SerializedName("PremiumFee") var premiumFee: BigDecimal,
    @SerializedName("ReceiverAddress") val receiverAddress: String,
    @SerializedName("ReceiverName") val receiverName: String,
    @SerializedName("ReceiverPhone") val receiverPhone: String,
    @SerializedName("SenderAddress") val senderAddress: String,
    @SerializedName("SenderName") val senderName: String,
    @SerializedName("SenderPhone") val senderPhone: String,
    @SerializedName("BillNo") val billNo: String,
    @SerializedName("PackageType") var packageType:Int,
    @SerializedName("PackageTypeName") var packageTypeName:String,
    @SerializedName("PackageWeight") var packageWeight:Int = 1,
    @SerializedName("ExpressNumber") var expressNumber:String?,
    @SerializedName("ExpressName") var expressName:String?) : Serializable
