/*
 * Page of MobileBean entries, where ListData may be null.
 */
package com.brirafen.admin.db.bean

data class MobileParent (
    val ListData: ArrayList<MobileBean>?,
    var Total: Int
    )
