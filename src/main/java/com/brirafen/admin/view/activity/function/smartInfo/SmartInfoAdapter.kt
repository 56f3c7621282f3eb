/*
 * Binds a list of SmartInfoItem desks to rows, each with a DyDeskBoxView and a SwipeRefreshLayout,
 * and passes the view's clicks to a CurrentDeskClickListener. Binding an item whose finished flag
 * is false asks UpdateOrderStateListener to load it. updateItems later writes the loaded boxes
 * back, marks the item finished and redraws. Box selection lives in each BoxState's isSelect flag:
 * selectedBoxList reads those flags, and markBoxSelected clears the first selected box before
 * setting the new one.
 */
package com.brirafen.admin.view.activity.function.smartInfo

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.widget.BoxState
import com.brirafen.admin.widget.DyDeskBoxView

/**
 * 智能柜副柜及箱格信息列表
 */
class SmartInfoAdapter(context: Context?, mDatas: MutableList<SmartInfoItem>) :
    BaseRecyclerAdapter<SmartInfoItem>(context, mDatas, R.layout.item_dy_smart_info) {

    /**
     * MAX_SELECTED limits selection through markBoxSelected. With 1, choosing a box first clears
     * the one already selected, and a value of 0 or less makes markBoxSelected do nothing.
     */
    companion object {
        //最大可选择的仓位数量
        private val MAX_SELECTED = 1
    }

    /**
     * Called from convert on each bind of an unfinished item and from the row's refresh listener.
     * Loaded data reaches the list only through updateItems, which sets finished and so stops the
     * repeat calls on rebind.
     */
    var updateOrderStateListener: UpdateOrderStateListener? = null

    /**
     * 点击事件
     */
    private var currentDeskClickListener: CurrentDeskClickListener? = null

    /**
     * 选中的箱子的基本信息
     */
    private val selectedBoxes = ArrayList<BoxState>()
    override fun clear() {
        selectedBoxes.clear()
        super.clear()
    }

    override fun removeAll(mDatas: MutableList<SmartInfoItem>?) {
        selectedBoxes.clear()
        super.removeAll(mDatas)
    }

    override fun setAll(mDatas: MutableList<SmartInfoItem>?) {
        selectedBoxes.clear()
        super.setAll(mDatas)
    }

    /**
     * 将从 index 开始最多三项的 deskId 用逗号拼接
     */
    fun joinDeskNumbers(index: Int): String {
        var result = ""
        for (i in 0 until 3) {
            if (mDatas.size <= index + i) {
                break
            }
            result += mDatas[index + i].deskId.toString() + ","
        }
        return result
    }

    /**
     * 根据箱格的编号在List中查找
     */
    fun findBoxStateByCode(cellTypeId: Int): BoxState? {
        // Locks on mDatas while scanning and searches desks in list order. The first usable box
        // with a matching cellTypeId wins, so a matching box that is not usable is skipped;
        // returns null when nothing matches.
        synchronized(mDatas) {
            for (desk in mDatas) {
                val boxes = desk.boxes
                if (boxes == null) continue
                for (box in boxes) {
                    if (box.cellTypeId == cellTypeId && box.isUsable) {
                        return box
                    }
                }
            }
        }
        return null
    }

    /**
     * Builds a fresh list on every read by scanning each desk's boxes for isSelect, so it follows
     * the flags on the BoxState objects, not selectedBoxes. Desks whose boxes are null add
     * nothing.
     */
    val selectedBoxList: ArrayList<BoxState>
        /**
         * 获取选中的箱格
         */
        get() {
            val result: ArrayList<BoxState> = ArrayList<BoxState>()
            for (desk in mDatas) {
                val boxes = desk.boxes
                if (boxes == null) continue
                for (box in boxes) {
                    if (box.isSelect) {
                        result.add(box)
                    }
                }
            }
            return result
        }

    /**
     * 标记箱格被选中
     */
    fun markBoxSelected(boxState: BoxState) {
        if (MAX_SELECTED <= 0)
            return
        val selected = selectedBoxList
        // With MAX_SELECTED 1, if box A is selected and B is passed, A's flag is cleared here and
        // B's is set below. Only the first selected box is cleared. If boxState is found in no
        // desk, that clear still stands but no redraw is triggered.
        if (selected.size >= MAX_SELECTED) {
            selected[0].isSelect = false
        }


        for (desk in mDatas) {
            val boxes = desk.boxes
            if (boxes == null) continue
            for (mBox in boxes) {
                // Matches with ==, so BoxState's equality decides which box is marked. Only the
                // first match is set, and the method returns after one redraw.
                if (mBox == boxState) {
                    mBox.isSelect = true
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * 根据列表的数值逐一更新对应的item
     */
    fun updateItems(deskInfo: List<SmartInfoItem>?) {
        if (deskInfo == null) {
            return
        }
        // Each incoming item replaces boxes on every desk with the same deskId and cabinetNumber
        // and marks it finished, which stops convert from requesting it again. Incoming items with
        // no match are ignored, and one redraw covers the whole batch.
        for (item in deskInfo) {
            for (desk in mDatas) {
                if (desk.deskId == item.deskId && desk.cabinetNumber == item.cabinetNumber) {
                    desk.boxes = item.boxes
                    desk.finished = true
                }
            }
        }
        notifyDataSetChanged()

    }


    override fun convert(context: Context?, holder: BaseViewHolder?, item: SmartInfoItem?, position: Int) {
        val view :DyDeskBoxView?= holder?.findView(R.id.dyDeskBoxView)
        val refreshLayout :SwipeRefreshLayout?=holder?.findView(R.id.srl_state)
        // The pull gesture is turned off, so the spinner is shown only through isRefreshing set in
        // code.
        refreshLayout?.isEnabled = false

        item ?: return
        // Runs on every bind while the item is unfinished, so scrolling or any
        // notifyDataSetChanged requests it again until updateItems marks it finished.
        if (!item.finished) {
            LogUtils2.logDefault("")
            updateOrderStateListener?.onOrderStateUpdated(item)
        }

        // Desk data and the spinner are set on every bind; a null subsidiaryCodes gives no codes.
        // The codes are split on ";".
        (item.subsidiaryCodes?.split(";") ?: emptyList<String>()).let { subCodes ->
            view?.setDeskData(
                item.cabinetNumber,
                item.cabinetNumber.toString() + "号副柜",
                subCodes,
                item.boxes
            )
            // The spinner stays on while the item is unfinished and is switched off by the first
            // bind after updateItems marks it finished.
            refreshLayout?.isRefreshing = !item.finished
        }
        // The listener captures this bind's item, so it always reports the item most recently
        // bound to this row.
        refreshLayout?.setOnRefreshListener {
            updateOrderStateListener?.onOrderStateUpdated(item)
        }

        // type：0 弹出箱子，1 选择箱子，2 刷新副柜，3 弹出副柜
        view?.setClickListener { type, index1, index2 ->
            when (type) {
                // Type 2 shows the spinner before asking the listener to refresh. The spinner
                // stays until the row is bound again, when finished decides it.
                2 -> {
                    refreshLayout?.isRefreshing = true
                    currentDeskClickListener?.onDeskRefresh(position, index1, view, item)
                }
                3 -> currentDeskClickListener?.onDeskOpen(
                    position,
                    index1,
                    view,
                    item
                )
                // Types 0 and 1 look up the box by index2 in the boxes of the list entry at
                // position, and pass null when that entry has no boxes. Any other type does
                // nothing.
                0 -> currentDeskClickListener?.onBoxOpen(
                    position, index1, view, mDatas[position].boxes?.get(index2),
                )
                1 -> currentDeskClickListener?.onBoxSelect(
                    position, index1, view, mDatas[position].boxes?.get(index2)
                )
            }
            true
        }
    }

    interface UpdateOrderStateListener {
        /**
         * 更新订单状态
         */
        fun onOrderStateUpdated(deskInfo: SmartInfoItem?)

    }


    /**
     * position is the row's adapter position, and index1 is passed unchanged from DyDeskBoxView's
     * click callback.
     */
    interface CurrentDeskClickListener {
        /**
         * 刷新该副柜
         */
        fun onDeskRefresh(position: Int, index1: Int, view: DyDeskBoxView?, item: SmartInfoItem?)

        /**
         * 选择这个箱子
         */
        fun onBoxSelect(position: Int, index1: Int, view: DyDeskBoxView?, box: BoxState?)

        /**
         * 弹出箱子
         */
        fun onBoxOpen(position: Int, index1: Int, view: DyDeskBoxView?, box: BoxState?)

        /**
         * 弹出副柜
         */
        fun onDeskOpen(position: Int, index1: Int, view: DyDeskBoxView?, item: SmartInfoItem?)
    }

    /**
     * 设置动作监听
     */
    fun setOnCurrentDeskOnClickListener(listener: CurrentDeskClickListener?) {
        // A null listener leaves clicks unhandled, except that type 2 still shows the spinner.
        currentDeskClickListener = listener
    }
}
