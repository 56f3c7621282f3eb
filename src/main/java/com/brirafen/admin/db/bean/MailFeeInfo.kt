package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * 获取物件信息
 */
data class MailFeeInfo(@SerializedName("EstimatedPrice") val estimatedPrice: BigDecimal, //预估价格
                       @SerializedName("PackageWeight") var packageWeight: Int)
