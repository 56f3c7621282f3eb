/*
 * Shows a list of PickerItem rows with at most one selected, marked by a visible check icon and
 * bold text. The selected index lives in selectedPosition, where -1 means none. A row click or
 * setSelectedPosition changes it and rebinds every row through notifyDataSetChanged, and
 * onBindViewHolder reads it to style each row. A click on a different row then reports its
 * position to the listener, while setItems replaces the list and clears the selection.
 */
package com.brirafen.view.widget.picker.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.view.R
import com.brirafen.view.widget.picker.model.PickerItem

/**
 * Single-choice list adapter: the selected row shows a check icon and bold text.
 */
class PickerAdapter<T: PickerItem> : RecyclerView.Adapter<PickerAdapter.ItemHolder>() {

    /**
     * Public so that SectionDecoration can read each row's section; setItems copies data into this
     * list rather than keeping the caller's list.
     */
    val items = ArrayList<T>()

    private var selectedPosition = -1

    private var textColor: Int = Color.BLACK
    private var listener: OnItemClickListener? = null

    private fun handleItemClick(position: Int, view: View) {
        // A repeat click on the already selected row neither rebinds nor notifies the listener.
        if (selectedPosition == position) {
            return
        }
        selectedPosition = position
        notifyDataSetChanged()
        listener?.onItemSelected(position)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (position == selectedPosition) {
            holder.selectIcon.visibility = View.VISIBLE
            holder.contentText.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            holder.selectIcon.visibility = View.GONE
            holder.contentText.setTypeface(Typeface.DEFAULT)
        }
        holder.contentText.setTextColor(textColor)
        holder.contentText.text = items[position].content()
        holder.itemView.setOnClickListener { view->
            handleItemClick(position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.picker_item, parent, false)
        return ItemHolder(itemView)
    }

    fun setItems(data: ArrayList<T>) {
        items.clear()
        items.addAll(data)
        // The old index could point past the new list, so selection resets to none.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Unlike a click, this does not call the listener, and there is no range check, so an index
     * outside the list leaves no row marked.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setTextColor2(color: Int) {
        textColor = color
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        listener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemSelected(position: Int)
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectIcon = itemView.findViewById<ImageView>(R.id.ivSelect)!!
        val contentText = itemView.findViewById<TextView>(R.id.tvContent)!!
    }
}
