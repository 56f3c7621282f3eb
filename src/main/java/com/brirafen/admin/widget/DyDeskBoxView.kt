/*
 * Draws a grid of cabinet cells beneath an optional header strip and reports taps on the header or
 * on cells through one callback. The column layout comes from configuration strings, either from
 * XML attributes or from setDeskData. computeBoxSizes turns each string into a per-column height
 * unit, then buildBoxes turns it into Box rectangles in boxList. onDraw paints each Box using the
 * BoxState at index number−1 in boxStateList, so the two lists must agree on numbering. onLayout
 * stores the real size and rebuilds the boxes, and the GestureListener hit-tests taps against the
 * same rectangles.
 */
package com.brirafen.admin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.brirafen.admin.R
import com.brirafen.admin.utils.LogUtils2

import java.util.regex.Pattern

/**
 * 副柜控件
 */
class DyDeskBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs,
    defStyleAttr
) {
    /**
     * A letter's position in this string plus one gives a letter cell's weight level, so 'a' is 1
     * and 'c' is 3.
     */
    private val alphabet = "abcdefghijklmnopqrstuvwxyz"

    private var deskLabel: String? = null//副柜标签

    private var deskId: Int = 1//副柜Id

    /**
     * Height in pixels of the top strip. Taps at y ≤ this value count as header taps, and 0 skips
     * drawing the header.
     */
    private var headerHeight = 50//表头高度

    private var strokeColor = 0//格子边框颜色

    private var strokeWidth = 1f//格子边框宽度

    private var viewWidth = 300f//view宽度
    private var textSize = 10f//格子中间标签大小
    private var viewHeight = 500//view 高度
    private var textColor = Color.WHITE//格子标签颜色
    private var accentColor = 0//表头文字颜色

    /**
     * Full gap between neighbouring cells: buildBoxes insets the outer edges by half of it and
     * drawBox insets every side by half of it.
     */
    private var boxSpacing = 1f//格子与格子之间的间隙


    /**
     * With 0, every cell has weight 1. Otherwise a digit d weighs d + boxWeight − 1 (a '0' counts
     * as 0.5), and a letter weighs its alphabet position + boxWeight − 1.
     */
    var boxWeight: Int = 0//权重
    var configList: MutableList<ColumnConfig> = mutableListOf()//每列的格子配置
    var boxList: MutableList<Box> = mutableListOf()//格子列表(格子的布局位置)
    /**
     * Looked up by box number minus 1, so the state for box 1 must sit at index 0.
     */
    var boxStateList: MutableList<BoxState> = mutableListOf()//格子状态列表

    /**
     * Refilled on each onDraw with the measured label width of every cell that is not disabled.
     */
    var textHeightWidth: MutableList<TextHeightWidth> = mutableListOf()//<格子编号,文字宽度>
    var screenLabel: String = "屏幕"//屏幕标签
    private var boxDrawable: Drawable? = null // 已关箱子的 Drawable
    private var boxDrawableAlt: Drawable? = null// 已关且过期箱子的 Drawable
    private var disabledBoxDrawable: Drawable? = null// 禁用格子 Drawable
    private var emptyBoxDrawable: Drawable? = null// 空格子 Drawable
    private var otherBoxDrawable: Drawable? = null// 其他状态格子 Drawable
    private var headerDrawable: Drawable? = null// 表头 Drawable
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)//画笔
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var workModel: Int = 0
    /**
     * 点击事件
     * Type
     *     0 单击格子
     *     1 双击格子
     *     2 双击表头
     *     3 单击表头
     * 第二个参数: 表头为副柜Id, 格子为格子编号
     * 第三个参数: 格子为格子编号减1, 表头为-1
     */
    private var clickListener: ((Int, Int, Int) -> Boolean)? = null

    private var gestureDetector: GestureDetector? = null
    private val gestureListener = GestureListener()

    /**
     * Attributes are read before the paints are set up, so the paints take the XML stroke colour,
     * width, text size and text colour.
     */
    init {
        readAttributes(context, attrs)

        // 初始化画笔
        strokePaint.apply {
            color = strokeColor
            this.strokeWidth = this@DyDeskBoxView.strokeWidth
            style = Paint.Style.STROKE
        }

        textPaint.apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            textSize = this@DyDeskBoxView.textSize
            color = textColor
        }

        fillPaint.apply {
            style = Paint.Style.FILL
        }

        gestureDetector = GestureDetector(context, gestureListener)
    }

    /**
     * 格子
     */
    private fun drawBox(canvas: Canvas, box: Box) {
        // Insetting each side by half of boxSpacing leaves a full boxSpacing gap between adjacent
        // cells, which buildBoxes lays out edge to edge.
        val left = (box.left + boxSpacing / 2).toInt()
        val right = (box.right - boxSpacing / 2).toInt()
        val top = (box.top + boxSpacing / 2).toInt()
        val bottom = (box.bottom - boxSpacing / 2).toInt()
        // Reset for every box because drawHeader and the delivery branch below both change the
        // shared text colour.
        textPaint.color = textColor

        if (box.isDisabled) {//如果被禁用,直接返回
            disabledBoxDrawable?.setBounds(left, top, right, bottom)
            disabledBoxDrawable?.draw(canvas)
            return
        }

        // A box without a matching state gets no background, although drawBoxLabel still draws its
        // label.
        val index = box.number - 1
        if (index < 0 || index >= boxStateList.size) {//没有对应的状态
            return
        }
        val boxSatate = boxStateList[index]//状态

        //背景
        if (boxSatate.opened == 0) {//空箱子(柜子内容的背景)
            System.out.println("---------偏移左边的位置------${box.left}--------偏移上面的位置${box.top}")

            emptyBoxDrawable?.setBounds(
                left, top, right,
                bottom
            )
            emptyBoxDrawable?.draw(canvas)
        } else if (boxSatate.occupy == 1) { // 关闭的(占用：有物品占用的)

            if (boxSatate.overdue) { // 过期的
                boxDrawableAlt?.setBounds(left, top, right, bottom)
                boxDrawableAlt?.draw(canvas)
            } else { // 未超时的
                boxDrawable?.setBounds(left, top, right, bottom)
                boxDrawable?.draw(canvas)
            }
        } else if (boxSatate.delivery == 1) {//配货中

            textPaint.setColor(ContextCompat.getColor(context, R.color.color_0C0C0C))
            boxDrawable?.setBounds(left, top, right, bottom)
            boxDrawable?.draw(canvas)

        } else {//其他状态：绘画格子
            otherBoxDrawable?.setBounds(left, top, right, bottom)
            otherBoxDrawable?.draw(canvas)
        }


        if (boxSatate.locked == 1 ||
            boxSatate.failed == 1
        ) {
            // The lock icon is decoded and scaled to 50×50 on every draw. It is anchored 18 px in
            // from the cell's left edge and 60 px above its bottom edge.
            val drawable =
                BitmapFactory.decodeResource(resources, R.drawable.icon_lock)
            val bitmap = Bitmap.createScaledBitmap(drawable, 50, 50, true)
            canvas.drawBitmap(bitmap, box.left + 18f, box.bottom - 60f, null)
        }

        if (boxSatate.isSelect) {//选中的箱子
            val drawable =
                BitmapFactory.decodeResource(resources, R.drawable.box_selected)
            val bitmap = Bitmap.createScaledBitmap(drawable, 50, 50, true)
            // Centres the 50 px icon vertically. For top 100 and bottom 300: 300 + (−100) − 25 =
            // 175, so the icon spans 175–225 around the middle at 200.
            val bottom = box.bottom +
                    (box.top - box.bottom) / 2 - 25
            canvas.drawBitmap(bitmap, box.right - 50f, bottom.toFloat(), null)
        }
    }

    /**
     * 格子标签
     */
    private fun drawBoxLabel(canvas: Canvas?, box: Box, paint: Paint) {
        val drawRect = RectF(box.left.toFloat(), box.top.toFloat(), box.right.toFloat(), box.bottom.toFloat())
        val fm = paint.fontMetrics
        // Moves the baseline down from the rectangle's centre by half the font height minus its
        // descent, so the glyphs sit vertically centred.
        val baseLineY = drawRect.centerY() + (fm.bottom - fm.top) / 2 - fm.bottom

        var label = ""
        if (box.isDisabled) { // 如果箱子被禁用，显示屏幕标签
            label = screenLabel
        } else { // 否则，根据格子大小显示相应的标签
            // The number is followed by a size suffix chosen by sizeLevel 0–4. Any other level
            // gets the sixth suffix.
            label = when (box.sizeLevel) {
                0 -> {
                    "${box.number}超小"
                }

                1 -> {
                    "${box.number}小"
                }

                2 -> {
                    "${box.number}中"
                }

                3 -> {
                    "${box.number}大"
                }

                4 -> {
                    "${box.number}超大"
                }

                else -> {
                    "${box.number}超超大"
                }
            }

            // Only cells that are not disabled are recorded, so disabled cells never appear in
            // textHeightWidth.
            textHeightWidth.add(
                TextHeightWidth(
                    box.number,
                    textPaint.measureText(label)
                )
            )
        }

        // The colour comes from textPaint, which drawBox resets for each box because drawHeader
        // leaves the shared paint in accentColor.
        paint.color = textPaint.color
        canvas?.drawText(
            label, drawRect.centerX(),
            baseLineY, paint
        )
    }

    /**
     * 表头
     */
    private fun drawHeader(
        canvas: Canvas?, text: String, left: Int,
        right: Int, top: Int, bottom: Int, paint: Paint
    ) {
        if (canvas == null) {
            return
        }

        val rect = RectF(
            left.toFloat(), top.toFloat(), right.toFloat(),
            bottom.toFloat()
        )
        val fm = paint.fontMetrics
        val baseLineY = rect.centerY() + (fm.bottom - fm.top) / 2 - fm.bottom

        headerDrawable?.setBounds(left, top, right, bottom)
        headerDrawable?.draw(canvas)
        // Switches the shared paint to the header colour. drawBox restores textColor before each
        // cell label.
        paint.color = accentColor
        canvas.drawText(text, rect.centerX(), baseLineY, paint)
    }

    /**
     * 创建格子矩阵 初始化格子布局
     * 根据所受的权重计算各部分的大小和位置
     */
    private fun buildBoxes() {
        // Needs heightUnit from computeBoxSizes and the current viewWidth/viewHeight, so call it
        // only through computeBoxSizes. All columns share the same width.
        val size = configList.size
        val boxWidth = viewWidth / size//每列所占据的宽度
        boxList.clear()
        // Continues across columns and advances only on digit cells, so a letter cell takes the
        // number of the last digit cell before it (0 if none).
        var number = 0//格子编号

        configList.forEachIndexed { columnIndex, config ->//第几列
            var top = headerHeight + boxSpacing / 2//当前格子的上边
            val clen = config.boxConfig.length//这一列配置的长度
            //viewHeight - headerHeight每一列的高度
            val height = (viewHeight - headerHeight).toFloat() / clen//每个高度

            config.boxConfig.forEach { it ->
                if (!isAlphanumeric(it.toString())) {//不是数字和字母，跳过
                    return@forEach
                }

                val num = if (it.isDigit()) {
                    number++
                    it.toString().toInt()
                } else {
                    alphabet.indexOf(it.toString().lowercase()) + 1
                }

                //配置权重
                val bottom = top + config.heightUnit *
                        (if (boxWeight == 0) 1f else (if (num == 0) 0.5f else num.toFloat()) + boxWeight - 1)
                // Only the outer edges of the first and last columns are inset. Inner edges sit
                // exactly on the column boundaries.
                val left = if (columnIndex == 0) boxSpacing / 2 else columnIndex * boxWidth
                val right =
                    if (columnIndex == configList.size - 1) viewWidth - boxSpacing / 2 else (columnIndex + 1) * boxWidth
                val box = Box(
                    number,
                    left.toInt(), right.toInt(),
                    top.toInt(), bottom.toInt(), num,
                    columnIndex, 0, !it.isDigit()
                )
                boxList.add(box)

                top = bottom
            }
        }
    }

    /**
     * 读取属性
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // At most three columns can come from XML. A later setDeskData call replaces them.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it,
                R.styleable.DySmartBoxDesk
            )//读取文件中的属性
            try {
                workModel = (attributes.getInt(R.styleable.DySmartBoxDesk_workModel, 0))
                textSize =
                    (attributes.getDimension(R.styleable.DySmartBoxDesk_textSize, resources.getDimension(R.dimen.text_14)))
                val config1 = attributes.getString(R.styleable.DySmartBoxDesk_config1)
                if (!config1.isNullOrEmpty() && config1.isNotEmpty()) {
                    configList.add(ColumnConfig(config1))
                }

                val config2 = attributes.getString(R.styleable.DySmartBoxDesk_config2)
                if (!config2.isNullOrEmpty() && config2.isNotEmpty()) {
                    configList.add(ColumnConfig(config2))
                }

                val config3 = attributes.getString(R.styleable.DySmartBoxDesk_config3)
                if (!config3.isNullOrEmpty() && config3.isNotEmpty()) {
                    configList.add(ColumnConfig(config3))
                }

                val label = attributes.getString(R.styleable.DySmartBoxDesk_deskLable)
                if (label != null) {
                    deskLabel = label
                }

                // Defaults to 120 px when the attribute is absent.
                headerHeight = (attributes.getDimension(
                    R.styleable.DySmartBoxDesk_headerHeight,
                    120f
                )).toInt()

                strokeColor =
                    attributes.getColor(R.styleable.DySmartBoxDesk_strokeColor, ContextCompat.getColor(context, R.color.blue))
                strokeWidth = attributes.getFloat(R.styleable.DySmartBoxDesk_strokeWidth, 1f)
                boxSpacing = attributes.getDimension(R.styleable.DySmartBoxDesk_boxSpacing, 0f)

                otherBoxDrawable = attributes.getDrawable(R.styleable.DySmartBoxDesk_otherBoxDrawable)
                emptyBoxDrawable = attributes.getDrawable(R.styleable.DySmartBoxDesk_emptyBoxDrawable)
                boxDrawable = attributes.getDrawable(R.styleable.DySmartBoxDesk_boxDrawable)
                boxDrawableAlt = attributes.getDrawable(R.styleable.DySmartBoxDesk_exceedBoxDrawable)
                disabledBoxDrawable =
                    attributes.getDrawable(R.styleable.DySmartBoxDesk_disabledBoxDrawable)
                textColor = attributes.getColor(R.styleable.DySmartBoxDesk_lableTextColor, ContextCompat.getColor(context, R.color.black))
                accentColor =
                    attributes.getColor(R.styleable.DySmartBoxDesk_theme, ContextCompat.getColor(context, R.color.color_0081EB))
                boxWeight = attributes.getInt(R.styleable.DySmartBoxDesk_weight, 0)
                attributes.getDimension(17, 18f)

                headerDrawable = attributes.getDrawable(R.styleable.DySmartBoxDesk_headerDrawable)
            } catch (e: Exception) {
                LogUtils2.logByClass(this, "bug: ${e.message}")
                throw e
            } finally {
                attributes.recycle()
            }

        }
    }

    /**
     * 是否为数字或字母
     */
    private fun isAlphanumeric(s: String): Boolean {
        // matches() requires the whole string to be a single ASCII letter or digit, so characters
        // such as '-' or ',' act only as separators.
        return Pattern.compile("[a-zA-Z0-9]").matcher(s).matches()
    }

    /**
     * 设置点击监听事件
     */
    fun setClickListener(listener: (Int, Int, Int) -> Boolean) {
        this.clickListener = listener
    }

    /**
     * Builds a new list of the states flagged isSelect, in boxStateList order, on every call.
     */
    fun getSelectBoxs(): ArrayList<BoxState> {
        val list = arrayListOf<BoxState>()
        boxStateList.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }

        return list
    }

    /**
     * 格子计算部分
     */
    fun computeBoxSizes() {
        // For each column, sums the weights of its valid characters and divides the free height by
        // that sum to get heightUnit.
        configList.indices.forEach { i ->//i=第几列
            var bunit = 0f//单位高度
            var nsize = 0//格子多少个
            var allWeight = 0f
            configList[i].boxConfig.forEach { it ->//每个字符
                if (!isAlphanumeric(it.toString())) {
                    return@forEach
                }

                nsize++
                if (it.isDigit()) {//是数字，格子
                    val weightLevel =
                        if (boxWeight == 0) 1f else ((if (it.toString().toInt() == 0) 0.5f else it.toString().toFloat()) + (boxWeight - 1))
                    allWeight += weightLevel
                } else {//字母
                    // Letter weight with boxWeight 2: 'a' → 1 + 1 = 2.
                    var levelweight = if (boxWeight == 0) 1 else
                        alphabet.indexOf(it.toString().lowercase()) + 1 + boxWeight - 1
                    allWeight += levelweight
                }
            }

            if (nsize > 0) {
                // The column's total height after removing the header and one spacing, spread
                // across all its weights. A column with no valid characters keeps a unit of 0.
                bunit = (viewHeight - headerHeight - boxSpacing) / allWeight

            }
            configList[i].boxNum = nsize//格子个数
            configList[i].heightUnit = bunit//格子高度/单位的高度

        }

        // Rebuilds the rectangles immediately, so boxList always reflects the latest configList.
        buildBoxes()
    }

    fun setDeskData(
        deskId: Int, label: String?,
        configs: List<String>, states: List<BoxState>?
    ) {
        this.deskLabel = label
        this.deskId = deskId
        // Replaces the columns and states wholesale. The states list is copied into the view's own
        // list.
        configList.clear()
        configs.forEachIndexed { index, it ->
            configList.add(ColumnConfig(it))
        }

        if (boxStateList != null) {
            boxStateList?.clear()
        }

        if (states != null) {
            boxStateList?.addAll(states)
        }

        // Layout uses whatever size is current. onLayout recomputes it once the real size is
        // known.
        computeBoxSizes()
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }

        val background = background
        background?.draw(canvas)

        // The header reuses textPaint, so the text size is shared between header and cell labels.
        if (headerHeight > 0) {
            drawHeader(
                canvas, deskLabel ?: "副柜", 0, viewWidth.toInt(), 0, headerHeight,
                textPaint
            )

        }

        // Cleared before the loop so the widths describe only the current frame.
        textHeightWidth.clear()
        boxList.forEachIndexed { index, box ->
            drawBox(canvas, box)
            drawBoxLabel(canvas, box, textPaint)
        }
    }

    /**
     * Keeps the layout size in viewWidth/viewHeight, which buildBoxes, onMeasure and hit-testing
     * all read.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width.toFloat()
        viewHeight = height

        computeBoxSizes()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)

        var height: Int = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)

        // Under AT_MOST, the last laid-out size (initially 300×500) is used instead of the
        // parent's limit. Other modes take the spec size.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = if (this.viewWidth == 0f) 300 else viewWidth.toInt()
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = if (this.viewHeight == 0) 500 else viewHeight
        }

        setMeasuredDimension(width, height)
    }

    /**
     * All touch handling goes through the detector, and the result is false only if no detector
     * exists.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector?.onTouchEvent(event) ?: false
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * The event passed in is the down event of the first tap.
         */
        override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
            if (clickListener == null) {
                onSingleTapConfirmed(motionEvent)
                return super.onSingleTapConfirmed(motionEvent)
            }
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Header hits are checked first, so a tap in the header strip never reaches cell
                // testing.
                val x = motionEvent.x
                val y = motionEvent.y
                // 判断是否点击了表头
                if (x < viewWidth && y <= headerHeight) {
                    clickListener?.invoke(2, deskId, -1)
                    return super.onDoubleTap(motionEvent)
                }
                // 遍历所有格子，判断是否点击了某个格子
                boxList.forEach { it ->
                    if (x > it.left && x < it.right && y > it.top
                        && y < it.bottom
                    ) {
                        // A disabled cell still absorbs the double tap and ends the search, but
                        // fires no callback.
                        if (!it.isDisabled) {//被禁用了，不能操作
                            clickListener?.invoke(
                                1, it.number,
                                it.number - 1
                            )
                        }

                        // Edges are excluded, so a tap exactly on a cell border or in the spacing
                        // gap matches nothing.
                        return super.onDoubleTap(motionEvent)
                    }
                }
            }
            return super.onDoubleTap(motionEvent)
        }

        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            if (clickListener == null) {
                return super.onSingleTapConfirmed(motionEvent)
            }
            // The confirmed single tap carries its down event, so this check is met for normal
            // taps.
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val x = motionEvent.x
                val y = motionEvent.y
                // 判断是否单击了表头
                if (x < viewWidth && y <= headerHeight) {
                    clickListener?.invoke(3, deskId, -1)
                    return super.onSingleTapConfirmed(motionEvent)
                }
                // 遍历所有格子，判断是否单击了某个格子
                boxList.forEachIndexed { index, it ->
                    if (x > it.left && x < it.right && y > it.top
                        && y < it.bottom
                    ) {
                        // Box hits use the same strict bounds as onDoubleTap, and the callback's
                        // return value is ignored.
                        if (!it.isDisabled) {//被禁用了，不能操作
                            clickListener?.invoke(
                                0, it.number,
                                it.number - 1
                            )
                        }
                        return super.onSingleTapConfirmed(motionEvent)
                    }
                }
            }
            return super.onSingleTapConfirmed(motionEvent)
        }


        /**
         * Returning true claims the gesture. Without it, the detector would receive no later
         * events and no tap callbacks would fire.
         */
        override fun onDown(motionEvent: MotionEvent): Boolean {
            return true
        }

    }
}
