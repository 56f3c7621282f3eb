/*
 * Holds a row's data binding, using its root view as the item view; the binding is read-only from
 * outside.
 */
package com.brirafen.basic.core.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<VB : ViewDataBinding>(binding: VB) : RecyclerView.ViewHolder(binding.root) {
    var binding: VB = binding
        private set
}
