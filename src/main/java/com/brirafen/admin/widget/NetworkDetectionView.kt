/*
 * Draws a round button inside a progress ring and turns taps on the inner disc into starting,
 * pausing or resuming a test run, which it reports through DetectionListener. onMeasure sizes
 * everything from the width alone and stores the centre, radii, arc bounds and gradient that
 * onDraw and the hit test read later. State lives in three flags: initial until the first start,
 * running from a start until a reset, and paused on top of running; onDraw checks paused before
 * running to pick the labels. Progress comes in from outside through setProgress, and
 * scheduleReset animates it from 100 back to 0 while clearing running and paused.
 */
package com.brirafen.admin.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.brirafen.admin.utils.ext.dpToPx
import com.brirafen.admin.utils.ext.spToPx
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class NetworkDetectionView : View {

    /**
     * Set in onMeasure to half the measured width; centerY also comes from the width because the
     * view is square.
     */
    private var centerX = 0f
    private var centerY = 0f
    //     最大半径
    private var maxRadius = 0f
    //     里面圆半径
    private var touchRadius = 0f
    //     转圈的半径
    private var ringRadius = 0f

    /**
     * 默认状态
     */
    private var initial = true
    /**
     * 点击状态
     */
    private var running = false
    /**
     * 暂停状态
     */
    private var paused = false

    /**
     * 转圈宽度
     */
    private var strokeWidth = 0f

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var startColor = Color.parseColor("#82C7FD")
    private var endColor = Color.parseColor("#4B96F9")
    private var textColor = Color.parseColor("#FFFFFF")
    private var textSize = context.spToPx(16f).toFloat()
    private var trackColor = Color.parseColor("#FFEBEEF5")
    /**
     * Built in onMeasure as a diagonal gradient across the whole square and shared by the filled
     * disc and the progress arc; it is null until the first measure.
     */
    var circleGradient: LinearGradient? = null

    private var arcRect = RectF()
    /**
     * 当前进度
     */
    private var curProgress = 0
        set(value) {
            // Every assignment, including those from setProgress and startTest, schedules a
            // redraw.
            field = value
            invalidate()
        }

    private var listener: DetectionListener? = null

    /**
     * Both callbacks fire only after the state flags have changed and a redraw has been requested.
     */
    interface DetectionListener {
        fun onStart()
        fun onPause()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setListener(listener: DetectionListener) {
        this.listener = listener
    }

    /**
     * 判断是否在大圆内部
     */
    private fun isTouchInside(event: MotionEvent): Boolean {
        // Measures against the current touchRadius, which is the smaller pressed radius while a
        // finger is down; a point exactly on the edge counts as outside.
        return sqrt(
            abs(centerX - event.x).pow(2) +
                    abs(centerY - event.y).pow(2)
        ) < touchRadius
    }

    /**
     * 动画重置时的状态
     */
    private fun animateReset(view: NetworkDetectionView) {
        // Cleared before animating so that onDraw shows the idle label while the arc shrinks;
        // initial stays false, so that label is the restart text.
        running = false
        paused = false

        // ObjectAnimator drives the property named progress through setProgress. It always starts
        // at 100, whatever the current value, so the ring unwinds to empty over 1.5 s and slows
        // towards the end.
        val resetAnim = ObjectAnimator.ofInt(view, "progress", 100, 0)
        val animatorSet = AnimatorSet()
        animatorSet.play(resetAnim)
        animatorSet.duration = 1500L
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * 开始
     */
    private fun startTest() {
        // Resuming from a pause keeps the current progress; any other start, including one after a
        // reset, clears it to 0.
        if (!paused) {
            curProgress = 0
        }
        initial = false
        running = true
        paused = false
        invalidate()
        listener?.onStart()
    }

    /**
     * 暂停
     */
    private fun pauseTest() {
        // running stays true, so the next tap sees paused and goes back through startTest as a
        // resume.
        paused = true
        invalidate()
        listener?.onPause()
    }

    /**
     * 500毫秒后重置
     */
    fun scheduleReset() {
        // Posts animateReset to the view's message queue so that it runs after 500 ms.
        postDelayed({ animateReset(this) }, 500)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //画外面的圆
        paint.shader = circleGradient
        // While a shader is set it supplies the fill colours, and paint.color only adds its alpha.
        paint.style = Paint.Style.FILL
        paint.color = startColor
        canvas.drawCircle(centerX, centerY, touchRadius, paint)

        //画文字
        paint.shader = null
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.strokeWidth = context.dpToPx(5f).toFloat()

        // Each branch sets the text size before reading fontMetrics. The baseline centerY -
        // (descent + ascent) / 2 centres the glyphs vertically: with ascent -15 and descent 5 it
        // sits 5 px below centerY.
        var fontMetrics: Paint.FontMetrics
        if (paused) {
            paint.textSize = textSize
            fontMetrics = paint.fontMetrics
            val baseline =
                centerY - (fontMetrics.descent + fontMetrics.ascent) / 2
            canvas.drawText("继续测试", centerX, baseline, paint)
        } else if (running) {
            paint.textSize = context.spToPx(32f).toFloat()
            fontMetrics = paint.fontMetrics
            // The percentage sits centerY / 5 above the centre and the status line the same
            // distance below it; for a 300 px view that is 30 px each way.
            val baseline1 =
                centerY - centerY / 5 - (fontMetrics.descent + fontMetrics.ascent) / 2
            val percentText = "$curProgress%"
            canvas.drawText(percentText, centerX, baseline1, paint)

            paint.textSize = textSize
            fontMetrics = paint.fontMetrics
            val baseline2 =
                centerY + centerY / 5 - (fontMetrics.descent + fontMetrics.ascent) / 2
            val text = if (curProgress == 100) "测试完成" else "暂停测试"
            canvas.drawText(text, centerX, baseline2, paint)
        } else {
            paint.textSize = textSize
            fontMetrics = paint.fontMetrics
            val baseline = centerY - (fontMetrics.descent + fontMetrics.ascent) / 2
            canvas.drawText(if (initial) "开始测试" else "重新测试", centerX, baseline, paint)
        }

        //画环
        paint.style = Paint.Style.STROKE
        // The shader is still null from the text step, so the full track circle is drawn in plain
        // trackColor.
        paint.color = trackColor
        paint.strokeWidth = strokeWidth
        canvas.drawCircle(centerX, centerY, ringRadius, paint)

        //画圆环
        paint.shader = circleGradient
        // Float division keeps partial values: progress 25 gives a 90 degree sweep that starts at
        // -90, which is twelve o'clock, and runs clockwise. The round cap set in onMeasure rounds
        // both ends.
        val sweepAngle = 360 * (curProgress / 100f)
        canvas.drawArc(arcRect, -90f, sweepAngle, false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var d = (MeasureSpec.getSize(widthMeasureSpec))

        // An UNSPECIFIED width falls back to the previous measuredWidth, which is 0 on the first
        // pass. The height spec is ignored and the view is always square.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            d = measuredWidth
        }

        centerX = (d / 2).toFloat()
        centerY = (d / 2).toFloat()

        // Example: width 300 with 20 px padding on each side gives a centre of 150 and maxRadius
        // 130. With a 10 px stroke, touchRadius is 110, the ring's centre line sits at 125 so its
        // outer edge meets maxRadius, and arcRect spans 25..275.
        maxRadius = (d / 2 - (paddingLeft + paddingRight) / 2).toFloat()
        strokeWidth = context.dpToPx(10f).toFloat()
        touchRadius = maxRadius - strokeWidth * 2
        ringRadius = maxRadius - strokeWidth / 2f
        arcRect[centerX - ringRadius, centerY - ringRadius, centerX + ringRadius] = centerY + ringRadius

        circleGradient = LinearGradient(
            0f, 0f, d.toFloat(), d.toFloat(),
            startColor, endColor, Shader.TileMode.MIRROR
        )
        paint.strokeCap = Paint.Cap.ROUND
        setMeasuredDimension(d, d)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false for a DOWN outside the disc means the view gets no further
                // events from that gesture, so the UP branch only runs for presses that began
                // inside.
                if (!isTouchInside(event)) {
                    return false
                }
                // Shrinks the disc by half a stroke as pressed feedback; UP and CANCEL restore the
                // normal radius.
                touchRadius =
                    maxRadius - strokeWidth * 2 - strokeWidth / 2
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                touchRadius = maxRadius - strokeWidth * 2
                // Not running, or paused, means start or resume; a running, unpaused test is
                // paused. Both branches call invalidate, which also repaints the restored radius.
                // A tap at 100 % pauses, because running only clears in animateReset.
                if (!running || paused) {
                    startTest()
                } else {
                    pauseTest()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                touchRadius = maxRadius - strokeWidth * 2
                invalidate()
            }
        }
        // Any other action, such as MOVE, is consumed without change.
        return true
    }

    fun setProgress(progress: Int) {
        var progressTemp = progress
        // Clamps to 0..100, so -5 draws as 0 and 130 as 100. ObjectAnimator in animateReset also
        // calls this setter.
        if (progress < 0) {
            progressTemp = 0
        } else if (progress > 100) {
            progressTemp = 100
        }
        curProgress = progressTemp
        invalidate()
    }
}
