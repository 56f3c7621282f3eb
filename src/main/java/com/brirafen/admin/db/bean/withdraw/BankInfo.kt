/*
 * Bank code and name pair whose toString shows only the name, dropping the code.
 */
package com.brirafen.admin.db.bean.withdraw

data class BankInfo(var bankCd: String, var bankNm: String) {
    override fun toString(): String {
        return bankNm
    }
}
