package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * listData stays null until assigned, and total is set on its own rather than taken from the list.
 */
class PageParentBean<T> {
    @SerializedName("Total") var total = 0
    @SerializedName("ListData") var listData: ArrayList<T>? = null
}
