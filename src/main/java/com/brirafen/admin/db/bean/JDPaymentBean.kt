package com.brirafen.admin.db.bean

class JDPaymentBean {
//    Amount	金额
//    MessageTip	提示语
//    QrCode	二维码
//    ExpressNo	订单号

    var Amount: Long = 0
    var Code: Int = 0
    var NeedPay: Int = 0
    /**
     * Text fields start empty rather than null.
     */
    var MessageTip: String = ""
    var QrCode: String = ""
    var ExpressNo: String = ""
    var Msg: String = ""
}
