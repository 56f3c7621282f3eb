/*
 * Orders tags by electricQuantity from highest to lowest by swapping the arguments, so nulls come
 * last.
 */
package com.brirafen.admin.view.activity.function.device.info

import com.brirafen.admin.db.bean.device.DividerTagInfo

class ElectricDescComparator : Comparator<DividerTagInfo?> {
    override fun compare(o1: DividerTagInfo?, o2: DividerTagInfo?): Int {
        return compareValues(o2?.electricQuantity, o1?.electricQuantity)
    }
}
