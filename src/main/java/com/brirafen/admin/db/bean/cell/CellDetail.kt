/*
 * Holds one record of begin and finish times, time length and lock remark for an account mobile,
 * filled by Gson from capitalized JSON keys.
 */
package com.brirafen.admin.db.bean.cell

import com.google.gson.annotations.SerializedName

data class CellDetail(
        @SerializedName("AccountMobile") var accountMobile: String = "",
        @SerializedName("BeginTime") var beginTime: String = "",
        @SerializedName("FinishTime") var finishTime: String = "",
        @SerializedName("LockRemark") var lockRemark: String = "",
        @SerializedName("TimeLength") var timeLength: String = ""
)
