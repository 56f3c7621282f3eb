package com.brirafen.admin.db.bean

/**
 * ocr匹配返回参数
 */
class OCRValidData {
    /**
     * 分数
     */
    var Score: Int? = null
    /**
     * 收件人姓名
     */
    var UserName: String? = null
    /**
     * Every field starts null and stays null when the match result leaves it out.
     */
    var Phone: String? = null   //收件人手机号
    var Address: String? = null  //收件人详细地址


}
