/*
 * Callbacks through which the presenter delivers the statistics for the counters and list, and the
 * order found in one shelf slot.
 */
package com.brirafen.admin.view.activity.mine.shelf.status

import com.brirafen.admin.db.bean.shelfbox.ShelfBoxNumberOrderInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxStatisticsInfo
import com.solbelix.framelibrary.avtivity.mvp.MvpView

/**
 * @Description 货物货架的状态查询界面
 */
interface GoodsShelfNumberStatusView : MvpView {
    fun showShelfOrder(shelfNumber: String, shelfBoxNumberOrderInfo: ShelfBoxNumberOrderInfo)
    fun showStatistics(shelfBoxStatisticsInfo: ShelfBoxStatisticsInfo)
}
