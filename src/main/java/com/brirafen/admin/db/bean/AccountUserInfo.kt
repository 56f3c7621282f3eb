package com.brirafen.admin.db.bean

/**
 * Shows only AccountName wherever this object is turned into text; AccountId is left out.
 */
data class AccountUserInfo(val AccountId: Int, val AccountName: String) {
    override fun toString(): String {
        return AccountName
    }
}
