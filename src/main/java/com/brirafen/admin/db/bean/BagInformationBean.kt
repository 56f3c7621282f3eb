package com.brirafen.admin.db.bean

class BagInformationBean {
    var BagExpressNo = ""
    var ArrivalMsg: String? = null // 到箱提示
    var AllbagQuatity: Int = 0
    var Msg: String? = null  //UI显示的提示
    var Price: String = ""  //UI显示的包装袋
    /**
     * Type and LastType both start at 0, so a new bean records no earlier state.
     */
    var Type//状态标记
            : Int = 0
    var LastType = 0 //上次状态
    var EnteredBagQuatity: Int = 0 // 已入袋数量
    var IsChange: Boolean = false// 是否改变打包方式
    var IsBagInput: Boolean = false // 是否录入袋子
    var IsArriveAll: Boolean = false
    /**
     * Starts true, while every other flag here starts false.
     */
    var AllowPut = true //是否放单失败
}
