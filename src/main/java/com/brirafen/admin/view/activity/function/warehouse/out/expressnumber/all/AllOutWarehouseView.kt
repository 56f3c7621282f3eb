/*
 * Contract for the list screen: it can be told to refresh, to show an empty state or a waybill
 * list, and it exposes its adapter, which may be null.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.all

import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface AllOutWarehouseView : MvpView {

    fun refreshList()

    fun showEmpty()

    fun showWaybills(waybills: List<NotSignedWaybillBean.ListDataBean>)

    fun getAdapter(): AllOutWarehouseAdapter?
}
