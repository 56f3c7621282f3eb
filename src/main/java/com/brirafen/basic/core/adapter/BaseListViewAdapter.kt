package com.brirafen.basic.core.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

abstract class BaseListViewAdapter<T> constructor(@LayoutRes private val layoutResId: Int) : BaseAdapter() {
    /**
     * 数据
     */
    val data: ArrayList<T> by lazy { ArrayList() }

    /**
     * ViewHolder 模式
     */
    class BaseViewHolder(private var itemView: View?) {
        /**
         * 缓存 View 的数组
         */
        private var views: SparseArray<View>? = SparseArray()

        /**
         * 查找View
         * @param viewIdRes View's id
         * @return View
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findView(@IdRes viewIdRes: Int): T? {
            // Lookups are cached per id, so findViewById runs once per id for each row. An id
            // missing from the row stores null, so that search repeats on every call.
            var view = views!![viewIdRes]
            if (view == null) {
                view = itemView!!.findViewById(viewIdRes)
                views!!.put(viewIdRes, view)
            }

            return view as T?
        }

        /**
         * 设置文本
         * @param viewId View's id
         * @param text text
         * @return BaseViewHolder
         */
        fun setText2(@IdRes viewId: Int, text: String?): BaseViewHolder {
            val view = findView<TextView>(viewId)
            // Throws if the row layout has no view with this id.
            view!!.text = text
            return this
        }


    }

    /**
     * 设置数据
     */
    fun setData(newData: ArrayList<T>) {
        // Copies the new data first, so data itself can be passed back in.
        val copy = ArrayList(newData)
        data.clear()
        data.addAll(copy)
        notifyDataSetChanged()
    }


    /**
     * 获取项目数
     */
    override fun getCount(): Int {
        return data.size
    }

    /**
     * 获取项目
     */
    override fun getItem(position: Int): T {
        return data[position]
    }

    /**
     * 获取项目Id
     */
    override fun getItemId(position: Int): Long {
        // The id is the position, so ids change whenever rows are inserted or removed.
        return position.toLong()
    }

    /**
     * 获取View
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            // attachToRoot is false because ListView adds the row itself; parent only supplies
            // layout params.
            convertView = LayoutInflater.from(parent!!.context).inflate(layoutResId, parent, false)
            // The tag carries the holder, so a recycled row reuses its cached lookups.
            convertView?.tag = BaseViewHolder(convertView)
        }
        // Expects every convertView to have been inflated here, since its tag must be a
        // BaseViewHolder.
        val viewHolder = convertView!!.tag as BaseViewHolder
        bindViewHolder(viewHolder, data[position], position)
        return convertView
    }

    /**
     * 绑定项目
     * @param holder BaseViewHolder
     * @param item T
     * @param position Int
     */
    abstract fun bindViewHolder(holder: BaseViewHolder, item: T, position: Int)

}
