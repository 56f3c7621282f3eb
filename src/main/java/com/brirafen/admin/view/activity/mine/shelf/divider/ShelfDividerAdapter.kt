/*
 * Renders the paged list of shelf-divider bindings, one row per ShelfDividerInfo, with a remove
 * button. Rows whose item has not loaded yet show loading text and no button. A remove tap is
 * passed to the one OnRemoveListener, together with the row position and item, and whoever handles
 * it does the actual unbinding.
 */
package com.brirafen.admin.view.activity.mine.shelf.divider

import android.text.TextUtils
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemBindDividerTagBinding
import com.brirafen.admin.db.bean.device.ShelfDividerInfo
import com.brirafen.admin.widget.adapter.paging.QuickPagingAdapter

class ShelfDividerAdapter : QuickPagingAdapter<ShelfDividerInfo, ItemBindDividerTagBinding>() {
    private var removeListener: OnRemoveListener? = null

    override fun bindItem(
        binding: ItemBindDividerTagBinding,
        position: Int,
        item: ShelfDividerInfo?
    ): ItemBindDividerTagBinding {
        bindRow(binding, position, item);
        return binding
    }

    private fun bindRow(
        binding: ItemBindDividerTagBinding,
        position: Int,
        item: ShelfDividerInfo?
    ): ItemBindDividerTagBinding {
        // Stripes the rows by position: position 0 gets colorF5F7FA, position 1 white, position 2
        // colorF5F7FA again, and so on.
        if (position % 2 == 1) {
            binding.root.setBackgroundResource(R.color.white)
        } else {
            binding.root.setBackgroundResource(R.color.colorF5F7FA)
        }

        binding.apply {
            // A null item is a placeholder that has not loaded yet. Its click listener is cleared
            // so that a reused row cannot report the item it showed before.
            if (item == null) {
                tvItemNumber.text = ""
                tvShelfNumber.text = "加载中"
                tvDividerTagnumber.text = "加载中"
                btnRemove.setOnClickListener(null)
                btnRemove.visibility = View.INVISIBLE
            } else {
                tvItemNumber.text = item.gatewayName ?: ""
                tvShelfNumber.text = item.shelfNo ?: ""
                tvDividerTagnumber.text = item.labelId ?: ""
                // The lambda captures the position and item from this bind, and it looks up
                // removeListener only when tapped, so a listener set later still applies.
                btnRemove.setOnClickListener { removeListener?.onRemove(position, item) }
                // The button is shown only when both shelfNo and labelId are non-empty; otherwise
                // it stays in the layout as INVISIBLE rather than GONE.
                if (!TextUtils.isEmpty(item.shelfNo) && !TextUtils.isEmpty(item.labelId)) {
                    btnRemove.visibility = View.VISIBLE
                } else {
                    btnRemove.visibility = View.INVISIBLE
                }
            }
        }
        return binding
    }

    fun setOnRemoveListener(removeListener: OnRemoveListener?) {
        this.removeListener = removeListener
    }

    /**
     * Gets the row position and the non-null item of the tapped row.
     */
    interface OnRemoveListener {
        fun onRemove(position: Int, item: ShelfDividerInfo)
    }
}
