/*
 * Calls the presenter makes on its screen: read the adapter whose beans hold the selection, list a
 * page, end refreshing, reset after an out run.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.shelfnumber

import com.brirafen.admin.db.bean.ExpressOrderBean
import com.solbelix.framelibrary.avtivity.mvp.IBaseView

interface ShelfNumberOutWarehouseContract {
    interface ShelfNumberOutWarehouseView : IBaseView {
        fun getAdapter(): ShelfNumberOutAdapter
        fun resetSearch()
        fun showOrders(orders: List<ExpressOrderBean?>?)
        fun finishRefreshing()
    }
}
