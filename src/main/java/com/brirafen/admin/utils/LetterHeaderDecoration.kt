/*
 * This RecyclerView decoration reserves a strip above each row whose company starts a new first
 * letter, then paints that letter on a grey band inside the strip. getItemOffsets and onDraw both
 * ask startsGroup, so the space they make and the header they draw stay in step. startsGroup
 * compares the first character of a company's letters field with that of the row above it.
 */
package com.brirafen.admin.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.db.entity.ExpressCompany

/**
 * Draws the index letter above the first company of each letter group. The list is read at draw
 * time, so it follows changes to the list the adapter shows.
 */
class LetterHeaderDecoration(context: Context, private val companies: List<ExpressCompany>) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val headerHeight = (30 * density).toInt()
    private val background = Paint().apply { color = Color.parseColor("#F5F7FA") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = 14 * density
    }

    /**
     * This is null for a position outside the list, such as NO_POSITION (-1) while a row is being
     * removed, and for a company without letters; such rows get no header.
     */
    private fun letterAt(position: Int): String? = companies.getOrNull(position)?.letters?.take(1)

    private fun startsGroup(position: Int): Boolean =
        letterAt(position) != null && (position == 0 || letterAt(position) != letterAt(position - 1))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (startsGroup(parent.getChildAdapterPosition(view))) outRect.top = headerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!startsGroup(position)) continue
            // The header fills the offset above the child, from child.top minus headerHeight down
            // to child.top. For example, 30dp at density 3 is a band 90px tall.
            val bottom = child.top.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), bottom - headerHeight, (parent.width - parent.paddingRight).toFloat(), bottom, background)
            // The baseline is lifted by half the spare height: with a 90px band and 42px text it
            // sits (90 - 42) / 2 = 24px above the row top.
            c.drawText(letterAt(position)!!, parent.paddingLeft + 16 * density, bottom - (headerHeight - textPaint.textSize) / 2, textPaint)
        }
    }
}
