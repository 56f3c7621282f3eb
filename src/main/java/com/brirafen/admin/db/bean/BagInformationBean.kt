/*
 * Holds one bag-entry result that Gson fills from JSON; annotated properties take their named
 * keys, while Type has none.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

class BagInformationBean {
    @SerializedName("BagExpressNo") var bagExpressNo = ""
    @SerializedName("ArrivalMsg") var arrivalMsg: String? = null // 到箱提示
    @SerializedName("AllbagQuatity") var allbagQuatity: Int = 0
    @SerializedName("Msg") var msg: String? = null  //UI显示的提示
    @SerializedName("Price") var price: String = ""  //UI显示的包装袋
    var Type//状态标记
            : Int = 0
    @SerializedName("LastType") var lastType = 0 //上次状态
    @SerializedName("EnteredBagQuatity") var enteredBagQuatity: Int = 0 // 已入袋数量
    /**
     * JvmName makes the Java getter getIsChange instead of isChange; the next two flags do the
     * same.
     */
    @SerializedName("IsChange") @get:JvmName("getIsChange") var isChange: Boolean = false// 是否改变打包方式
    @SerializedName("IsBagInput") @get:JvmName("getIsBagInput") var isBagInput: Boolean = false // 是否录入袋子
    @SerializedName("IsArriveAll") @get:JvmName("getIsArriveAll") var isArriveAll: Boolean = false
    @SerializedName("AllowPut") var allowPut = true //是否放单失败
}
