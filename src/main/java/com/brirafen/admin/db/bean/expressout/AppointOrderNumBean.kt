/*
 * Holds two integer counts, Accounts and Nums, as one immutable value.
 */
package com.brirafen.admin.db.bean.expressout

data class  AppointOrderNumBean(val Accounts: Int,
                           val Nums: Int) {
}
