package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * Shows only accountName wherever this object is turned into text; accountId is left out.
 */
data class AccountUserInfo(@SerializedName("AccountId") val accountId: Int, @SerializedName("AccountName") val accountName: String) {
    override fun toString(): String {
        return accountName
    }
}
