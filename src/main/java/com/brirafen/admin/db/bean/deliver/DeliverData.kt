/*
 * Holds a delivery's tracking and recipient data; equals, hashCode, copy and toString use only the
 * three constructor properties.
 */
package com.brirafen.admin.db.bean.deliver

import com.brirafen.admin.db.bean.warehouse.OrderPhoneSource

data class DeliverData(var expressNo: String? = null, var companyName: String? = null, var isSearching: Boolean = true) {
    var isForce: Boolean = false
    var outName: String? = null
    var mobile: String? = null
    var smsType = 0
    var phoneSource = OrderPhoneSource.getDefault()
}
