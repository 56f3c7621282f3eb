/*
 * Draws a cabinet layout as a custom view: each column is described by a string whose digits
 * become numbered lockers and whose letters become screens, and each character's value gives the
 * cell's height in units. XML attributes supply the colors, the title and up to three column
 * configs. onLayout records the view's size and calls updateLayout, which works out each column's
 * unit height and then has layoutBoxes build boxList with pixel edges. onDraw paints the
 * background, the title and every cell, and colors each locker from boxStateList by matching the
 * locker number to a list position, while taps go through a GestureDetector and are hit-tested
 * against boxList.
 */
package com.brirafen.view.desk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.brirafen.view.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class DySmartDesk @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * 工作模式.
     */
    var workModel = 0

    /**
     * 箱体配置列表.
     */
    var configList = mutableListOf<ColumnConfig>()

    /**
     * 柜格列表.
     */
    var boxList = mutableListOf<Box>()

    /**
     * 柜格状态列表.
     */
    var boxStateList = mutableListOf<BoxState>()

    /**
     * 背景颜色.
     */
    private var backColor = 0

    /**
     * 单位盒子边框颜色.
     */
    private var lineColor = 0

    /**
     * 打开状态颜色.
     */
    private var openColor = 0

    /**
     * 占用状态颜色.
     */
    private var occupyColor = 0

    /**
     * 锁定状态颜色.
     */
    private var lockColor = 0

    /**
     * 故障状态颜色.
     */
    private var failedColor = 0

    /**
     * 标题.
     */
    private var title: String? = null

    /**
     * 标题高度.
     */
    private var titleHeight = 0

    /**
     * 字符颜色.
     */
    private var textColor = Color.WHITE

    /**
     * 绑定的事件.
     */
    private var boxClickListener: ((Int, Int) -> Boolean)? = null

    /**
     * 字母表集合
     */
    private val alphabet: String = "abcdefghijklmnopqrstuvwxyz"

    /**
     * 单元格的边框宽度
     */
    private var lineWidth: Float = 1f

    /**
     * 控件宽度
     */
    private var width: Int = 300

    /**
     * 控件高度
     */
    private var height: Int = 500

    /**
     * 单元文字大小
     */
    private var textSize: Float = 10f

    /**
     * 单元格线框画笔.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 文字画笔
     */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 填充画笔.
     */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 轻点事件侦听器
     */
    private val tapListener = BoxTouchListener()

    /**
     * 点击事件控制类.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * Runs after the property initializers above, so the paints already exist. Attributes must be
     * read first because the paints below copy lineColor, lineWidth, textSize and textColor at
     * this point, and later changes to those fields do not reach the paints.
     */
    init {
        // 读取自定义属性
        readAttributes(context, attrs)

        // 初始化画笔
        strokePaint.color = lineColor
        strokePaint.strokeWidth = lineWidth
        strokePaint.style = Paint.Style.STROKE

        textPaint.style = Paint.Style.FILL
        // CENTER alignment makes the x passed to drawText the horizontal middle of the string,
        // which drawCenteredText relies on.
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize
        textPaint.color = textColor

        fillPaint.style = Paint.Style.FILL

        // 设置事件侦听
        gestureDetector = GestureDetector(context, tapListener)
    }

    /**
     * 绘制单元格状态
     *
     * @param canvas 画图
     * @param box    当前单元
     */
    private fun drawBoxState(canvas: Canvas?, box: Box) {
        // Screens are always filled black. Lockers are looked up in boxStateList at number minus
        // one, so locker 1 reads position 0.
        if (box.isScreen()) {
            // 绘制屏幕
            fillBox(canvas, box, resources.getColor(com.brirafen.view.R.color.black))
        } else {
            // 绘制柜格
            val index = box.number() - 1
            // A locker without a matching state entry, for instance when the list is shorter than
            // the locker count, gets no fill and shows the background.
            if (index >= 0 && index < boxStateList.size) {
                // Only the first matching condition applies, in the order open (openState 0),
                // occupied, locked, failed, so a box that is both occupied and locked is drawn in
                // the occupied color; if none match, nothing is filled.
                if (boxStateList[index].openState() == 0) {
                    fillBox(canvas, box, openColor)
                } else if (boxStateList[index].occupyState() == 1) {
                    fillBox(canvas, box, occupyColor)
                } else if (boxStateList[index].lockState() == 1) {
                    fillBox(canvas, box, lockColor)
                } else if (boxStateList[index].failedState() == 1) {
                    fillBox(canvas, box, failedColor)
                }
            }

        }
    }

    /**
     * 绘制居中字符串
     *
     * @param canvas 画布
     * @param text   字符串
     * @param left   单元格左侧
     * @param right  单元格右侧
     * @param top    单元格顶部
     * @param bottom 单元格底部
     * @param paint  画笔
     */
    private fun drawCenteredText(
        canvas: Canvas?, text: String, left: Int, right: Int,
        top: Int, bottom: Int, paint: Paint
    ) {
        // 获取文字绘画区域
        val textRect = RectF(
            left.toFloat(), top.toFloat(),
            right.toFloat(), bottom.toFloat()
        )

        // 获取字体度量
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics

        // 绘制居中的起始Y
        val baseline = textRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        // Baseline trace: with a cell center of 25, fontMetrics top -10 and bottom 3, baseline =
        // 25 + 13 / 2 - 3 = 28.5, which puts the middle of the glyph box on the cell center. The
        // text is drawn with textPaint, whose CENTER alignment centers it horizontally.
        canvas?.drawText(text, textRect.centerX(), baseline, textPaint)
    }

    /**
     * 填充单元格
     *
     * @param canvas 画布
     * @param color  填充的颜色
     */
    private fun fillBox(canvas: Canvas?, box: Box, color: Int) {
        fillPaint.color = color
        // Insets the fill by DEF_LINE_WIDTH on every side so it does not paint over the border
        // stroke that onDraw draws first for the same cell.
        canvas?.drawRect(
            box.left() + DEF_LINE_WIDTH, box.top() + DEF_LINE_WIDTH,
            box.right() - DEF_LINE_WIDTH, box.bottom() - DEF_LINE_WIDTH,
            fillPaint
        )
    }

    /**
     * 配置单元格.
     */
    private fun layoutBoxes() {
        // Columns share the width minus DEF_SPACING equally; with width 300 and three columns,
        // boxWidth is (300 - 6) / 3 = 98. An empty configList gives 0, and the loop below adds
        // nothing.
        val boxWidth = if (configList.isEmpty()) 0 else (width - DEF_SPACING) / configList.size

        boxList.clear()
        var highest = 0
        // 柜格编号在各列之间连续累加，屏幕不占编号
        var number = 0
        for (i in configList.indices) {
            // Each column restarts stacking directly under the title row, at y = titleHeight,
            // which is 0 without a title.
            highest = titleHeight

            for (j in 0 until configList[i].boxConfig.length) {
                val ch: Char = configList[i].boxConfig[j]
                // Only single ASCII letters and digits make cells; any other character in the
                // config string is skipped and takes no height.
                if (isAlphanumeric(ch.toString())) {
                    val lowest: Int
                    // A digit's value is its height in units, so '2' spans two units. The unit
                    // height comes from updateLayout and must be stored before this runs.
                    if (Character.isDigit(ch)) {
                        number++
                        val numBox = ch.toString().toInt()
                        lowest = highest + numBox * configList[i].heightUnit
                    } else {
                        // Letters are case-insensitive and map to their alphabet position plus
                        // one, so 'a' is 1 unit and 'C' is 3 units.
                        val index = alphabet.indexOf(ch.toString().lowercase(), 0, false) + 1
                        lowest = highest + index * configList[i].heightUnit
                    }

                    // 整理坐标位置.
                    val left = if (i == 0) {
                        // The outer columns keep a DEF_RIGHT margin from the view edges, while
                        // inner edges sit on multiples of boxWidth; for width 300 and three
                        // columns, the columns span 3-98, 98-196 and 196-297.
                        DEF_RIGHT
                    } else {
                        boxWidth * i
                    }
                    val right = if (i == configList.size - 1) {
                        width - DEF_RIGHT
                    } else {
                        boxWidth * (i + 1)
                    }

                    // 加入坐标列表.
                    boxList.add(
                        Box(
                            number, left, right, highest, lowest,
                            if (Character.isDigit(ch)) {
                                // Passes the same unit count computed above, then the column
                                // index, 0, and a last argument that is true only for letter
                                // cells.
                                ch.toString().toInt()
                            } else {
                                alphabet.indexOf(ch.toString().lowercase(), 0, false) + 1
                            },
                            i, 0, !Character.isDigit(ch)
                        )
                    )
                    // The next cell starts where this one ends. Trace for config "2a1" with height
                    // 500 and a title of 50: unit height 450 / 4 = 112, so locker 1 spans 50-274,
                    // a screen spans 274-386 and locker 2 spans 386-498, and the 2 leftover pixels
                    // stay empty.
                    highest = lowest
                }
            }
        }
    }

    /**
     * 读取自定义属性.
     *
     * @param context 上下文
     * @param attrs   自定义属性列表
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Without XML attributes every field keeps its initial value, and configList stays empty
        // until a caller fills it.
        if (attrs != null) {
            // 获取列表
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DySmartDesk)

            try {
                // 工作模式
                workModel = typedArray.getInt(R.styleable.DySmartDesk_workmode, 0)
                // 字体大小
                textSize = typedArray.getFloat(R.styleable.DySmartDesk_text_size, DEF_TEXT_SIZE)

                // 左侧配置
                var mLeftConfig = typedArray.getString(R.styleable.DySmartDesk_left_config)
                // Columns are appended in left, middle, right order and only when their config is
                // non-empty, so giving just a left and a right config yields two columns.
                if (!mLeftConfig.isNullOrEmpty() && mLeftConfig.isNotEmpty()) {
                    configList.add(ColumnConfig(mLeftConfig))
                }

                // 中间配置
                var mMiddleConfig = typedArray.getString(R.styleable.DySmartDesk_middle_config)
                if (!mMiddleConfig.isNullOrEmpty() && mMiddleConfig.isNotEmpty()) {
                    configList.add(ColumnConfig(mMiddleConfig))
                }

                // 右侧配置
                var mRightConfig = typedArray.getString(R.styleable.DySmartDesk_right_config)
                if (!mRightConfig.isNullOrEmpty() && mRightConfig.isNotEmpty()) {
                    configList.add(ColumnConfig(mRightConfig))
                }

                // 标题
                var mTitle = typedArray.getString(R.styleable.DySmartDesk_title)
                // Any title attribute, even an empty one, reserves a DEF_TITLE_HEIGHT row at the
                // top; without it titleHeight stays 0 and cells start at y 0.
                if (mTitle != null) {
                    title = mTitle
                    titleHeight = DEF_TITLE_HEIGHT
                }

                // 单元边框颜色.
                lineColor = typedArray.getColor(
                    R.styleable.DySmartDesk_line_color,
                    ContextCompat.getColor(context, R.color.white)
                )
                // 单元边框宽度.
                lineWidth = typedArray.getFloat(
                    R.styleable.DySmartDesk_line_wide, DEF_LINE_WIDTH
                )
                // 背景颜色.
                backColor = typedArray.getColor(
                    R.styleable.DySmartDesk_back_color,
                    ContextCompat.getColor(context, R.color.blue)
                )
                // 打开状态.
                openColor = typedArray.getColor(
                    R.styleable.DySmartDesk_open_color,
                    ContextCompat.getColor(context, R.color.red)
                )
                // 占用状态.
                occupyColor = typedArray.getColor(
                    R.styleable.DySmartDesk_occupy_color,
                    ContextCompat.getColor(context, R.color.green)
                )
                // 锁定状态.
                lockColor = typedArray.getColor(
                    R.styleable.DySmartDesk_lock_color,
                    ContextCompat.getColor(context, R.color.gray)
                )
                // 故障状态.
                failedColor = typedArray.getColor(
                    R.styleable.DySmartDesk_failed_color,
                    ContextCompat.getColor(context, R.color.purple)
                )
                // 文字颜色.
                textColor = typedArray.getColor(
                    R.styleable.DySmartDesk_text_color,
                    ContextCompat.getColor(context, R.color.white)
                )

            } catch (e: Exception) {
                // A failure partway through keeps the values already read and leaves the rest at
                // their initial values; construction still continues.
                e.printStackTrace()
            } finally {
                // The TypedArray is recycled in finally, so it is returned exactly once whether or
                // not reading threw.
                typedArray.recycle()
            }
        }
    }

    /**
     * 判断是否为字母或数字
     */
    private fun isAlphanumeric(str: String?): Boolean {
        // Matches exactly one ASCII letter or digit. The pattern is compiled on every call, which
        // means once per config character in each layout pass.
        val pattern = "[a-zA-Z0-9]"
        val p: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = p.matcher(str)
        return matcher.matches()
    }

    /**
     * 更新数据源后，更新布局数据.
     */
    fun updateLayout() {
        // First pass over each column: counts its cells into boxNum and totals their unit heights,
        // using the same digit and letter values as layoutBoxes.
        for (i in configList.indices) {
            var unitNum = 0
            var number = 0
            for (j in 0 until configList[i].boxConfig.length) {
                val ch: Char = configList[i].boxConfig[j]
                if (isAlphanumeric(ch.toString())) {
                    number++
                    if (Character.isDigit(ch)) {
                        unitNum += ch.toString().toInt()
                    } else {
                        unitNum += alphabet.indexOf(ch.toString().lowercase(), 0, false) + 1
                    }
                }
            }
            // The unit height is the space below the title divided by the total units, using
            // integer division; a column with no valid characters gets 0 and produces no cells.
            val heightUnit = if (unitNum > 0) {
                (height - titleHeight) / unitNum
            } else {
                0
            }
            configList[i].boxNum = number
            configList[i].heightUnit = heightUnit
        }

        // Must run after the unit heights are stored, because layoutBoxes reads heightUnit. This
        // method does not request a redraw itself.
        layoutBoxes()
    }

    /**
     * 当前控件进行绘画时调用，此处进行绘制单元格，背景及标题.
     *
     * @param canvas 画图
     */
    override fun onDraw(canvas: Canvas) {
        // Each cell is drawn as its border, then the state fill inset inside the border, then its
        // label, so the label stays on top of the fill.
        super.onDraw(canvas)
        // 绘制背景
        canvas?.drawColor(backColor)

        // 绘制标题
        if (titleHeight > 0) {
            // The title spans the full width and the top titleHeight pixels.
            drawCenteredText(
                canvas, title ?: "副柜", 0, width, 0, titleHeight,
                textPaint
            )
        }

        // 迭代绘制单元格列表
        for (box in boxList) {
            // 绘制单元格边框
            canvas?.drawRect(
                box.left().toFloat(), box.top().toFloat(),
                box.right().toFloat(), box.bottom().toFloat(),
                strokePaint
            )

            // 绘制单元格状态
            drawBoxState(canvas, box)

            // 绘制单元格文字
            drawCenteredText(
                canvas,
                if (box.isScreen()) {
                    "屏幕"
                } else {
                    "${box.number()}"
                },
                box.left(), box.right(), box.top(), box.bottom(),
                textPaint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Stores the laid-out size in this class's own width and height fields, which hide the
        // View properties inside this class and are read by updateLayout, layoutBoxes, onDraw and
        // onMeasure; every layout pass then rebuilds all cells.
        width = getWidth()
        height = getHeight()

        // 更新布局
        updateLayout()
    }

    /**
     * 设置控件的尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // EXACTLY and UNSPECIFIED keep the spec size. AT_MOST uses the last size recorded in
        // onLayout, which starts at 300 x 500, in place of the parent's limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取控件自身的宽高
        var w = MeasureSpec.getSize(widthMeasureSpec)
        val wMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var h = MeasureSpec.getSize(heightMeasureSpec)
        val hMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // AT_MOST时使用已记录的宽高或默认宽高
        if (wMode == View.MeasureSpec.AT_MOST) {
            w = if (width == 0) 300 else width
        }
        if (hMode == View.MeasureSpec.AT_MOST) {
            h = if (height == 0) 500 else height
        }
        // Runs after super.onMeasure, so these dimensions replace the ones the base class set.
        setMeasuredDimension(w, h)
    }

    /**
     * 获取点击事件，并置入手势识别组件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes to the GestureDetector, and its result decides whether this view keeps
        // receiving the rest of the gesture.
        return if (gestureDetector == null) {
            false
        } else gestureDetector!!.onTouchEvent(event)
    }

    /**
     * 《手势识别组件》的子类.
     * 管理双击点击时的条件检测及事件执行
     */
    inner class BoxTouchListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on down is required: otherwise the detector reports the gesture as
         * unhandled, onTouchEvent returns false, and the later events, and with them tap
         * detection, never arrive.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        /**
         * With no listener, this takes the single-tap path. With a listener, the double-tap down
         * event is hit-tested against boxList, and the listener receives 1 and the locker number.
         */
        override fun onDoubleTap(event: MotionEvent): Boolean {
            if (boxClickListener == null) {
                onSingleTapConfirmed(event)
                return super.onSingleTapConfirmed(event)
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.x
                val y = event.y
                for (i in boxList.indices) {

                    // Strict comparisons mean a touch exactly on a shared edge matches neither
                    // neighbor. The loop stops at the first cell that contains the touch, and
                    // screen cells are found but never reported.
                    if (x > boxList[i].left() && x < boxList[i].right()
                        && y > boxList[i].top() && y < boxList[i].bottom()
                    ) {
                        if (boxClickListener != null && !boxList[i].isScreen()) {
                            boxClickListener?.invoke(1, boxList[i].number())
                        }
                        break
                    }
                }
            }
            return super.onDoubleTap(event)
        }

        /**
         * Runs once the detector has ruled out a double tap, and reports 0 and the locker number
         * for the touched non-screen cell.
         */
        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            if (boxClickListener == null) {
                return super.onSingleTapConfirmed(motionEvent)
            } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val x = motionEvent.x
                val y = motionEvent.y
                for (i in boxList.indices) {

                    if (x > boxList[i].left() && x < boxList[i].right()
                        && y > boxList[i].top() && y < boxList[i].bottom()
                    ) {
                        if (boxClickListener != null && !boxList[i].isScreen()) {
                            boxClickListener?.invoke(0, boxList[i].number())
                        }
                        break
                    }
                }
            }
            return super.onSingleTapConfirmed(motionEvent)
        }
    }

    /**
     * These sizes are raw pixels, not dp, because they are used directly as canvas coordinates.
     */
    companion object {

        /**
         * 默认的标题高度
         */
        private const val DEF_TITLE_HEIGHT = 50

        /**
         * 默认的控件间距
         */
        private const val DEF_SPACING = 6

        /**
         * 默认的文字大小
         */
        private const val DEF_TEXT_SIZE = 10f

        /**
         * 默认的单元格边框宽度
         */
        private const val DEF_LINE_WIDTH = 1f

        /**
         * 默认的左右边距
         */
        private const val DEF_RIGHT = 3

    }

}
