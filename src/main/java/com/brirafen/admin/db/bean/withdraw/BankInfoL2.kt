/*
 * Bank code and name pair; toString returns only bankName, leaving out the code.
 */
package com.brirafen.admin.db.bean.withdraw

data class BankInfoL2(var bankCode: String, var bankName: String) {
    override fun toString(): String {
        return bankName
    }

}
