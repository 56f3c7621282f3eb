/*
 * Shows a popup grid of shelf names, four per row, highlights the remembered selection and reports
 * the chosen name to a listener. getInstance must run before any other use, because the lazy
 * singleton's init builds its PopWindow from the stored context with !!. The selected index lives
 * in the singleton, so it survives between showings until resetSelectedIndex or setSelectedIndex
 * changes it. Each showPopup inflates a fresh content view and adapter, while a click goes through
 * handleShelfClick, which updates the index, notifies the listener and dismisses the popup.
 */
package com.brirafen.admin.view.activity.function.inventory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.widget.popup2.PopWindow
import app.adapter.ShelfSelectAdapter

/**
 * Process-wide singleton. getInstance replaces the stored context on every call, and the PopWindow
 * is rebuilt whenever that context changes.
 */
class PopWindowSelectShelvesUtils {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null
        fun getInstance(context: Context): PopWindowSelectShelvesUtils {
            val previous = appContext
            // The context is stored before the lazy singleton is first touched, so its init finds
            // a non-null appContext.
            appContext = context
            if (previous != null && previous !== context) {
                popWindowSelectSheetUtil.popupWindow = PopWindow(context)
            }
            return popWindowSelectSheetUtil
        }
        /**
         * Construction happens on the first getInstance call, after appContext has been set.
         */
        private val popWindowSelectSheetUtil by lazy { PopWindowSelectShelvesUtils() }

    }

    private var popupWindow: PopWindow?=null
    private var selectedIndex: Int=0
    private var listener: OnShelvesClickItemListener?=null
    private var popupContentView: View?=null
    private var shelfAdapter: ShelfSelectAdapter?=null

    init {
        // init runs once for the singleton; getInstance rebuilds this PopWindow when the context changes.
        if(popupWindow==null){
            popupWindow = PopWindow(appContext!!)
        }
    }

    /**
     * Records and highlights the tapped position, hands the listener that position and its name,
     * then closes the popup.
     */
    private fun handleShelfClick(list: ArrayList<String>, view: View?, position: Int) {
        selectedIndex = position
        shelfAdapter?.setSelectedPosition(position)
        listener?.onShelfSelected(position, list[position])
        popupWindow?.dismiss()
    }

    fun resetSelectedIndex() {
        selectedIndex = 0
    }

    fun showPopup(v: View, list: ArrayList<String>) {
        // Clearing the view first means the null check always passes, so the layout is inflated
        // again with the current context on every show.
        popupContentView = null
        if (popupContentView == null) {
            popupContentView =
                LayoutInflater.from(appContext).inflate(R.layout.layout_pop_recycler_view, null)
        }
        val popRecyclerView = popupContentView?.findViewById<RecyclerView>(R.id.pop_recyclerview)
        val gridLayoutManager = GridLayoutManager(appContext, 4)
        shelfAdapter = ShelfSelectAdapter(appContext!!, list)
        popRecyclerView?.layoutManager = gridLayoutManager
        popRecyclerView?.adapter = shelfAdapter
        // Highlights the remembered selection, which can come from an earlier showing.
        shelfAdapter?.setSelectedPosition(selectedIndex)
        shelfAdapter?.setOnItemClickListener { view, position ->
            handleShelfClick( list, view, position)
        }
        popupWindow?.show(v, popupContentView!!, 1, 0.4f)
    }

    fun setSelectedIndex(index: Int) {
        // The index is stored as given and applied on the next showPopup.
        selectedIndex = index
    }

    /*****
     * 货柜选中监听
     * */
    interface OnShelvesClickItemListener {
        fun onShelfSelected(position: Int, value: String)
    }

    fun setOnShelvesClickItemListener(listener: OnShelvesClickItemListener) {
        this.listener = listener
    }
}
