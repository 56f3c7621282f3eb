/*
 * Holds a banner's picture URL, link URL and remark, all nullable; Gson maps the PicUrl and
 * LinkUrl keys.
 */
package com.brirafen.admin.db.bean.printer

import com.google.gson.annotations.SerializedName

data class SendBannerUrlInfo(@SerializedName("PicUrl") val picUrl: String?, @SerializedName("LinkUrl") var linkUrl: String?, var Remark: String?)
