/*
 * Read-only contract for outgoing order upload data, where value and subValue default to 0 unless
 * overridden.
 */
package com.elvaren.orderhandler.bean.reponse.self

interface IOrderOutInfo {

    val upLoadType: Int

    val upLoadSendOrderId: String

    val upLoadPhotoUrl: String

    val upLoadExpressNo: String

    val upLoadRemark: String

    val upLoadReasonType: String

    val value: Int
        get() = 0

    val subValue: Int
        get() = 0
}
