/*
 * Maps one label from JSON; isSelect is unannotated and starts false.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

class LabelBean {

    @SerializedName("LableId") var lableId: Int = 0
    @SerializedName("LableName") var lableName: String? = null

    var isSelect = false
}
