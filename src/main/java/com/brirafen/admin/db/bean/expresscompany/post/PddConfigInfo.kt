package com.brirafen.admin.db.bean.expresscompany.post

/**
 * 拼多多配置
 */
data class PddConfigInfo(
        var Path: String? = null,
        var PddAppId: String? = null,
        var AppId: String? = null
)
