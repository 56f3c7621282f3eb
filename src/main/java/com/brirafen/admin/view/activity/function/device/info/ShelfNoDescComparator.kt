/*
 * Orders tags by shelfNo descending by swapping the arguments, so null shelf numbers sort last.
 */
package com.brirafen.admin.view.activity.function.device.info

import com.brirafen.admin.db.bean.device.DividerTagInfo

class ShelfNoDescComparator : Comparator<DividerTagInfo?> {
    override fun compare(o1: DividerTagInfo?, o2: DividerTagInfo?): Int {
        return compareValues(o2?.shelfNo, o1?.shelfNo)
    }
}
