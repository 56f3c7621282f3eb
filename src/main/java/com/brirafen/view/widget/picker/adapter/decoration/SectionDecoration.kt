/*
 * Draws group headers for a picker list whose rows carry a section name, or plain dividers when
 * sections are turned off. getItemOffsets leaves headerHeight of empty space above each row that
 * starts a section, onDraw paints the header and its divider into that space, and onDrawOver pins
 * a copy of the topmost visible row's header at the list's top. All of these read the adapter's
 * items as SectionItem and share one Paint, whose color is set before each draw. With sections
 * off, each row instead gets a bottom gap of dividerHeight pixels filled by a divider line.
 */
package com.brirafen.view.widget.picker.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.view.widget.picker.adapter.PickerAdapter
import com.brirafen.view.widget.picker.model.SectionItem

/**
 * Draws a header above the first item of each section, with a sticky header for the
 * topmost section; when sections are disabled, draws a plain divider under each item.
 */
class SectionDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val textBounds = Rect()

    private var headerHeight = 0
    private var headerColor = Color.WHITE

    private var textSize = 0f
    private var textColor = Color.parseColor("#000000")

    private var dividerColor = Color.parseColor("#F5F7FA")
    /**
     * This value is in pixels, not dp, so at 1f the divider is one pixel thick on any screen.
     */
    private var dividerHeight: Float = 1f

    private var sectionPaddingLeft = 0
    private var sectionEnabled = false

    /**
     * Sizes are converted from dp or sp to pixels once, using this context's display metrics, and
     * sections start enabled.
     */
    init {
        sectionPaddingLeft = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        ).toInt()
        sectionEnabled = true

        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        )
        paint.typeface = Typeface.DEFAULT_BOLD
        headerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            context.resources.displayMetrics
        ).toInt()
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            context.resources.displayMetrics
        )
    }

    private fun drawSectionHeader(canvas: Canvas, view: View, text: String, params: RecyclerView.LayoutParams) {
        paint.color = headerColor
        canvas.drawRect(0f, view.top - headerHeight.toFloat(), view.right.toFloat(), view.top.toFloat(), paint)

        paint.color = textColor
        paint.textSize = textSize
        paint.getTextBounds(text, 0, text.length, textBounds)
        // The baseline sits headerHeight/2 - textHeight/2 above the row top, using integer
        // division; with headerHeight 90 and text height 30 it is 30px above, so the text spans 60
        // to 30px above the row, centred in the band.
        canvas.drawText(
            text,
            view.paddingLeft + sectionPaddingLeft.toFloat(),
            view.top - (headerHeight / 2 - textBounds.height() / 2).toFloat(),
            paint
        )
    }

    /**
     * A row starts a section when sections are on, its section is non-empty, and it is either the
     * first row or its section differs from the previous row's. For sections A, A, null, B, rows 0
     * and 3 qualify; row 2 does not because its section is null.
     */
    private fun isSectionStart(list: ArrayList<SectionItem>, position: Int): Boolean {
        if (!sectionEnabled) return false
        return if (list[position].section.isNullOrEmpty()) {
            false
        } else {
            if (position == 0) true
            else (list[position - 1].section != list[position].section)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This is an unchecked cast, so every item must implement SectionItem, or reading section
        // throws ClassCastException.
        val adapter = parent.adapter as PickerAdapter<SectionItem>
        val layoutManager = view.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
        val position= layoutManager.viewLayoutPosition

        if (sectionEnabled) {
            if (isSectionStart(adapter.items, position)) {
                outRect.set(0, headerHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        } else {
            // The bottom gap matches the divider that onDraw paints under each row; 1f truncates
            // to 1px.
            outRect.set(0, 0, 0, dividerHeight.toInt())
        }
    }

    override fun onDraw(canvas: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (sectionEnabled) {
            val adapter = parent.adapter as PickerAdapter<SectionItem>
            val list = adapter.items
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val params = view.layoutParams as RecyclerView.LayoutParams
                val position = params.viewLayoutPosition

                if (isSectionStart(list, position)) {
                    // isSectionStart returned true only for a non-empty section, so the !! cannot
                    // throw here.
                    val section = list[position].section!!
                    drawSectionHeader(canvas, view, section, params)
                    paint.color = dividerColor
                    // The divider fills the last dividerHeight pixels of the header band, indented
                    // by sectionPaddingLeft.
                    canvas.drawRect(sectionPaddingLeft.toFloat(), view.top - dividerHeight, view.right.toFloat(), view.top.toFloat(), paint)
                }

            }
        } else {
            val adapter = parent.adapter as PickerAdapter<SectionItem>
            paint.color = dividerColor
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val params = view.layoutParams as RecyclerView.LayoutParams
                val position = params.viewLayoutPosition
                // This is drawn into the bottom gap reserved by getItemOffsets, indented like the
                // section dividers.
                canvas.drawRect(sectionPaddingLeft.toFloat(), view.bottom.toFloat(), view.right.toFloat(), view.bottom+dividerHeight, paint)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter as PickerAdapter<SectionItem>
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // No visible rows, for example with an empty list, means there is nothing to pin.
        if (layoutManager.findFirstVisibleItemPosition() < 0) return
        if (sectionEnabled) {
            val list = adapter.items
            val position = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (position == -1) return

            val section = list[position].section
            val holder = parent.findViewHolderForLayoutPosition(position)!!
            val view = holder.itemView
            // Push the sticky header up while the next section's header scrolls in
            val shouldTranslate = !section.isNullOrEmpty() && position + 1 < list.size &&
                isSectionStart(list, position + 1) && (view.height + view.top) < headerHeight

            // The shift is the pinned row's visible bottom minus headerHeight, which is negative
            // here; with headerHeight 90 and the row's bottom at 70px, the header moves up 20px.
            if (shouldTranslate) {
                canvas.save()
                canvas.translate(0f, (view.height + view.top).toFloat() - headerHeight)
            }
            // Rows without a section get no sticky header. This early return skips restore, but
            // save was only called when section is non-empty, so the canvas save count stays
            // balanced.
            if (section.isNullOrEmpty()) {
                return
            }
            paint.color = headerColor
            // The header is placed relative to the list's padding, not the row, so it stays at the
            // top while rows scroll beneath it.
            canvas.drawRect(
                parent.paddingLeft.toFloat(),
                parent.paddingTop.toFloat(),
                parent.right.toFloat() - parent.paddingRight,
                parent.paddingTop.toFloat() + headerHeight, paint)

            paint.color = dividerColor
            canvas.drawRect(
                parent.paddingLeft.toFloat() + sectionPaddingLeft,
                parent.paddingTop.toFloat() + headerHeight - dividerHeight,
                view.right.toFloat(),
                parent.paddingTop.toFloat() + headerHeight, paint
            )

            paint.color = textColor
            paint.textSize = textSize
            paint.getTextBounds(section, 0, section.length, textBounds)
            canvas.drawText(
                section,
                view.paddingLeft + sectionPaddingLeft.toFloat(),
                (parent.paddingTop + headerHeight - (headerHeight / 2 - textBounds.height() / 2)).toFloat(),
                paint
            )

            if (shouldTranslate) {
                canvas.restore()
            }

        }
    }

    /**
     * The change takes effect on the next layout and draw pass, since this method does not request
     * one itself.
     */
    fun setSectionEnabled(enabled: Boolean) {
        sectionEnabled = enabled
    }

}
