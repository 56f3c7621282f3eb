/*
 * Draws a scan overlay: corner brackets around a scan frame, a center line that either blinks or
 * stays steady, and a short-lived yellow highlight. computeRects derives the frame (telRect) and
 * the inner area (barRect) from the view size and the margin settings, and it runs on every
 * measure and from every setter. scanMode decides what onDraw paints: 0 gives the frame plus a
 * blinking line, 1 the frame plus a steady line, and 2 only the highlight. One main-looper Handler
 * drives both the blink toggling and the 3-second highlight clear, so calls that remove all of its
 * messages cancel both.
 */
package com.brirafen.ocr.ocr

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
import com.brirafen.admin.R
import com.brirafen.ocr.util.DimensionUtils

/**
 * 扫描取景框视图：绘制扫描框的四角边框、中间的闪烁扫描线，以及临时高亮的区域。
 */
class FinderView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    scanMode: Int
) : View(context, attrs, defStyleAttr) {

    private var paint: Paint? = null

    /**
     * Set from the constructor argument. A mode 0 passed there does not start blinking, so no
     * frame or line is drawn until setScanMode(0) is called.
     */
    private var scanMode = 0
    /**Finder 区域框颜色*/
    private var findFrameColor = Color.RED

    /**是否正在闪烁*/
    private var iIsBlinking = false

    /**扫描线当前是否可见*/
    private var iIsCursorVisible = false

    /**闪烁动画Handler*/
    private var iBlinkHandler: Handler? = null

    // 扫描框的矩形
    private lateinit var barRect: Rect
    /**
     * telRect and barRect are lateinit: reading them through the getters before the first
     * computeRects call throws.
     */
    private lateinit var telRect: Rect
    private var bottomMargin = 0f
    /**
     * Percent of the view height, so 2 gives a bottom margin of 2% of the height.
     */
    private var bottomMarginPercent = 2f

    private var topMargin = 0f
    private var topMarginPercent = 0f

    private var scanLineTop = 0f
    /**
     * Divisor that places the frame vertically; 2 centers it in the space left after the margins.
     */
    private var scanLinePosition = 2

    private var  scanFrameHeight = 0f
    private var  cornerSize = 20f
    private var  leftRecMarginHor = 20f

    /**
     * Each run flips line visibility and re-posts itself; a visible phase lasts 1000 ms and a
     * hidden one 300 ms. Once iIsBlinking is false, the next run does nothing and the chain ends.
     */
    private var blinkRunnable: Runnable = object : Runnable {
        override fun run() {
            if (iIsBlinking) {
                iIsCursorVisible = !iIsCursorVisible
                invalidate()
                iBlinkHandler?.postDelayed(this, if (iIsCursorVisible) 1000 else 300)
            }
        }
    }

    //临时框相关变量
    private var tempIndicatorRect: Rect? = null
    private var tempRectLocked = false
    /**
     * Posted 3000 ms after each showHighlight call to drop the highlight and redraw.
     */
    private val clearHighlightRunnable = Runnable {
        tempRectLocked = false
        tempIndicatorRect = null
        invalidate()
    }


    /**
     * Without a mode the view starts in mode 0, with no attributes and a default style of 0.
     */
    constructor(context: Context) : this(context, 0)
    constructor(context: Context, scanMode: Int) : this(context, null, 0, scanMode)
    constructor(context: Context, attrs: AttributeSet?, scanMode: Int) : this(context, attrs, 0, scanMode)

    init {
        this.scanMode = scanMode
        initPaint(context)
        attrs?.let { initAttrs(context, it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the blink chain after reattaching, because onDetachedFromWindow removed it.
        // Removing first keeps only one chain running.
        if (iIsBlinking) {
            iBlinkHandler?.removeCallbacks(blinkRunnable)
            iBlinkHandler?.post(blinkRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        iBlinkHandler?.removeCallbacks(blinkRunnable)
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        computeRects(measuredWidth, measuredHeight)
    }

    /**
     * 根据视图的宽高计算扫描框区域和整体可用区域
     */
    private fun computeRects(width: Int, height: Int) {
        // Modes 0 and 2 use a fixed frame height of 60 dp; any other mode uses a quarter of the
        // width.
        scanFrameHeight = if (scanMode == 0 || scanMode == 2) {
            DimensionUtils.dp2px(60f)
        } else {
            ((width / 4).toFloat())
        }
        bottomMargin = (bottomMarginPercent * height) / 100
        topMargin = (topMarginPercent * height) / 100
        // Example: width 800, height 1000, mode 1, bottom 2%, top 0% gives frame height 200,
        // bottomMargin 20 and scanLineTop = (1000 - 20 - 200 + 0) / 2 = 390. That yields telRect
        // (20, 390, 780, 590) and barRect (20, 20, 780, 960). A position of 0 makes this float
        // division infinite.
        scanLineTop = (height - bottomMargin - scanFrameHeight + topMargin) / scanLinePosition
        telRect = Rect(
            leftRecMarginHor.toInt(),
            scanLineTop.toInt(),
            (width - leftRecMarginHor).toInt(),
            (scanLineTop + scanFrameHeight).toInt()
        )

        // The inner area is inset by leftRecMarginHor on every side, plus the top and bottom
        // margins.
        barRect = Rect(
            leftRecMarginHor.toInt(),
            leftRecMarginHor.toInt()+ topMargin.toInt(),
            (width - leftRecMarginHor).toInt(),
            (height - leftRecMarginHor- bottomMargin).toInt()
        )

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (scanMode) {
            0 -> { // 闪烁扫描线
                paint?.strokeWidth = 8f
                paint?.color = resources.getColor(R.color.green)

                // Mode 0 draws nothing while not blinking. drawScanLine then replaces the colour
                // and width set just above.
                if (iIsBlinking) {
                    drawScanLine(canvas)
                }
            }

            1 -> { // 扫描框加常亮的中线
                paint?.strokeWidth = 8f
                paint?.color = resources.getColor(R.color.blue)
                drawCornerFrame(telRect,canvas)

                paint?.apply {
                    strokeWidth = 5f
                    color = resources.getColor(R.color.blue)
                    // The steady line runs through the vertical middle of the frame, inset by
                    // leftRecMarginHor from both sides.
                    canvas?.drawLine(
                        leftRecMarginHor,
                        scanLineTop +scanFrameHeight/2,
                        width - leftRecMarginHor,
                        scanLineTop +scanFrameHeight/2,
                        this
                    )
                }

            }

            // Mode 2 only prepares the paint; no frame or line is drawn.
            2 -> {
                paint?.strokeWidth = 8f
                paint?.color = resources.getColor(R.color.green)
            }
        }

        // The highlight is drawn last in every mode, so it sits on top of the frame.
        tempIndicatorRect?.apply {
            paint?.strokeWidth = 3f
            paint?.color = Color.YELLOW
            drawCornerFrame(this,canvas)
        }
    }

    /**
     * 绘制扫描线,绘制一个位于中间位置的扫描 Finder 动画
     * @param  canvas  Canvas?
     */
    private fun drawScanLine(canvas: Canvas?) {
        paint?.apply {
            strokeWidth = 5f
            color = resources.getColor(R.color.blue)
            drawCornerFrame(telRect,canvas)
           // Only the line blinks; the corner frame is drawn on every pass while blinking.
           if(iIsCursorVisible) {
               canvas?.drawLine(
                   leftRecMarginHor,
                   scanFrameHeight/2+ scanLineTop,
                   width - leftRecMarginHor,
                   scanFrameHeight/2+scanLineTop,
                   this
               )
           }
        }
    }

    /**
     * Draws only the four corners, each as two arms cornerSize pixels long that run inward along
     * the edges.
     */
    private fun  drawCornerFrame(rect: Rect,canvas: Canvas?){
        canvas?.let {
            paint?.apply {
                val left = rect.left.toFloat()
                val top = rect.top.toFloat()
                val right = rect.right.toFloat()
                val bottom = rect.bottom.toFloat()

                // 左上角
                it.drawLine(left, top, left + cornerSize, top, this)
                it.drawLine(left, top, left, top + cornerSize, this)
                // 右上角
                it.drawLine(right, top, right - cornerSize, top, this)
                it.drawLine(right, top, right, top + cornerSize, this)
                // 左下角
                it.drawLine(left, bottom, left + cornerSize, bottom, this)
                it.drawLine(left, bottom, left, bottom - cornerSize, this)
                // 右下角
                it.drawLine(right, bottom, right - cornerSize, bottom, this)
                it.drawLine(right, bottom, right, bottom - cornerSize, this)
            }
        }
    }

    fun initPaint(context: Context) {
        paint = Paint()
        paint?.apply{
            textSize = 35f
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.GREEN
            isAntiAlias = true
        }

        // The handler uses the main looper, so blink and highlight callbacks run on the UI thread,
        // where invalidate may be called.
        iBlinkHandler = Handler(Looper.getMainLooper())
    }

    fun setScanMode(mode: Int) {
        scanMode = mode
        // Modes outside 0 to 2 only store the value, and onDraw then paints just the highlight.
        when (mode) {
            0 -> {
                iIsBlinking = true
                iIsCursorVisible = true
                computeRects(width,height)
                // 开启闪烁动画
                iBlinkHandler?.removeCallbacksAndMessages(null)
                iBlinkHandler?.postDelayed(blinkRunnable, 0)
            }
            1 -> {
                iIsBlinking = false
                iIsCursorVisible = true
                computeRects(width,height)
                invalidate()
            }

            // Mode 2 leaves the blink flags unchanged, so a chain started in mode 0 keeps toggling
            // even though onDraw no longer paints the line.
            2 -> {
                computeRects(width,height)
                invalidate()
            }

        }
    }

    fun stopAnimation() {
        // This also removes a pending highlight clear, just as setScanMode(0) does.
        iBlinkHandler?.removeCallbacksAndMessages(null)
        iIsBlinking = false
    }

    /**
     *  获取扫描框区域
     *  @return Rect
     */
    fun getFindViewRect():Rect{
        return telRect
    }

    /**
     *  获取去掉边距后的整体可用区域
     *  @return Rect
     */
    fun getAllFindViewRect():Rect{
        return barRect
    }

    // 临时高亮外部指定区域
    fun showHighlight(rect: Rect?) {
        if (tempRectLocked) {
            return // 处理中，锁住
        }
        tempIndicatorRect = rect
        invalidate()

        // Each call restarts the 3000 ms timer, so repeated highlights stay visible until 3 s
        // after the latest one. A null rect clears the highlight at once.
        iBlinkHandler?.removeCallbacks(clearHighlightRunnable)
        iBlinkHandler?.postDelayed(clearHighlightRunnable, 3000)
    }

    /**
     * The pending timer is not cancelled; when it fires later, it just clears an already empty
     * highlight.
     */
    fun clearHighlight() {
        tempIndicatorRect = null
        invalidate()
    }

    fun setBottomMarginPercent(value: Float) {
        bottomMarginPercent = value
        computeRects(width, height)
        // setScanMode recomputes again and, in mode 0, restarts the blink chain, so the new margin
        // shows on screen right away.
        setScanMode(scanMode)
    }

    fun setTopMarginPercent(value: Float) {
        topMarginPercent = value
        computeRects(width, height)
        setScanMode(scanMode)
    }

    fun setScanLinePositionByPercent(position: Int) {
        scanLinePosition = position
        computeRects(width, height)
        setScanMode(scanMode)
    }

    fun initAttrs(context: Context, attrs: AttributeSet) {

    }
}
