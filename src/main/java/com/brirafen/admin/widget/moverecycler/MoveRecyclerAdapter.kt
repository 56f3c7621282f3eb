/*
 * Flattens two lists of FunctionInfo into one RecyclerView sequence with a header before each
 * list, and maps adapter positions back to list indexes. In edit mode a tap moves an icon between
 * the lists and redraws everything, and a long press on a shown icon starts a drag through the
 * injected ItemTouchHelper, whose callback calls onItemMove to reorder myItems. Outside edit mode,
 * taps go to one of two click lambdas. The lists are changed in place, so callers read the new
 * order through the get methods.
 */
package com.brirafen.admin.widget.moverecycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.db.controller.FunctionController
import com.brirafen.admin.db.entity.FunctionInfo
import java.util.Collections

/**
 * The work-grid icons in two groups: the shown ones (view type 1, under header 0) and the others (3, under
 * header 2). In edit mode a tap moves an icon to the other group and a long press drags a shown icon;
 * otherwise a tap is reported to the group's listener.
 */
@SuppressLint("NotifyDataSetChanged")
class MoveRecyclerAdapter(
    private val context: Context,
    private val itemTouchHelper: ItemTouchHelper,
    myItems: List<FunctionInfo>?,
    otherItems: List<FunctionInfo>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copies of the passed lists, so later changes to the caller's lists are not seen; null
     * becomes empty.
     */
    private val myItems = ArrayList(myItems.orEmpty())
    private val otherItems = ArrayList(otherItems.orEmpty())
    private var editMode = false
    private var myClick: ((View, Int, FunctionInfo?) -> Unit)? = null
    private var otherClick: ((View, Int, FunctionInfo?) -> Unit)? = null

    fun setMyChannelItems(items: List<FunctionInfo>) {
        myItems.clear()
        myItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setOtherChannelItems(items: List<FunctionInfo>) {
        otherItems.clear()
        otherItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy; changes made through it need refresh to show.
     */
    fun getMyChannelItems(): MutableList<FunctionInfo> = myItems

    fun getOtherChannelItems(): MutableList<FunctionInfo> = otherItems

    fun setOnMyChannelItemClickListener(listener: (View, Int, FunctionInfo?) -> Unit) {
        myClick = listener
    }

    fun setOnOtherChannelItemClickListener(listener: (View, Int, FunctionInfo?) -> Unit) {
        otherClick = listener
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    /**
     * Two header rows plus both lists; e.g. 3 shown and 2 other icons make 7 positions.
     */
    override fun getItemCount() = myItems.size + otherItems.size + 2

    /**
     * Position layout: 0 is the first header, 1..m the shown icons, m+1 the second header, the
     * rest the other icons. With m = 3, positions 1 to 3 are type 1, 4 is type 2, 5 and 6 are type
     * 3.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> 0
        position <= myItems.size -> 1
        position == myItems.size + 1 -> 2
        else -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0 || viewType == 2) R.layout.fragment_function_rv_item_title else R.layout.fragment_function_rv_item_content
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == 0 || type == 2) {
            holder.itemView.findViewById<TextView>(R.id.tv_title)!!.text = if (type == 0) "常用功能" else "其他功能"
            return
        }
        val item = itemAt(position)
        holder.itemView.findViewById<ImageView>(R.id.iv_content)!!.setImageResource(FunctionController.getImageRes(item.contentImageId))
        holder.itemView.findViewById<TextView>(R.id.tv_content)!!.text = item.contentText
        val tag = holder.itemView.findViewById<TextView>(R.id.tvTag)!!
        tag.visibility = if (editMode) View.VISIBLE else View.GONE
        tag.text = if (type == 1) "－" else "＋"
        // The position is read when the tap happens, because moves and drags shift rows after
        // binding; NO_POSITION is dropped in onItemClick.
        holder.itemView.setOnClickListener { view -> onItemClick(view, holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener {
            if (editMode && holder.itemViewType == 1) itemTouchHelper.startDrag(holder)
            // Consumes the long press only in edit mode; other icons start no drag there, but
            // their press is still consumed.
            editMode
        }
    }

    /**
     * Valid only for icon positions; with m = 3, position 2 is myItems[1] and position 5 is
     * otherItems[0].
     */
    private fun itemAt(position: Int): FunctionInfo =
        if (position <= myItems.size) myItems[position - 1] else otherItems[position - myItems.size - 2]

    private fun onItemClick(view: View, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val mine = getItemViewType(position) == 1
        if (!editMode) {
            // The position passed on is the adapter position, header offset included, not the list
            // index.
            if (mine) myClick?.invoke(view, position, itemAt(position)) else otherClick?.invoke(view, position, itemAt(position))
            return
        }
        // 编辑时点击在两组之间移动: 常用的移到其他功能最前, 其他的加到常用最后
        if (mine) otherItems.add(0, myItems.removeAt(position - 1))
        else myItems.add(otherItems.removeAt(position - myItems.size - 2))
        // Full refresh because the second header and every later row shift when the lists change
        // size.
        notifyDataSetChanged()
    }

    /** Drag within the shown icons. */
    fun onItemMove(from: Int, to: Int): Boolean {
        // Refuses moves onto headers or into the other group, which keeps a drag inside the shown
        // icons.
        if (getItemViewType(from) != 1 || getItemViewType(to) != 1) return false
        // Position minus one is the list index; e.g. a move from 1 to 3 takes myItems[0] and
        // reinserts it at index 2, and notifyItemMoved animates just that row.
        myItems.add(to - 1, myItems.removeAt(from - 1))
        notifyItemMoved(from, to)
        return true
    }
}
