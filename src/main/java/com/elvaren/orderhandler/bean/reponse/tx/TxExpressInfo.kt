/*
 * Holds receiver, express-company and tips fields; all default to empty or zero values except
 * defaultReceiveMan, which starts null.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class TxExpressInfo(
    var address: Any? = Any(),
    var defaultReceiveMan: ReceiveManModel?=null,
    var expressCompanyCode: String? = "",
    var expressCompanySettingFlag: Int? = 0,
    var phoneForValid: String? = "",
    var receiveManModelList: List<ReceiveManModel>? = listOf(),
    var tipsInfo: TipsInfoX? = TipsInfoX(),
    var waybillType: Int? = 0
)
