/*
 * Draws a scan-frame overlay whose appearance depends on a mode number. In mode 0 a line blinks
 * inside the frame; in mode 1 the frame and line are static; mode 2 draws neither, only the
 * optional highlight. `updateLayout` turns the view size, the margin percentages and the mode into
 * `telRect` and `barRect`, and runs on every measure, mode change or setter call. The blinking is
 * driven by `BlinkTask`, which reposts itself on a main-looper `Handler` while `scanning` is true.
 * `onDetachedFromWindow` clears every queued callback, and `onAttachedToWindow` resumes blinking.
 */
package com.brirafen.ocr

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import app.res.ColorIds
import com.brirafen.ocr.util.DimensionUtils

class FinderView : View {

    /**
     * Percentages of the view height; `updateLayout` turns them into `topMarginPx` and
     * `bottomMarginPx`.
     */
    private var topMarginPercent = 0F //距离目标顶部的百分比

    private var bottomMarginPercent = 2F //距离目标底部的百分比

    private var bottomMarginPx = 0F

    private var topMarginPx = 0F

    private var paint: Paint? = null
    private var scanning = false
    /**
     * Frame height in pixels: 60 dp in modes 0 and 2, and a quarter of the view width otherwise.
     */
    private var findViewHeight = 0f
    /**
     * Top edge of `telRect`; the scan line is drawn `findViewHeight / 2` below it, so it always
     * sits at the frame's vertical centre.
     */
    private var scanLineY = 0f
    private var blinkVisible = false

    private var handler: Handler? = null

    private var highlightRect: Rect? = null // 高亮框

    /**
     * Assigned only by `updateLayout`; reading this or `telRect` through the getters before the
     * first measure or mode change throws `UninitializedPropertyAccessException`.
     */
    private lateinit var barRect: Rect  // 条码扫描区域

    private lateinit var telRect: Rect  // 柜号扫描区域

    /**
     * Used as a divisor of the free height, not as a percentage: 2 centres the frame, and a larger
     * value moves it up.
     */
    private var scanLinePosition = 2 //挡板位置
    private var cornerLength = 20f
    private var sideMargin = 20f
    private var blinkTask = BlinkTask(this)

    private class BlinkTask(private val finderView: FinderView) : Runnable {
        // Toggles visibility and reposts itself, so the line is shown for 1000 ms and hidden for
        // 300 ms. Once `scanning` is false it stops reposting and the chain ends.
        override fun run() {
            if (finderView.scanning) {
                finderView.blinkVisible = !finderView.blinkVisible
                finderView.invalidate()

                // 根据当前状态设置正确的延迟时间
                val delay = if (finderView.blinkVisible) 1000L else 300L
                finderView.handler?.postDelayed(this, delay)
            }
        }
    }

    // 0 - font  //1 - back
    private var scanMode = 0  //扫描模式，1- 后锁模式，2- 查看环保柜，其他前扫模式

    /**
     * Every constructor funnels into the four-argument one, which stores the mode before
     * `initPaint`, so the `Handler` exists before any mode switch.
     */
    constructor(context: Context) : this(context, 0)

    constructor(context: Context, mode: Int) : this(context, null, mode)

    constructor(context: Context, attrs: AttributeSet?, mode: Int) : this(context, attrs, 0, mode)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mode: Int) : super(context, attrs, defStyleAttr) {
        scanMode = mode
        initPaint(context)
        attrs?.let { applyAttributes(context, it) }
    }

    fun applyAttributes(context: Context, attrs: AttributeSet) {

    }

    fun initPaint(context: Context) {
        //扫描框画笔以及颜色
        paint = Paint()
        paint!!.textSize = 35f
        paint!!.strokeWidth = 10f
        paint!!.strokeCap = Paint.Cap.ROUND
        paint!!.strokeJoin = Paint.Join.ROUND

        //设置画笔颜色
        paint!!.color = Color.GREEN
        paint!!.isAntiAlias = true

        handler = Handler(Looper.getMainLooper())
    }

    /**
     *  扫描模式切换
     *  0 - 前锁模式，条码订单扫描
     *  1 - 后锁模式，查找本柜格口
     *  2 - 环保模式
     */
    fun setScanMode(mode: Int){
        scanMode = mode
        when (mode){
            0 -> {
                scanning = true
                blinkVisible = true
                updateLayout(getWidth(), getHeight());
                // Clearing queued callbacks first keeps a single blink chain; without it, repeated
                // calls would stack chains and toggle visibility several times per period.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed(blinkTask, 0)
            }
            1 -> {
                scanning = false
                blinkVisible = true
                // Before layout, `getWidth()` and `getHeight()` are 0, so the rectangles stay
                // degenerate until `onMeasure` recomputes them.
                updateLayout(getWidth(), getHeight());
                invalidate()
            }
            // Mode 2 leaves `scanning` as it was, so a blink chain started by mode 0 keeps
            // reposting until detach.
            2 -> {
                updateLayout(getWidth(), getHeight());
                invalidate()
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        when(scanMode){
            0 -> {
                paint?.strokeWidth = 8f
                paint?.color = resources.getColor(ColorIds.green)

                // While `blinkVisible` is false, `drawFindView` still draws the corners and omits
                // only the line.
                if(scanning) drawFindView(canvas)

            }
            1 -> {
                paint?.strokeWidth = 8f
                paint?.color = resources.getColor(ColorIds.blue)

                drawCorners(telRect, canvas)

                // 绘制扫描线
                paint?.apply {
                    strokeWidth = 5f
                    color = resources.getColor(ColorIds.blue)

                    canvas?.drawLine( sideMargin, scanLineY + findViewHeight / 2, width-sideMargin , scanLineY + findViewHeight / 2, this)
                }

            }
            2 -> {
                paint?.strokeWidth = 8f
                paint?.color = resources.getColor(ColorIds.green)
            }
        }

        // 绘制高亮区域
        highlightRect?.let {
            paint?.strokeWidth = 3f
            paint?.color = Color.YELLOW
            drawCorners(it, canvas)
        }

    }

    private fun drawFindView(canvas: Canvas?){
        paint?.strokeWidth = 5f
        paint?.color = resources.getColor(ColorIds.blue)

        drawCorners(telRect, canvas)

        // 绘制扫描线
        paint?.apply {
            if (blinkVisible) {
                canvas?.drawLine( sideMargin, scanLineY + findViewHeight / 2, width-sideMargin , scanLineY + findViewHeight / 2, this)

            }
        }
    }

    /**
     * Each corner is two strokes of `cornerLength` pointing inward from that corner of `rect`,
     * using whatever width and colour the caller last set on `paint`.
     */
    private fun drawCorners(rect: Rect, canvas: Canvas?) {
        paint?.let{
            canvas?.apply {
                drawLine(rect.left.toFloat(), rect.top.toFloat(), rect.left.toFloat() + cornerLength, rect.top.toFloat(), it) // 左上角横线
                drawLine(rect.left.toFloat(), rect.top.toFloat(), rect.left.toFloat(), rect.top.toFloat() + cornerLength, it) // 左上角竖线

                drawLine(rect.right.toFloat(), rect.top.toFloat(), rect.right.toFloat() - cornerLength, rect.top.toFloat(), it) // 右上角横线
                drawLine(rect.right.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.top.toFloat() + cornerLength, it) // 右上角竖线

                drawLine(rect.left.toFloat(), rect.bottom.toFloat(), rect.left.toFloat() + cornerLength, rect.bottom.toFloat(), it) // 左下角横线
                drawLine(rect.left.toFloat(), rect.bottom.toFloat(), rect.left.toFloat(), rect.bottom.toFloat() - cornerLength, it) // 左下角竖线

                drawLine(rect.right.toFloat(), rect.bottom.toFloat(), rect.right.toFloat() - cornerLength, rect.bottom.toFloat(), it) // 右下角横线
                drawLine(rect.right.toFloat(), rect.bottom.toFloat(), rect.right.toFloat(), rect.bottom.toFloat() - cornerLength, it) // 右下角竖线

            }
        }
    }

    fun getAllFindViewRect(): Rect {
        return barRect
    }

    fun getFindViewRect(): Rect {
        return telRect
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `scanning` is set only by `setScanMode`, so reattaching resumes blinking only in mode 0.
        if (scanning) {
            handler?.removeCallbacksAndMessages(null)
            handler?.post(blinkTask)
        }
    }

    override fun onDetachedFromWindow() {
        handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Recomputing here guarantees `telRect` exists before the first `onDraw` that reads it.
        updateLayout(getMeasuredWidth(), getMeasuredHeight());
    }

    private fun updateLayout(viewWidth: Int, viewHeight: Int) {

        findViewHeight = when(scanMode){
            0,2 -> {
                DimensionUtils.toPixels(60f)
            }
            else -> {
                (viewWidth / 4).toFloat()
            }
        }

        // Example in mode 1 with an 800×1000 view and default percentages: `bottomMarginPx` = 20,
        // `topMarginPx` = 0 and `findViewHeight` = 200. Then `scanLineY` = (1000−20−200+0)/2 =
        // 390, giving `telRect` (20, 390, 780, 590) and `barRect` (20, 20, 780, 960).
        bottomMarginPx = viewHeight * bottomMarginPercent / 100
        topMarginPx = viewHeight * topMarginPercent / 100

       //更新动画起始位置
        scanLineY =  (viewHeight - bottomMarginPx - findViewHeight + topMarginPx)/scanLinePosition

        telRect = Rect(
            sideMargin.toInt(),
            scanLineY.toInt(),
            (viewWidth - sideMargin).toInt(),
            (scanLineY + findViewHeight).toInt()
        )

        // 条码区域：左右及上下留出 sideMargin，上下再按百分比留边
        barRect = Rect(
            sideMargin.toInt(),
            topMarginPx.toInt() + sideMargin.toInt() ,
            (viewWidth - sideMargin).toInt(),
            (viewHeight - sideMargin - bottomMarginPx).toInt()
        )

    }


    /**
     * 设置扫描线距离下边框的百分比
     * @param   percent to bottom
     */
    fun setBottomMarginPercent( percent: Float) {
        this.bottomMarginPercent = percent
        updateLayout(width, height);
        // `setScanMode` repeats the layout pass and restarts or redraws according to the mode. In
        // mode 0 this restarts the blink, visible first.
        setScanMode(scanMode)
    }

    /**
     * 设置扫描线位置的百分比
     * @param   percent position
     */
    fun setScanLinePositionByPercent( percent: Int) {
        this.scanLinePosition = percent
        updateLayout(width, height);
        setScanMode(scanMode)

    }

    /**
     * 设置扫描线距离上边框的百分比
     * @param   percent to top
     */
    fun setTopMarginPercent( percent: Float) {
        this.topMarginPercent = percent
        updateLayout(width, height);
        setScanMode(scanMode)
    }
}
