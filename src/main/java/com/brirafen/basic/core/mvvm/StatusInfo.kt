package com.brirafen.basic.core.mvvm

/**
 * Description:当前状态
 */
data class StatusInfo(//状态
    var code: String = "TYPE_ACTION_CONTENT_VIEW",
    //提示信息
    var message: String = "",
    //异常
    var exception: Throwable? = null,
    //内容
    var data: Any? = null
)
