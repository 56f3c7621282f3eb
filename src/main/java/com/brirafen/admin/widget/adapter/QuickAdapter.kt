/*
 * Keeps the item list and one selected index. setItems swaps the whole list and redraws all rows.
 * A row tap goes through onItemClick to selectItem, which redraws the old and new rows and then
 * calls the notifyItemSelected hook.
 */
package com.brirafen.admin.widget.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView adapter over a list, one view binding per row: the binding class is the first type
 * argument of the subclass and is inflated through its static inflate(inflater, parent, false).
 * A tap on a row goes to onItemClick, which by default selects the row.
 */
abstract class QuickAdapter<VB : ViewBinding, T> : RecyclerView.Adapter<QuickAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var list: MutableList<T> = ArrayList()
    /**
     * Returns the stored list itself, and setItems stores the caller's list as given, so edits
     * made through either reach the rows only after a notify call.
     */
    val items: MutableList<T> get() = list
    /**
     * -1 means no row is selected; setItems leaves it unchanged.
     */
    var selectedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(list: MutableList<T>?) {
        this.list = list ?: ArrayList()
        notifyDataSetChanged()
    }

    abstract fun bindItem(holder: VB, position: Int, data: T): ViewBinding

    open fun onItemClick(position: Int, item: T) {
        selectItem(position, item)
    }

    open fun selectItem(position: Int, data: T) {
        // Example: row 2 is selected and row 5 is tapped. Rows 2 and 5 redraw, then
        // notifyItemSelected(5, item) runs.
        val last = selectedPosition
        selectedPosition = position
        if (last >= 0) notifyItemChanged(last)
        notifyItemChanged(position)
        notifyItemSelected(position, data)
    }

    open fun notifyItemSelected(position: Int, item: T) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var type: Class<*> = javaClass
        // Walks up from the runtime class to the class that extends QuickAdapter directly with
        // type arguments. Its first argument must be a concrete binding class, not a type
        // variable, for the cast below to work.
        while (type.genericSuperclass !is ParameterizedType || (type.genericSuperclass as ParameterizedType).rawType != QuickAdapter::class.java) {
            type = type.superclass
        }
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // attachToParent is false because RecyclerView attaches the row itself.
        return ViewHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder.binding as VB, position, item)
        holder.itemView.setOnClickListener {
            // The position is read at click time, so a row moved since binding reports its current
            // index; NO_POSITION means the row is being removed.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick(pos, items[pos])
        }
    }

    override fun getItemCount(): Int = items.size
}
