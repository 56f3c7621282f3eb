package com.brirafen.admin.db.bean.printer

/**
 * All fields are nullable; PicUrl cannot be reassigned, LinkUrl and Remark can.
 */
data class SendBannerUrlInfo(val PicUrl: String?, var LinkUrl: String?, var Remark: String?)
