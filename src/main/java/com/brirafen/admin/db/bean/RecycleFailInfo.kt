/*
 * Pairs an order id with the error message reported for it.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

data class RecycleFailInfo(@SerializedName("ErrorMessage") var errorMessage: String, @SerializedName("OrderId") var orderId: String)
