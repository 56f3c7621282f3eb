/*
 * Orders tags by shelfNo in natural ascending order, with a null tag or null shelfNo first.
 */
package com.brirafen.admin.view.activity.function.device.info

import com.brirafen.admin.db.bean.device.DividerTagInfo

class ShelfNoAscComparator : Comparator<DividerTagInfo?> {
    override fun compare(o1: DividerTagInfo?, o2: DividerTagInfo?): Int {
        return compareValues(o1?.shelfNo, o2?.shelfNo)
    }
}
