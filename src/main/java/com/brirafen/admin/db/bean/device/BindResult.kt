package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

/**
 * 绑定设备返回信息
 */
data class BindResult(
    @SerializedName("ExcuteMsg") var excuteMsg: String,
    @SerializedName("ExcuteResult") var excuteResult: Boolean
)
