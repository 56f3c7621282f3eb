package com.brirafen.admin.db.bean.expresscompany.post

/**
 * 拼多多物流授权信息
 */
data class PddWebAuthInfo(
        var Url: String? = null,
        var Message: String? = null,
        var IsAuthed: Boolean? = false
)
