/*
 * Draws pinyin group headers for a RecyclerView list of PinyinBean. getItemOffsets reserves
 * headerHeight above item 0 and above each item whose pinyin differs from the previous one, and
 * onDraw paints a header into each reserved gap. onDrawOver paints a pinned header at the top for
 * the first visible item's group, pushing it up as that group's last row scrolls away. All three
 * index the caller's list directly, so it must stay in step with the adapter, and the layout
 * manager must be a LinearLayoutManager or the cast in onDrawOver throws.
 */
package com.brirafen.admin.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.db.bean.PinyinBean

class StickyHeaderDecoration(context: Context, data: ArrayList<PinyinBean>) : RecyclerView.ItemDecoration() {

    private val items: List<PinyinBean> = data
    private var headerHeight = 0
    private var textSize = 0
    private val backgroundColor: Int = Color.parseColor("#FFFFFFFF")
    private val textColor: Int = Color.parseColor("#FF000000")

    private val paint: Paint = Paint()
    private val textBounds = Rect()

    init {
        // 30 dp becomes whole pixels; for example, at density 3 it is 90 px.
        headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics).toInt()
        paint.textSize = textSize.toFloat()
        paint.isAntiAlias = true
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition
        // A negative layout position means the view has no place in the data, so it gets no
        // offset.
        if (position <= -1) {
            return
        }

        when {
            position == 0 -> outRect.set(0, headerHeight, 0, 0)
            // For pinyin A, A, B, only positions 0 and 2 get a gap. Items with null pinyin never
            // start a group, and position - 1 is valid here because position 0 is handled above.
            items[position].pinyin != null && items[position].pinyin != items[position - 1].pinyin -> outRect.set(0, headerHeight, 0, 0)
            else -> outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (layoutPosition in 0 until childCount) {
            val child = parent.getChildAt(layoutPosition)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition

            if (position <= -1) {
                continue
            }

            when {
                // Uses the same rule as getItemOffsets, so headers land exactly in the reserved
                // gaps.
                position == 0 -> drawHeader(canvas, left, right, child, params, position)
                items[position].pinyin != null && items[position].pinyin != items[position - 1].pinyin -> drawHeader(canvas, left, right, child, params, position)
                else -> {
                }
            }

        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position == -1) {
            return
        }
        // No pinned header is drawn when the first visible item has no pinyin.
        val tag = items[position].pinyin ?: return
        val child: View = parent.findViewHolderForLayoutPosition(position)!!.itemView
        //下一个tag
        var flag = false
        position.let {
            if (it + 1 < items.size) {
                if (tag != null && tag != items[it + 1].pinyin) {
                    // When the first visible row is the last of its group and its bottom is above
                    // headerHeight, the canvas shifts up by the difference, so the next header
                    // pushes this one out. For example, with headerHeight 90 and a child bottom of
                    // 30, the shift is -60. The save here is matched by the restore only when flag
                    // is set.
                    if (child.height + child.top < headerHeight) {
                        canvas.save()
                        flag = true
                        canvas.translate(0f, (child.height + child.top).toFloat() - headerHeight)
                    }
                }
            }
        }
        paint.color = backgroundColor
        canvas.drawRect(
            parent.paddingLeft.toFloat(), parent.paddingTop.toFloat(),
            (parent.right - parent.paddingRight).toFloat(), parent.paddingTop + headerHeight.toFloat(), paint)
        paint.color = textColor
        paint.getTextBounds(tag!!, 0, tag.length, textBounds)
        // The baseline sits headerHeight / 2 - textHeight / 2 above the header's bottom, using
        // integer division. For example, 90 and 40 give 25 px, which roughly centres the text.
        canvas.drawText(tag, child.paddingLeft.toFloat(), (parent.paddingTop + headerHeight - (headerHeight / 2 - textBounds.height() / 2)).toFloat(), paint)
        if (flag) {
            canvas.restore()
        }
    }

    private fun drawHeader(canvas: Canvas, left: Int, right: Int, child: View, params: RecyclerView.LayoutParams, position: Int) {
        paint.color = backgroundColor
        // Fills the gap reserved above the child's top margin, from headerHeight above it down to
        // the margin.
        canvas.drawRect(left.toFloat(), (child.top - params.topMargin - headerHeight).toFloat(), right.toFloat(), (child.top - params.topMargin).toFloat(), paint)

        paint.color = textColor
        paint.getTextBounds(items[position].pinyin, 0, items[position].pinyin.length, textBounds)
        canvas.drawText(items[position].pinyin, child.paddingLeft.toFloat(), (child.top - params.topMargin - (headerHeight / 2 - textBounds.height() / 2)).toFloat(), paint)
    }
}
