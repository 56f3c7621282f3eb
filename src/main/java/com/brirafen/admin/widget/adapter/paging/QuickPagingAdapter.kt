/*
 * Base RecyclerView adapter for Paging 3 data: it builds each row's view binding, by reflection
 * unless overridden, and wraps it in a BindingViewHolder. On bind, it hands the binding, the
 * position and the possibly-null item to the subclass. Click and long-click handlers are attached
 * once per holder and read the live adapter position when fired. They then route through the
 * overridable onItemClick and onItemLongClick, which forward only the item to the optional lambdas
 * registered with the setters.
 */
package com.brirafen.admin.widget.adapter.paging

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brirafen.admin.utils.LogUtils2
import java.lang.reflect.ParameterizedType

/**
 * Both checks use equals, so an item whose content changed counts as a different item: DiffUtil
 * removes and inserts it instead of rebinding it in place.
 */
abstract class QuickPagingAdapter<T : Any, V : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
) : PagingDataAdapter<T, BindingViewHolder<V>>(diffCallback) {

    override fun onBindViewHolder(holder: BindingViewHolder<V>, position: Int) {
        // itemPosition is a snapshot taken at bind time and can go stale after inserts or moves;
        // the click handlers use bindingAdapterPosition instead.
        holder.itemPosition = position
        bindItem(holder.binding, position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {
        val binding = createBinding(parent, viewType)
        val holder = BindingViewHolder(binding)
        //点击监听
        binding.root.setOnClickListener { v -> handleItemClick(holder, v) }
        binding.root.setOnLongClickListener { v -> handleItemLongClick(holder, v) }
        return holder
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    open fun createBinding(parent: ViewGroup, viewType: Int): V {
        // Reads the second type argument of the direct superclass, so the default works only for a
        // subclass that extends QuickPagingAdapter directly with a concrete binding class.
        // Otherwise the cast or lookup throws, and this method must be overridden.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val viewBindingClass = superClass.actualTypeArguments[1] as Class<*>
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attach set
        // to false, because RecyclerView attaches the row view itself.
        return viewBindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as V
    }

    // The item is null for a placeholder not yet loaded. onBindViewHolder ignores the returned
    // binding.
    abstract fun bindItem(binding: V, position: Int, item: T?): ViewBinding

    private var onItemClickListener: ((T?) -> Unit)? = null
    private var onItemLongClickListener: ((T?) -> Unit)? = null
    private fun handleItemClick(holder: BindingViewHolder<V>, v: View) {
        try {
            val position = holder.bindingAdapterPosition
            // NO_POSITION means the holder was removed or its position is pending a layout, so the
            // click is dropped.
            if (position == RecyclerView.NO_POSITION) return
            onItemClick(position, getItem(position))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleItemLongClick(holder: BindingViewHolder<V>, v: View): Boolean {
        try {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemLongClick(position, getItem(position))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Always reports the long press as consumed, so a normal click does not also fire after
        // it.
        return true
    }

    /**
     * 点击事件
     * @param position 位置
     * @param item 项目
     * @return Unit
     */
    open fun onItemClick(position: Int, item: T?) {
        // Subclasses may override this to use the position. The default logs and then passes only
        // the item to the registered lambda.
        LogUtils2.logWithTag("devices", "点击了项目: $position -> $onItemClickListener")
        this.onItemClickListener?.invoke(item)
    }

    /**
     * 长按事件
     * @param position 位置
     * @param item 项目
     * @return Unit 等同于 void 无返回值
     */
    open fun onItemLongClick(position: Int, item: T?): Unit {
        this.onItemLongClickListener?.invoke(item)
    }

    fun setOnItemClickListener(block: (T?) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.onItemClickListener = block
    }

    fun setOnItemLongClickListener(block: (T?) -> Unit) {
        this.onItemLongClickListener = block
    }
}
