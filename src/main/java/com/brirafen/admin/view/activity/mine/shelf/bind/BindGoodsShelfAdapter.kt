/*
 * Shows each bound shelf number and its shelfSort value in rows with alternating backgrounds, each
 * with a delete button. Delete clicks and committed sorts go out through OnItemOperationListener,
 * which the activity sets. moveItem reorders data with adjacent swaps, and commitSort renumbers
 * shelfSort in descending order before it reports the list.
 */
package com.brirafen.admin.view.activity.mine.shelf.bind

import android.content.Context
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.shelfbox.BindGoodsShelfListInfo
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import java.util.Collections

/**
 * 货架号集合适配器
 */
class BindGoodsShelfAdapter : BaseRecyclerAdapter<BindGoodsShelfListInfo>(R.layout.item_bind_goods_shelf) {
    private var operationListener: OnItemOperationListener? = null
    override fun convert(context: Context?, holder: BaseViewHolder?, info: BindGoodsShelfListInfo?, position: Int) {
        // Even positions get white and odd positions get colorF5F7FA, which gives the striped
        // rows.
        if (position % 2 == 0) {
            holder?.findView<View>(R.id.rlGoodsShelfParent)?.setBackgroundResource(R.color.white)
        } else {
            holder?.findView<View>(R.id.rlGoodsShelfParent)?.setBackgroundResource(R.color.colorF5F7FA)
        }
        if (info != null) {
            holder?.setText3(R.id.tvGoodsShelfNumber, info.shelfNo)
            holder?.setText3(R.id.tvGoodsShelfSerialNumber, info.shelfSort.toString())
        }
        // The row's current position in data is looked up at click time.
        holder?.findView<View>(R.id.llGoodsShelfDelete)?.setOnClickListener(View.OnClickListener {
            // Looking up the index at click time keeps it correct after earlier rows were removed.
            // If the row is no longer in data, the result is -1 and nothing is reported.
            val current = if (info != null) data.indexOf(info) else -1
            if (current >= 0) operationListener?.onDeleteRequested(current, data[current])
        })
        // 隐藏排序图标
        if (holder?.findView<View>(R.id.ivSort)?.visibility != View.GONE) {
            holder?.findView<View>(R.id.ivSort)?.visibility = View.GONE
        }
    }

    /**
     * Adjacent swaps shift every item between from and to by one place. For example, from 0 to 2
     * swaps (0,1) and then (1,2), so the first item ends at index 2 and the other two move up.
     * notifyItemMoved then animates that single move.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            var i = from
            val end = to + 1
            while (i >= end) {
                Collections.swap(data, i, i - 1)
                i--
            }
        }
        notifyItemMoved(from, to)
    }

    fun commitSort() {
        val count = data.size
        for (i in 0 until count) {
            // The first row gets the largest value. For example, with 3 rows shelfSort becomes 3,
            // 2, 1.
            data.get(i).shelfSort = data.size - i
        }
        operationListener?.onSortChanged(data)
    }

    fun setOnItemOperationListener(onItemSortListener: OnItemOperationListener) {
        operationListener = onItemSortListener
    }

    interface OnItemOperationListener {
        fun onSortChanged(list: List<BindGoodsShelfListInfo>)
        fun onDeleteRequested(position: Int, data: BindGoodsShelfListInfo)
    }
}
