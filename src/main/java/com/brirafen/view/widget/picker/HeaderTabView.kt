/*
 * Shows a horizontal row of single-line text tabs in which the selected index is drawn bold in the
 * selected color and every other tab is drawn plain. addTab appends a TextView keyed by its index
 * in a SparseArray. A click goes through onTabClick to selectTab, which sets selectPosition (its
 * setter restyles all tabs) and then notifies the listener. onMeasure caps each tab's width at the
 * measured width divided by weightSum, which setSum supplies. A tab whose title is empty ignores
 * clicks, so clearTitlesFrom turns off every tab from an index onward.
 */
package com.brirafen.view.widget.picker

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class HeaderTabView(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {

    private var mListener: OnTabSelectListener? = null //选中的监听
    private var tabs: SparseArray<TextView?> = SparseArray() //保存的tab
    private var textSize = 14f //tab的字体大小
    private var normalColor = Color.BLACK //未选中时的颜色
    private var selectedColor = Color.RED //选中的颜色
    private var tabPadding: Int = 0
    /**
     * Setting this always restyles, even to the current value. An index outside 0 until tab count
     * leaves every tab in normal style.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            refreshTabStyles(selectPosition)
        }


    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    init {
        tabPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
        initView()
    }

    /**
     * 设置颜色和加粗
     *
     * @param position
     */

    private fun refreshTabStyles(position: Int) {
        val count = tabs.size()
        if (count <= 0) {
            return
        }
        // Keys run from 0 to count - 1 with no gaps because addTab uses the current size as the
        // key, so get(i) is non-null here.
        for (i in 0 until count) {
            if (i == position) {
                tabs.get(i)!!.setTextColor(selectedColor)
                tabs.get(i)!!.typeface = Typeface.DEFAULT_BOLD
            } else {
                tabs.get(i)!!.setTextColor(normalColor)
                tabs.get(i)!!.typeface = Typeface.DEFAULT
            }
        }
    }

    private fun initView() {
        setHorizontalGravity(Gravity.FILL_HORIZONTAL)

    }

    /**
     * 获取标题的宽度
     */
    private fun getItemWidth(): Int {
        // Example: a measured width of 1080 px with setSum(3) gives a cap of 360 px per tab.
        return (measuredWidth / weightSum).toInt()
    }

    fun addTab(title: String) {
        //新tab的位置为当前tab的数量
        val position = tabs.size()
        val titleTextView = TextView(context)
        titleTextView.height = LinearLayout.LayoutParams.MATCH_PARENT
        titleTextView.text = title
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize) //设置tab的字体
        titleTextView.isSingleLine = true  //如果要显示...的话必须加上这个单行参数
        titleTextView.ellipsize = TextUtils.TruncateAt.END //当文本超出改行时，在最后面用...表示
        titleTextView.setPadding(tabPadding, 0, tabPadding, 0)
        titleTextView!!.setTextColor(normalColor)
        // The position is captured when the tab is added, so each tab always reports its own fixed
        // index.
        titleTextView.setOnClickListener(View.OnClickListener { v -> onTabClick(position, v) })
        addView(titleTextView)
        tabs.put(position, titleTextView)
    }

    fun clearTitlesFrom(from: Int) {
        //先找到tab的总数
        val count = tabs.size()
        // If from is at or past the tab count, nothing changes.
        for (i in from until count) {
            setTabTitle(i, "")
        }
    }

    fun setSum(sum: Int) {
        weightSum = sum.toFloat()
    }

    fun setTabSelectTextColor(color: Int) {
        selectedColor = color
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        mListener = listener
    }


    private fun onTabClick(index: Int, v: View) {
        // An empty title marks the tab as unavailable.
        if (tabs.get(index)!!.text.isEmpty()) {
            return
        }
        //选中的就不需要刷新了
        if (selectPosition == index) {
            return
        }
        //设置最新的tab位置
        selectTab(index)
    }

    interface OnTabSelectListener {
        fun onTabSelect(selectIndex: Int)
    }

    /**
     * Unlike onTabClick, this does not filter empty or already-selected tabs, so the listener
     * fires on every call.
     */
    fun selectTab(position: Int) {
        selectPosition = position
        if (mListener != null) {
            mListener!!.onTabSelect(selectPosition)
        }
    }

    /**
     * 根据weightSum设置每个tab的最大宽度
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measuredWidth is only valid after the superclass has measured, so the per-tab cap is
        // derived from this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = tabs.size()
        if (count <= 0) {
            return
        }
        for (i in 0 until count) {
            val tabTextView = tabs.get(i)
            tabTextView!!.maxWidth = getItemWidth()
        }
    }


    fun setTabTitle(position: Int, text: String) {
        val tabTextView = tabs.get(position)
        // A position with no tab is ignored.
        tabTextView?.text = text
    }
}
