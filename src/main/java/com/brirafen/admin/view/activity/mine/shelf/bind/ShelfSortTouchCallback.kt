/*
 * Drives drag-to-reorder in the bound-shelf list: a long press starts a vertical drag, and each
 * step over another row asks BindGoodsShelfAdapter to move the item. When the drag ends, the
 * adapter commits the new order once. The moved flag links onMove to clearView, so a press that
 * moves nothing commits nothing. The row's ivSort view shows only while it is dragged.
 */
package com.brirafen.admin.view.activity.mine.shelf.bind

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.ocr.util.LogUtils2

class ShelfSortTouchCallback : ItemTouchHelper.Callback() {
    /**
     * Set by onMove, then read and reset by clearView, so it covers one drag gesture.
     */
    private var moved = false

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the drag state shows the handle. The idle state that follows release comes with a
        // null viewHolder.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val mImageView = viewHolder?.itemView?.findViewById<View>(R.id.ivSort)
            mImageView?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs when the drag ends. Dragging row 0 past rows 1 and 2 calls moveItem twice but
     * commitSort once.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val mImageView = viewHolder.itemView.findViewById<View>(R.id.ivSort)
        mImageView?.visibility = View.GONE
        //如果移动了，提交移动的数据
        if (moved) {
            // The nullable cast skips the commit when no adapter is set, but an adapter of another
            // type throws.
            val adapter: BindGoodsShelfAdapter? = (recyclerView.adapter as BindGoodsShelfAdapter?)
            adapter?.commitSort()
        }
        // Cleared even when no commit happened, so the next gesture starts fresh.
        moved = false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val adapter: BindGoodsShelfAdapter? = (recyclerView.adapter as BindGoodsShelfAdapter?)
        LogUtils2.logError("getMovementFlags", "" + (ItemTouchHelper.UP or ItemTouchHelper.DOWN))
        // Allows dragging up and down only. The swipe flags are 0, which is why onSwiped is empty.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move was applied, so onMove is called again as
        // the row passes each neighbour.
        val fromPosition: Int = viewHolder.getAdapterPosition() //得到拖动ViewHolder的position
        val toPosition: Int = target.getAdapterPosition() //得到目标ViewHolder的position
        val adapter: BindGoodsShelfAdapter? = (recyclerView.adapter as BindGoodsShelfAdapter?)
        if (adapter != null) {
            adapter.moveItem(fromPosition, toPosition)
        }
        LogUtils2.logError("getMovementFlags", "fromPosition:$fromPosition" + "toPosition:$toPosition")
        moved = true
        return true
    }

}
