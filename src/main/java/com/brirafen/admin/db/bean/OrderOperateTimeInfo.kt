package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * 手机号可输入次数
 * @Des: operateTimes status statusMsg
 */
data class OrderOperateTimeInfo(
    @SerializedName("OperateTimes") var operateTimes: List<String>,
    @SerializedName("Status") var status: Int,
    @SerializedName("StatusMsg") var statusMsg: String
)
