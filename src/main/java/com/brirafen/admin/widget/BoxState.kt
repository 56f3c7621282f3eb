/*
 * Holds the flags and identifiers of one storage box on a desk and derives summary states from
 * them. boxStatus ranks the box as free, faulty or locked, occupied, or other. displayState picks
 * a display code by testing flags in a fixed order, and isUsable tells whether the box can be
 * offered. Equality and hashing use only deskNo and deskBoxNo, so two instances with different
 * flags count as the same box in sets and maps.
 */
package com.brirafen.admin.widget

data class BoxState(val deskNo: Int,                 // 桌台编号
               val deskBoxNo: Int,              // 箱编号
               val deskAddress: Int = 0,         // 桌台地址
               val deskBoxAddress: Int = 0,      // 箱地址
               val opened: Int = 1,             // 是否开启 0未开启，1开启
               var locked: Int = 0,             // 是否锁掉 0未锁掉，1锁掉
               val occupy: Int = 0,             // 是否占用 0空余，1占用
               val failed: Int = 0,             // 是否故障 0正常，1故障
               val overdue: Boolean = false,       // 是否超期 true超期,false未超期
               val delivery: Int = 0,           // 子母袋 0非子母袋 1子母袋
               val rentStatus: Int = 0,        // 是否租赁: 0未出租；1出租
               val pactStatus: Int = 0,        // 是否合包格
               val cellSN: Int = 0,                // 包格编号
               val cellId: Int = 0,                // 格口序号
               val cellTypeId: Int = 0,            // 尺寸类型
               var isSelect: Boolean = false,      // 是否选中
               val cellHeightRate: Int = 0,                // 包格系数
                val time: Long = 0, //系统时间
                val orderId:String?=null, //绑定的单号
                val orderType:Int?=null,
                var statusType:Int = 0,
) {
    // 3全部空闲，2故障或锁掉，1占用，0其他
    val boxStatus: Int get() {
        // Order matters: a box that is both locked and occupied returns 2, not 1, because the
        // fault/lock test comes first. A box that is only overdue fails all three tests and
        // returns 0.
        return if (locked == 0 && occupy == 0 && failed == 0 && delivery == 0 && rentStatus == 0 && pactStatus == 0 && !overdue) 3
        else if (failed == 1 || locked == 1) 2
        else if (occupy == 1 || delivery == 1 || rentStatus == 1 || pactStatus == 1) 1
        else 0
    }

    val displayState: Int get() {
        // A closed box (opened == 0) returns 1 before any other flag is looked at.
        if (opened == 0) return 1
        // The first matching flag wins, so occupied and failed together gives 2. locked,
        // rentStatus and pactStatus never change this value.
        return when {
            occupy == 1 -> {
                2
            }
            failed == 1 -> {
                4
            }
            overdue -> {
                5
            }
            delivery == 1 -> {
                6
            }
            else -> 0
        }
    }

    val isUsable: Boolean get() {
        return opened != 0 && occupy != 1 && locked != 1 && failed != 1 && !overdue && delivery != 1
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // For any other type this falls back to the default identity comparison.
        return if (other is BoxState) deskNo == other.deskNo && deskBoxNo == other.deskBoxNo else super.equals(other)
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, e.g. deskNo 2 and deskBoxNo 5 give 31 * 2 + 5 = 67.
        return 31 * deskNo + deskBoxNo
    }

}
