/*
 * Lists shelf cells where a customer's extra package can be added, showing each cell code. Each
 * row's merge button passes that row's info to the callback given at construction. A null item
 * leaves the row unbound.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.shelf.dialog

import android.content.Context
import android.view.View
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo

class MultiplePackageAdapter(private val callback: OnMergeClickListener) :
    BaseRecyclerAdapter<MultiplePackagesInfo>(R.layout.item_multiple_package_by_shelf) {

    private fun onMergeClick(info: MultiplePackagesInfo, it: View) {
        callback.onSelect(info)
    }

    override fun convert(context: Context?, holder: BaseViewHolder?, item: MultiplePackagesInfo?, position: Int) {
        if (item != null) {
            holder?.setText3(R.id.tvShelf, item.CellCode)
            holder?.findView<View>(R.id.btnMerge)?.setOnClickListener { onMergeClick(item, it); }
        }
    }

    interface OnMergeClickListener {
        fun onSelect(info: MultiplePackagesInfo)
    }
}
