/*
 * A ListView adapter that shows each item's toString() in a single TextView. setData replaces the
 * adapter's own copy of the items and refreshes the list. getView reuses recycled row views by
 * keeping a PopViewHolder in the view's tag.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.brirafen.admin.R

class PopListAdapter<T>(//上下文
    private val context: Context
) : BaseAdapter() {
    //对象容器
    private val mList = ArrayList<T>()

    /**
     * 设置数据源
     * @param data
     */
    fun setData(data: List<T>) {
        // The items are copied into mList, so later changes to the caller's list do not show until
        // setData is called again.
        mList.clear()
        mList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): T {
        return mList[position]
    }

    /**
     * The id is simply the position, so ids do not follow an item when the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: PopViewHolder
        // A new row is inflated and tagged with a holder only when no recycled view is passed in.
        // Otherwise the holder is taken back from the tag.
        if (view == null) {
            holder = PopViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.pop_list_item, null)
            holder.textView = view.findViewById<View>(R.id.tv_num) as TextView
            view.tag = holder
        } else {
            holder = view.tag as PopViewHolder
        }
        //设置数据
        val `object` =
            mList[position]
        // Any item type works, because its toString() text is shown. A null item shows "null".
        holder.textView?.text = `object`.toString() + ""
        return view!!
    }
}
