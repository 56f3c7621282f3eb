/*
 * Wraps a list of PushOrderData records under "ListData" and a "Total" count, both nullable.
 */
package com.elvaren.orderhandler.bean.reponse.self

import com.google.gson.annotations.SerializedName

data class SelfOrderList(
    @SerializedName("ListData") var listData: List<PushOrderData>?=null,
    @SerializedName("Total") var total: Long?=null
)
