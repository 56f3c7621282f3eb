/*
 * Carries one express entry. The vals are fixed at construction, while the trailing vars from
 * TargetCode to OutName stay mutable and nullable, so they can be filled in after the object is
 * built.
 */
package com.brirafen.admin.db.bean.expressinput

/**
 * ExpressCompanyId is a String here but an Int in OrderInFailBean, so moving it between the two
 * beans needs parsing. CodeType, FixedCoding, NaturalCoding, ShelfNo, PhotoUrl and SpecialOrder
 * may be null.
 */
data class OrderInUploadBean(val CodeType: String?, //	二维码/条形码类型
                             val ExpressCompanyId: String,
                             val ExpressNo: String,
                             val FixedCoding: String?,  //	固定编码
                             val NaturalCoding: String?, //	自然编码
                             val ReceiverMobile: String,
                             val ShelfNo: String?,
                             val Time: String,
                             val Type: String,
                             val PhotoUrl: String?, // 物流单的照片签名
                             val SpecialOrder: Boolean?, // 是否是特殊订单

                             var TargetCode: String?, // 验证码
                             var SmsType: Int?,
                             var OrderId: String?, //	订单Id
                             var IsForce: Boolean?,// 是否强制开箱
                             var phoneSource: String?,
                             var OutName: String?
)
