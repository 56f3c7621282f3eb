package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * postFee and estimatedPrice are BigDecimal so fees keep exact decimal digits. Every field is
 * required and read-only.
 */
data class CompanyMailItem(
    @SerializedName("BillNo") val billNo: String,
    @SerializedName("EnterpriseName") val enterpriseName: String,
    @SerializedName("ExpressId") val expressId: Int,
    @SerializedName("ExpressName") val expressName: String,
    @SerializedName("PackageType") val packageType: Int,
    @SerializedName("PackageWeight") val packageWeight: Int,
    @SerializedName("PostFee") val postFee: BigDecimal,
    @SerializedName("EstimatedPrice") val estimatedPrice: BigDecimal,
    @SerializedName("PostOrderId") val postOrderId: Long,
    @SerializedName("PostOrderStatus") val postOrderStatus: Int,
    @SerializedName("ReceiverAddress") val receiverAddress: String,
    @SerializedName("ReceiverName") val receiverName: String,
    @SerializedName("ReceiverPhone") val receiverPhone: String,
    @SerializedName("SenderAddress") val senderAddress: String,
    @SerializedName("SenderName") val senderName: String,
    @SerializedName("SenderPhone") val senderPhone: String
)
