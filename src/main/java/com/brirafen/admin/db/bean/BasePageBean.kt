/*
 * Gson page wrapper holding a Total count, with Data null when absent.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BasePageBean<T> {
    @SerializedName("Total") var total: Int = 0
    @SerializedName("Data") var data: ArrayList<T>? = null
}
