/*
 * Base RecyclerView adapter that inflates each row with data binding from getLayoutId() and keeps
 * its items in a private list. On each bind it sets the item as a binding variable and wires the
 * optional click and long-click listeners. It then lets a subclass add work in bindItem and
 * applies the bindings at once.
 */
package com.brirafen.basic.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用型适配器
 */
abstract class BaseBindingAdapter<T, VB : ViewDataBinding>(private var layoutId: Int) : RecyclerView.Adapter<BindingViewHolder<VB>>() {
    private var items: MutableList<T> = mutableListOf()
    private var itemClickListener: OnItemClickListener<T>? = null
    private var itemLongClickListener: OnItemLongClickListener<T>? = null

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        // The constructor value layoutId is used as the data-binding variable id here, while the
        // inflated layout comes from getLayoutId().
        holder.binding.setVariable(layoutId, items[position])
        // Listeners are checked at bind time, so one set after rows are bound only takes effect
        // once those rows are bound again.
        if (itemClickListener != null) {
            holder.binding.root.setOnClickListener { itemClickListener?.onItemClick(items[position], position) }
        }
        if (itemLongClickListener != null) {
            holder.binding.root.setOnLongClickListener {
                itemLongClickListener?.onItemLongClick(items[position], position) ?: false
            }
        }
        // Runs after the item variable and listeners are set, so subclass code can replace either
        // before the bindings are applied.
        bindItem(holder, items[position], position)
        // Applies pending binding changes now rather than on the next frame, so the row shows its
        // new item before it is drawn.
        holder.binding.executePendingBindings()
    }

    /**
     * 绑定项目
     * @param holder BindingViewHolder<VB>
     * @param item T
     * @param position Int
     */
    open fun bindItem(holder: BindingViewHolder<VB>, item: T, position: Int) {

    }

    /**
     * 创建对应的ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val binding: VB = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * 获取子项布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 获取子项数量
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 设置数据
     * @param data List<T>
     */
    fun setItems(data: List<T>) {
        // Copies the data first, so the list from getItems() can be passed back in.
        val copy = data.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    /**
     * 获取所有数据项
     */
    fun getItems(): List<T> {
        // Returns the live backing list, not a copy.
        return items
    }

    /**
     * 添加数据
     */
    fun addItems(data: List<T>) {
        items.addAll(data)
    }

    // 点击事件
    fun setOnItemClickListener(itemClickListener: OnItemClickListener<T>) {
        this.itemClickListener = itemClickListener
    }

    // 长按事件
    fun setOnItemLongClickListener(itemLongClickListener: OnItemLongClickListener<T>) {
        this.itemLongClickListener = itemLongClickListener
    }
}
