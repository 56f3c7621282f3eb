/*
 * Orders tags by electricQuantity from lowest to highest, with a null tag or null quantity first.
 */
package com.brirafen.admin.view.activity.function.device.info

import com.brirafen.admin.db.bean.device.DividerTagInfo

class ElectricAscComparator : Comparator<DividerTagInfo?> {
    override fun compare(o1: DividerTagInfo?, o2: DividerTagInfo?): Int {
        return compareValues(o1?.electricQuantity, o2?.electricQuantity)
    }
}
