/*
 * Draws a vertical index bar of section labels and reports the label under a dragging finger.
 * setSourceData replaces the labels and triggers a layout. onMeasure then sizes the rows from the
 * first label and centres the column. onDraw paints a rounded background with the labels, and
 * during a drag it also paints a large centred hint. maxTextWidth, itemHeight and topOffset are
 * shared by measuring, drawing and touch mapping, so they only become valid once onMeasure has run
 * with sections present.
 */
package com.brirafen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * 右侧索引view
 * */
class ScrollSideBar : View {
    private var maxTextWidth = 0f       //索引文本的宽度
    /**
     * Row height, set in onMeasure to twice maxTextWidth.
     */
    private var itemHeight = 0f
    private var topOffset = 0f          //初始的drawSection的y坐标

    private var sectionSelectListener: OnSectionSelectListener? = null
    private val sections = ArrayList<String>()
    private val sectionPaint = Paint()
    private val hintPaint = Paint()
    private var textColor = Color.BLACK
    private var selectedColor = Color.WHITE
    /**
     * Fill colour of the rounded background behind the labels.
     */
    private val backgroundColor = Color.parseColor("#EBEEF5")
    /**
     * -1 means no selection, so drawSelectedHint draws nothing.
     */
    private var selectedIndex = -1
    /**
     * Radius of the centred hint circle, 50dp converted to pixels.
     */
    private var circleRadius = 0f

    /**
     * All three constructors set up the paints the same way: 8sp labels, 36sp bold hint text and a
     * 50dp circle radius.
     */
    constructor(context: Context) : super(context) {
        sectionPaint.apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 10.0f
            // sp units scale with the user's font-size setting as well as density.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                8f,
                context.resources.displayMetrics
            )
            color = textColor
        }

        hintPaint.apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 10.0f
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                36f,
                context.resources.displayMetrics
            )
            color = textColor
            typeface = Typeface.DEFAULT_BOLD
        }

        circleRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        sectionPaint.apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 10.0f
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                8f,
                context.resources.displayMetrics
            )
            color = textColor
        }

        hintPaint.apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 10.0f
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                36f,
                context.resources.displayMetrics
            )
            color = textColor
            typeface = Typeface.DEFAULT_BOLD
        }

        circleRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        )

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        sectionPaint.apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 10.0f
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                8f,
                context.resources.displayMetrics
            )
            color = textColor
        }

        hintPaint.apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 10.0f
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                36f,
                context.resources.displayMetrics
            )
            color = textColor
            typeface = Typeface.DEFAULT_BOLD
        }

        circleRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        )

    }

    interface OnSectionSelectListener {
        //section:当前选择的字母
        fun onSectionSelected(section: String)
    }

    /**
     * Touch is handled here instead of in onTouchEvent. Returning false on ACTION_DOWN declines
     * the gesture, so the later MOVE and UP events of that gesture do not reach this view.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        return if (action == MotionEvent.ACTION_DOWN) {
            // A DOWN counts only in the rightmost 2 × maxTextWidth strip. For example, width 100
            // and maxTextWidth 10 accept only x ≥ 80.
            if (event!!.x < width - maxTextWidth * 2) {
                return false
            }
            // The touch must also fall between the top of the first row and the bottom of the last
            // row.
            if (event.y < topOffset || event.y > topOffset + itemHeight * sections.size) {
                return false
            }
            true
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Maps y to a row. With topOffset 100 and itemHeight 20, y=145 gives (45/20).toInt() =
            // 2. Slightly above topOffset, truncation still gives 0, and further up the result is
            // negative.
            val touchPosition = ((event!!.y - topOffset) / itemHeight).toInt()
            // Staying on the same row returns early, so the listener fires only when the row
            // changes.
            if (selectedIndex == touchPosition) {
                return false
            }
            selectedIndex = touchPosition
            // Dragging below the last row clamps the selection to the last section.
            if (touchPosition >= sections.size) {
                selectedIndex = sections.size - 1
            }
            Log.e("touchPosition", selectedIndex.toString())
            // A negative index from dragging above the column sends no callback, and
            // drawSelectedHint then skips drawing.
            if (selectedIndex >= 0) sectionSelectListener?.onSectionSelected(sections[selectedIndex])
            invalidate()
            true
        } else if (action == MotionEvent.ACTION_UP) {
            // Lifting the finger clears the selection, so the next draw shows no highlight or
            // hint.
            selectedIndex = -1
            invalidate()
            true
        } else true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With fewer than two sections nothing is drawn, so a single label shows no bar.
        if (sections.size < 2) return
        drawSections(canvas)
        // The hint is drawn last so the circle overlays the column.
        drawSelectedHint(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no sections the previous metrics stay unchanged.
        if (sections.isEmpty()) {
            return
        }

        // Only the first label is measured, and every row uses it. A label 10px wide gives
        // itemHeight 20.
        maxTextWidth = sectionPaint.measureText(sections.first())
        itemHeight = maxTextWidth + maxTextWidth
        val totalHeight = itemHeight * sections.size
        // Centres the column vertically. measuredHeight 400 with 10 rows of 20 gives topOffset
        // 400/2 - 200/2 = 100.
        topOffset = (measuredHeight / 2 - totalHeight / 2)
    }

    fun setOnSectionSelectListener(onSectionSelectListener: OnSectionSelectListener) {
        sectionSelectListener = onSectionSelectListener
    }

    /**
     * Asks for a new measure pass, where maxTextWidth, itemHeight and topOffset are set for the new
     * sections, and redraws.
     */
    fun setSourceData(source: ArrayList<String>) {
        sections.clear()
        sections.addAll(source)
        requestLayout()
        invalidate()
    }

    /**
     * 绘制宫格索引
     * */
    private fun drawSections(canvas: Canvas?) {
        if (sections.isEmpty()) return

        // sectionPaint is reused for both the fill and the text, so its colour is reset before
        // each use.
        sectionPaint.color = backgroundColor
        // The background spans the 2 × maxTextWidth strip at the right edge and extends half a row
        // above the first row and below the last.
        canvas?.drawRoundRect(
            RectF(
                width - maxTextWidth - maxTextWidth,
                topOffset - itemHeight / 2,
                width.toFloat(),
                topOffset + itemHeight / 2 + itemHeight * sections.size
            ),
            8f,
            8f,
            sectionPaint
        )

        sectionPaint.color = textColor
        for (index in 0..sections.size - 1) {
            // The selected label is skipped here because drawSelectedHint redraws it in
            // selectedColor.
            if (selectedIndex == index) continue
            // x starts 1.5 × maxTextWidth from the right edge, which centres a label of width
            // maxTextWidth in the strip. The baseline sits 1.5 × maxTextWidth below the top of its
            // row.
            canvas?.drawText(
                sections[index],
                width.toFloat() - maxTextWidth - maxTextWidth / 2,
                topOffset + maxTextWidth + maxTextWidth / 2 + itemHeight * index,
                sectionPaint
            )
        }
    }

    /**
     * 绘制点击提示
     * */
    private fun drawSelectedHint(canvas: Canvas?) {
        if (selectedIndex < 0) return

        // Uses the same coordinates as drawSections, so the highlight takes the place of the
        // skipped label.
        sectionPaint.color = selectedColor
        canvas?.drawText(
            sections[selectedIndex],
            width.toFloat() - maxTextWidth - maxTextWidth / 2,
            topOffset + maxTextWidth + maxTextWidth / 2 + itemHeight * selectedIndex,
            sectionPaint
        )

        hintPaint.color = Color.GRAY
        // The hint circle is centred on the whole view, not beside the column.
        canvas?.drawCircle(width / 2f, height / 2f, circleRadius, hintPaint)

        // Half the measured text width centres the hint horizontally. The same half-width is added
        // to y to push the baseline below the centre.
        val hintTextWidth = hintPaint.measureText(sections[selectedIndex])
        hintPaint.color = selectedColor
        canvas?.drawText(
            sections[selectedIndex],
            width / 2f - hintTextWidth / 2,
            height / 2f + hintTextWidth / 2,
            hintPaint
        )
    }
}
