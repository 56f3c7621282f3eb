/*
 * Result of matching OCR text, read by Gson; every field stays null when the response omits it.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * ocr匹配返回参数
 */
class OCRValidData {
    /**
     * 分数
     */
    @SerializedName("Score") var score: Int? = null
    /**
     * 收件人姓名
     */
    @SerializedName("UserName") var userName: String? = null
    @SerializedName("Phone") var phone: String? = null   //收件人手机号
    @SerializedName("Address") var address: String? = null  //收件人详细地址


}
