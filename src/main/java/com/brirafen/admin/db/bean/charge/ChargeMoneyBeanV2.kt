/*
 * Holds a name, an amount string and an isInput flag, set all at once through the secondary
 * constructor or one by one later.
 */
package com.brirafen.admin.db.bean.charge

class ChargeMoneyBeanV2() {
    var name: String? = null
    var amount: String? = null
    var isInput: Boolean = false

    constructor(name: String?, amount: String?, isInput: Boolean) : this() {
        this.name = name
        this.amount = amount
        this.isInput = isInput
    }
}
