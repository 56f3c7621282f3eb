package com.brirafen.admin.db.bean.device

/**
 * 绑定设备返回信息
 */
data class BindResult(
    var ExcuteMsg: String,
    var ExcuteResult: Boolean
)
