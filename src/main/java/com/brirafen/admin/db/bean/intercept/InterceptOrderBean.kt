/*
 * Holds one mutable order total, which is zero unless set.
 */
package com.brirafen.admin.db.bean.intercept

data class InterceptOrderBean(
    var Ordertotal: Int = 0
)
