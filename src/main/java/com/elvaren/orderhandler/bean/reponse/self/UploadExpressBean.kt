/*
 * Serializable record of one operation. time defaults to the moment of construction and opreation
 * defaults to the OUT code from the companion. id lies outside the constructor, so data-class
 * equals, hashCode and copy ignore it.
 */
package com.elvaren.orderhandler.bean.reponse.self

import java.io.Serializable

data class UploadExpressBean(
/*
* 获取操作时间
*/
    var time: Long = System.currentTimeMillis(),
/*
 * 操作类型
 */
    var opreation: Int = OP_EXPRESS_OUT,
/*
 * 当前状态
 */
    var state: Int = 0,
/*
 * 是否已经上传
 */
    var isUploaded: Boolean = false,
/*
 * 经办日期
 */
    var operateDate: String = "",
/*
 * 运单号
 */
    var expressObject: String = "",
    var accountId: String = ""
) : Serializable {
    /*
    * 操作字段
     */
    var id: String = ""

    /**
     * Codes stored in opreation: 0 means in, 1 out, 2 error-out.
     */
    companion object {
        val OP_EXPRESS_IN = 0

        val OP_EXPRESS_OUT = 1

        val OP_EXPRESS_ERROROUT = 2
    }

}
