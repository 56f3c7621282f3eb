/*
 * Draws a scan-area frame: short strokes at the four corners of the padded content area, plus a
 * thin filled bar across its vertical middle. Both rectangles are built from the measured size and
 * padding in the first onMeasure that finds them null. onDraw draws nothing until findRect exists.
 * findRect can be read from outside once the view has been measured.
 */
package com.brirafen.admin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.brirafen.admin.R
import com.brirafen.ocr.util.DimensionUtils

class ScanRectCoverView : View {
    /**
     * Length in pixels of each stroke drawn at a corner, reaching inward from the corner point.
     */
    private var cornerLength = DimensionUtils.toPixels(10f)
    private val paint = Paint()

    /**
     * Padded content box. It stays null until onMeasure first runs and is not rebuilt on later
     * measures, even if the size changes.
     */
    var findRect: Rect? = null  //识别区
        private set

    private var centerRect: Rect? = null

    constructor(context: Context) : super(context) {
        paint.apply {
            textSize = 35f
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.GREEN
            isAntiAlias = true
            // strokeWidth and color are each set twice, so the later values win: a
            // toPixels(3)-pixel stroke in R.color.blue with round caps and joins. All three
            // constructors set the same paint.
            strokeWidth = DimensionUtils.toPixels(3).toFloat()
            color = resources.getColor(R.color.blue)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint.apply {
            textSize = 35f
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.GREEN
            isAntiAlias = true
            strokeWidth = DimensionUtils.toPixels(3).toFloat()
            color = resources.getColor(R.color.blue)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        paint.apply {
            textSize = 35f
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.GREEN
            isAntiAlias = true
            strokeWidth = DimensionUtils.toPixels(3).toFloat()
            color = resources.getColor(R.color.blue)
        }
    }


    /**
     * Each corner gets a horizontal and a vertical segment of cornerLength pointing into the
     * rectangle. For example, with left 20, top 40 and cornerLength 30, the top-left pair ends at
     * (50, 40) and (20, 70).
     */
    private fun drawCorners(rect: Rect, canvas: Canvas?) {
        // Top left
        canvas?.drawLine(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.left + cornerLength,
            rect.top.toFloat(),
            paint
        )
        canvas?.drawLine(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.left.toFloat(),
            rect.top + cornerLength,
            paint
        )
        // Top right
        canvas?.drawLine(
            rect.right.toFloat(),
            rect.top.toFloat(),
            rect.right - cornerLength,
            rect.top.toFloat(),
            paint
        )
        canvas?.drawLine(
            rect.right.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.top + cornerLength,
            paint
        )
        // Bottom left
        canvas?.drawLine(
            rect.left.toFloat(),
            rect.bottom.toFloat(),
            rect.left + cornerLength,
            rect.bottom.toFloat(),
            paint
        )
        canvas?.drawLine(
            rect.left.toFloat(),
            rect.bottom.toFloat(),
            rect.left.toFloat(),
            rect.bottom - cornerLength,
            paint
        )
        // Bottom right
        canvas?.drawLine(
            rect.right.toFloat(),
            rect.bottom.toFloat(),
            rect.right - cornerLength,
            rect.bottom.toFloat(),
            paint
        )
        canvas?.drawLine(
            rect.right.toFloat(),
            rect.bottom.toFloat(),
            rect.right.toFloat(),
            rect.bottom - cornerLength,
            paint
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        findRect?.let {
            drawCorners(it, canvas)
            // centerRect is non-null here because onMeasure builds it in the same pass that sets
            // findRect. The paint's default FILL style makes it a solid bar.
            canvas?.drawRect(centerRect!!, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (findRect == null) {
            findRect = Rect(
                paddingLeft,
                paddingTop,
                measuredWidth - paddingRight,
                measuredHeight - paddingBottom
            )
        }
        if (centerRect == null) {
            // Midpoint of the padded area: a height of 1000 with top and bottom padding of 100
            // gives (1000 - 100 + 100) / 2 = 500. The bar then spans 500 plus or minus
            // toPixels(1.5), truncated to Int.
            val centerRectTop: Int =
                (measuredHeight - paddingBottom + paddingTop) / 2
            centerRect = Rect(
                paddingLeft,
                centerRectTop - DimensionUtils.toPixels(1.5).toInt(),
                measuredWidth - paddingRight,
                centerRectTop + DimensionUtils.toPixels(1.5).toInt()
            )
        }
    }

}
