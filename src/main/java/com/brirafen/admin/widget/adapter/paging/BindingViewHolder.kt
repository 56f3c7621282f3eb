/*
 * Wraps a view binding as a RecyclerView holder whose item view is the binding's root;
 * QuickPagingAdapter writes itemPosition on every bind.
 */
package com.brirafen.admin.widget.adapter.paging

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root) {
    var itemPosition: Int = 0
}
