/*
 * A popup as wide as the screen that lists items as text in a RecyclerView, highlights the last
 * row picked, and reports a pick to a listener before closing. The constructor inflates the
 * layout, sizes the window and calls initView, which wires the outside view, the adapter and the
 * dismiss handler. setItems later refills the list that the adapter reads. toggle turns the status
 * bar white before showing, and the dismiss listener sets it back to transparent, so each show is
 * paired with a reset on close.
 */
package com.brirafen.admin.view.activity.function.datacenter.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import app.ui.widget.StatusBarUtils
import com.brirafen.admin.R
import com.brirafen.admin.utils.DensityUtils

/**
 * height is passed to setHeight unchanged, and the width is always the screen width from
 * DensityUtils.
 */
class SelectPopupWindow<T>(private var height: Int, private val activity: Activity, var listener: OnItemSelectListener<T>) : PopupWindow() {
    private var titleView: TextView? = null
    private val mContentView: View
    /**
     * -1 means no row is highlighted until the first click; setItems does not reset it, so the
     * position picked earlier stays highlighted on new content.
     */
    private var selectedIndex = -1
    /**
     * The adapter gets this same list instance, so setItems clears and refills it in place rather
     * than assigning a new list.
     */
    private val items: MutableList<T> = ArrayList()
    private var adapter: BaseRecyclerAdapter<T>? = null
    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    private fun initView() {
        mContentView.findViewById<View>(R.id.v_out)!!.setOnClickListener { view: View -> onCloseClick(view) }
        titleView = mContentView.findViewById<View>(R.id.tv_title) as TextView
        val recyclerView = mContentView.findViewById<View>(R.id.recyclerView) as RecyclerView
        adapter = object : BaseRecyclerAdapter<T>(activity, items, R.layout.item_popupwindow_select_list) {
            override fun convert(mContext: Context, holder: BaseViewHolder, o: T, i: Int) {
                val contentView = holder.findView<TextView>(R.id.tv_content)
                // The highlight comes from isSelected, set only on the row whose position equals
                // selectedIndex.
                contentView.isSelected = selectedIndex == i
                // Each row shows the item's toString().
                contentView.text = o.toString()
            }
        }
        adapter!!.setOnItemClickListener { view: View, i: Int -> onItemClick(adapter!!, view, i) }
        recyclerView.adapter = adapter
        this.setOnDismissListener { onPopupDismiss() }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onItemClick(adapter: BaseRecyclerAdapter<T>, view: View, position: Int) {
        // The index is stored and the adapter redrawn so the highlight moves, then the listener
        // gets the position and the item before the popup closes.
        selectedIndex = position
        adapter.notifyDataSetChanged()
        listener.onItemSelected(selectedIndex, items[selectedIndex])
        dismiss()
    }

    private fun onPopupDismiss() {
        StatusBarUtils.setTransparentStatusBar(activity)
    }

    fun toggle(view: View?) {
        if (!isShowing) {
            StatusBarUtils.setStatusBarColor(activity, Color.parseColor("#FFFFFF"))
            // NO_GRAVITY with offsets 0,0 places the popup at the top-left of the anchor view's
            // window.
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
        } else {
            dismiss()
        }
    }

    interface OnItemSelectListener<T> {
        fun onItemSelected(position: Int, item: T)
    }

    /**
     * Property initializers run before this block, so items exists when initView hands it to the
     * adapter; initView runs last because it needs mContentView.
     */
    init {
        val mInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mContentView = mInflater.inflate(R.layout.popupwindow_select_list, null)
        setContentView(mContentView)
        setWidth(DensityUtils.getScreenWidth(activity))
        setHeight(height)
        setFocusable(true)
        setOutsideTouchable(true)
        isTouchable = true
        initView()
    }
}
